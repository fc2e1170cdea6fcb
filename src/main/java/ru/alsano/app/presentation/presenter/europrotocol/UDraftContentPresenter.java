/*
 * Loads the draft's content and its status through the SDK and passes each result to the view. The
 * content from the last successful load is kept in draftResult for later reads through
 * getDraftResult.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.RSASDK;
import com.rsa.accident.osago.sdk.publicclasses.ReadDraftResult;
import com.rsa.accident.osago.sdk.publicclasses.Response;
import com.rsa.accident.osago.sdk.publicclasses.StatusResult;

import moxy.InjectViewState;
import ru.alsano.app.presentation.view.europrotocol.UDraftContentView;
import ru.alsano.app.util.europrotocol.SDKExecuter;

@InjectViewState
public class UDraftContentPresenter extends EuroprotocolBasePresenter<UDraftContentView>  {

    /**
     * Stays null until a load succeeds. A later failed load leaves the earlier value in place.
     */
    private ReadDraftResult draftResult;

    public UDraftContentPresenter() {
        super();
    }

    public ReadDraftResult getDraftResult() { return draftResult; }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showInfo();
    }

    public void loadDraftContent() {
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                return RSASDK.INSTANCE.getDraftContent(authInfo);
            }

            @Override
            public void onResult(SDKExecuter.ResultSDK resultSDK) {
                // onResult is overridden here instead of onSuccess, so the view receives failures
                // too. Only a Success status stores the cast result.
                if(resultSDK.status == SDKExecuter.StatusSDK.Success){
                    draftResult = (ReadDraftResult) resultSDK.result;
                }
                getViewState().onLoadDraftContent(resultSDK);
            }
        });
    }

    public void getDraftStatus(){
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
        return RSASDK.INSTANCE.getDraftStatus(authInfo);
            }

            @Override
            public void onResult(SDKExecuter.ResultSDK resultSDK) {
                // Progress is hidden before either outcome is reported. A result that is not a
                // StatusResult, including null, reaches the view as a null status along with the
                // raw resultSDK.
                getViewState().hideProgress();
                if (resultSDK.result instanceof StatusResult) {
                    getViewState().onDraftStatus(resultSDK, (StatusResult) resultSDK.result);
                } else {
                    getViewState().onDraftStatus(resultSDK, null);
                }
            }
        });

    }
}
