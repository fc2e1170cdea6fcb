/*
 * Declares Retrofit HTTP endpoints for a sign-in flow: fetching a login URL, exchanging query
 * parameters for a token response, refreshing that token, and posting a request to obtain a
 * security GUID. Each operation has a prod and a test variant that differ only in the path, so
 * callers pick the environment by choosing the method. Paths are relative and resolve against the
 * base URL of the Retrofit instance.
 */
package ru.alsano.app.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import ru.alsano.app.data.dto.europrotocol.EsiaLoginUrl;
import ru.alsano.app.data.dto.europrotocol.SecurityGUID;
import ru.alsano.app.data.dto.europrotocol.SecurityGUIDRequest;

public interface ResoDtpService {

    /**
     * Absolute path fragment that contains the same tokenesia segment the token endpoints use,
     * placed under auth.
     */
    public static final String tokenEsiaUrlMarker = "/auth/tokenesia/";

    @Headers("Content-Type: application/json; charset=UTF-8")
    @GET("loginurlesia/prod")
    Call<EsiaLoginUrl> getEsiaLoginUrlProd();

    @Headers("Content-Type: application/json; charset=UTF-8")
    @GET("loginurlesia/test")
    Call<EsiaLoginUrl> getEsiaLoginUrlTest();

    /**
     * The fixed data parameter is part of the path; Retrofit appends the options entries after it
     * and throws if any map key or value is null.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @GET("tokenesia/prod?data=prns;ctts;addrs;docs;vhls")
    Call<ResponseBody> getEsiaMarkerProd(@QueryMap Map<String, String> options);

    @Headers("Content-Type: application/json; charset=UTF-8")
    @GET("tokenesia/test?data=prns;ctts;addrs;docs;vhls")
    Call<ResponseBody> getEsiaMarkerTest(@QueryMap Map<String, String> options);

    /**
     * The raw ResponseBody comes back unparsed, so the caller reads it and must close it.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @GET("tokenesia/prod")
    Call<ResponseBody> getEsiaRefreshProd(@Query("refresh") String refresh);

    @Headers("Content-Type: application/json; charset=UTF-8")
    @GET("tokenesia/test")
    Call<ResponseBody> getEsiaRefreshTest(@Query("refresh") String refresh);

    /**
     * The request body is serialized by whichever converter the Retrofit instance was built with.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("securityguid/prod")
    Call<SecurityGUID> getGecurityGuidProd(@Body SecurityGUIDRequest body);

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("securityguid/testnn")
    Call<SecurityGUID> getGecurityGuidTest(@Body SecurityGUIDRequest body);

}
