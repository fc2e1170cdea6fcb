/*
 * Exposes the AIS remote calls as suspend functions built on a callback-based HTTP client. Each
 * call first writes the stored login and password as headers on the shared client. It then
 * switches to the main dispatcher and suspends until the client reports back through a
 * ResponseCallback. The request model is serialized to JSON with Moshi, except the photo upload,
 * which sends multipart fields. After the call is dispatched, the interceptors are told about the
 * request and later about the response. On success the raw body passes through normalizeResponse
 * and Moshi into the typed response, while a missing body, undecodable or null results, and
 * failures resume the caller with an exception.
 */
package com.rsa.accident.osago.sdk.internal

import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.check_services.CheckServicesRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.check_services.CheckServicesResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp.SendNoticeRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp.SendNoticeResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.policy.PolicyInfoExtendedRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.policy.PolicyInfoExtendedResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser.RegisterUserRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser.RegisterUserResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.sdk_version.SdkVersionRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.sdk_version.SdkVersionsResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.uploadphoto.UploadPhotoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Gets the interceptors list and error mapping from BaseRequest. All six calls share one
 * httpClient instance, so headers written by applyCredentials sit on that one client.
 * sessionCommand is a plain constructor parameter, not a property.
 */
internal class AisRemoteApiImpl(
    sessionCommand: SessionConfig,
    private val httpClient: ApiClient,
    private val moshi: Moshi,
    errorMapper: ErrorMapper,
    private val sessionStorage: SessionStorage
) : BaseRequest(errorMapper), AisRemoteApi {

    /**
     * Posts the status-check model and suspends until the callback resumes with a decoded
     * CheckServicesResponse or an exception. meta is never sent to the server; it only goes to the
     * interceptors, with both the request and the response.
     */
    override suspend fun checkServices(request: CheckServicesRequest, meta: Map<Any, Any>): CheckServicesResponse {
        // Runs before the dispatcher switch, so the headers are on the client by the time postJson
        // is called. The values are read from sessionStorage on every call, so a changed login
        // takes effect on the next request.
        applyCredentials()
        // The same RequestParam feeds the dispatch and every buildUrl call made for the
        // interceptors, so the reported URL always matches the path that was requested.
        val requestParam = RequestParam("/sm-1.0/rest/europrotocol-status", HttpMethod.POST)

        // The request is started and onRequest is reported on the main dispatcher. Once the
        // continuation is resumed, withContext hands the result or exception back to the caller's
        // own context.
        return withContext(Dispatchers.Main) {
            // suspendCoroutine may be resumed only once, and a second resume throws
            // IllegalStateException. That is why the null-body branch returns right after
            // resuming.
            suspendCoroutine { continuation ->
                var body: String? = null
                // body lives outside the callback so the dispatch branch can record what it sent
                // for the onRequest interceptors below. It stays null if that branch produces no
                // text.
                var responseCallback = object : ResponseCallback() {
                    override fun onSuccess(code: Int, raw: String?) {
                        try {
                            // Interceptors receive the full URL built from the path with no query,
                            // the raw body, a null throwable and the caller's meta. This runs
                            // inside the try, so an interceptor that throws ends the call with
                            // HttpException instead of escaping the callback.
                            interceptors.forEach { it.onResponse(code, httpClient.buildUrl(requestParam.url, null), raw, null, meta) }
                            // A success reply with no body counts as an error: the caller gets
                            // HttpException carrying the status code and a null body.
                            if (raw == null) {
                                continuation.resumeWithException(HttpException(code, raw))
                                return
                            }
                            raw.let {
                                // normalizeResponse rewrites the text before Moshi sees it.
                                // Malformed JSON or a type mismatch makes fromJson throw, and the
                                // catch below turns that into HttpException carrying the untouched
                                // raw text, not the normalized one.
                                val result = moshi.adapter(CheckServicesResponse::class.java).fromJson(normalizeResponse(it))
                                // Moshi yields null when the normalized text is the JSON literal
                                // null. For example, a 200 reply that normalizes to null ends as
                                // HttpException(200, raw) instead of a response object.
                                if (result == null) {
                                    continuation.resumeWithException(HttpException(code, it))
                                } else {
                                    continuation.resume(result)
                                }
                            }
                        } catch (error: Exception) {
                            // The cause is only logged. The caller sees HttpException with the
                            // status code and raw body, not the original exception.
                            Logger.rootLogger.log(error)
                            continuation.resumeWithException(HttpException(code, raw))
                        }
                    }

                    // Unlike onSuccess, this path has no try and no body decoding. The throwable
                    // goes to the interceptors, and the caller gets whatever
                    // ErrorMapper.toApiException builds.
                    override fun onFailure(code: Int, raw: String?, throwable: Throwable) {
                        interceptors.forEach { it.onResponse(code, httpClient.buildUrl(requestParam.url, null), raw, throwable, meta) }
                        // A null body is passed as an empty string, so toApiException always
                        // receives non-null text.
                        continuation.resumeWithException(ErrorMapper.toApiException(raw ?: "", throwable))
                    }
                }

                // requestParam.type is fixed to POST above, so only the POST branch runs. The
                // inner when is on the constant ApplicationJson, so only the JSON branch is taken.
                when (requestParam.type) {
                    HttpMethod.GET -> when (RequestBodyType.ApplicationJson) {
                        RequestBodyType.ApplicationJson -> httpClient.getFormFields(requestParam.url, null, responseCallback, null)
                        RequestBodyType.FormData -> httpClient.getFormFields(requestParam.url, emptyMap(), responseCallback, null)
                    }
                    HttpMethod.POST -> when (RequestBodyType.ApplicationJson) {
                        RequestBodyType.ApplicationJson -> {
                            // drop the surrounding quotes, a single quote left over stays
                            body = request?.let {
                                // An object model serializes to text that starts with { and ends
                                // with }, so neither quote rule applies: {"a":1} is sent
                                // unchanged. Only a model that serializes to a JSON string loses
                                // its quotes, e.g. "abc" becomes abc.
                                moshi.adapter(CheckServicesRequest::class.java).toJson(it).removePrefix("\"")
                                    .let { json -> if (json.endsWith("\"") && json.length != 1) json.substring(0, json.length - 1) else json }
                            }
                            // postJson receives the relative path. buildUrl is used here only to
                            // report the full URL to the interceptors, not to send the request.
                            httpClient.postJson(requestParam.url, body, responseCallback, null)
                        }
                        RequestBodyType.FormData -> {
                            body = emptyMap<String, Any>().toString()
                            httpClient.postMultipart(requestParam.url, emptyMap(), responseCallback, null)
                        }
                    }
                }

                // onRequest fires after the request has been handed to the client, not before. If
                // the client calls back before postJson returns, the interceptors see onResponse
                // ahead of onRequest. The headers are read at this point, so they include the two
                // credential headers set at the start of the call.
                interceptors.forEach { it.onRequest(requestParam.type, httpClient.buildUrl(requestParam.url, null), body, meta, httpClient.getHeaders()) }
            }
        }
    }

    /**
     * Same flow as checkServices with the dtp path and the notice models. Credentials go first,
     * then the JSON POST, then decoding into SendNoticeResponse. Failures arrive as HttpException
     * or as the mapped API exception, and meta reaches only the interceptors.
     */
    override suspend fun sendNotice(request: SendNoticeRequest, meta: Map<Any, Any>): SendNoticeResponse {
        applyCredentials()
        val requestParam = RequestParam("/mp-rest-1.0/rest/dtp", HttpMethod.POST)

        return withContext(Dispatchers.Main) {
            suspendCoroutine { continuation ->
                var body: String? = null
                var responseCallback = object : ResponseCallback() {
                    override fun onSuccess(code: Int, raw: String?) {
                        try {
                            interceptors.forEach { it.onResponse(code, httpClient.buildUrl(requestParam.url, null), raw, null, meta) }
                            if (raw == null) {
                                continuation.resumeWithException(HttpException(code, raw))
                                return
                            }
                            raw.let {
                                val result = moshi.adapter(SendNoticeResponse::class.java).fromJson(normalizeResponse(it))
                                if (result == null) {
                                    continuation.resumeWithException(HttpException(code, it))
                                } else {
                                    continuation.resume(result)
                                }
                            }
                        } catch (error: Exception) {
                            Logger.rootLogger.log(error)
                            continuation.resumeWithException(HttpException(code, raw))
                        }
                    }

                    override fun onFailure(code: Int, raw: String?, throwable: Throwable) {
                        interceptors.forEach { it.onResponse(code, httpClient.buildUrl(requestParam.url, null), raw, throwable, meta) }
                        continuation.resumeWithException(ErrorMapper.toApiException(raw ?: "", throwable))
                    }
                }

                // POST with ApplicationJson is the only combination reached here.
                when (requestParam.type) {
                    HttpMethod.GET -> when (RequestBodyType.ApplicationJson) {
                        RequestBodyType.ApplicationJson -> httpClient.getFormFields(requestParam.url, null, responseCallback, null)
                        RequestBodyType.FormData -> httpClient.getFormFields(requestParam.url, emptyMap(), responseCallback, null)
                    }
                    HttpMethod.POST -> when (RequestBodyType.ApplicationJson) {
                        RequestBodyType.ApplicationJson -> {
                            // drop the surrounding quotes, a single quote left over stays
                            body = request?.let {
                                moshi.adapter(SendNoticeRequest::class.java).toJson(it).removePrefix("\"")
                                    .let { json -> if (json.endsWith("\"") && json.length != 1) json.substring(0, json.length - 1) else json }
                            }
                            httpClient.postJson(requestParam.url, body, responseCallback, null)
                        }
                        RequestBodyType.FormData -> {
                            body = emptyMap<String, Any>().toString()
                            httpClient.postMultipart(requestParam.url, emptyMap(), responseCallback, null)
                        }
                    }
                }

                interceptors.forEach { it.onRequest(requestParam.type, httpClient.buildUrl(requestParam.url, null), body, meta, httpClient.getHeaders()) }
            }
        }
    }

    /**
     * Same flow as checkServices: it posts the JSON-serialized PolicyInfoExtendedRequest to the
     * policy-info-extended path. The reply is decoded into PolicyInfoExtendedResponse, and a
     * missing body, a null result or a decoding error becomes HttpException with the status code.
     */
    override suspend fun policyInfoExtended(request: PolicyInfoExtendedRequest, meta: Map<Any, Any>): PolicyInfoExtendedResponse {
        applyCredentials()
        val requestParam = RequestParam("/mp-rest-1.0/rest/policy-info-extended", HttpMethod.POST)

        return withContext(Dispatchers.Main) {
            suspendCoroutine { continuation ->
                var body: String? = null
                var responseCallback = object : ResponseCallback() {
                    override fun onSuccess(code: Int, raw: String?) {
                        try {
                            interceptors.forEach { it.onResponse(code, httpClient.buildUrl(requestParam.url, null), raw, null, meta) }
                            if (raw == null) {
                                continuation.resumeWithException(HttpException(code, raw))
                                return
                            }
                            raw.let {
                                val result = moshi.adapter(PolicyInfoExtendedResponse::class.java).fromJson(normalizeResponse(it))
                                if (result == null) {
                                    continuation.resumeWithException(HttpException(code, it))
                                } else {
                                    continuation.resume(result)
                                }
                            }
                        } catch (error: Exception) {
                            Logger.rootLogger.log(error)
                            continuation.resumeWithException(HttpException(code, raw))
                        }
                    }

                    override fun onFailure(code: Int, raw: String?, throwable: Throwable) {
                        interceptors.forEach { it.onResponse(code, httpClient.buildUrl(requestParam.url, null), raw, throwable, meta) }
                        continuation.resumeWithException(ErrorMapper.toApiException(raw ?: "", throwable))
                    }
                }

                // POST with ApplicationJson is the only combination reached here.
                when (requestParam.type) {
                    HttpMethod.GET -> when (RequestBodyType.ApplicationJson) {
                        RequestBodyType.ApplicationJson -> httpClient.getFormFields(requestParam.url, null, responseCallback, null)
                        RequestBodyType.FormData -> httpClient.getFormFields(requestParam.url, emptyMap(), responseCallback, null)
                    }
                    HttpMethod.POST -> when (RequestBodyType.ApplicationJson) {
                        RequestBodyType.ApplicationJson -> {
                            // drop the surrounding quotes, a single quote left over stays
                            body = request?.let {
                                moshi.adapter(PolicyInfoExtendedRequest::class.java).toJson(it).removePrefix("\"")
                                    .let { json -> if (json.endsWith("\"") && json.length != 1) json.substring(0, json.length - 1) else json }
                            }
                            httpClient.postJson(requestParam.url, body, responseCallback, null)
                        }
                        RequestBodyType.FormData -> {
                            body = emptyMap<String, Any>().toString()
                            httpClient.postMultipart(requestParam.url, emptyMap(), responseCallback, null)
                        }
                    }
                }

                interceptors.forEach { it.onRequest(requestParam.type, httpClient.buildUrl(requestParam.url, null), body, meta, httpClient.getHeaders()) }
            }
        }
    }

    /**
     * Same flow as checkServices for the user-registration path. The RegisterUserRequest model is
     * sent as JSON with the stored credential headers, and the reply is decoded into
     * RegisterUserResponse.
     */
    override suspend fun registerUser(request: RegisterUserRequest, meta: Map<Any, Any>): RegisterUserResponse {
        applyCredentials()
        val requestParam = RequestParam("/mp-rest-1.0/rest/user-registration", HttpMethod.POST)

        return withContext(Dispatchers.Main) {
            suspendCoroutine { continuation ->
                var body: String? = null
                var responseCallback = object : ResponseCallback() {
                    override fun onSuccess(code: Int, raw: String?) {
                        try {
                            interceptors.forEach { it.onResponse(code, httpClient.buildUrl(requestParam.url, null), raw, null, meta) }
                            if (raw == null) {
                                continuation.resumeWithException(HttpException(code, raw))
                                return
                            }
                            raw.let {
                                val result = moshi.adapter(RegisterUserResponse::class.java).fromJson(normalizeResponse(it))
                                if (result == null) {
                                    continuation.resumeWithException(HttpException(code, it))
                                } else {
                                    continuation.resume(result)
                                }
                            }
                        } catch (error: Exception) {
                            Logger.rootLogger.log(error)
                            continuation.resumeWithException(HttpException(code, raw))
                        }
                    }

                    override fun onFailure(code: Int, raw: String?, throwable: Throwable) {
                        interceptors.forEach { it.onResponse(code, httpClient.buildUrl(requestParam.url, null), raw, throwable, meta) }
                        continuation.resumeWithException(ErrorMapper.toApiException(raw ?: "", throwable))
                    }
                }

                // POST with ApplicationJson is the only combination reached here.
                when (requestParam.type) {
                    HttpMethod.GET -> when (RequestBodyType.ApplicationJson) {
                        RequestBodyType.ApplicationJson -> httpClient.getFormFields(requestParam.url, null, responseCallback, null)
                        RequestBodyType.FormData -> httpClient.getFormFields(requestParam.url, emptyMap(), responseCallback, null)
                    }
                    HttpMethod.POST -> when (RequestBodyType.ApplicationJson) {
                        RequestBodyType.ApplicationJson -> {
                            // drop the surrounding quotes, a single quote left over stays
                            body = request?.let {
                                moshi.adapter(RegisterUserRequest::class.java).toJson(it).removePrefix("\"")
                                    .let { json -> if (json.endsWith("\"") && json.length != 1) json.substring(0, json.length - 1) else json }
                            }
                            httpClient.postJson(requestParam.url, body, responseCallback, null)
                        }
                        RequestBodyType.FormData -> {
                            body = emptyMap<String, Any>().toString()
                            httpClient.postMultipart(requestParam.url, emptyMap(), responseCallback, null)
                        }
                    }
                }

                interceptors.forEach { it.onRequest(requestParam.type, httpClient.buildUrl(requestParam.url, null), body, meta, httpClient.getHeaders()) }
            }
        }
    }

    /**
     * Same flow as checkServices for the sdk-version path. The SdkVersionRequest is sent as JSON,
     * and the reply is decoded into SdkVersionsResponse, so a caller gets either the parsed
     * versions or an exception.
     */
    override suspend fun sdkVersions(request: SdkVersionRequest, meta: Map<Any, Any>): SdkVersionsResponse {
        applyCredentials()
        val requestParam = RequestParam("/mp-rest-1.0/rest/sdk-version", HttpMethod.POST)

        return withContext(Dispatchers.Main) {
            suspendCoroutine { continuation ->
                var body: String? = null
                var responseCallback = object : ResponseCallback() {
                    override fun onSuccess(code: Int, raw: String?) {
                        try {
                            interceptors.forEach { it.onResponse(code, httpClient.buildUrl(requestParam.url, null), raw, null, meta) }
                            if (raw == null) {
                                continuation.resumeWithException(HttpException(code, raw))
                                return
                            }
                            raw.let {
                                val result = moshi.adapter(SdkVersionsResponse::class.java).fromJson(normalizeResponse(it))
                                if (result == null) {
                                    continuation.resumeWithException(HttpException(code, it))
                                } else {
                                    continuation.resume(result)
                                }
                            }
                        } catch (error: Exception) {
                            Logger.rootLogger.log(error)
                            continuation.resumeWithException(HttpException(code, raw))
                        }
                    }

                    override fun onFailure(code: Int, raw: String?, throwable: Throwable) {
                        interceptors.forEach { it.onResponse(code, httpClient.buildUrl(requestParam.url, null), raw, throwable, meta) }
                        continuation.resumeWithException(ErrorMapper.toApiException(raw ?: "", throwable))
                    }
                }

                // POST with ApplicationJson is the only combination reached here.
                when (requestParam.type) {
                    HttpMethod.GET -> when (RequestBodyType.ApplicationJson) {
                        RequestBodyType.ApplicationJson -> httpClient.getFormFields(requestParam.url, null, responseCallback, null)
                        RequestBodyType.FormData -> httpClient.getFormFields(requestParam.url, emptyMap(), responseCallback, null)
                    }
                    HttpMethod.POST -> when (RequestBodyType.ApplicationJson) {
                        RequestBodyType.ApplicationJson -> {
                            // drop the surrounding quotes, a single quote left over stays
                            body = request?.let {
                                moshi.adapter(SdkVersionRequest::class.java).toJson(it).removePrefix("\"")
                                    .let { json -> if (json.endsWith("\"") && json.length != 1) json.substring(0, json.length - 1) else json }
                            }
                            httpClient.postJson(requestParam.url, body, responseCallback, null)
                        }
                        RequestBodyType.FormData -> {
                            body = emptyMap<String, Any>().toString()
                            httpClient.postMultipart(requestParam.url, emptyMap(), responseCallback, null)
                        }
                    }
                }

                interceptors.forEach { it.onRequest(requestParam.type, httpClient.buildUrl(requestParam.url, null), body, meta, httpClient.getHeaders()) }
            }
        }
    }

    /**
     * Unlike the other calls, this one takes a ready-made field map instead of a model. The fields
     * go out as a multipart POST to the uploadfile path, and nothing is JSON-serialized on the
     * branch that runs. The reply is still JSON and is decoded into UploadPhotoResponse.
     */
    override suspend fun uploadPhoto(fields: Map<String, Any>, meta: Map<Any, Any>): UploadPhotoResponse {
        applyCredentials()
        val requestParam = RequestParam("/mp-rest-1.0/rest/uploadfile", HttpMethod.POST)

        return withContext(Dispatchers.Main) {
            suspendCoroutine { continuation ->
                var body: String? = null
                var responseCallback = object : ResponseCallback() {
                    override fun onSuccess(code: Int, raw: String?) {
                        try {
                            interceptors.forEach { it.onResponse(code, httpClient.buildUrl(requestParam.url, null), raw, null, meta) }
                            if (raw == null) {
                                continuation.resumeWithException(HttpException(code, raw))
                                return
                            }
                            raw.let {
                                val result = moshi.adapter(UploadPhotoResponse::class.java).fromJson(normalizeResponse(it))
                                if (result == null) {
                                    continuation.resumeWithException(HttpException(code, it))
                                } else {
                                    continuation.resume(result)
                                }
                            }
                        } catch (error: Exception) {
                            Logger.rootLogger.log(error)
                            continuation.resumeWithException(HttpException(code, raw))
                        }
                    }

                    override fun onFailure(code: Int, raw: String?, throwable: Throwable) {
                        interceptors.forEach { it.onResponse(code, httpClient.buildUrl(requestParam.url, null), raw, throwable, meta) }
                        continuation.resumeWithException(ErrorMapper.toApiException(raw ?: "", throwable))
                    }
                }

                // Here the inner when is on the constant FormData, so with type POST only the
                // postMultipart branch runs. fields are sent as given.
                when (requestParam.type) {
                    HttpMethod.GET -> when (RequestBodyType.FormData) {
                        RequestBodyType.ApplicationJson -> httpClient.getFormFields(requestParam.url, null, responseCallback, null)
                        RequestBodyType.FormData -> httpClient.getFormFields(requestParam.url, fields, responseCallback, null)
                    }
                    HttpMethod.POST -> when (RequestBodyType.FormData) {
                        RequestBodyType.ApplicationJson -> {
                            // drop the surrounding quotes, a single quote left over stays
                            body = moshi.adapter(String::class.java).toJson("").removePrefix("\"")
                                .let { json -> if (json.endsWith("\"") && json.length != 1) json.substring(0, json.length - 1) else json }
                            httpClient.postJson(requestParam.url, body, responseCallback, null)
                        }
                        RequestBodyType.FormData -> {
                            // Here body is only the map's toString text, e.g. {name=value} for a
                            // standard map. It is recorded for the onRequest interceptors, while
                            // the request itself receives the map.
                            body = fields.toString()
                            // Values in fields are passed through as given; how each Any value is
                            // encoded into a part is up to postMultipart.
                            httpClient.postMultipart(requestParam.url, fields, responseCallback, null)
                        }
                    }
                }

                // The interceptors receive the fields' text form as body, so every field value
                // appears in the body text they get.
                interceptors.forEach { it.onRequest(requestParam.type, httpClient.buildUrl(requestParam.url, null), body, meta, httpClient.getHeaders()) }
            }
        }
    }

    /**
     * Called at the top of every request, before the dispatcher switch. It writes the AIS login
     * and password from sessionStorage as named headers on the shared httpClient, reading both
     * values fresh each time.
     */
    private fun applyCredentials() {
        // Both headers are later visible through httpClient.getHeaders(), which is handed to every
        // onRequest interceptor, so the interceptors receive the login and password as well.
        httpClient.addHeader("mobileAppLogin", sessionStorage.aisLogin)
        httpClient.addHeader("mobileAppPassword", sessionStorage.aisPassword)
    }
}
