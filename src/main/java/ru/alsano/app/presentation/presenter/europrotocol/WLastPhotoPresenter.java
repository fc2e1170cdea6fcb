/*
 * Submits the accident notice through RSASDK.sendNotice with the inherited authInfo and tells
 * WLastPhotoView whether it worked. On success the view gets the number returned in the result; on
 * error it gets the SDK message. Point 5 of the scenario is reported through the shared base
 * sendEuroprotocolPointData.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.RSASDK;
import com.rsa.accident.osago.sdk.publicclasses.Response;
import com.rsa.accident.osago.sdk.publicclasses.SendNoticeResult;

import ru.alsano.app.data.dto.europrotocol.EsiaData;
import ru.alsano.app.data.dto.europrotocol.GlonassData;
import ru.alsano.app.presentation.view.europrotocol.WLastPhotoView;
import ru.alsano.app.util.europrotocol.EuroprotocolUtils;
import ru.alsano.app.util.europrotocol.SDKExecuter;

/**
 * Отправка заявления страховщику
 */
public class WLastPhotoPresenter extends EuroprotocolBasePresenter<WLastPhotoView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    public void sendNotice() {
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                return RSASDK.INSTANCE.sendNotice(authInfo);
            }

            @Override
            public void onResult(SDKExecuter.ResultSDK response) {
                // The result is cast to SendNoticeResult only when the status is Success, and the
                // view is notified before the base onResult runs.
                if (response.status == SDKExecuter.StatusSDK.Success) {
                    getViewState().onSendNotice(true, "" + ((SendNoticeResult) response.result).getDtpNumber());
                }
                super.onResult(response);
            }

            @Override
            public void onError(SDKExecuter.ResultSDK response) {
                super.onError(response);
                // On failure the second argument holds the SDK's message text instead of a number.
                getViewState().onSendNotice(false, response.message);
            }
        });
    }

    public void sendEuroprotocolFifthPoint(String wreckLocation, String comments) {
        // Uses the same token, IDs and draft arguments as the other scenario points, with number
        // 5.
        int pointNumber = 5;
        sendEuroprotocolPointData(EuroprotocolUtils.getScenarioName(), pointNumber, EsiaData.getInstance().getAccessToken(), GlonassData.getInstance().getMpGuid(),
                GlonassData.getInstance().getSecurityGUID(), getDraftLocal() != null ? getDraftLocal().toString() : null, wreckLocation, comments);
    }
}
