/*
 * Builds the table once, when the class loads, by asking ZXing's CharacterSetECI about every
 * designator below 900 and wrapping each Charset it returns. After that, a lookup is a plain
 * BY_VALUE.get, and a null result means no charset.
 */
package com.rsa.accident.osago.sdk.internal;

import com.google.zxing.FormatException;
import com.google.zxing.common.CharacterSetECI;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * The character set that an ECI designator selects for the byte segments after it, by designator
 * value; values ZXing knows no character set for are absent.
 */
public final class CharsetEci {
    public static final Map<Integer, CharsetEci> BY_VALUE = new HashMap<>();

    static {
        // Designators 0 to 899 are the one-byte-charset range.
        for (int value = 0; value < 900; value++) {
            try {
                CharacterSetECI eci = CharacterSetECI.getCharacterSetECIByValue(value);
                if (eci != null) {
                    BY_VALUE.put(value, new CharsetEci(eci.getCharset()));
                }
            } catch (FormatException e) {
                // A FormatException here becomes IllegalStateException during class loading, so
                // the class fails to initialise instead of keeping a partial table.
                throw new IllegalStateException(e);
            }
        }
    }

    public final Charset charset;

    public CharsetEci(Charset charset) {
        this.charset = charset;
    }
}
