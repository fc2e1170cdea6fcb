/*
 * Sends the accident notice through RSASDK and fetches its PDF, reporting both to WSendNoticeView.
 * On first attach the view is asked to show its info. The notice flow passes the returned number
 * on success and the SDK message on error. Points 4 and 5 of the scenario are sent through the
 * shared base method with the same token and draft arguments.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.RSASDK;
import com.rsa.accident.osago.sdk.publicclasses.Response;
import com.rsa.accident.osago.sdk.publicclasses.SendNoticeResult;

import ru.alsano.app.data.dto.europrotocol.EsiaData;
import ru.alsano.app.data.dto.europrotocol.GlonassData;
import ru.alsano.app.presentation.view.europrotocol.WSendNoticeView;
import ru.alsano.app.util.europrotocol.EuroprotocolUtils;
import ru.alsano.app.util.europrotocol.SDKExecuter;

/**
 * Отправка заявления страховщику
 */

public class WSendNoticePresenter extends EuroprotocolBasePresenter<WSendNoticeView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showInfo();
    }

    public void sendNotice() {
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                return RSASDK.INSTANCE.sendNotice(authInfo);
            }

            @Override
            public void onResult(SDKExecuter.ResultSDK response) {
                // The status is checked before the cast, so a response that did not succeed is
                // never read as a SendNoticeResult.
                if (response.status == SDKExecuter.StatusSDK.Success) {
                    getViewState().onSendNotice(true, "" + ((SendNoticeResult) response.result).getDtpNumber());
                }
                super.onResult(response);
            }

            @Override
            public void onError(SDKExecuter.ResultSDK response) {
                super.onError(response);
                // The base onError runs first, then the view gets false with the SDK's message.
                getViewState().onSendNotice(false, response.message);
            }
        });
    }

    public void getPdf() {
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                return RSASDK.INSTANCE.getPDF(authInfo);
            }

            @Override
            public void onSuccess(SDKExecuter.ResultSDK response) {

            }

            @Override
            public void onResult(SDKExecuter.ResultSDK response) {
                // The view receives the raw ResultSDK unfiltered and must read its status and
                // payload itself.
                getViewState().onGetPdf(response);
            }

            @Override
            public void onError(SDKExecuter.ResultSDK response) {
            }
        });
    }

    public void sendEuroprotocolFourthPoint(String wreckLocation, String comments) {
        // Point 4 uses the same argument set as point 5 below; only the number differs.
        int pointNumber = 4;
        sendEuroprotocolPointData(EuroprotocolUtils.getScenarioName(), pointNumber, EsiaData.getInstance().getAccessToken(), GlonassData.getInstance().getMpGuid(),
                GlonassData.getInstance().getSecurityGUID(), getDraftLocal() != null ? getDraftLocal().toString() : null, wreckLocation, comments);
    }

    public void sendEuroprotocolFifthPoint(String wreckLocation, String comments) {
        int pointNumber = 5;
        sendEuroprotocolPointData(EuroprotocolUtils.getScenarioName(), pointNumber, EsiaData.getInstance().getAccessToken(), GlonassData.getInstance().getMpGuid(),
                GlonassData.getInstance().getSecurityGUID(), getDraftLocal() != null ? getDraftLocal().toString() : null, wreckLocation, comments);
    }
}
