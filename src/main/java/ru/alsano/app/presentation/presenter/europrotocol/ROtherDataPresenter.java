/*
 * Saves additional participant data through the SDK, with one variant that takes the full
 * certificate and driver details and one for participant B with fixed values. Both variants hand a
 * RunnableSDK to the inherited executeSDK. On success each one calls the view's onSaveOtherData
 * after the inherited success handling.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.RSASDK;
import com.rsa.accident.osago.sdk.publicclasses.Response;
import com.rsa.accident.osago.sdk.publicclasses.model.VehicleCertificate;

import moxy.InjectViewState;
import ru.alsano.app.presentation.view.europrotocol.ROtherDataView;
import ru.alsano.app.util.europrotocol.SDKExecuter;

@InjectViewState
public class ROtherDataPresenter extends EuroprotocolBasePresenter<ROtherDataView> {

    public ROtherDataPresenter() {
        super();
    }

    public void setAdditionalDataForParticipant(final ParticipantType participantType, final String certificateSeries,
                                                 final String certificateNumber, final String driverOwner,
                                                 final Boolean policyDamageInsured, final String accidentDescription) {
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                // The certificate is built inside run(), so it is made from the captured series
                // and number only when executeSDK runs the task.
                VehicleCertificate vehicleCertificate = new VehicleCertificate(certificateSeries, certificateNumber);
                return RSASDK.INSTANCE.setAdditionalData(participantType, vehicleCertificate, driverOwner,
                        policyDamageInsured, accidentDescription, authInfo);

            }

            @Override
            public void onSuccess(SDKExecuter.ResultSDK resultSDK) {
                super.onSuccess(resultSDK);
                getViewState().onSaveOtherData();
            }
        });
    }

    /**
     * Takes no certificate or driver argument. It sends a certificate with null series and number,
     * and a fixed literal in the driver/owner position, to the same SDK call as the full variant.
     */
    public void setAdditionalDataForParticipantB(final ParticipantType participantType,
                                                  final Boolean policyDamageInsured, final String accidentDescription) {
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                VehicleCertificate vehicleCertificate = new VehicleCertificate(null, null);
                return RSASDK.INSTANCE.setAdditionalData(participantType, vehicleCertificate, "Доверенность Б",
                        policyDamageInsured, accidentDescription, authInfo);

            }

            @Override
            public void onSuccess(SDKExecuter.ResultSDK resultSDK) {
                super.onSuccess(resultSDK);
                getViewState().onSaveOtherData();
            }
        });
    }

}
