/*
 * Base Moxy presenter for the europrotocol screens. It runs RSASDK calls through SDKExecuter using
 * an inner RunnableSDK that turns each SDK lifecycle callback into the matching view command.
 * Subclasses create RunnableSDK instances that implement run and may override onResult. The
 * presenter also caches the current draft for subclasses, loads and removes photos, and forwards
 * step logs to the app's data controller.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.GetDraftResult;
import com.rsa.accident.osago.sdk.publicclasses.Image;
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;
import com.rsa.accident.osago.sdk.publicclasses.RSASDK;
import com.rsa.accident.osago.sdk.publicclasses.Response;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.CurrentDraftContentModel;

import moxy.MvpPresenter;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.EuroprotocolStepLogRequest;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public class EuroprotocolBasePresenter<T extends EuroprotocolBaseView> extends MvpPresenter<T> {

    /**
     * Stays null until loadDraftLocal succeeds; each success replaces it, and a failure leaves the
     * previous value.
     */
    private CurrentDraftContentModel draftLocal;

    public EuroprotocolBasePresenter() {
    }

    public CurrentDraftContentModel getDraftLocal() {
        return draftLocal;
    }

    /**
     * After a Success the draft is stored before onLoadDraftLocal is sent, so the view can read
     * getDraftLocal inside that callback. Other statuses go to the inherited handling.
     */
    public void loadDraftLocal() {
        executeSDK(new RunnableSDK() {
            @Override
            public void onResult(SDKExecuter.ResultSDK result) {
                if (result.status == SDKExecuter.StatusSDK.Success) {
                    GetDraftResult getDraftResult = (GetDraftResult) result.result;
                    draftLocal = getDraftResult.getDraft();
                    getViewState().onLoadDraftLocal();
                } else {
                    super.onResult(result);
                }
            }

            @Override
            public Response run() {
                return RSASDK.INSTANCE.getCurrentContent(authInfo);
            }
        });
    }

    /**
     * The request's photoParams are passed back with the Image, so the view can tell which photo a
     * result belongs to.
     */
    public void loadPhoto(final PhotoParams photoParams) {
        executeSDK(new RunnableSDK() {
            @Override
            public void onResult(SDKExecuter.ResultSDK result) {
                if (result.status == SDKExecuter.StatusSDK.Success) {
                    Image image = (Image) result.result;
                    getViewState().onLoadPhoto(photoParams, image);
                } else {
                    super.onResult(result);
                }
            }

            @Override
            public Response run() {
                return RSASDK.INSTANCE.getImage(photoParams, authInfo);
            }

            @Override
            public void onCriticalError(SDKExecuter.ResultSDK result) {
                super.onCriticalError(result);
            }
        });
    }

    /**
     * There is no onResult override, so every outcome is left to the RunnableSDK callbacks and
     * SDKExecuter.
     */
    public void removePhoto(final PhotoParams photoParams) {
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                return RSASDK.INSTANCE.removePhoto(photoParams, authInfo);
            }
        });
    }

    /**
     * Single hook through which all calls in this presenter and its subclasses reach SDKExecuter.
     */
    protected void executeSDK(RunnableSDK runnableSDK) {
        SDKExecuter.executeSDK(runnableSDK);
    }


    /**
     * An inner, non-static class, so each callback can reach the enclosing presenter's view state:
     * begin and end toggle progress, and success, error, warning, ignore and critical error map to
     * the matching view command. Only run stays abstract.
     */
    public abstract class RunnableSDK extends SDKExecuter.RunnableSDK {
        public RunnableSDK() {
        }

        @Override
        public void onBegin() {
            EuroprotocolBasePresenter.this.getViewState().showProgress();
        }

        @Override
        public void onEnd() {
            EuroprotocolBasePresenter.this.getViewState().hideProgress();
        }

        @Override
        public void onSuccess(SDKExecuter.ResultSDK result) {
            EuroprotocolBasePresenter.this.getViewState().showSuccess(result);
        }

        @Override
        public void onError(SDKExecuter.ResultSDK result) {
            EuroprotocolBasePresenter.this.getViewState().showError(result);
        }

        @Override
        public void onWarning(SDKExecuter.ResultSDK result) {

            EuroprotocolBasePresenter.this.getViewState().showWarning(result);
        }

        @Override
        public void onIgnore(SDKExecuter.ResultSDK result) {

            EuroprotocolBasePresenter.this.getViewState().showIgnore(result);
        }

        @Override
        public void onCriticalError(SDKExecuter.ResultSDK result) {
            EuroprotocolBasePresenter.this.getViewState().onCriticalError(result);
        }

        @Override
        public abstract Response run();
    }

    /**
     * Packs the step data into an EuroprotocolStepLogRequest and hands it to
     * App.getDataController(); nothing is reported back to the view.
     */
    public void sendEuroprotocolPointData(String scenarioName, long stepNumber, String accessToken, String mpGlonassGUID,
                                          String sessionId, String esiaData, String lifeQrCode, String extra){
        EuroprotocolStepLogRequest request = new EuroprotocolStepLogRequest(scenarioName, stepNumber, accessToken, mpGlonassGUID,
                sessionId, esiaData, lifeQrCode, extra);
        App.getDataController().sendEuroprotocolPointData(request);
    }
}
