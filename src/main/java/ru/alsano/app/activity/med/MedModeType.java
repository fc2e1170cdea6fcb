package ru.alsano.app.activity.med;

/**
 * Names are stored as Serializable extras, so renaming a constant breaks reading bundles written
 * earlier.
 */
public enum  MedModeType {
    Unknown,
    MedSwiss, // Медсвис
    HomeDoctor, // Вызов врача на дом
    Analyzes, // История анализов
    AudioControl, // Аудиоконтроль
    BonusDMS, // Начисление баллов при ДМС
    GuaranteeLetter, // Гарантийное письмо,
    GuaranteeLetterSpecialist, // ГП - выбор специалиста
    GuaranteeLetterService // ГП - выбор услуги
}
