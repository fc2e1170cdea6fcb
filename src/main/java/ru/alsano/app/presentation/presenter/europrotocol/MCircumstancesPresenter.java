/*
 * Sends one participant's selected accident circumstances, together with a free-text description,
 * to the SDK in a single call. It notifies the view when the save succeeds.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.RSASDK;
import com.rsa.accident.osago.sdk.publicclasses.Response;
import com.rsa.accident.osago.sdk.publicclasses.references.CircumstanceType;

import java.util.List;

import ru.alsano.app.presentation.view.europrotocol.MCircumstancesView;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public class MCircumstancesPresenter extends EuroprotocolBasePresenter<MCircumstancesView> {
    /**
     * The list and the description go to the SDK as given. This method does no null, empty or
     * duplicate checks on them.
     */
    public void setAccidentCircumstances(final ParticipantType participantType,
                                         final List<CircumstanceType> accidentCircumstances,
                                         final String description){
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                return RSASDK.INSTANCE.setAccidentCircumstances(participantType, accidentCircumstances, description, authInfo);
            }

            @Override
            public void onSuccess(SDKExecuter.ResultSDK result) {
                super.onSuccess(result);
                // Reached only through the success callback, after super.onSuccess, so the view is
                // told of the save only on that path.
                getViewState().onSaveAccidentCircumstances();
            }
        });
    }
}
