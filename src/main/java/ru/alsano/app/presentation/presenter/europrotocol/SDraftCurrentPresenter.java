/*
 * Shows info on the first view attach and creates a draft through the SDK, telling the view via
 * onCreateDraft once the call succeeds.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.RSASDK;
import com.rsa.accident.osago.sdk.publicclasses.Response;

import moxy.InjectViewState;
import ru.alsano.app.presentation.view.europrotocol.SDraftCurrentView;
import ru.alsano.app.util.europrotocol.SDKExecuter;

@InjectViewState
public class SDraftCurrentPresenter extends EuroprotocolBasePresenter<SDraftCurrentView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showInfo();
    }

    public void createDraft(final boolean disagreements) {
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                // The only difference from TSaveDraftPresenter.createDraft is the second argument,
                // which is false here.
                return RSASDK.INSTANCE.createDraft(disagreements, false, authInfo);
            }

            @Override
            public void onSuccess(SDKExecuter.ResultSDK resultSDK) {
                super.onSuccess(resultSDK);
                getViewState().onCreateDraft();
            }
        });
    }
}
