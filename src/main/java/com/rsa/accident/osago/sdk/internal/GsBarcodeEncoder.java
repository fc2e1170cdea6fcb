/*
 * Holds the symbol's bit vector and a field decoder over it for subclasses. Each subclass's
 * decode() builds the element string, and appendGtin is the shared step that writes the GTIN
 * digits and the check digit into that buffer.
 */
package com.rsa.accident.osago.sdk.internal;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

/**
 * Base of the decoders of the GS1 DataBar Expanded encodation methods that start with a compressed
 * AI (01) GTIN: each turns the symbol's data bits into the element string, AIs in parentheses.
 */
public abstract class GsBarcodeEncoder {
    public final BitVector bits;
    public final FieldDecoder fieldDecoder;

    public GsBarcodeEncoder(BitVector bits) {
        this.bits = bits;
        this.fieldDecoder = new FieldDecoder(bits);
    }

    /**
     * Throws NotFoundException when the data is too short for the method, FormatException when it
     * holds a value the method does not allow.
     */
    public abstract String decode() throws FormatException, NotFoundException;

    /**
     * Appends the 12 GTIN digits after the indicator digit, three per 10-bit group from
     * currentPos, then the check digit of the GTIN that starts at initialBufferPosition in buf.
     */
    public final void appendGtin(StringBuilder buf, int currentPos, int initialBufferPosition) {
        // buf must already hold one digit at initialBufferPosition, because the four groups add 12
        // digits and the check loop reads 13 from there.
        for (int i = 0; i < 4; i++) {
            int group = FieldDecoder.readNumber(currentPos + 10 * i, 10, bits);
            // Each group is three digits: 7 is written 007.
            if (group / 100 == 0) {
                buf.append('0');
            }
            if (group / 10 == 0) {
                buf.append('0');
            }
            buf.append(group);
        }
        // The 13 digits are weighted 3, 1, 3 ... from the left.
        int sum = 0;
        for (int i = 0; i < 13; i++) {
            int digit = buf.charAt(initialBufferPosition + i) - '0';
            sum += (i & 1) == 0 ? 3 * digit : digit;
        }
        // The outer % 10 turns a sum that is already a multiple of ten into digit 0: a sum of 57
        // gives 3, and a sum of 60 gives 0.
        buf.append((10 - sum % 10) % 10);
    }
}
