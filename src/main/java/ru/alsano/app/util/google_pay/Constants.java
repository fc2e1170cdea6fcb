package ru.alsano.app.util.google_pay;

import java.util.HashMap;

/**
 * Google Pay settings shared by the payment screens.
 */
public class Constants {
    /**
     * Tokenization parameters of the payment gateway ("gateway", "gatewayMerchantId"); the payment
     * dialog fills them from the payment types the server sends.
     */
    public static final HashMap<String, String> PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS = new HashMap<>();
}
