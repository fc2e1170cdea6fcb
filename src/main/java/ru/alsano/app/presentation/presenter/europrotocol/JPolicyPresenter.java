/*
 * Saves one participant's policy series and number to the SDK and logs the call. On success it
 * hands the participant type, the QR flag and the raw result back to the view.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import android.util.Log;

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.RSASDK;
import com.rsa.accident.osago.sdk.publicclasses.Response;

import ru.alsano.app.presentation.view.europrotocol.JPolicyView;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public class JPolicyPresenter extends EuroprotocolBasePresenter<JPolicyView> {
    /**
     * The caller passes Serial before number, but setPolicyInfo receives number first and Serial
     * second. Keep this in mind when editing either call.
     */
    public void setPolicyInfoForParticipant(final ParticipantType type,
                                            final String Serial,
                                            final String number,
                                            final boolean isQRcode) {
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {

                // Writes the arguments under the tag KOLUS, in this method's parameter order
                // rather than the order setPolicyInfo receives them.
                Log.d("KOLUS", "RSASDK.INSTANCE.setPolicyInfo(" + type + ", "
                        + Serial + ", "
                        + number + ", "
                        + isQRcode + "authInfo)");
                Response response = RSASDK.INSTANCE.setPolicyInfo(
                        type,
                        number,
                        Serial,
                        isQRcode,
                        authInfo
                );
                return response;
            }

            @Override
            public void onSuccess(SDKExecuter.ResultSDK result) {
                super.onSuccess(result);
                // Type and isQRcode are passed along with the result, so the view knows which
                // participant and which entry mode the save was for.
                getViewState().onSavePolicyInfo(type, isQRcode, result);
            }
        });
    }
}
