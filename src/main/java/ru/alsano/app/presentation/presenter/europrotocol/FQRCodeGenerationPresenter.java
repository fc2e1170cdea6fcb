/*
 * Creates the invitation for the other participant through RSASDK.initLinkQR, either for one
 * device from the driver's personal data or for two devices. A one-device request returns either a
 * URL or a QR image, depending on showUrl; a two-device request always returns a QR image.
 * Failures in both go to onErrorQRCode with the result message, bypassing the inherited onResult
 * handling.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import android.util.Log;

import com.rsa.accident.osago.sdk.publicclasses.InvitationQrCodeResult;
import com.rsa.accident.osago.sdk.publicclasses.InviteUrlResult;
import com.rsa.accident.osago.sdk.publicclasses.RSASDK;
import com.rsa.accident.osago.sdk.publicclasses.Response;
import com.rsa.accident.osago.sdk.publicclasses.model.OneDevice;
import com.rsa.accident.osago.sdk.publicclasses.model.TwoDevices;

import java.util.Date;

import ru.alsano.app.presentation.view.europrotocol.FQRCodeGenerationView;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public class FQRCodeGenerationPresenter extends EuroprotocolBasePresenter<FQRCodeGenerationView> {

    /**
     * Null until a showUrl request succeeds; each such success overwrites it, and QR requests
     * leave it unchanged.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void loadingLinkQROneDevice(final String lastName, final String firstName, final String middleName, final Date birthDate, final boolean showUrl, final boolean forOpen) {
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                OneDevice oneDevice = new OneDevice(lastName, firstName, middleName, birthDate, showUrl);
                return RSASDK.INSTANCE.initLinkQR(oneDevice, authInfo);
            }

            @Override
            public void onResult(SDKExecuter.ResultSDK result) {
                Log.d("KOLUS", "initLinkQR onResult: " + result.status + ", Message: " + result.message);
                if (result.status == SDKExecuter.StatusSDK.Success) {
                    // The same showUrl flag sets the OneDevice request and picks the cast, so a
                    // URL request is read as InviteUrlResult and any other request as
                    // InvitationQrCodeResult. forOpen is only passed on to the view.
                    if (showUrl) {
                        InviteUrlResult urlResult = (InviteUrlResult) result.result;
                        url = urlResult.getUrl();
                        getViewState().onLoadUrl(url, forOpen);
                    } else {
                        InvitationQrCodeResult invitationQrCodeResult = (InvitationQrCodeResult) result.result;
                        byte[] qr = invitationQrCodeResult.getQrCode();
                        getViewState().onLoadQRCode(qr);
                    }
                } else {
                    getViewState().onErrorQRCode(result.message);
                }

            }
        });
    }

    /**
     * Uses the shared TwoDevices.INSTANCE request; it takes no personal data and its result is
     * always read as a QR image.
     */
    public void loadingLinkQRTwoDevices() {
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                return RSASDK.INSTANCE.initLinkQR(TwoDevices.INSTANCE, authInfo);
            }

            @Override
            public void onResult(SDKExecuter.ResultSDK result) {
                if (result.status == SDKExecuter.StatusSDK.Success) {
                    InvitationQrCodeResult invitationQrCodeResult = (InvitationQrCodeResult) result.result;
                    byte[] qr = invitationQrCodeResult.getQrCode();
                    getViewState().onLoadQRCode(qr);
                } else {
                    getViewState().onErrorQRCode(result.message);
                }
            }
        });
    }

}
