/*
 * Accepts or declines a draft accident statement and queries its status through RSASDK calls run
 * by the base executeSDK, each using the inherited authInfo and reporting to VAcceptDraftView. A
 * rejected flag is cached in memory and mirrored to the euro_rejected app setting. Accept and
 * decline both clear that flag before their request starts. Point 3 of the scenario goes out
 * through the shared base sendEuroprotocolPointData.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.RSASDK;
import com.rsa.accident.osago.sdk.publicclasses.Response;
import com.rsa.accident.osago.sdk.publicclasses.StatusResult;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.europrotocol.EsiaData;
import ru.alsano.app.data.dto.europrotocol.GlonassData;
import ru.alsano.app.presentation.view.europrotocol.VAcceptDraftView;
import ru.alsano.app.util.europrotocol.EuroprotocolUtils;
import ru.alsano.app.util.europrotocol.SDKExecuter;

/**
 * Принятие/отклонение проекта заявления о ДТП
 */

public class VAcceptDraftPresenter extends EuroprotocolBasePresenter<VAcceptDraftView> {
    /**
     * Null means not yet loaded: getRejected fills it from settings on first access, and from then
     * on setRejected keeps memory and storage in step.
     */
    private Boolean rejected = null;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showInfo();
    }

    public boolean getRejected() {
        if (rejected == null) {
            // Falls back to false when the setting has never been written.
            rejected = App.getSettings().getBoolean("euro_rejected", false);
        }
        return rejected;
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
        App.getSettings().setBoolean("euro_rejected", rejected);
    }

    public void reject() {
        // The flag is written as false before the request starts, so it stays false whatever the
        // SDK answers.
        setRejected(false);
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                return RSASDK.INSTANCE.declineDraft(authInfo);
            }

            @Override
            public void onSuccess(SDKExecuter.ResultSDK response) {
                super.onSuccess(response);
                getViewState().onRejectedDraft();
            }
        });
    }

    public void acceptDraft() {
        setRejected(false);
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                return RSASDK.INSTANCE.acceptDraft(authInfo);
            }

            @Override
            public void onSuccess(SDKExecuter.ResultSDK response) {
                super.onSuccess(response);
                getViewState().onAcceptDraft();
            }

            @Override
            public void onError(SDKExecuter.ResultSDK response) {
                // A failed accept reaches the view through the same onRejectedDraft callback that
                // a successful decline uses.
                super.onError(response);
                getViewState().onRejectedDraft();
            }
        });
    }

    public void getDraftStatus() {
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                return RSASDK.INSTANCE.getDraftStatus(authInfo);
            }

            @Override
            public void onBegin() {
                super.onBegin();
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onResult(SDKExecuter.ResultSDK response) {
                // Any other payload type, or a null result, reaches the view as a null status next
                // to the raw response, so the view has to handle both.
                if (response.result instanceof StatusResult) {
                    getViewState().onDraftStatus(response, ((StatusResult) response.result));
                } else {
                    getViewState().onDraftStatus(response, null);
                }
            }
        });
    }

    public void sendEuroprotocolThirdPoint(String wreckLocation, String comments) {
        // Sends point 3 with the token from EsiaData and the IDs from GlonassData, plus the local
        // draft as text, or null when there is no local draft.
        int pointNumber = 3;
        sendEuroprotocolPointData(EuroprotocolUtils.getScenarioName(), pointNumber, EsiaData.getInstance().getAccessToken(), GlonassData.getInstance().getMpGuid(),
                GlonassData.getInstance().getSecurityGUID(), getDraftLocal() != null ? getDraftLocal().toString() : null, wreckLocation, comments);
    }
}
