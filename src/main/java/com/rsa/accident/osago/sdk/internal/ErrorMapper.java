package com.rsa.accident.osago.sdk.internal;

import com.rsa.accident.osago.sdk.publicclasses.Error;
import com.rsa.accident.osago.sdk.publicclasses.model.CommonError;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;

public final class ErrorMapper {

    /**
     * Maps any exception to a public Error. The first matching branch wins, so a subtype must be
     * tested before its supertype. Unmatched types become UnexpectedError.
     */
    public static Error toError(final Exception exc) {

        Error.Companion companion = Error.Companion;

        // Every exception is logged before mapping, cancellations included.
        ErrorLog.INSTANCE.report(exc);

        ErrorKind error;
        if (exc instanceof CancellationException) {
            error = CancelledError.instance;
        } else if (exc instanceof MultiErrorException) {
            // Multi-error, detailed HTTP, request and error-list exceptions return at once with
            // their own details. All other branches map to a single kind.
            return companion.fromKinds(((MultiErrorException) exc).getErrors());
        } else if ((exc instanceof SocketTimeoutException) || (exc instanceof RequestTimeoutException)) {
            error = TimeoutError.instance;
        } else if ((exc instanceof ApiException) || (exc instanceof NetworkException) || (exc instanceof UnknownHostException)) {
            error = NetworkError.instance;
        } else if (exc instanceof DetailedHttpException) {
            return companion.fromDetails(new DetailedError(
                    HttpError.instance,
                    ((DetailedHttpException) exc).getCode(),
                    ((DetailedHttpException) exc).getDetails()
            ));
        } else if (exc instanceof HttpStatusException) {
            error = HttpError.instance;
        } else if (exc instanceof ServiceStateException) {
            error = ServiceStateError.instance;
        } else if (exc instanceof UnauthorizedException) {
            error = UnauthorizedError.instance;
        } else if (exc instanceof HttpRequestException) {
            return companion.fromDetails(new DetailedError(
                    RequestError.instance,
                    ((HttpRequestException) exc).getStatusCode(),
                    ((HttpRequestException) exc).getOperationName()
            ));
        } else if (exc instanceof ErrorListException) {
            ErrorListException exception = (ErrorListException) exc;
            Iterable<ErrorListException.Entry> items = exception.getEntries();
            // Presizes to the entry count when items is a collection, otherwise to 10.
            List<CommonError> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (ErrorListException.Entry it : items) {
                destination.add(
                        new CommonError(
                                it.getCode(),
                                it.getMessage()
                        )
                );
            }
            return new Error(destination);
        } else if (exc instanceof InvalidDataException) {
            error = InvalidDataError.instance;
        } else {
            error = UnexpectedError.instance;
        }

        return companion.fromKind(error);
    }

    /**
     * Turns a failed call into a type toError handles. 5xx and non-401 4xx become
     * HttpRequestException with the code and operation name, 401 becomes UnauthorizedException,
     * and any other status becomes NetworkException.
     */
    public static Exception toApiException(final String operationName, final Throwable cause) {
        Exception specifiedError;
        if (cause instanceof HttpStatusException) {
            int code = ((HttpStatusException) cause).statusCode;
            boolean serverError = 500 <= code && code < 600;

            boolean clientError = 400 <= code && code < 500;

            if (serverError) {
                int code1 = ((HttpStatusException) cause).statusCode;
                specifiedError = new HttpRequestException(code1, operationName);
            } else if (clientError) {
                if (code == 401) {
                    specifiedError = new UnauthorizedException();
                } else {
                    int code1 = ((HttpStatusException) cause).statusCode;
                    specifiedError = new HttpRequestException(code1, operationName);
                }
            }
            else {
                specifiedError = new NetworkException();
            }
        } else {
            // Timeouts pass through unchanged so toError reports TimeoutError. Any other cause
            // becomes NetworkException.
            if ((cause instanceof SocketTimeoutException) || (cause instanceof RequestTimeoutException)) {
                return (Exception) cause;
            } else {
                specifiedError = new NetworkException();
            }
        }
        return specifiedError;
    }
}
