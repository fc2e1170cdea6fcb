/*
 * Hosts a WebView payment page with a centred progress spinner on top. It turns navigation to one
 * of three result URLs, or to a non-http scheme, into Callback events. startPayment must run
 * first, because it stores the URLs the navigation handlers compare against and then loads the
 * page. postbackHandled lets at most one result or redirect be reported per payment. A result URL
 * can be caught in shouldOverrideUrlLoading or onPageStarted, whichever sees it first.
 * processResultCallback then maps the URL prefix to completed, failed or none.
 */
package ru.alsano.app.component.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import ru.alsano.app.component.progress.ProgressSpinner;
import ru.alsano.app.core.App;

@SuppressWarnings("all")
public class PaymentForm extends FrameLayout {

    /**
     * All set by startPayment; the three result URLs are matched as case-insensitive prefixes of
     * navigated URLs.
     */
    private String paymentUrl, successUrl, failureUrl, noneUrl, paymentKey;
    private Callback callback;
    private final WebView webview;
    private final ProgressSpinner spinner;

    /**
     * With the '.' separator set in configure, 1234.5 formats as "1234.50" and 0.5 as ".50",
     * because '#' allows no integer digit.
     */
    private final DecimalFormat amountFormatter = new DecimalFormat("#.00");

    /**
     * urlReturned is set only in onPageStarted, while postbackHandled is set by every path that
     * reports a result or redirect.
     */
    private boolean urlReturned;
    private boolean postbackHandled;

    /**
     * Интерфейс обратного вызова с результатом оплаты
     */
    public interface Callback {
        void onPaymentCompleted(String order);

        void onPaymentFailed(String order);

        void onPaymentRedirect(String url);

        void onPaymentNone();

        void onGatewayError(int errorCode, String description, String failingUrl);
    }

    /**
     * Callback функция с результатом оплаты
     *
     * @return слушатель
     */
    public Callback getCallback() {
        return callback;
    }

    /**
     * Установка обработчика результата оплаты
     *
     * @param callback Обработчик
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Конструктор
     *
     * @param context
     */
    public PaymentForm(@NonNull Context context) {
        super(context);
        // The web view and spinner are final and are created in each constructor with the same
        // arguments the form received.
        webview = new WebView(context);
        spinner = new ProgressSpinner(context);
        configure();
    }

    /**
     * Конструктор
     *
     * @param context
     * @param attrs
     */
    public PaymentForm(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        webview = new WebView(context, attrs);
        spinner = new ProgressSpinner(context, attrs);
        configure();
    }

    /**
     * Конструктор
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public PaymentForm(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webview = new WebView(context, attrs, defStyleAttr);
        spinner = new ProgressSpinner(context, attrs, defStyleAttr);
        configure();
    }

    /**
     * Конфигурация компонента
     */
    private void configure() {
        addView(webview);
        addView(spinner);

        // настройка спиннера
        spinner.setBackgroundColor(Color.TRANSPARENT);
        // The cast works because addView has already attached the spinner and given it FrameLayout
        // layout params, so addView must stay before this.
        FrameLayout.LayoutParams spinnerLayout = (FrameLayout.LayoutParams) spinner.getLayoutParams();
        spinnerLayout.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        spinnerLayout.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        spinnerLayout.gravity = Gravity.CENTER;
        spinner.setLayoutParams(spinnerLayout);
        // The spinner stays hidden until the chrome client reports page progress.
        spinner.setVisibility(GONE);

        FrameLayout.LayoutParams webviewLayout = (LayoutParams) webview.getLayoutParams();
        webviewLayout.width = LayoutParams.MATCH_PARENT;
        webviewLayout.height = LayoutParams.MATCH_PARENT;
        webview.setLayoutParams(webviewLayout);
        webview.setVisibility(VISIBLE);

        // The decimal separator is forced to '.' whatever the device locale is.
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        amountFormatter.setDecimalSeparatorAlwaysShown(true);
        amountFormatter.setDecimalFormatSymbols(dfs);

        setupWebView();
    }

    /**
     * Настройка компонента WebView
     */
    private void setupWebView() {
        // JavaScript and DOM storage are enabled for the payment page, and pinch zoom is allowed
        // without on-screen zoom buttons.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setAllowContentAccess(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setSupportZoom(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                Uri uri = Uri.parse(url);
                // схемы, отличные от http(s), передаём наружу
                if (!postbackHandled && !"https".equalsIgnoreCase(uri.getScheme()) && !"http".equalsIgnoreCase(uri.getScheme())) {
                    webview.stopLoading();

                    postbackHandled = true;

                    // коллбек перенаправления
                    if (callback != null)
                        callback.onPaymentRedirect(url);
                    return true;
                }
                // Matching is a case-insensitive prefix test, so a result URL followed by an order
                // path or query still matches.
                if (!postbackHandled && (url.toLowerCase().startsWith(successUrl.toLowerCase()) ||
                        url.toLowerCase().startsWith(failureUrl.toLowerCase()) ||
                        url.toLowerCase().startsWith(noneUrl.toLowerCase()))) {
                    webview.stopLoading();

                    postbackHandled = true;

                    processResultCallback(url);
                    return true;
                }

                // Every other URL is left to the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(webview, url);
            }

            @Override
            public void onPageStarted(WebView webview, String url, Bitmap favicon) {
                // Also catches result URLs that never pass through shouldOverrideUrlLoading, such
                // as the page loaded by loadUrl. Once a result has been reported, later page
                // starts do nothing, not even the super call.
                if (!urlReturned && !postbackHandled) {
                    if (url.toLowerCase().startsWith(successUrl.toLowerCase()) ||
                            url.toLowerCase().startsWith(failureUrl.toLowerCase()) ||
                            url.toLowerCase().startsWith(noneUrl.toLowerCase())) {
                        webview.stopLoading();

                        postbackHandled = true;

                        processResultCallback(url);

                        urlReturned = true;
                    } else super.onPageStarted(webview, url, favicon);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Load errors on the three result URLs are ignored, since their outcome is read
                // from the URL itself.
                if (!failingUrl.toLowerCase().startsWith(failureUrl.toLowerCase())
                        && !failingUrl.toLowerCase().startsWith(successUrl.toLowerCase())
                        && !failingUrl.toLowerCase().startsWith(noneUrl.toLowerCase())) {
                    if (callback != null)
                        callback.onGatewayError(errorCode, description, failingUrl);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The SSL error is logged and the load cancelled. It is then reported as a gateway
                // error using the WebViewClient handshake-failure code.
                System.err.println("SSL " + error.toString() + "\n" + error.getCertificate().toString());
                handler.cancel();
                if (callback != null)
                    callback.onGatewayError(ERROR_FAILED_SSL_HANDSHAKE, error.toString(), error.getUrl());
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The spinner shows only while progress is strictly between 0 and 100, so it hides
                // both before loading starts and at completion.
                spinner.setVisibility(progress > 0 && progress < 100 ? VISIBLE : GONE);
            }
        });
    }

    /**
     * Метод обработки результата оплаты
     *
     * @param url Ответ от сервера. Результат изначально зашит в URL
     */
    private void processResultCallback(String url) {
        // hide spinner
        spinner.setVisibility(GONE);
        // notify callback
        if (callback != null)
            if (url.toLowerCase().startsWith(successUrl.toLowerCase())) {
                // With no callback set, nothing runs, so the last payment is saved only when a
                // callback is present. Success is checked before failure, so the first matching
                // prefix wins, and the payment key is saved before the callback hears of the
                // result.
                saveLastPayment();
                callback.onPaymentCompleted(extractOrder(url));
            } else if (url.toLowerCase().startsWith(failureUrl.toLowerCase())) {
                callback.onPaymentFailed(extractOrder(url));
            } else {
                callback.onPaymentNone();
            }
    }

    /**
     * Извлекает номер платежа из URL
     *
     * @param url URL с ответом
     * @return Номер платежа
     */
    private String extractOrder(String url) {
        try {
            String[] parts;
            // Strips the query, then takes the last '/'-separated segment: "a/result/42?x=1" gives
            // "42". Trailing empty segments are dropped by split, so "a/42/" also gives "42". "/"
            // splits to an empty array, the index fails, and null is returned.
            int ind = url.indexOf("?");
            if (ind != -1) {
                url = url.substring(0, ind);
            }
            parts = url.split("[/]");
            return parts[parts.length - 1];
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Сохраняет информацию после очередной оплаты
     */
    private void saveLastPayment() {
        App.getSettings().saveLastPayment(paymentKey);
    }

    /**
     * Проверяет, сконфигурирован ли платёжный шлюз.
     * В случае неудачи сообщает об ошибке через callback
     */
    private void checkMerchantSetup() {
        // Reports an error when any URL is empty or null, but does not stop startPayment from
        // loading the page.
        if (TextUtils.isEmpty(paymentUrl) || TextUtils.isEmpty(successUrl) || TextUtils.isEmpty(failureUrl) || TextUtils.isEmpty(noneUrl)) {
            if (callback != null)
                callback.onGatewayError(0, "ERROR: Не полные платёжные данные!" + "\n\n", null);
        }
    }

    /**
     * Начало платежного процесса
     *
     * @param paymentUrl    URL платежной системы
     * @param successUrl    Ссылка, на которую придёт ответ в случае успешной оплаты
     * @param failureUrl    Ссылка, на которую придёт ответ в случае ошибок оплаты
     * @param noneUrl       Ссылка, на которую придёт ответ в случае непонятного сбоя
     * @param paymentKey    ключ платежа
     */
    public void startPayment(String paymentUrl, String successUrl, String failureUrl, String noneUrl, String paymentKey) {
        // The fields are stored before checkMerchantSetup, which reads them.
        this.paymentUrl = paymentUrl;
        this.failureUrl = failureUrl;
        this.successUrl = successUrl;
        this.noneUrl = noneUrl;
        this.paymentKey = paymentKey;

        checkMerchantSetup();
        try {
            if (App.isDebuggable()) {
                Log.d("PaymentForm", "Started payment process with url: " + paymentUrl);
            }
            // Both flags are reset for each new payment, so a reused form can report a result
            // again.
            postbackHandled = false;

            // open url
            urlReturned = false;
            webview.loadUrl(paymentUrl);
        } catch (Throwable e) {
            // Any failure while starting the load is rethrown unchecked, with the cause kept and
            // its message prefixed.
            throw new RuntimeException("Payment init error: " + e.getMessage(), e);
        }
    }
}
