/*
 * Creates a draft through the SDK with true as the second argument and reports success to the view
 * through onSaveDraft. It also sends a step-point record built from the scenario name, tokens held
 * by the EsiaData and GlonassData singletons, and the local draft.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import android.util.Log;

import com.rsa.accident.osago.sdk.publicclasses.RSASDK;
import com.rsa.accident.osago.sdk.publicclasses.Response;

import moxy.InjectViewState;
import ru.alsano.app.data.dto.europrotocol.EsiaData;
import ru.alsano.app.data.dto.europrotocol.GlonassData;
import ru.alsano.app.presentation.view.europrotocol.TSaveDraftView;
import ru.alsano.app.util.europrotocol.EuroprotocolUtils;
import ru.alsano.app.util.europrotocol.SDKExecuter;

@InjectViewState
public class TSaveDraftPresenter extends EuroprotocolBasePresenter<TSaveDraftView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showInfo();
    }

    public void createDraft(final boolean disagreements) {
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                Log.d("DEVTAG", "TSaveDraftPresenter run: RSASDK.INSTANCE.createDraft (" + disagreements + ", true, authInfo");
                // The second argument is true here, while SDraftCurrentPresenter passes false for
                // the same call.
                return RSASDK.INSTANCE.createDraft(disagreements, true, authInfo);
            }

            @Override
            public void onSuccess(SDKExecuter.ResultSDK resultSDK) {
                super.onSuccess(resultSDK);
                getViewState().onSaveDraft();
            }
        });
    }

    public  void sendEuroprotocolSecondStep() {
        // Passes 2L as the step value. The local draft is sent as its toString text, or as null
        // when no local draft exists. The last two arguments are always null.
        sendEuroprotocolPointData(
                EuroprotocolUtils.getScenarioName(),
                2L,
                EsiaData.getInstance().getAccessToken(),
                GlonassData.getInstance().getMpGuid(),
                GlonassData.getInstance().getSecurityGUID(),
                (this.getDraftLocal() != null ? this.getDraftLocal().toString() : null),
                null,
                null
        );
    }
}
