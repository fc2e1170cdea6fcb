/*
 * A FrameLayout that shows a WebView with a progress spinner centred over it, used to run a web
 * sign-in page and catch the redirect that comes back from it. Each constructor builds both
 * children first and then calls configure, which adds and sizes them and hands off to setupWebView
 * to install the WebView clients. After setCallback and startAuth(url), every navigation is
 * checked. A URL containing "/auth/tokenesia/" is stopped and its query parameters are sent to
 * onCodeSuccess. Main-frame HTTP errors, load errors and SSL errors go to onError.
 */
package ru.alsano.app.ui.component.europrotocol;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import ru.alsano.app.component.progress.ProgressSpinner;

public class EsiaForm extends FrameLayout {

    private final WebView webview;
    private final ProgressSpinner spinner;

    public interface Callback {
        void onCodeSuccess(Map<String, String> params);

        void onError(int code, String description, String failingUrl);
    }

    /**
     * May be null. Every use below checks for null first, so events that happen before setCallback
     * are dropped rather than failing.
     */
    private Callback callback;

    public EsiaForm(Context context) {
        super(context);

        webview = new WebView(context);
        spinner = new ProgressSpinner(context);
        configure();
    }

    public EsiaForm(Context context, AttributeSet attrs) {
        super(context, attrs);

        webview = new WebView(context, attrs);
        spinner = new ProgressSpinner(context, attrs);
        configure();
    }

    public EsiaForm(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        webview = new WebView(context, attrs, defStyle);
        spinner = new ProgressSpinner(context, attrs, defStyle);
        configure();
    }

    /**
     * Needs both children to exist already. addView gives each child default FrameLayout
     * LayoutParams, and that is why the casts to LayoutParams below work only after the addView
     * calls.
     */
    private void configure() {

        // The WebView is added before the spinner, so the spinner is drawn on top of the page.
        addView(webview);
        addView(spinner);

        spinner.setBackgroundColor(Color.TRANSPARENT);

        LayoutParams spinnerLayoutParams = (LayoutParams) spinner.getLayoutParams();
        spinnerLayoutParams.width = LayoutParams.WRAP_CONTENT;
        spinnerLayoutParams.height = LayoutParams.WRAP_CONTENT;
        spinnerLayoutParams.gravity = Gravity.CENTER;
        spinner.setLayoutParams(spinnerLayoutParams);

        // Stays hidden until onProgressChanged reports a load in progress.
        spinner.setVisibility(GONE);

        LayoutParams webLayoutParams = (LayoutParams) webview.getLayoutParams();
        webLayoutParams.width = LayoutParams.MATCH_PARENT;
        webLayoutParams.height = LayoutParams.MATCH_PARENT;
        webview.setLayoutParams(webLayoutParams);

        webview.setVisibility(VISIBLE);

        setupWebView();
    }

    private void setupWebView() {

        // CookieManager is shared by every WebView in the process, so this clears cookies app-wide
        // and each sign-in starts without an earlier session; null means no completion callback is
        // wanted.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDomStorageEnabled(false);
        webview.getSettings().setAllowContentAccess(true);

        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setSupportZoom(true);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.d("KOLUS", "EsiaForm shouldOverrideUrlLoading: url = " + request.getUrl());
                // The check runs on the full URL string, query included, and is case-sensitive
                // here. The String overload below lowercases the URL first.
                if (request.getUrl().toString().contains("/auth/tokenesia/")) {
                    view.stopLoading();
                    Map<String, String> params = new HashMap<>();
                    // For a repeated name getQueryParameter returns the first value, so only that
                    // one is kept. Example: "?code=a&state=b&code=c" gives {code=a, state=b}.
                    for (String name : request.getUrl().getQueryParameterNames()) {
                        params.put(name, request.getUrl().getQueryParameter(name));
                    }
                    if (EsiaForm.this.callback != null) {
                        EsiaForm.this.callback.onCodeSuccess(params);
                    }
                    // This returns true after stopLoading, so the WebView does not load the token
                    // URL, as in the String overload.
                    return true;
                }
                // The default returns false, so the WebView loads any other URL itself.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("KOLUS", "EsiaForm shouldOverrideUrlLoading: url = " + url);
                // Lowercasing lets "/Auth/TokenEsia/" match too, while the parameters are read
                // from the unchanged url, so their case is kept.
                if (url.toLowerCase().contains("/auth/tokenesia/")) {
                    view.stopLoading();
                    Uri uri = Uri.parse(url);
                    Map<String, String> params = new HashMap<>();
                    for (String name : uri.getQueryParameterNames()) {
                        params.put(name, uri.getQueryParameter(name));
                    }
                    if (EsiaForm.this.callback != null) {
                        EsiaForm.this.callback.onCodeSuccess(params);
                    }
                    return true;
                }
                // false lets the WebView load the URL normally.
                return false;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // An HTTP error status for the main frame stops the page and is reported; one for a
                // subresource such as an image is ignored. The failing URL is passed as "" because
                // it is not taken from the request here.
                if (!request.isForMainFrame())
                    return;
                view.stopLoading();
                if (callback != null)
                    callback.onError(errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), "");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Reports the error as received and does not stop the load.
                if (callback != null)
                    callback.onError(errorCode, description, failingUrl);
            }

            // The handler is cancelled, so the load fails and the error is reported to the
            // callback.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                System.err.println("SSL");
                handler.cancel();
                if (callback != null)
                    callback.onError(ERROR_FAILED_SSL_HANDSHAKE, error.toString(), error.getUrl());
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Visible only while a load is under way. Example: 0 gives GONE, 50 gives VISIBLE
                // and 100 gives GONE.
                spinner.setVisibility(newProgress > 0 && newProgress < 100 ? VISIBLE : GONE);
            }
        });

    }

    /**
     * Replaces any earlier callback; passing null turns reporting off.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    /**
     * Loads with an empty extra-headers map. The results arrive later, through the callback, as
     * the page navigates.
     */
    public void startAuth(String url) {
        Log.d("KOLUS", "EsiaForm startAuth: ");
        HashMap<String, String> additionalHeaders = new HashMap<>();
        webview.loadUrl(url, additionalHeaders);
    }


}
