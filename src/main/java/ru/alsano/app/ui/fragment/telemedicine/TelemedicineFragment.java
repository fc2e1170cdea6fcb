/*
 * Hosts a WebView that loads a telemedicine page, passing the access token from settings in the
 * query string. After the view is created, configure sets up the WebView and its clients. The
 * permissions dispatcher then checks camera and audio permissions, plus storage on API 23, and
 * loads the page only once they are granted; every denial path shows a message and calls
 * Callback.quit. When the page asks for a file, a chooser offers a content picker and the camera,
 * and onActivityResult answers the pending mFilePathCallback. Downloads from the session host get
 * the token added before they go to the presenter's loadFile.
 */
package ru.alsano.app.ui.fragment.telemedicine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentTelemedicineBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.telemedicine.TelemedicinePresenter;
import ru.alsano.app.presentation.view.telemedicine.TelemedicineView;

public class TelemedicineFragment extends BaseFragment implements TelemedicineView {

    /**
     * The presenter binder assigns this field directly, so it must not be made private.
     */
    @InjectPresenter
    TelemedicinePresenter mPresenter;
    FragmentTelemedicineBinding binding;

    /**
     * Set through callback() and possibly null, so every quit path checks it before calling quit.
     */
    private Callback callback;

    /**
     * The token is read once, when the fragment instance is constructed, so this instance never
     * sees a later token change. isSessionHost also compares against this URL's host.
     */
    private final String url = "https://dms.example/telemedicine/iframe" + "?token=" + App.getSettings().getSystemSettings().getAccessToken() + "&mpaver=170176";
    private final String testUrl = "https://testdms.example/telemedicine/iframe" + "?token=" + App.getSettings().getSystemSettings().getAccessToken() + "&mpaver=170176";

    /**
     * Holds the page's one pending file-chooser request. It is answered either in onActivityResult
     * or with null when a newer chooser replaces it.
     */
    ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Ties the result in onActivityResult back to the chooser started in onShowFileChooser.
     */
    private static final int FILECHOOSER_RESULTCODE = 10101;
    /**
     * Content URI the camera was told to write to. It becomes the result when the chooser returns
     * without a data URI.
     */
    private Uri cameraPhotoUri;

    /**
     * Returns this, so the call can be chained after the bundler's create().
     */
    public TelemedicineFragment callback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public interface Callback {
        void quit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTelemedicineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        Bundler.inject(this);
        // The WebView settings and clients must be in place before either start method calls
        // loadUrl.
        configure();
        // Only API 23 exactly uses the variant that also asks for external storage. Either variant
        // loads the page at once if the permissions are already held, otherwise only after
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            TelemedicineFragmentPermissionsDispatcher.startSessionMarshmallowWithPermissionCheck(this);
        } else {
            TelemedicineFragmentPermissionsDispatcher.startSessionWithPermissionCheck(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configure() {
        // The spinner stays visible until onProgressChanged reports 0 or 100.
        binding.spinner.setVisibility(View.VISIBLE);
        binding.webContent.getSettings().setJavaScriptEnabled(true);
        binding.webContent.getSettings().setBuiltInZoomControls(true);
        binding.webContent.getSettings().setDomStorageEnabled(true);
        binding.webContent.getSettings().setAllowContentAccess(true);
        binding.webContent.getSettings().setAllowFileAccess(true);
        // File access stays on, but pages loaded from file URLs cannot read other files or other
        // origins.
        binding.webContent.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webContent.getSettings().setAllowUniversalAccessFromFileURLs(false);
        binding.webContent.getSettings().setDisplayZoomControls(false);
        binding.webContent.getSettings().setSupportZoom(true);
        binding.webContent.getSettings().setDatabaseEnabled(true);
        binding.webContent.getSettings().setDomStorageEnabled(true);
        binding.webContent.getSettings().setUseWideViewPort(true);
        binding.webContent.getSettings().setLoadWithOverviewMode(true);
        binding.webContent.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Lets the page start audio and video playback without a user tap.
        binding.webContent.getSettings().setMediaPlaybackRequiresUserGesture(false);
        binding.webContent.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                try {
                    // URLs on other hosts or over plain http reach loadFile unchanged, with no
                    // token added.
                    if (!isSessionHost(Uri.parse(url))) {
                        // other hosts are loaded without the session token
                    } else if (url.contains("?")) {
                        url = url.replace("?", "?token=" + App.getSettings().getSystemSettings().getAccessToken()
                                + "&");
                    } else {
                        url = url + "?token=" + App.getSettings().getSystemSettings().getAccessToken();
                    }
                    mPresenter.loadFile(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        binding.webContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only DNS lookup and connection failures end the session: the message dialog
                // finishes the fragment when closed. Other error codes get only the default
                // handling.
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT) {
                    showMessage("Отсутствует соединение с сервером. Проверьте доступность интернета. Сеанс CareMobile-Телемедицина прерван.", new BaseActivity.DialogCloseCallback() {
                        @Override
                        public void onDialogClosed() {
                            finish();
                        }
                    });
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                System.err.println("SSL");
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });

        binding.webContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // The earlier request is answered with null before being replaced, so it is never
                // left unanswered.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // The camera option is offered only when some app can handle image capture.
                if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
                    File photoFile;
                    try {
                        photoFile = createImageFile();
                        if (photoFile != null) {
                            cameraPhotoUri = FileProvider.getUriForFile(getContext(),
                                    getContext().getApplicationContext().getPackageName() + ".provider", photoFile);
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri);
                        } else {
                            // A null intent drops the camera option from the chooser below.
                            takePictureIntent = null;
                        }
                    } catch (Exception ex) {
                        // the camera intent is still offered, without an output file
                    }
                }
                // The content picker, limited to openable items of any type, is the chooser's main
                // intent; the camera is added as an extra initial option.
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("*/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Выберите источник");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);

                // Returning true tells the WebView that this fragment will answer filePathCallback
                // itself.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (binding.spinner != null) {
                    // Progress 45 shows the spinner; 0 and 100 hide it.
                    binding.spinner.setVisibility(progress > 0 && progress < 100 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Runs on the UI thread. It grants every requested resource when the request comes
                // from the session host and denies it otherwise.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSessionHost(request.getOrigin())) {
                            request.grant(request.getResources());
                        } else {
                            request.deny();
                        }
                    }
                });
            }
        });
    }

    private File createImageFile() throws IOException {
        // createTempFile adds a unique part before ".jpg", so two calls in the same second still
        // get different files in the app's own Pictures directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return file;
    }

    /**
     * Matches only https with the session URL's host, ignoring case. Example: http on the same
     * host gives false, and a null uri gives false.
     */
    private boolean isSessionHost(Uri uri) {
        return uri != null && "https".equals(uri.getScheme())
                && Uri.parse(url).getHost().equalsIgnoreCase(uri.getHost());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other request codes, or a result arriving when no chooser is pending, go to the
        // superclass.
        if (requestCode == FILECHOOSER_RESULTCODE && mFilePathCallback != null) {
            Uri[] results = null;
            // Any result other than RESULT_OK leaves results null, and the callback is still
            // answered with that null.
            if (resultCode == Activity.RESULT_OK) {
                if (intent == null) { // If there is no data, then we may have taken a photo
                    if (cameraPhotoUri != null) {
                        results = new Uri[]{cameraPhotoUri};
                    }
                } else {
                    // A data URI from the picker takes priority over the camera file.
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    } else {
                        if (cameraPhotoUri != null) {
                            results = new Uri[]{cameraPhotoUri};
                        }
                    }
                }
            }

            mFilePathCallback.onReceiveValue(results);
            // Cleared so that a later chooser does not answer this callback a second time.
            mFilePathCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showError(AppError appError) {
        // Presenter errors are shown, and closing the error finishes the fragment.
        showError(appError, this::finish);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher uses the request code to route to startSession or to one of the denial
        // handlers.
        TelemedicineFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Called only by the dispatcher, once the permissions are held.
     */
    void startSession() {
        binding.webContent.loadUrl(url);
    }

    void startSessionMarshmallow() {
        binding.webContent.loadUrl(url);
    }

    /**
     * All four denial handlers show the same message about missing access to the required
     * hardware. When it is closed they call quit if a callback is set; the page is never loaded.
     */
    void onCallPhonePermissionDeniedMarshmallow() {
        showMessage("Отсутствует доступ к необходимому оборудованию.", () -> {
            if (callback != null) {
                callback.quit();
            }
        });
    }

    void onCallPhonePermissionDenied() {
        showMessage("Отсутствует доступ к необходимому оборудованию.", () -> {
            if (callback != null) {
                callback.quit();
            }
        });
    }

    /**
     * Called when a permission was refused and no rationale can be shown any more.
     */
    void OnNeverAskAgainPermissionMarshmallow() {
        showMessage("Отсутствует доступ к необходимому оборудованию.", () -> {
            if (callback != null) {
                callback.quit();
            }
        });
    }

    void OnNeverAskAgainPermission() {
        showMessage("Отсутствует доступ к необходимому оборудованию.", () -> {
            if (callback != null) {
                callback.quit();
            }
        });
    }

}
