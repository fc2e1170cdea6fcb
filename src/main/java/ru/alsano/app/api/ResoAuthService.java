/*
 * Declares the single token call, which exchanges a form-encoded grant for tokens; ResoClient
 * sends it over its client without the bearer header, so login and renewal both work while logged
 * out.
 */
package ru.alsano.app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import ru.alsano.app.data.dto.AuthorizeResponse;

/**
 * Token endpoint. The body is a form-encoded grant built by ResoClient: a password grant for the
 * login, optionally with the confirmation code, or a refresh grant. A 401 reply carries the
 * second-factor fields read by LoginError.
 */
public interface ResoAuthService {

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("token")
    Call<AuthorizeResponse> login(@Body String credentials);
}
