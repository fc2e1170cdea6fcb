/*
 * Turns a bit stream of at least 48 bits (else NotFoundException) into "(01)9", GTIN digits from
 * bit 8, "(393n)" with a 2-bit n from bit 48, a 10-bit value from bit 50, and the general field
 * from bit 60.
 */
package com.rsa.accident.osago.sdk.internal;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class Gs1Ai393Encoder extends GsBarcodeEncoder {
    public Gs1Ai393Encoder(BitVector payload) {
        super(payload);
    }

    @Override
    public final String decode() throws FormatException, NotFoundException {
        if (this.bits.size < 48) {
            throw NotFoundException.getNotFoundInstance();
        } else {
            StringBuilder buf = new StringBuilder();
            buf.append("(01)");
            int start = buf.length();
            buf.append('9');
            this.appendGtin(buf, 8, start);

            int segmentIdentifier = FieldDecoder.readNumber(48, 2, this.fieldDecoder.bits);
            buf.append("(393").append(segmentIdentifier).append(')');

            int dollarAmount = FieldDecoder.readNumber(50, 10, this.fieldDecoder.bits);
            // Pads to three digits: 7 gives "007", 45 gives "045"; values of 1000 and above print
            // four digits.
            if (dollarAmount / 100 == 0) {
                buf.append('0');
            }

            if (dollarAmount / 10 == 0) {
                buf.append('0');
            }

            buf.append(dollarAmount);
            buf.append(this.fieldDecoder.decodeField(60, null).text);
            return buf.toString();
        }
    }
}
