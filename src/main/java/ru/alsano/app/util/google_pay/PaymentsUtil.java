/*
 * Builds the JSON requests that the Google Pay client takes. One is a readiness check that names
 * the card networks and authentication methods. The other is a payment request that adds the
 * gateway tokenization and a final price in roubles. Each call starts from new objects, so
 * requests never share state. The only shared input is the gateway parameter map in Constants,
 * which is read at the moment a payment request is built.
 */
package ru.alsano.app.util.google_pay;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * Builds the Google Pay API requests (version 2.0): card payments tokenized by the gateway of
 * Constants.PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS, in roubles.
 */
public class PaymentsUtil {
    /**
     * Kopecks per rouble; getPaymentDataRequest applies the same factor by moving the decimal
     * point two places.
     */
    public static final long CENTS_IN_A_UNIT = 100;

    private static final String COUNTRY_CODE = "RU";
    private static final String CURRENCY_CODE = "RUB";
    private static final String[] CARD_NETWORKS = {"MASTERCARD", "VISA"};
    private static final String[] AUTH_METHODS = {"PAN_ONLY", "CRYPTOGRAM_3DS"};

    public static PaymentsClient createPaymentsClient(Activity activity) {
        // Production environment, so payments made through this client are real, not test ones.
        Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                .build();
        return Wallet.getPaymentsClient(activity, walletOptions);
    }

    /**
     * Asks whether the user can pay by card at all; null if the request cannot be built.
     */
    public static JSONObject getIsReadyToPayRequest() {
        try {
            JSONObject request = getBaseRequest();
            // There is no tokenizationSpecification here, because the readiness check needs only
            // the card types.
            request.put("allowedPaymentMethods", new JSONArray().put(getBaseCardPaymentMethod()));
            return request;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The payment of the given amount in kopecks; null if the request cannot be built.
     */
    public static JSONObject getPaymentDataRequest(long priceCents) {
        try {
            JSONObject cardPaymentMethod = getBaseCardPaymentMethod();
            cardPaymentMethod.put("tokenizationSpecification", new JSONObject()
                    .put("type", "PAYMENT_GATEWAY")
                    .put("parameters", new JSONObject(Constants.PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS)));

            JSONObject request = getBaseRequest();
            request.put("allowedPaymentMethods", new JSONArray().put(cardPaymentMethod));
            request.put("transactionInfo", new JSONObject()
                    .put("totalPrice", BigDecimal.valueOf(priceCents).movePointLeft(2).toPlainString())
                    .put("totalPriceStatus", "FINAL")
                    .put("countryCode", COUNTRY_CODE)
                    .put("currencyCode", CURRENCY_CODE));
            return request;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Version 2.0 of the request format; a new object is made on each call, so callers can add to
     * it.
     */
    private static JSONObject getBaseRequest() throws JSONException {
        return new JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0);
    }

    private static JSONObject getBaseCardPaymentMethod() throws JSONException {
        return new JSONObject()
                .put("type", "CARD")
                .put("parameters", new JSONObject()
                        .put("allowedAuthMethods", new JSONArray(AUTH_METHODS))
                        .put("allowedCardNetworks", new JSONArray(CARD_NETWORKS)));
    }
}
