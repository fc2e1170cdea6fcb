/*
 * Talks to the DaData suggestion service through one lazily built singleton. Its OkHttp client
 * adds an Accept header to every request, and also the token header when a token is configured.
 * Retrofit turns each suggestion call into an asynchronous request. The outcome goes to the
 * caller's callback: parsed results on success, an AppError built from the HTTP status on an error
 * reply, or an AppError built from the call and the exception when no reply arrives.
 */
package ru.alsano.app.api;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.dadata.DaDataAddressCallback;
import ru.alsano.app.data.dao.dadata.DaDataFmsCallback;
import ru.alsano.app.data.dao.dadata.DaDataNamesCallback;
import ru.alsano.app.data.dto.BasicResponse;
import ru.alsano.app.data.dto.dadata.DaDataAddressRequest;
import ru.alsano.app.data.dto.dadata.DaDataAddresses;
import ru.alsano.app.data.dto.dadata.DaDataFmsRequest;
import ru.alsano.app.data.dto.dadata.DaDataFmss;
import ru.alsano.app.data.dto.dadata.DaDataNameRequest;
import ru.alsano.app.data.dto.dadata.DaDataNames;
import ru.alsano.app.data.model.AppError;

/**
 * Client of the DaData suggestion service (addresses, names, passport-issuing offices). The
 * address and the API token come from string resources; an empty token sends no Authorization.
 */
public class DaDataClient {
    /**
     * Created on the first getInstance() call and kept for the life of the process.
     */
    private static DaDataClient instance;

    private final DaDataService service;

    interface DaDataService {
        @POST("suggest/address")
        Call<String> getAddress(@Body DaDataAddressRequest request);

        @POST("suggest/fio")
        Call<DaDataNames> getName(@Body DaDataNameRequest request);

        @POST("suggest/fms_unit")
        Call<DaDataFmss> getFms(@Body DaDataFmsRequest request);
    }

    /**
     * Synchronized so that two threads asking at once cannot build two clients.
     */
    public static synchronized DaDataClient getInstance() {
        if (instance == null) {
            instance = new DaDataClient();
        }
        return instance;
    }

    private DaDataClient() {
        Context context = App.getContext();
        // The interceptor captures this value, so the token stays fixed for the singleton's
        // lifetime.
        final String token = context.getString(R.string.dadata_api_token);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request.Builder request = chain.request().newBuilder()
                                .header("Accept", "application/json");
                        // TextUtils.isEmpty treats a null token as empty too, so either case sends
                        // the request without Authorization.
                        if (!TextUtils.isEmpty(token)) request.header("Authorization", "Token " + token);
                        return chain.proceed(request.build());
                    }
                })
                .build();
        // Scalars is registered first, so getAddress receives the raw body as a String; the other
        // two calls fall through to Gson.
        service = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.dadata_api_url))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DaDataService.class);
    }

    /**
     * The address reply stays raw text and is handed to DaDataAddresses to interpret. As with the
     * other calls, Retrofit delivers the callback on the Android main thread.
     */
    public void getAddress(DaDataAddressRequest request, final DaDataAddressCallback callback) {
        service.getAddress(request).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // isSuccessful() is true only for HTTP statuses 200 to 299; any other status goes
                // to onError with just its code and text.
                if (response.isSuccessful())
                    callback.onDaDataAddressLoaded(new DaDataAddresses(response.body()));
                else
                    callback.onError(error(response));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Reached when no usable reply arrived: a network failure, a cancelled call, or a
                // body the converter could not read.
                callback.onError(new AppError(call, t));
            }
        });
    }

    public void getName(DaDataNameRequest request, final DaDataNamesCallback callback) {
        service.getName(request).enqueue(new Callback<DaDataNames>() {
            @Override
            public void onResponse(Call<DaDataNames> call, Response<DaDataNames> response) {
                // A 204 or 205 reply has a null body, and that null is passed on as it is.
                if (response.isSuccessful())
                    callback.onDaDataNamesLoaded(response.body());
                else
                    callback.onError(error(response));
            }

            @Override
            public void onFailure(Call<DaDataNames> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    public void getFms(DaDataFmsRequest request, final DaDataFmsCallback callback) {
        service.getFms(request).enqueue(new Callback<DaDataFmss>() {
            @Override
            public void onResponse(Call<DaDataFmss> call, Response<DaDataFmss> response) {
                if (response.isSuccessful())
                    callback.onDaDataFmsLoaded(response.body());
                else
                    callback.onError(error(response));
            }

            @Override
            public void onFailure(Call<DaDataFmss> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * DaData's error bodies are not the backend's INFO/MESSAGE JSON, so only the HTTP status is
     * kept.
     */
    private static AppError error(Response<?> response) {
        return new AppError(new BasicResponse(response.code(), response.message(), true));
    }
}
