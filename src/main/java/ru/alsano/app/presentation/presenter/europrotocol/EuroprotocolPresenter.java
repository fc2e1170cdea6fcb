/*
 * Presenter for the europrotocol host screen. It is not based on EuroprotocolBasePresenter, so
 * each SDKExecuter runnable here wires its own view callbacks. It reports the review time left,
 * finalizes the SDK after wiping the session singletons, and checks whether an earlier SDK session
 * is still alive. checkActiveSession first checks local session data and only calls initSDK when
 * that data is complete and the saved step is not Cancel.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import android.text.TextUtils;

import com.rsa.accident.osago.sdk.publicclasses.RSASDK;
import com.rsa.accident.osago.sdk.publicclasses.Response;
import com.rsa.accident.osago.sdk.publicclasses.Success;

import java.util.ArrayList;

import moxy.MvpPresenter;

import ru.alsano.app.activity.europrotocol.EuroprotocolView;
import ru.alsano.app.data.dto.europrotocol.EsiaData;
import ru.alsano.app.data.dto.europrotocol.GlonassData;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public class EuroprotocolPresenter extends MvpPresenter<EuroprotocolView> {

    public EuroprotocolPresenter() {
    }

    /**
     * run waits one second, continues even if interrupted, stores reviewTimeLeft in the runnable's
     * millis field and returns Success. onResult then passes millis to the view whatever the
     * status, and critical errors send nothing to the view.
     */
    public void getTimeLeft() {
        SDKExecuter.executeSDK(new SDKExecuter.RunnableSDK() {
            Long millis = null;

            @Override
            public Response run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ignored) {
                }
                millis = RSASDK.INSTANCE.reviewTimeLeft();
                return Success.INSTANCE;
            }

            @Override
            public void onResult(SDKExecuter.ResultSDK result) {
                getViewState().onTimeLeft(millis);
            }

            @Override
            public void onCriticalError(SDKExecuter.ResultSDK result) {

            }
        });
    }

    /**
     * Static, and shared by finalize and the session check: it empties EsiaData, GlonassData and
     * the saved current step.
     */
    private static void clearSession() {
        EsiaData.getInstance().clear();
        GlonassData.getInstance().clear();
        EuroprotocolEvents.CurrentStep.clear();
    }

    /**
     * Local session data is cleared before the finalize call is queued, so it is gone even if
     * finalizeSDK fails. Warnings are shown with showError, as errors are.
     */
    public void finalizeRsaSdk() {
        clearSession();
        SDKExecuter.executeSDK(new SDKExecuter.RunnableSDK() {
            @Override
            public Response run() {
                return RSASDK.INSTANCE.finalizeSDK(authInfo);
            }

            @Override
            public void onBegin() {
                getViewState().showProgress();
            }

            @Override
            public void onEnd() {
                getViewState().hideProgress();
            }

            @Override
            public void onSuccess(SDKExecuter.ResultSDK result) {
                getViewState().showSuccess(result);
            }

            @Override
            public void onError(SDKExecuter.ResultSDK result) {
                getViewState().showError(result);
            }

            @Override
            public void onWarning(SDKExecuter.ResultSDK result) {
                getViewState().showError(result);
            }

            @Override
            public void onCriticalError(SDKExecuter.ResultSDK result) {
                getViewState().onCriticalError(result);
            }
        });
    }

    /**
     * Any missing piece of local session data, or a saved Cancel step, ends the check without
     * initSDK: the SDK is finalized and the view gets false.
     */
    public void checkActiveSession() {
        if (!EsiaData.getInstance().isSuccess()
                || TextUtils.isEmpty(EsiaData.getInstance().getAccessToken())
                || TextUtils.isEmpty(EsiaData.getInstance().getRefreshToken())
                || TextUtils.isEmpty(GlonassData.getInstance().getSecurityGUID())
                || EuroprotocolEvents.CurrentStep.restore().step == EuroprotocolConstants.Step.Cancel) {
            finalizeRsaSdk();
            getViewState().onCheckActiveSession(false);
            return;
        }

        SDKExecuter.executeSDK(new SDKExecuter.RunnableSDK() {
            @Override
            public Response run() {
                SDKExecuter.ResultSDK result = new SDKExecuter.ResultSDK(RSASDK.INSTANCE.initSDK(
                        GlonassData.getInstance().getMpGuid(),
                        GlonassData.getInstance().getLogin(),
                        GlonassData.getInstance().getPassword(),
                        EuroprotocolConstants.isProd,
                        authInfo));
                // A fresh successful init means there was no active session; error 1003 means one is still alive
                if (result.status == SDKExecuter.StatusSDK.Success) {
                    // A fresh init means no earlier session survived, so the session just started
                    // is wound down: local data is cleared, finalizeSDK is called directly on this
                    // thread, and an empty Error is returned so the view gets false.
                    clearSession();
                    RSASDK.INSTANCE.finalizeSDK(authInfo);
                    return new com.rsa.accident.osago.sdk.publicclasses.Error(new ArrayList<>());
                } else if (result.status == SDKExecuter.StatusSDK.Error && result.hasError(1003)) {
                    // The result wraps the initSDK response, so hasError(1003) checks that
                    // response's error codes; only this case is turned into Success.
                    return Success.INSTANCE;
                } else {
                    // Any other outcome, including errors without code 1003, becomes an empty
                    // Error.
                    return new com.rsa.accident.osago.sdk.publicclasses.Error(new ArrayList<>());
                }
            }

            @Override
            public void onCriticalError(SDKExecuter.ResultSDK result) {
                getViewState().onCriticalError(result);
            }

            @Override
            public void onBegin() {
                getViewState().showProgress();
            }

            @Override
            public void onEnd() {
                getViewState().hideProgress();
            }

            @Override
            public void onResult(SDKExecuter.ResultSDK result) {
                // Local data is cleared again on every non-Success result, and the view gets true
                // only when run's response maps to Success, which is the 1003 case.
                if (result.status != SDKExecuter.StatusSDK.Success) {
                    clearSession();
                }
                getViewState().onCheckActiveSession(result.status == SDKExecuter.StatusSDK.Success);
            }
        });
    }
}
