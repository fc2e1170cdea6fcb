/*
 * Shapes binary download results: CallbackBinary receives the bytes with a file name and MIME
 * type, and its static helpers pull both from a Retrofit response.
 */
package ru.alsano.app.data.dao;

import android.net.Uri;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import ru.alsano.app.data.model.AppError;

public class BinaryHelper {
    public interface CallbackBinary {
        void onResponse(final Call<ResponseBody> call, final byte[] bytes, final String fileName, final String mimeType);

        void onFailure(final Call<ResponseBody> call, final AppError error);

        static String fileName(Response<ResponseBody> response) {
            // Example: filename*=UTF-8''a%20b.pdf decodes to a b.pdf plus the appended quotes,
            // which the final replace strips; the UTF-8'' prefix goes first, since removing
            // filename*= first would leave UTF-8'' in the name.
            String contentDisposition = Uri.decode(response.headers().get("Content-Disposition") + "\"\"");
            contentDisposition = contentDisposition.replace("attachment; filename*=UTF-8''", "");
            contentDisposition = contentDisposition.replace("attachment; filename*=", "");
            contentDisposition = contentDisposition.replace("attachment; filename=", "");
            contentDisposition = contentDisposition.replaceAll("[\"]", "");

            return contentDisposition;
        }

        static String mimeType(Response<ResponseBody> response) {
            String mimeType = null;
            String contentType = "";
            // Null when the body or its content type is absent.
            if (response.body() != null && response.body().contentType() != null) {
                contentType = response.body().contentType().toString();
                mimeType = contentType;
            }

            return mimeType;
        }
    }
}
