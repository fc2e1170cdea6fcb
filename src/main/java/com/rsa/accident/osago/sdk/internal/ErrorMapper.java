/*
 * Converts exceptions raised by SDK calls into the public Error type. toError logs the exception,
 * then either picks one SdkError by its class or builds an Error directly for SDK, HTTP-status and
 * validation failures. toApiException narrows a failed HTTP call to HttpErrorException,
 * UnauthorizedException or NetworkException and leaves timeouts unchanged, so its result lands in
 * a specific toError branch. Both methods are static and keep no state.
 */
package com.rsa.accident.osago.sdk.internal;

import com.rsa.accident.osago.sdk.publicclasses.Error;
import com.rsa.accident.osago.sdk.publicclasses.model.CommonError;
import com.squareup.moshi.JsonDataException;

import cz.msebera.android.httpclient.client.HttpResponseException;
import cz.msebera.android.httpclient.conn.ConnectTimeoutException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;

public final class ErrorMapper {

    /**
     * Logs every exception before mapping; the first matching instanceof branch decides the
     * result, so a class that matches two branches takes the earlier one.
     */
    public static Error toError(final Exception exc) {

        Error.Companion companion = Error.Companion;

        ErrorLogger.log(exc);

        SdkError error;
        if (exc instanceof CancellationException) {
            error = CancelledError.instance;
        } else if (exc instanceof SdkErrorException) {
            // Carries its own list of SdkErrors, returned as is without the single-error wrapping
            // at the end.
            return companion.fromSdkErrors(((SdkErrorException) exc).getErrors());
        } else if ((exc instanceof SocketTimeoutException) || (exc instanceof ConnectTimeoutException)) {
            error = TimeoutError.instance;
        } else if ((exc instanceof ApiException) || (exc instanceof NetworkException) || (exc instanceof UnknownHostException)) {
            error = NetworkError.instance;
        } else if (exc instanceof HttpException) {
            // Keeps the HTTP status and details, wrapped as a server error under HttpError.
            return companion.fromSdkError(new SDKServerError(
                    HttpError.instance,
                    ((HttpException) exc).getStatusCode(),
                    ((HttpException) exc).getDetails()
            ));
        } else if (exc instanceof HttpResponseException) {
            // A raw HttpResponseException here yields plain HttpError without its status; passed
            // through toApiException first, it would reach the UnauthorizedException,
            // HttpErrorException or NetworkException branch instead.
            error = HttpError.instance;
        } else if (exc instanceof AisError1203Exception) {
            error = ServiceStateError.instance;
        } else if (exc instanceof UnauthorizedException) {
            error = UnauthorizedError.instance;
        } else if (exc instanceof HttpErrorException) {
            // Status code and response body are kept under RequestError; toApiException produces
            // this type for 5xx and for 4xx other than 401.
            return companion.fromSdkError(new SDKServerError(
                    RequestError.instance,
                    ((HttpErrorException) exc).getStatusCode(),
                    ((HttpErrorException) exc).body()
            ));
        } else if (exc instanceof ValidationException) {
            ValidationException exception = (ValidationException) exc;
            Iterable<ValidationException.ValidationError> items = exception.getErrors();
            // Presizes to the collection size, or 10 when items is not a Collection; an empty list
            // still yields an Error, just with no entries.
            List<CommonError> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (ValidationException.ValidationError it : items) {
                destination.add(
                        new CommonError(
                                it.getCode(),
                                it.getMessage()
                        )
                );
            }
            return new Error(destination);
        } else if (exc instanceof JsonDataException) {
            error = InvalidDataError.instance;
        } else {
            // Anything not matched above ends here.
            error = UnexpectedError.instance;
        }

        return companion.fromSdkError(error);
    }

    /**
     * Turns a failed call into a type toError handles. 5xx and non-401 4xx become
     * HttpErrorException with the code and operation name, 401 becomes UnauthorizedException,
     * and any other status becomes NetworkException.
     */
    public static Exception toApiException(final String operationName, final Throwable cause) {
        Exception specifiedError;
        if (cause instanceof HttpResponseException) {
            int code = ((HttpResponseException) cause).getStatusCode();
            // Example: 302 or 200 is in neither range, so it falls through to NetworkException
            // below.
            boolean serverError = 500 <= code && code < 600;

            boolean clientError = 400 <= code && code < 500;

            if (serverError) {
                int code1 = ((HttpResponseException) cause).getStatusCode();
                specifiedError = new HttpErrorException(code1, operationName);
            } else if (clientError) {
                if (code == 401) {
                    specifiedError = new UnauthorizedException();
                } else {
                    int code1 = ((HttpResponseException) cause).getStatusCode();
                    specifiedError = new HttpErrorException(code1, operationName);
                }
            }
            else {
                specifiedError = new NetworkException();
            }
        } else {
            if ((cause instanceof SocketTimeoutException) || (cause instanceof ConnectTimeoutException)) {
                // Timeouts pass through unchanged so toError reports them as TimeoutError rather
                // than NetworkError.
                return (Exception) cause;
            } else {
                // Any other cause, including null, becomes NetworkException.
                specifiedError = new NetworkException();
            }
        }
        return specifiedError;
    }
}
