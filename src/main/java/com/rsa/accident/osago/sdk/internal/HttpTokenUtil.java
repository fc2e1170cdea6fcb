/*
 * Writes a value into an HTTP header buffer, either bare or as a quoted string, escaping quote and
 * backslash characters.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.util.CharArrayBuffer;

public final class HttpTokenUtil {

    public static void appendQuotedString(CharArrayBuffer buffer, String value, boolean addQuotes) {
        if (!addQuotes) {
            // Quotes are added once any separator appears; for example a b becomes "a b", while
            // abc stays bare and an empty value appends nothing.
            for (int i = 0; (i < value.length() && !addQuotes); i += 1) {
                String separators = " ;,:@()<>\\\"/[]?={}\t";
                char ch = value.charAt(i);
                addQuotes = (separators.indexOf(ch) >= 0);
            }
        }
        if (addQuotes) {
            buffer.append('\"');
        }
        for (int i = 0; i < value.length(); i += 1) {
            char ch = value.charAt(i);
            boolean doEscape = ("\"\\".indexOf(ch) >= 0);
            if (doEscape) {
                buffer.append('\\');
            }
            buffer.append(ch);
        }
        if (addQuotes) {
            buffer.append('\"');
        }
    }

}
