/*
 * Turns the data bits of QR numeric, alphanumeric, byte, Kanji and Hanzi segments into text
 * appended to the caller's StringBuilder. The caller passes a BitSource positioned at the segment
 * data, together with the character count. Single values go through readValue, which checks both
 * that enough bits remain and that the value is in range. The two double-byte modes share
 * readDoubleByte, which checks the whole length before reading. No state is kept between calls
 * apart from the constant tables.
 */
package com.rsa.accident.osago.sdk.internal;

import com.google.zxing.DecodeHintType;
import com.google.zxing.common.BitSource;
import com.google.zxing.common.StringUtils;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

/**
 * Decodes the character data of the QR segment modes into text. Each method reads count
 * characters from bits and throws DecodeFormatException when the bits run out or hold a value the
 * mode does not allow.
 */
public final class BitstreamDecoder {
    /** The 45 characters of alphanumeric mode, by value. */
    public static final char[] ALPHANUMERIC_CHARS =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".toCharArray();

    // ASCII group separator, which "%" stands for in GS1 (FNC1) data.
    private static final char GS = 0x1D;

    /**
     * Three digits per 10 bits; a last pair takes 7 bits and a last single digit 4.
     */
    public static void decodeNumeric(BitSource bits, StringBuilder result, int count) throws DecodeFormatException {
        while (count >= 3) {
            // For example, the bits 0001111011 give 123, which is appended as the digits 1, 2 and
            // 3; a value of 1000 or more is not three digits and fails in readValue.
            int value = readValue(bits, 10, 1000);
            result.append(value / 100).append(value / 10 % 10).append(value % 10);
            count -= 3;
        }
        if (count == 2) {
            int value = readValue(bits, 7, 100);
            result.append(value / 10).append(value % 10);
        } else if (count == 1) {
            result.append(readValue(bits, 4, 10));
        }
    }

    /**
     * Two characters per 11 bits as 45 * first + second; a last single character takes 6 bits.
     */
    public static void decodeAlphanumeric(BitSource bits, StringBuilder result, int count, boolean fc1InEffect) throws DecodeFormatException {
        // Remembered so the GS1 rewrite below only touches characters this call appended, not text
        // already in result.
        int start = result.length();
        while (count > 1) {
            // For example, "AC" is A = 10 and C = 12, giving 45 * 10 + 12 = 462; values of 2025 or
            // more have no pair and are rejected.
            int value = readValue(bits, 11, 45 * 45);
            result.append(ALPHANUMERIC_CHARS[value / 45]).append(ALPHANUMERIC_CHARS[value % 45]);
            count -= 2;
        }
        if (count == 1) {
            result.append(ALPHANUMERIC_CHARS[readValue(bits, 6, 45)]);
        }
        if (fc1InEffect) {
            // In GS1 data "%%" is a literal "%" and a single "%" the group separator.
            for (int i = start; i < result.length(); i++) {
                if (result.charAt(i) == '%') {
                    if (i + 1 < result.length() && result.charAt(i + 1) == '%') {
                        // Deleting the second "%" and moving on turns "%%%" into "%" followed by
                        // GS. At i = 0 the second "%" is removed. At i = 1 the last "%" has
                        // nothing after it, so it becomes GS.
                        result.deleteCharAt(i + 1);
                    } else {
                        result.setCharAt(i, GS);
                    }
                }
            }
        }
    }

    /**
     * count bytes, in the ECI's character set, or, with no ECI, in the one ZXing guesses from the
     * bytes and hints. The raw bytes are added to byteSegments.
     */
    public static void decodeByteSegment(BitSource bits, StringBuilder result, int count, CharsetEci eci, Collection<byte[]> byteSegments, Map<DecodeHintType, ?> hints) throws DecodeFormatException {
        // The product is taken in long so a huge count cannot overflow. A short segment throws
        // before any bit is read, leaving result and byteSegments unchanged.
        if (8L * count > bits.available()) {
            throw DecodeFormatException.create();
        }
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            bytes[i] = (byte) bits.readBits(8);
        }
        // An ECI whose charset is null also falls back to the guess.
        Charset charset = eci != null && eci.charset != null ? eci.charset : StringUtils.guessCharset(bytes, hints);
        result.append(new String(bytes, charset));
        byteSegments.add(bytes);
    }

    /**
     * Shift JIS characters in 13 bits each: 0xC0 * high byte + low byte, after subtracting 0x8140
     * (codes up to 0x9FFC) or 0xC140 (codes from 0xE040).
     */
    public static void decodeKanji(BitSource bits, StringBuilder result, int count) throws DecodeFormatException {
        byte[] bytes = readDoubleByte(bits, count, 0xC0, 0x1F00, 0x8140, 0xC140);
        result.append(new String(bytes, StringUtils.SHIFT_JIS_CHARSET));
    }

    /**
     * GB 2312 characters in 13 bits each: 0x60 * high byte + low byte, after subtracting 0xA1A1
     * (codes up to 0xAAFE) or 0xA6A1 (codes from 0xB0A1).
     */
    public static void decodeHanzi(BitSource bits, StringBuilder result, int count) throws DecodeFormatException {
        byte[] bytes = readDoubleByte(bits, count, 0x60, 0x0A00, 0xA1A1, 0xA6A1);
        result.append(new String(bytes, StringUtils.GB2312_CHARSET));
    }

    private static byte[] readDoubleByte(BitSource bits, int count, int base, int split, int lowOffset, int highOffset) throws DecodeFormatException {
        if (13L * count > bits.available()) {
            throw DecodeFormatException.create();
        }
        byte[] bytes = new byte[2 * count];
        for (int i = 0; i < count; i++) {
            int value = bits.readBits(13);
            // For example, in Kanji mode the value 1 gives 0 / 0xC0 = 0 and 1 % 0xC0 = 1, so the
            // code is 0x0001; it is below the split, so 0x8140 is added, giving 0x8141.
            int code = ((value / base) << 8) | (value % base);
            // The split is compared with the packed code before any offset is added.
            code += code < split ? lowOffset : highOffset;
            // The high byte comes first, so each character is two bytes in the order the charset
            // decoder expects.
            bytes[2 * i] = (byte) (code >> 8);
            bytes[2 * i + 1] = (byte) code;
        }
        return bytes;
    }

    private static int readValue(BitSource bits, int numBits, int limit) throws DecodeFormatException {
        if (bits.available() < numBits) {
            throw DecodeFormatException.create();
        }
        int value = bits.readBits(numBits);
        // Out-of-range values stop here, so callers can index ALPHANUMERIC_CHARS and print digits
        // with no further checks.
        if (value >= limit) {
            throw DecodeFormatException.create();
        }
        return value;
    }
}
