/*
 * Saves the accident address and then the accident time as two SDK calls inside one executeSDK
 * job. The view is told of the save from onSuccess, and each step is logged under KOLUS.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import android.util.Log;

import com.rsa.accident.osago.sdk.publicclasses.RSASDK;
import com.rsa.accident.osago.sdk.publicclasses.Response;
import com.rsa.accident.osago.sdk.publicclasses.Success;

import java.util.Date;

import ru.alsano.app.presentation.view.europrotocol.LPlaceAndTimeView;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public class LPlaceAndTimePresenter extends EuroprotocolBasePresenter<LPlaceAndTimeView> {
    public void saveCoordAntTime(final String address, final Date date) {
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                Log.d("KOLUS", "LPlaceAndTimePresenter run: RSASDK.INSTANCE.setAccidentCoords("+address+", authInfo)");
                Response response = RSASDK.INSTANCE.setAccidentCoords(address, authInfo);
                // The time is sent only when the coordinates call returns a Success. Any other
                // response is returned as is, and setAccidentTime is skipped.
                if (!(response instanceof Success)) return response;
                return RSASDK.INSTANCE.setAccidentTime(date, authInfo);
            }

            @Override
            public void onSuccess(SDKExecuter.ResultSDK result) {
                super.onSuccess(result);
                // Logs the message and status of the result after the base handling and before the
                // view is notified.
                Log.d("KOLUS", "LPlaceAndTimePresenter onSuccess: message = " + result.message + " status = " + result.status);
                getViewState().onSaveCoordAntTime();
            }
        });
    }
}
