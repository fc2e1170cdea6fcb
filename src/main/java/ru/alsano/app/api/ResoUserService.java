/*
 * Declares Retrofit endpoints for registration, password restore and changing password, email or
 * phone. Registration and restore share one shape. The start, code-check and resend calls return a
 * TokenResponse, the code check takes an ActivationCodeCheckRequest, and the finish call returns
 * no body. Every call under registration and restore carries a fixed mode=2 query written into its
 * path. Calls typed Void report success or failure only through the HTTP status.
 */
package ru.alsano.app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import ru.alsano.app.data.dto.ActivationCodeCheckRequest;
import ru.alsano.app.data.dto.ChangeEmailRequest;
import ru.alsano.app.data.dto.ChangePasswordRequest;
import ru.alsano.app.data.dto.ChangePhoneRequest;
import ru.alsano.app.data.dto.FinishPasswordRestoreRequest;
import ru.alsano.app.data.dto.FinishRegistrationRequest;
import ru.alsano.app.data.dto.NewUserSignupRequest;
import ru.alsano.app.data.dto.PasswordRestoreRequest;
import ru.alsano.app.data.dto.TokenRequest;
import ru.alsano.app.data.dto.TokenResponse;

public interface ResoUserService {

    /**
     * The query is part of the relative URL, so mode=2 is sent on every call without a method
     * parameter.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("registration/check_code?mode=2")
    Call<TokenResponse> checkActivationCode(@Body ActivationCodeCheckRequest request);

    /**
     * Needs only a TokenRequest body, with no user details, unlike the signup call.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("registration/update_code?mode=2")
    Call<TokenResponse> resendActivationCode(@Body TokenRequest request);

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("registration/finish?mode=2")
    Call<Void> finishRegistration(@Body FinishRegistrationRequest request);

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("registration?mode=2")
    Call<TokenResponse> signupNewUser(@Body NewUserSignupRequest request);

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("restore/check_code?mode=2")
    Call<TokenResponse> checkActivationCodeForPasswordRestore(@Body ActivationCodeCheckRequest request);

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("restore/update_code?mode=2")
    Call<TokenResponse> resendActivationCodeForPasswordRestore(@Body TokenRequest request);

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("restore/finish?mode=2")
    Call<Void> finishPasswordRestore(@Body FinishPasswordRestoreRequest request);

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("restore?mode=2")
    Call<TokenResponse> restorePassword(@Body PasswordRestoreRequest request);

    /**
     * The change endpoints use PUT, carry no mode query and take no token parameter in these
     * signatures.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @PUT("change/password")
    Call<Void> changePassword(@Body ChangePasswordRequest request);

    @Headers("Content-Type: application/json; charset=UTF-8")
    @PUT("change/email")
    Call<Void> changeEmail(@Body ChangeEmailRequest request);

    @Headers("Content-Type: application/json; charset=UTF-8")
    @PUT("change/phone")
    Call<Void> changePhone(@Body ChangePhoneRequest request);

    /**
     * A GET with no body, unlike the other phone-change steps, yet it returns a TokenResponse like
     * the other code requests.
     */
    @GET("change/phone/update_code")
    Call<TokenResponse> requestNewActivationCodeForPhoneChange();

    /**
     * Reuses ActivationCodeCheckRequest to confirm the phone change and returns only a status.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @PUT("change/phone/finish")
    Call<Void> verifyChangePhoneRequest(@Body ActivationCodeCheckRequest request);
}
