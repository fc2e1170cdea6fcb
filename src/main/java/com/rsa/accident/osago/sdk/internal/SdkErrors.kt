/*
 * Defines each SDK error as a code and a Russian message, each one an SdkError with httpCode 0.
 * Most are Kotlin objects, so each exists as a single instance; the rest are vals, on holder
 * objects or at top level, created once when their holder first loads. SdkError has no equals of
 * its own, so errors compare by identity, and aliases such as SESSION_NOT_ACTIVE point at the
 * existing instance, so an identity check matches either name.
 */
package com.rsa.accident.osago.sdk.internal

// Ошибки SDK. Codes 1001, 1004 and 1038 stop the accident report in the app; the validation errors
// from 1034 on are shown to the user as warnings.

/** Сессия не активна: не выполнена инициализация или истёк таймер сессии. */
internal object SessionError : SdkError(1004, "Сессия не активна. Выполните инициализацию SDK")

internal object SessionErrorCodes {
    /**
     * Same instance as SessionError (1004), so a check against either name matches.
     */
    val SESSION_NOT_ACTIVE: SdkError = SessionError
}

internal object SessionAlreadyStartedError : SdkError(1003, "Сессия уже запущена")

internal object UnsupportedSdkVersionError : SdkError(1038, "Версия SDK не поддерживается. Обновите приложение")

internal object FutureAccidentDateError : SdkError(1034, "Дата ДТП не может быть позже текущей даты")

internal object CameraPermissionError : SdkError(1016, "Нет разрешения на использование камеры")

/** Съёмка была запрошена, но камера закрылась раньше, чем был получен снимок. */
internal object DetachedFailure : SdkError(1024, "Съёмка прервана")

/** Местоположение ещё не определено. */
internal object ErrorCode : SdkError(1032, "Не удалось определить местоположение") {
    /**
     * These nested values are independent errors with their own codes; ErrorCode itself is 1032
     * and is not a parent code for them.
     */
    val LOCATION_UNAVAILABLE = SdkError(1026, "Определение местоположения недоступно")
    val LOCATION_PERMISSION_DENIED = SdkError(1029, "Нет разрешения на определение местоположения")
    val LOCATION_TIMEOUT = SdkError(1030, "Превышено время ожидания определения местоположения")
}

internal object FailureCode {
    /**
     * 1033 covers a failed location request, separate from the 1030 timeout and the 1029 missing
     * permission.
     */
    val LOCATION_REQUEST_FAILED = SdkError(1033, "Ошибка запроса местоположения")
}

/**
 * Top-level vals are created once, when this file's class first loads.
 */
internal val WRONG_QR = SdkError(1035, "Неверный QR-код")

internal val QR_GENERATION_ERROR = SdkError(1037, "Ошибка формирования QR-кода")

internal val POLICY_NOT_FOUND = SdkError(1039, "Полис ОСАГО не найден")

internal val POLICY_DATA_INCOMPLETE = SdkError(1040, "Неполные сведения о полисе ОСАГО")

internal val USER_NOT_REGISTERED = SdkError(1041, "Пользователь не зарегистрирован")

internal val PHOTO_NOT_UPLOADED = SdkError(1042, "Фотография не загружена")

internal val SERVICES_STATUS_UNAVAILABLE = SdkError(1046, "Состояние сервисов недоступно")

/**
 * Codes 1047 to 1059 report missing required parts of a report; 1050, 1054 and 1055 are not used
 * in this range, and 1056 is defined further down.
 */
internal object MissingInvitationCodeError : SdkError(1047, "Не указан код приглашения")
internal object MissingLocationError : SdkError(1048, "Не указано место ДТП")
internal object MissingAccidentDateError : SdkError(1049, "Не указаны дата и время ДТП")
internal object MissingEsiaInfoError : SdkError(1051, "Не переданы данные водителя из ЕСИА")
internal object MissingInitialImpactError : SdkError(1052, "Не указано место первоначального удара")
internal object MissingCircumstancesError : SdkError(1053, "Не указаны обстоятельства ДТП")
internal object MissingPolicyError : SdkError(1057, "Не указан полис ОСАГО")
internal object MissingCarOwnerInfoError : SdkError(1058, "Не указан собственник ТС")
internal object MissingAccidentSchemeError : SdkError(1059, "Не приложена схема ДТП")

/**
 * Generic field error; SdkErrorCode.InvalidField below is the same instance.
 */
internal object InvalidFieldError : SdkError(1060, "Поле заполнено неверно")

internal object SdkErrorCode {
    val InvalidField: SdkError = InvalidFieldError
}

internal object InvalidAddressSymbolsError : SdkError(1062, "Адрес содержит недопустимые символы")
internal object LicenseIssueDateError : SdkError(1066, "Дата выдачи водительского удостоверения позже текущей даты")
internal object LicenseExpiredError : SdkError(1067, "Истёк срок действия водительского удостоверения")
internal object DescriptionTooLongError : SdkError(1068, "Описание обстоятельств ДТП длиннее 500 символов")
internal object EmptyCircumstancesError : SdkError(1072, "Выберите хотя бы одно обстоятельство ДТП")
internal object PolicyNumberLengthError : SdkError(1073, "Номер полиса должен содержать 10 символов")
internal object PolicySeriesLengthError : SdkError(1074, "Серия полиса должна содержать 3 символа")
internal object LicenseNumberError : SdkError(1076, "Неверное количество символов в номере водительского удостоверения")
internal object LicenseCategoriesError : SdkError(1077, "Укажите от 1 до 5 категорий водительского удостоверения")
internal object OwnerAddressError : SdkError(1078, "Адрес водителя заполнен неверно")
internal object OwnerPhoneError : SdkError(1079, "Телефон водителя заполнен неверно")
internal object WitnessNameError : SdkError(1081, "ФИО свидетеля заполнено неверно")
internal object WitnessAddressError : SdkError(1082, "Адрес свидетеля заполнен неверно")
internal object WitnessPhoneError : SdkError(1083, "Телефон свидетеля заполнен неверно")
internal object InvalidFirstNameError : SdkError(1084, "Имя заполнено неверно")
internal object InvalidLastNameError : SdkError(1085, "Фамилия заполнена неверно")
internal object InvalidPassportError : SdkError(1086, "Серия или номер паспорта заполнены неверно")
/**
 * DescriptionErrorCode and DetailNameErrorCode are error objects themselves, codes 1087 and 1088,
 * with no nested values.
 */
internal object DescriptionErrorCode : SdkError(1087, "Описание повреждения длиннее 40 символов")
internal object DetailNameErrorCode : SdkError(1088, "Название детали должно содержать от 1 до 50 символов")

internal object PhotoErrorCodes {
    // Three separate photo limits follow, each in its own holder: overall 1089, participant damage
    // 1090 and accident place 1091.
    val PHOTO_LIMIT_EXCEEDED = SdkError(1089, "Превышено количество фотографий")
}

internal object DamagePhotoErrorCodes {
    val DAMAGE_LIMIT_EXCEEDED = SdkError(1090, "Превышено количество фотографий повреждений участника")
}

internal object PlacePhotoErrorCodes {
    val PLACE_LIMIT_EXCEEDED = SdkError(1091, "Превышено количество фотографий места ДТП")
}

internal object PhotoSaveErrorCodes {
    val SAVE_FAILED = SdkError(1092, "Не удалось сохранить фотографию")
}

internal object PhotoNotFoundCodes {
    val PHOTO_NOT_FOUND = SdkError(1093, "Фотография не найдена")
}

internal object ValidationErrorCodes {
    val INVALID_INPUT = SdkError(1094, "Переданы неверные данные")
    val INVALID_MOBILE_APP_GUID = SdkError(1095, "Идентификатор мобильного приложения должен содержать 32 символа")
}

internal object StateErrorCodes {
    val WRONG_STATE = SdkError(1097, "Действие недоступно в текущем состоянии черновика")
}

internal object CompletionErrorCodes {
    val ALREADY_COMPLETE = SdkError(1098, "Черновик уже отправлен на регистрацию и не может быть изменён")
}

internal object DraftStateErrorCodes {
    /**
     * Alias of CompletionErrorCodes.ALREADY_COMPLETE (1098), not a new error; both names refer to
     * one instance.
     */
    val ALREADY_COMPLETE: SdkError = CompletionErrorCodes.ALREADY_COMPLETE
}

internal object AuthErrorCodes {
    /**
     * 1099 is a separate instance from USER_NOT_REGISTERED (1041), and its message also asks for
     * the driver data.
     */
    val UNAUTHORIZED = SdkError(1099, "Пользователь не зарегистрирован. Передайте данные водителя")
}

/** Черновик не удалось сформировать или отправить. */
internal object DraftErrorCode : SdkError(1100, "Ошибка формирования черновика") {
    /**
     * Like ErrorCode, DraftErrorCode is error 1100 and also holds 1101 to 1103 as separate
     * instances.
     */
    val MISSING_FIELD = SdkError(1101, "В черновике не заполнены обязательные данные")
    val SEND_NOTICE_FAILED = SdkError(1102, "Ошибка формирования извещения")
    val MISSING_DRAFT_DATA = SdkError(1103, "Черновик не отправлен на ЕПГУ")
}

internal object DocumentErrorCodes {
    val MISSING_DOCUMENT_ID = SdkError(1104, "Документ извещения ещё не сформирован")
}

internal object CommonErrorCodes {
    val MISSING_DATA = SdkError(1105, "Отсутствуют данные пользователя")
    /** Токен ЕСИА не передан; the app answers 1056 by refreshing the token. */
    val NO_ACCESS_TOKEN = SdkError(1056, "Отсутствует токен доступа ЕСИА")
}

/**
 * SESSION_EXPIRED reuses 1056, the code of CommonErrorCodes.NO_ACCESS_TOKEN; the two are separate
 * instances with different messages, so the code alone cannot tell them apart.
 */
internal object ErrorType {
    val SESSION_EXPIRED = SdkError(1056, "Истёк срок действия сессии ЕСИА")
}

/**
 * Codes 1107 to 1111 are failed draft operations; the message, not the object name, identifies the
 * step: 1108 is signing and 1110 is rejection.
 */
internal object InviteErrorCode : SdkError(1107, "Ошибка получения кода приглашения")
internal object FileErrorCode : SdkError(1108, "Ошибка подписания черновика")
internal object UploadErrorCode : SdkError(1109, "Ошибка загрузки файла на ЕПГУ")
internal object InvitationErrorCode : SdkError(1110, "Ошибка отклонения черновика")
internal object StatusErrorCode : SdkError(1111, "Ошибка получения статуса черновика")

internal object ErrorMessages {
    val UNEXPECTED_STATUS = SdkError(1113, "Неизвестный статус черновика")
}

internal object SdkErrorCodes {
    val LOAD_DRAFT = SdkError(1114, "Ошибка чтения черновика")
}
