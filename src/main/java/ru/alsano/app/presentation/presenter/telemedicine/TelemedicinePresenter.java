/*
 * Downloads a file from a URL into the public Downloads folder through the system DownloadManager.
 * loadFile first runs GetFileInfo, an AsyncTask that fetches the URL with OkHttp on a background
 * thread. GetFileInfo takes the file name from the Content-Disposition header or, failing that,
 * guesses it from the URL. The name comes back on the main thread through the listener. There
 * loadFile either shows an error toast or builds and enqueues the DownloadManager request, so the
 * URL is fetched once for the name and again by DownloadManager for the content.
 */
package ru.alsano.app.presentation.presenter.telemedicine;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

import ru.alsano.app.core.App;
import ru.alsano.app.presentation.view.telemedicine.TelemedicineView;

@InjectViewState
public class TelemedicinePresenter extends MvpPresenter<TelemedicineView> {

    /**
     * Returns at once, because the download is queued later in the callback. Nothing is enqueued
     * when the name comes back null or empty, which happens after a non-2xx response and can
     * happen after an exception in the background step.
     */
    public void loadFile(String url) {
        new GetFileInfo(fileName -> {
            if (TextUtils.isEmpty(fileName)) {
                App.showToast("Ошибка загрузки файла", false);
            } else {
                String type = null;

                // The extension is read from the resolved name rather than the URL, since the name
                // may come from Content-Disposition. When no MIME type matches, type stays null or
                // empty and setMimeType is skipped below.
                String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
                if (extension != null) {
                    MimeTypeMap mime = MimeTypeMap.getSingleton();
                    type = mime.getMimeTypeFromExtension(extension);
                }

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setVisibleInDownloadsUi(true);
                request.setDescription(fileName);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                if (!TextUtils.isEmpty(type)) {
                    request.setMimeType(type);
                }
                // The resolved name becomes the file name under Downloads; doInBackground has
                // already collapsed any runs of dots in it.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                DownloadManager manager = (DownloadManager) App.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
            }
        }).execute(url);
    }

    /**
     * Takes the URL as input, uses error messages as progress values so they can be shown as
     * toasts, and returns the file name or null.
     */
    static class GetFileInfo extends AsyncTask<String, String, String> {
        private final GetFileInfoListener mListener;

        public GetFileInfo(GetFileInfoListener listener) {
            mListener = listener;
        }

        public interface GetFileInfoListener {
            void onTaskCompleted(String fileName);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // Runs on the main thread, so doInBackground reports exceptions through
            // publishProgress instead of showing the toast itself; values[0] is "error. " followed
            // by the exception message.
            App.showToast(values[0], true);
        }

        /**
         * Builds a new client on every call. The client uses only HTTP/1.1, follows redirects
         * including ones between HTTP and HTTPS, and has 30-second connect, read and write
         * timeouts. On API 21 and above the connection spec is narrowed to TLS 1.2 with three
         * AES-128-GCM suites; older devices keep OkHttp's default specs.
         */
        private static synchronized OkHttpClient http_1_1() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.connectionSpecs(Collections.singletonList(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(okhttp3.TlsVersion.TLS_1_2)
                        .cipherSuites(
                                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256)
                        .build()));
            }

            return builder.build();
        }

        /**
         * Same settings as http_1_1 but without the protocol restriction, so OkHttp's default
         * protocol list applies.
         */
        private static synchronized OkHttpClient http_2() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.connectionSpecs(Collections.singletonList(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .cipherSuites(
                                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256)
                        .build()));
            }

            return builder.build();
        }

        @Override
        protected String doInBackground(String... params) {
            String fileName = null;
            try {
                Request request = new Request.Builder()
                        .get()
                        .url(params[0])
                        .build();

                OkHttpClient ok = http_1_1();
                Response response = ok.newCall(request).execute();
                // A non-2xx status returns null, which loadFile turns into the error toast.
                if (!response.isSuccessful()) {
                    return fileName;
                }

                String contentDisposition = response.header("Content-Disposition");
                if (contentDisposition != null) {
                    // Uri.decode turns percent escapes into characters before the prefixes are
                    // stripped. The UTF-8 prefix has to go before the shorter "filename*=" one, or
                    // "UTF-8''" would be left behind. Example: attachment;
                    // filename*=UTF-8''my%20file.pdf becomes my file.pdf, and attachment;
                    // filename="report+final.pdf" becomes report final.pdf once plus signs turn
                    // into spaces and quotes are dropped.
                    fileName = Uri.decode(contentDisposition)
                            .replace("attachment; filename*=UTF-8''", "")
                            .replace("attachment; filename*=", "")
                            .replace("attachment; filename=", "")
                            .replaceAll("[+]", " ")
                            .replaceAll("[\"]", "");
                }

                if (fileName != null) {
                    // Loops because one replace pass can leave new pairs: a...pdf becomes a..pdf,
                    // then a.pdf.
                    while (fileName.contains("..")) {
                        fileName = fileName.replace("..", ".");
                    }
                }

                // Covers a missing header as well as a header that strips down to an empty string.
                if (TextUtils.isEmpty(fileName))
                    fileName = URLUtil.guessFileName(params[0], null, null);
            } catch (Exception e) {
                // fileName keeps whatever it held when the exception was thrown, which is null if
                // the failure came before the header was read.
                publishProgress("error. " + e.getMessage());
            }
            return fileName;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String fileName) {
            super.onPostExecute(fileName);
            // Called on the main thread, so the listener may touch UI and system services
            // directly.
            if (mListener != null) {
                mListener.onTaskCompleted(fileName);
            }
        }
    }
}
