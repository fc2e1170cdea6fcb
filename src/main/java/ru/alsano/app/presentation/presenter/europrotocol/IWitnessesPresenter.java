/*
 * Sends the accident witness details to the SDK through the base presenter's executeSDK flow, and
 * tells the view once they are saved. The info prompt is shown from the first-attach hook.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.RSASDK;
import com.rsa.accident.osago.sdk.publicclasses.Response;
import com.rsa.accident.osago.sdk.publicclasses.model.Witness;

import ru.alsano.app.presentation.view.europrotocol.IWitnessesView;
import ru.alsano.app.util.FormatingUtils;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public class IWitnessesPresenter extends EuroprotocolBasePresenter<IWitnessesView> {
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        getViewState().showInfo();
    }

    /**
     * The first witness is always sent. The second is built only when witness2 is true; otherwise
     * null goes in its place and the second group of fields is ignored. For both witnesses, first
     * name, surname and address pass through noNullString, while middle name and phone pass
     * through nullString, so the two groups of fields are normalised differently.
     */
    public void setWitness(String firstName1, String surname1, String middleName1, String address1, String phone1,
                           boolean witness2, String firstName2, String surname2, String middleName2, String address2, String phone2) {
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                return RSASDK.INSTANCE.setAccidentWitnessInfo(
                        new Witness(FormatingUtils.noNullString(firstName1), FormatingUtils.noNullString(surname1), FormatingUtils.nullString(middleName1), FormatingUtils.noNullString(address1), FormatingUtils.nullString(phone1)),
                        witness2 ? new Witness(FormatingUtils.noNullString(firstName2), FormatingUtils.noNullString(surname2), FormatingUtils.nullString(middleName2), FormatingUtils.noNullString(address2), FormatingUtils.nullString(phone2)) : null,
                        authInfo
                );
            }

            @Override
            public void onSuccess(SDKExecuter.ResultSDK result) {
                super.onSuccess(result);
                // This runs after super.onSuccess, so the base handling of the result completes
                // before the view learns of the save.
                getViewState().onSaveWitness();
            }
        });
    }
}
