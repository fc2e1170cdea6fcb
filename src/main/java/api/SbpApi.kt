/*
 * Retrofit GET calls that take a full URL and an optional If-None-Match ETag, each returning the
 * raw body as a String.
 */
package api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface SbpApi {

    @GET
    suspend fun fetchQrBanks(
        @Url url: String,
        @Header("If-None-Match") etag: String?
    ): Response<String>

    @GET
    suspend fun fetchSubBanks(
        @Url url: String,
        @Header("If-None-Match") etag: String?
    ): Response<String>

}
