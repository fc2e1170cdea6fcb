/*
 * Runs RSA accident SDK calls off the main thread and turns each Response into a status with a
 * message and error codes. A caller subclasses RunnableSDK; executeSDK calls onBegin on the
 * calling thread, then runs run() on a new single-thread executor and wraps the Response in
 * ResultSDK, which sorts codes using the static lists. On code 1063 or 1056 it refreshes the
 * GLONASS security GUID or the ESIA token and repeats run() once. The final ResultSDK is posted to
 * the main looper, where onResult dispatches by status and onEnd follows. The refresh methods
 * write into the GlonassData and EsiaData singletons and rebuild the shared authInfo field.
 */
package ru.alsano.app.util.europrotocol;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.rsa.accident.osago.sdk.publicclasses.GetDraftResult;
import com.rsa.accident.osago.sdk.publicclasses.Image;
import com.rsa.accident.osago.sdk.publicclasses.InvitationQrCodeResult;
import com.rsa.accident.osago.sdk.publicclasses.InviteUrlResult;
import com.rsa.accident.osago.sdk.publicclasses.PdfResponse;
import com.rsa.accident.osago.sdk.publicclasses.PhotoCaptureResult;
import com.rsa.accident.osago.sdk.publicclasses.PolicyInfo;
import com.rsa.accident.osago.sdk.publicclasses.ReadDraftResult;
import com.rsa.accident.osago.sdk.publicclasses.Response;
import com.rsa.accident.osago.sdk.publicclasses.SendNoticeResult;
import com.rsa.accident.osago.sdk.publicclasses.StatusResult;
import com.rsa.accident.osago.sdk.publicclasses.Success;
import com.rsa.accident.osago.sdk.publicclasses.UserIdResult;
import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo;
import com.rsa.accident.osago.sdk.publicclasses.model.CommonError;
import com.rsa.accident.osago.sdk.publicclasses.model.RSAError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.europrotocol.EsiaData;
import ru.alsano.app.data.dto.europrotocol.GlonassData;
import ru.alsano.app.data.dto.europrotocol.SecurityGUID;

public class SDKExecuter {

    /**
     * Unknown is the starting value and remains only when the constructor meets a Response type it
     * does not check. Ignore, Warning, Error and CriticalError come from the error-code lists.
     */
    public enum StatusSDK {
        Unknown, Success, CriticalError, Error, Warning, Ignore
    }

    /**
     * Built either from an SDK Response or from an application-side code and message. Callers read
     * status, message, errorCodes and result directly.
     */
    public static class ResultSDK {
        /**
         * Критические ошибки, не позволяющие продолжение работы
         */
        public static final int[] criticalErrors = new int[]{
                1001,
                1004,
                1038,
                ResultSDK.EXCEPTION_ERROR,
                ResultSDK.RESULT_ERROR,
                ResultSDK.SERVER_ERROR
        };
        /**
         * Ошибки
         */
        public static final int[] errors = new int[]{
                1006,
                1007,
                1010,
                1011,
                1012,
                1013,
                1014,
                1016,
                1024,
                1026,
                1029,
                1030,
                1032,
                1033,
                1037,
                1042,
                1046,
                1055,
                1056,
                1070,
                1071,
                1113,
                1114,
                1117
        };
        /**
         * Предупреждения
         */
        public static final int[] warnings = new int[]{
                1034,
                1035,
                1039,
                1040,
                1041,
                1042,
                1043,
                1044,
                1045,
                1047,
                1048,
                1049,
                1051,
                1052,
                1053,
                1057,
                1058,
                1059,
                1060,
                1062,
                1063,
                1066,
                1067,
                1068,
                1069,
                1072,
                1073,
                1074,
                1075,
                1076,
                1077,
                1078,
                1079,
                1081,
                1082,
                1083,
                1084,
                1085,
                1086,
                1087,
                1088,
                1089,
                1090,
                1091,
                1092,
                1093,
                1094,
                1095,
                1097,
                1098,
                1099,
                1100,
                1101,
                1102,
                1103,
                1104,
                1105,
                1106,
                1107,
                1108,
                1109,
                1110,
                1111,
                1115,
                1116,
                1118,
                1120,
                1121
        };
        /**
         * Игнорируемые ошибки
         */
        public static final int[] ignored = new int[]{
                1112
        };
        /**
         * If no instanceof branch matches, status stays Unknown and message keeps its default.
         * onResult then routes the result to onError through its default branch.
         */
        public StatusSDK status = StatusSDK.Unknown;
        /**
         * Сообщение, соответствующее результату выполнения SDK
         */
        public String message = "Результат операции не распознан.";

        /**
         * Перечень кодов возникших ошибок
         */
        public int[] errorCodes = new int[]{};
        /**
         * Экземпляр результатов, возвращаемых SDK
         */
        public Response result;

        /**
         * Исключения в коде приложения, выходящие за пределы исключений SDK
         */
        public static final int EXCEPTION_ERROR = -1;
        /**
         * В результате запроса SDK вернулся неожиданный объект
         */
        public static final int RESULT_ERROR = -2;
        /**
         * В результате запроса SDK вернулся объект с ошибками
         */
        public static final int SERVER_ERROR = -3;
        /**
         * Holds the last code examined by the Response constructor's loop. The int constructor
         * only shadows it and leaves it unset.
         */
        int errorCode;

        /**
         * Only Error responses produce codes. Every listed success type sets Success with a
         * message, either fixed or taken from toString().
         */
        public ResultSDK(Response result){
            this.result = result;
            if (result instanceof com.rsa.accident.osago.sdk.publicclasses.Error){
                StatusSDK statusSDK = StatusSDK.Error;
                StringBuilder stringBuilder = new StringBuilder("Ошибки: \n");
                List<RSAError> rsaErrors = ((com.rsa.accident.osago.sdk.publicclasses.Error)result).getErrors();
                // The array is sized to the full error list. If a critical code stops the loop
                // early, the later entries keep their default 0.
                errorCodes = new int[rsaErrors.size()];
                for (int i = 0; i < rsaErrors.size(); i++) {
                    RSAError error = rsaErrors.get(i);
                    Log.d("KOLUS","ResultSDK ResultSDK: RSAError errors.get(i).getDescription() = "+
                            rsaErrors.get(i).getDescription());
                    errorCode = error.getCode();
                    String errorDescription = error.getDescription();
                    errorCodes[i] = error.getCode();
                    stringBuilder.append(errorCode).append(" - ").append(errorDescription).append("\n");
                    // A critical code discards the text gathered so far, keeps only its own line
                    // and ends the loop. This makes CriticalError final regardless of position,
                    // for example for [1034, 1001].
                    if (isCriticalError(errorCode)){
                        stringBuilder = new StringBuilder();
                        stringBuilder
                                .append(errorCode).append(" - ")
                                .append(errorDescription).append("\n");
                        statusSDK = StatusSDK.CriticalError;
                        break;
                    }else if (isWarnung(errorCode)){
                        // Warnings are checked before the other lists, so 1042, which sits in both
                        // errors and warnings, counts as a warning. Warning is taken only at the
                        // first error or over Ignore. Example: [1112, 1034] gives Ignore then
                        // Warning, while [1006, 1034] stays Error.
                        if (i == 0 || statusSDK == StatusSDK.Ignore) {
                            statusSDK = StatusSDK.Warning;
                        }
                    }else if (isIgnore(errorCode)){
                        // Ignore is taken only when it is the first code, so [1006, 1112] stays
                        // Error. A code found in no list falls to the last branch and sets Error,
                        // even after a Warning.
                        if (i == 0) {
                            statusSDK = StatusSDK.Ignore;
                        }
                    }else {
                        statusSDK = StatusSDK.Error;
                    }
                }
                // trim removes the trailing newline left by the last appended error line.
                init(statusSDK, stringBuilder.toString().trim());
            }else
            if (result instanceof Success){
                init(StatusSDK.Success, "Success");
            }else if (result instanceof UserIdResult){
                init(StatusSDK.Success, "UserId: "+((UserIdResult) result).getUserId());
            }else if (result instanceof GetDraftResult){
                GetDraftResult getDraftResult = (GetDraftResult) result;
                init(StatusSDK.Success, getDraftResult.getDraft().toString());
            }else if (result instanceof InvitationQrCodeResult){
                InvitationQrCodeResult invitationQrCodeResult = (InvitationQrCodeResult) result;
                init(StatusSDK.Success, invitationQrCodeResult.toString());
            }else if (result instanceof InviteUrlResult){
                InviteUrlResult inviteUrlResult = (InviteUrlResult) result;
                init(StatusSDK.Success, inviteUrlResult.toString());
            }else if (result instanceof PhotoCaptureResult){
                PhotoCaptureResult photoCaptureResult = (PhotoCaptureResult) result;
                init(StatusSDK.Success, photoCaptureResult.toString());
            }else if (result instanceof Image){
                init(StatusSDK.Success, "Success");
            }else if (result instanceof PolicyInfo){
                Log.d("KOLUS","ResultSDK ResultSDK: result instanceof PolicyInfo = true");
                init(StatusSDK.Success, result.toString());
            }else if (result instanceof StatusResult){
                init(StatusSDK.Success, result.toString());
            }else if (result instanceof SendNoticeResult){
                init(StatusSDK.Success, result.toString());
            }else if (result instanceof PdfResponse){
                init(StatusSDK.Success, "Success");
            }else if (result instanceof ReadDraftResult){
                init(StatusSDK.Success, "Success");
            }
        }

        /**
         * Конструктор для исключений, возникающих в коде приложения
         * @param errorCode код ошибки по глобальному переопределяемому индексу
         * @param errorMessage пояснение ошибки
         */
        public ResultSDK(int errorCode, String errorMessage){
            // Wraps the code in an SDK Error holding one CommonError, so result is never null and
            // hasError can find the code.
            List<CommonError> commonErrors = new ArrayList<>();
            commonErrors.add(new CommonError(errorCode, errorMessage));
            result = new com.rsa.accident.osago.sdk.publicclasses.Error(commonErrors);
            errorCodes = new int[1];
            errorCodes[0] = errorCode;
            StatusSDK statusSDK;
            // The application codes -1, -2 and -3 are in criticalErrors, so every failure built by
            // the refresh methods reports CriticalError. Other codes become Error.
            if (isCriticalError(errorCode)){
                statusSDK = StatusSDK.CriticalError;
            }else {
                statusSDK = StatusSDK.Error;
            }
            init(statusSDK, errorMessage);
        }

        private boolean isCriticalError(int errorCode) {
            for (int criticalError : criticalErrors) {
                if (criticalError == errorCode) {
                    return true;
                }
            }
            return false;
        }

        private boolean isError(int errorCode) {
            for (int error : errors) {
                if (error == errorCode) {
                    return true;
                }
            }
            return false;
        }

        private boolean isWarnung(int errorCode) {
            for (int warning : warnings) {
                if (warning == errorCode) {
                    return true;
                }
            }
            return false;
        }

        private boolean isIgnore(int errorCode) {
            for (int ignored : ignored) {
                if (ignored == errorCode) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Ищет в массиве errorCodes наличие errorCode
         * @param errorCode - код ошибки, которую пытаемся искать в массиве ошибок
         * @return true если удалось найти errorCode в массиве ошибок, false если не удалось (errorCode
         * отсутствовал в массиве ошибок)
         */
        public boolean hasError(int errorCode) {
            // For success results errorCodes is the empty default, so this returns false.
            // executeSDK relies on that to skip the refresh steps.
            for (int error: errorCodes) {
                if (error == errorCode){
                    return true;
                }
            }
            return false;
        }

        /**
         * Public, so callers can overwrite the status and message after construction.
         */
        public void init(StatusSDK statusSDK, String message){
            this.status = statusSDK;
            this.message = message;
        }

    }

    private SDKExecuter(){
        // пустой конструктор для предотвращения создания экземпляров класса
    }

    /**
     * A fresh single-thread executor is created for each call. onBegin runs synchronously on the
     * caller's thread before the work is queued.
     */
    public static void executeSDK(RunnableSDK runnableSDK){
        Executor service = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        runnableSDK.onBegin();
        service.execute(new Runnable() {
            @Override
            public void run() {
                boolean isRepeat = false;
                // runnableSDK.run() executes on the executor's worker thread. It must not touch
                // views; results reach the UI only through the handler post below.
                SDKExecuter.ResultSDK resultSDK = new SDKExecuter.ResultSDK(runnableSDK.run());
                // если ошибка аутентификации - выполняем обновление security guid
                if (resultSDK.hasError(1063)){
                    // ошибка аутентификации!
                    resultSDK = runnableSDK.refreshSecurityGUID();
                    // If the refresh fails, its CriticalError result replaces the SDK error and is
                    // what gets delivered. isRepeat stays false in that case.
                    if (resultSDK.status == StatusSDK.Success){
                        isRepeat = true;
                    }
                }

                // если ошибка токена ESIA - обновляем токен
                if (resultSDK.hasError(1056)){
                    // проблемы с авторизацией в ESIA
                    resultSDK = runnableSDK.refreshAccessToken();
                    if (resultSDK.status == StatusSDK.Success){
                        isRepeat = true;
                    }
                }

                // если во время обновления токенов ошибки не было (или она уже была
                // обработана), повторить выполнение Sdk (runnableSDK.run())
                if (isRepeat){
                    // The repeat happens at most once. Its result is delivered as is, even if it
                    // again carries 1063 or 1056.
                    resultSDK = new SDKExecuter.ResultSDK(runnableSDK.run());
                }
                // Copied into a final local so the anonymous Runnable can capture it.
                ResultSDK finalResultSDK = resultSDK;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both callbacks run on the main thread, onResult first so that onEnd
                        // always comes after the status handler.
                        runnableSDK.onResult(finalResultSDK);
                        runnableSDK.onEnd();
                    }
                });

            }
        });
    }

    public static abstract class RunnableSDK {

        /**
         * Captured at construction and replaced by a successful refresh. A run() that reads this
         * field therefore uses the new credentials when it is repeated.
         */
        public AuthInfo authInfo;
        public RunnableSDK(){
            this.authInfo = EuroprotocolUtils.getAuthInfo();
        }
        public abstract Response run();
        public void onBegin(){}
        public void onEnd(){}
        /**
         * Error and Unknown both reach onError through the default branch.
         */
        public void onResult(ResultSDK resultSDK){
            switch (resultSDK.status) {
                case Ignore:
                    onIgnore(resultSDK);
                    break;
                case Success:
                    onSuccess(resultSDK);
                    break;
                case Warning:
                    onWarning(resultSDK);
                    break;
                case CriticalError:
                    onCriticalError(resultSDK);
                    break;
                default:
                    onError(resultSDK);
                    break;
            }
        }
        public void onSuccess(ResultSDK resultSDK){}
        public void onWarning(ResultSDK resultSDK){}
        public void onIgnore(ResultSDK resultSDK){}
        public void onError(ResultSDK resultSDK){}
        /**
         * Only run() and onCriticalError must be implemented; the other hooks default to doing
         * nothing.
         */
        public abstract void onCriticalError(ResultSDK resultSDK);
        /**
         * Starts as Success and is replaced on failure by a result with code -1, -2 or -3. A null
         * GUID yields -2.
         */
        public ResultSDK refreshSecurityGUID(){
            ResultSDK resultSDK = new ResultSDK(Success.INSTANCE);
            SecurityGUID securityGuid = null;
            try {
                securityGuid = App.getDataController().getSecurityGuid();
            } catch (Exception e) {
                resultSDK = new ResultSDK(-1, "Непредвиденная ошибка при обновлении GUID: "+e.getMessage());
            }
            if (securityGuid == null) {
                resultSDK = new ResultSDK(-2, "Результат, возвращенный сервером СТ-ГЛОНАСС, не распознан!");
            } else {
                // Only server code 200 counts as success. The new mpGuid and security GUID are
                // stored with the constant login and password, and authInfo is then rebuilt from
                // the singletons.
                if (securityGuid.getCode() == 200) {
                    GlonassData.getInstance().setData(securityGuid.getMpGuid(),
                            securityGuid.getSecurityGUID(),
                            EuroprotocolConstants.glonassLogin(), EuroprotocolConstants.glonassPassword());
                    authInfo = EuroprotocolUtils.getAuthInfo();
                } else {
                    resultSDK = new ResultSDK(-3, "C\u0435рвер СТ-ГЛОНАСС вернул ошибку:\n" + securityGuid.getCode() + " - " + securityGuid.getMessage());

                }
            }
            return resultSDK;
        }
        /**
         * Sends the stored refresh token and hands the response body text to EsiaData.setMarker.
         * The outcome is then decided by the singleton's isValid and isSuccess checks. As in
         * refreshSecurityGUID, failures carry codes -1 to -3, which are critical.
         */
        public ResultSDK refreshAccessToken(){
            ResultSDK resultSDK = new ResultSDK(Success.INSTANCE);
            try {
                EsiaData.getInstance().setMarker(App.getDataController().getEsiaRefresh(EsiaData.getInstance().getRefreshToken()).string());
            } catch (Exception e) {
                resultSDK = new ResultSDK(-1, "Непредвиденная ошибка при обновлении токена: " + e.getMessage());
            }
            if (!EsiaData.getInstance().isValid()) {
                resultSDK = new ResultSDK(-2, "Результат, возвращенный сервером ЕСИА, не распознан!");
            } else {
                if (EsiaData.getInstance().isSuccess()) {
                    // authInfo is rebuilt so that a repeated run() sends the updated access token.
                    authInfo = EuroprotocolUtils.getAuthInfo();
                } else {
                    resultSDK = new ResultSDK(-3, "C\u0435рвер ЕСИА вернул ошибку:\n" + EsiaData.getInstance().getMessage());
                }
            }
            return resultSDK;
        }
    }
}
