/*
 * Records who owns a participant's vehicle by calling RSASDK.setOwner with one of three owner
 * objects: the Driver singleton, a NotDriver built from a person's name and address, or an Entity
 * built from an organisation's name and address. Each entry point wraps its call in executeSDK.
 * Each sends the same onSaveOwner to the view on success, so the view cannot tell from that
 * callback which kind of owner was stored.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.RSASDK;
import com.rsa.accident.osago.sdk.publicclasses.Response;
import com.rsa.accident.osago.sdk.publicclasses.model.Driver;
import com.rsa.accident.osago.sdk.publicclasses.model.Entity;
import com.rsa.accident.osago.sdk.publicclasses.model.NotDriver;

import ru.alsano.app.presentation.view.europrotocol.NOwnerView;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public class NOwnerPresenter extends EuroprotocolBasePresenter<NOwnerView> {

    /**
     * Passes Driver.INSTANCE rather than any personal fields, so this path collects no name or
     * address for the owner.
     */
    public void setOwnerIfDriverIsOwner(final ParticipantType participantType){
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                return RSASDK.INSTANCE.setOwner(
                        participantType, Driver.INSTANCE, authInfo);
            }

            @Override
            public void onSuccess(SDKExecuter.ResultSDK result) {
                super.onSuccess(result);
                getViewState().onSaveOwner();
            }
        });
    }

    /**
     * The parameters run lastName, firstName, middleName, address, and NotDriver is built with
     * them in that same order. Callers must pass the surname first.
     */
    public void setOwnerIfDriverIsNotOwner(final ParticipantType participantType,
                                           final String lastName, final String firstName, final String middleName, final String address){
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                // The NotDriver is created inside run, so it holds the values captured when this
                // method was called.
                return RSASDK.INSTANCE.setOwner(
                        participantType,
                        new NotDriver(lastName, firstName, middleName, address),
                        authInfo);
            }

            @Override
            public void onSuccess(SDKExecuter.ResultSDK result) {
                super.onSuccess(result);
                getViewState().onSaveOwner();
            }
        });
    }

    /**
     * Here the owner is an organisation, described only by its name and address, with no personal
     * name fields.
     */
    public void setOwnerIfDriverIsLegalEntity(final ParticipantType participantType,
                                              final String organizationName, final String organizationAddress){
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                    return RSASDK.INSTANCE.setOwner(
                            participantType,
                            new Entity(organizationName, organizationAddress),
                            authInfo);
                }

                @Override
                public void onSuccess(SDKExecuter.ResultSDK result) {
                    super.onSuccess(result);
                    // Sends the same callback as the two other owner paths.
                    getViewState().onSaveOwner();
                }
        });
    }
}
