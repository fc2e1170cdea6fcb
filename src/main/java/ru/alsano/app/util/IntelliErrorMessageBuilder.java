/*
 * Turns an AppError or any Throwable into text for the user. The AppError overload tests its cases
 * in a fixed order. The no-network code comes first, then a wrapped local exception (handed to the
 * Throwable overload), then 502 or 504, then an unknown error shown with its code and message.
 * Otherwise the server message is used, replaced by a generic API text when empty or mentioning
 * ORA- or MOBILE_USER. Debuggable builds append a diagnostics block.
 */
package ru.alsano.app.util;

import android.content.Context;
import android.text.TextUtils;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.data.model.AppError;

public class IntelliErrorMessageBuilder {

    public static String build(Context context, AppError throwable) {
        // NO_NETWORK_CODE is checked first, so it wins over a wrapped local exception.
        if (throwable.getCode() == AppError.NO_NETWORK_CODE){
            return context.getString(R.string.not_connected_internet);
        } else if (throwable.getLocalException() != null) {
            return build(context, throwable.getLocalException());
        } else if (throwable.getCode() == 504 || throwable.getCode() == 502) {
            // 504 (Gateway Timeout)
            // 502 (Bad Gateway)
            return buildNoInternetErrorMessage(throwable.getMessage());
        } else if (throwable.isUnknown()){
            // Shows the raw code and message, e.g. code 418 with message X gives the fixed text, a
            // blank line and 418 X.
            return "Возникла непредвиденная сетевая ошибка:\n\n" + throwable.getCode() + " " + throwable.getMessage();
        } else {
            StringBuilder builder = new StringBuilder();

            // TextUtils.isEmpty also covers null, so contains is only reached with a message.
            if (TextUtils.isEmpty(throwable.getMessage()) || throwable.getMessage().contains("ORA-") || throwable.getMessage().contains("MOBILE_USER")) {
                builder.append(context.getString(R.string.error_server_api));

                if (App.isDebuggable()) {
                    builder.append("\n\n\n=== Debug Build Diagnostics ===\n");
                    builder.append(context.getString(R.string.debug_message_notice));
                    builder.append("");
                    builder.append(throwable.getMessage());
                    builder.append("\n\nRAW: ");
                    builder.append(throwable.getRawMessage());
                    builder.append("\n======");
                }
            } else { //сообщения сервера используются как есть
                builder.append(throwable.getMessage());
            }

            return builder.toString();
        }
    }

    /**
     * Used for 502 and 504; the message follows only in debuggable builds, and a null message
     * prints as null.
     */
    private static String buildNoInternetErrorMessage(String message) {
        StringBuilder builder = new StringBuilder();

        builder.append(App.getContext().getString(R.string.error_network_conn));

        if (App.isDebuggable()) {
            builder.append("\n\n\n=== Debug Build Diagnostics ===\n");
            builder.append("" + message);
            builder.append("\n======");
        }

        return builder.toString();
    }

    private static final boolean debugDiagnostics = true;

    public static String build(Context context, Throwable throwable) {

        // The class is matched by substrings of its lowercase name:
        // java.net.SocketTimeoutException matches java.net and socket and gets the network text.
        String type = throwable.getClass().getCanonicalName().toLowerCase();

        StringBuilder builder = new StringBuilder();

        // An ORA- message wins over the type checks, so even an I/O exception carrying one shows
        // the server API text.
        if (!TextUtils.isEmpty(throwable.getMessage()) && throwable.getMessage().contains("ORA-")) {
            builder.append(context.getString(R.string.error_server_api));
        } else if (type.contains("java.io")
                || type.contains("ssl")
                || type.contains("socket")
                || type.contains("http")
                || type.contains("java.net")) {
            builder.append(context.getString(R.string.error_network));
        } else if (type.contains("com.google.gson.jsonsyntaxexception")) {
            builder.append(context.getString(R.string.error_server_api));
        } else {
            // Any type matching none of the checks falls back to the in-app error text.
            builder.append(context.getString(R.string.error_inapp));
        }

        if (App.isDebuggable()) {
            builder.append("\n\n\n=== Debug Build Diagnostics ===\n");
            builder.append(context.getString(R.string.debug_message_notice));
            builder.append("" + throwable.getMessage());
            builder.append("\n======");
        }

        return builder.toString();
    }
}
