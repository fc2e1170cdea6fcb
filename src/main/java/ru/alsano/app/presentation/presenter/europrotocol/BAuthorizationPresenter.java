/*
 * Drives the authorization step through asynchronous server calls whose results become view
 * commands. loadSecurityGUID clears GlonassData, fetches a security GUID and saves it together
 * with the configured login into GlonassData. loadEsiaUrlMarker fetches a login URL, and
 * loadEsiaMarker posts a marker map and parses the reply into the EsiaData singleton. Each network
 * call shows progress first, hides it on both response and failure, and reports problems via
 * showError. initSDK reads what loadSecurityGUID stored in GlonassData, so that call must have
 * succeeded first.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import android.util.Log;

import com.rsa.accident.osago.sdk.publicclasses.RSASDK;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.europrotocol.EsiaData;
import ru.alsano.app.data.dto.europrotocol.EsiaLoginUrl;
import ru.alsano.app.data.dto.europrotocol.GlonassData;
import ru.alsano.app.data.dto.europrotocol.SecurityGUID;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.view.europrotocol.BAuthorizationView;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public class BAuthorizationPresenter extends EuroprotocolBasePresenter<BAuthorizationView> {

    /**
     * Holds the reply from the last GUID request; it is overwritten with each response body, even
     * a null one.
     */
    private SecurityGUID securityGUID;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showInfo();
    }

    /**
     * Returns the shared EsiaData singleton, which loadEsiaMarker fills and then checks through
     * this method.
     */
    public EsiaData getEsiaData() {
        return EsiaData.getInstance();
    }

    public void loadSecurityGUID() {
        getViewState().showProgress();
        //сбрасываем данные о ГЛОНАСС
        GlonassData.getInstance().clear();
        App.getDataController().getSecurityGuid(new Callback<SecurityGUID>() {

            @Override
            public void onResponse(Call<SecurityGUID> call, Response<SecurityGUID> response) {
                getViewState().hideProgress();

                // A null body or a body code other than 200 gives showError; for example, HTTP 200
                // with body code 500 shows the server's message. Only code 200 stores the data and
                // calls securityGuidLoaded. Unsuccessful HTTP statuses are turned into error text
                // by the data controller.
                if (response.isSuccessful()) {
                    securityGUID = response.body();
                    if (securityGUID == null) {
                        getViewState().showError(new AppError("Результат, возвращенный сервером СТ-ГЛОНАСС, не распознан!"));
                    } else if (securityGUID.getCode() != 200) {
                        getViewState().showError(new AppError("C\u0435рвер СТ-ГЛОНАСС вернул ошибку:\n" + securityGUID.getMessage()));
                    } else {
                        //записываем данные
                        GlonassData.getInstance().setData(securityGUID.getMpGuid(), securityGUID.getSecurityGUID(),
                                EuroprotocolConstants.glonassLogin(), EuroprotocolConstants.glonassPassword());
                        getViewState().securityGuidLoaded();
                    }
                } else {
                    getViewState().showError(new AppError(App.getDataController().getError(response)));
                }
            }

            @Override
            public void onFailure(Call<SecurityGUID> call, Throwable t) {
                getViewState().hideProgress();
                getViewState().showError(new AppError(call, t));
            }
        });
    }

    /**
     * Follows the same pattern as loadSecurityGUID: the body's own code must be 200 before
     * esiaLoginUrlLoaded receives the URL object, and nothing is kept in the presenter.
     */
    public void loadEsiaUrlMarker() {
        getViewState().showProgress();
        App.getDataController().getEsiaLoginUrl(new Callback<EsiaLoginUrl>() {
            @Override
            public void onResponse(Call<EsiaLoginUrl> call, Response<EsiaLoginUrl> response) {
                getViewState().hideProgress();

                if (response.isSuccessful()) {
                    EsiaLoginUrl url = response.body();
                    if (url == null) {
                        getViewState().showError(new AppError("Результат, возвращенный сервером ЕСИА, не распознан!"));
                    } else if (url.getCode() != 200) {
                        getViewState().showError(new AppError("C\u0435рвер ЕСИА вернул ошибку:\n" + url.getMessage()));
                    } else {
                        getViewState().esiaLoginUrlLoaded(url);
                    }
                } else {
                    getViewState().showError(new AppError(App.getDataController().getError(response)));
                }
            }

            @Override
            public void onFailure(Call<EsiaLoginUrl> call, Throwable t) {
                getViewState().hideProgress();
                getViewState().showError(new AppError(call, t));
            }
        });
    }

    /**
     * Sends the marker map and reads the raw reply body as a string into EsiaData, which then
     * judges validity and success itself.
     */
    public void loadEsiaMarker(Map<String, String> marker) {
        getViewState().showProgress();
        App.getDataController().getEsiaMarker(marker, new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                getViewState().hideProgress();

                if (response.isSuccessful()) {
                    // An IOException while reading the body is ignored, so setEsiaData is skipped
                    // and the checks below run on whatever EsiaData already holds.
                    try {
                        EsiaData.getInstance().setEsiaData(response.body().string());
                    } catch (IOException ignore) {
                    }
                    // A reply failing isValid gives the not-recognised error, and one failing
                    // isSuccess shows EsiaData's message. Only when both pass is esiaMarkerLoaded
                    // sent.
                    if (!getEsiaData().isValid()) {
                        getViewState().showError(new AppError("Результат, возвращенный сервером ЕСИА, не распознан!"));
                    } else if (!getEsiaData().isSuccess()) {
                        getViewState().showError(new AppError("C\u0435рвер ЕСИА вернул ошибку:\n" + getEsiaData().getMessage()));
                    } else {
                        getViewState().esiaMarkerLoaded();
                    }
                } else {
                    getViewState().showError(new AppError(App.getDataController().getError(response)));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                getViewState().hideProgress();
                getViewState().showError(new AppError(call, t));
            }
        });
    }

    /**
     * Runs SDK initialisation through executeSDK with the mpGuid, login and password saved by
     * loadSecurityGUID plus the production flag. Only Success is handled here, as onInitSDK; any
     * other status goes to the inherited onResult handling.
     */
    public void initSDK() {
        executeSDK(new RunnableSDK() {
            @Override
            public com.rsa.accident.osago.sdk.publicclasses.Response run() {
                return RSASDK.INSTANCE.initSDK(
                        GlonassData.getInstance().getMpGuid(),
                        GlonassData.getInstance().getLogin(),
                        GlonassData.getInstance().getPassword(),
                        EuroprotocolConstants.isProd,
                        authInfo);
            }

            @Override
            public void onResult(SDKExecuter.ResultSDK result) {
                Log.d("SDK_DEBUG", "InitSDK onResult: " + result.status);
                if (result.status == SDKExecuter.StatusSDK.Success) {
                    getViewState().onInitSDK();
                } else {
                    super.onResult(result);
                }
            }
        });

    }

}
