/*
 * Decodes GS1 DataBar Expanded data bits into text. readNumber turns a run of bits into an int,
 * most significant bit first. decodeField walks forward from a bit position, switching encodation
 * on latch codes and appending characters until FNC1, an invalid code or too few bits remain. The
 * only state is the BitVector; encodation and position are local to each call.
 */
package com.rsa.accident.osago.sdk.internal;

import com.google.zxing.FormatException;

/**
 * Reads numbers and general-purpose fields from the data bits of a GS1 DataBar Expanded symbol.
 * A general-purpose field starts in numeric encodation (two characters per 7 bits) and latches to
 * alphanumeric (5 or 6 bits a character) or ISO/IEC 646 (5, 7 or 8 bits); it ends at FNC1 or
 * where the data runs out, the rest being padding.
 */
public final class FieldDecoder {
    /**
     * These are the encodations the decoder switches between; each call starts in NUMERIC.
     */
    private static final int NUMERIC = 0;
    private static final int ALPHANUMERIC = 1;
    private static final int ISO_646 = 2;

    // Numeric value standing for FNC1.
    private static final int FNC1 = 10;

    // Characters of the 6-bit alphanumeric values 58-62.
    private static final String ALPHANUMERIC_PUNCTUATION = "*,-./";
    // Characters of the 8-bit ISO/IEC 646 values 232-252.
    private static final String ISO_646_PUNCTUATION = "!\"%&'()*+,-./:;<=>?_ ";

    public final BitVector bits;

    public FieldDecoder(BitVector bits) {
        this.bits = bits;
    }

    /**
     * The count bits from position as a number, most significant bit first.
     */
    public static int readNumber(int position, int count, BitVector bits) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 1) | (bits.get(position + i) ? 1 : 0);
        }
        return value;
    }

    /**
     * Decodes the field that starts at position; its text follows remaining, the text a previous
     * call left over, when that is not null.
     */
    public DecodedField decodeField(int position, String remaining) throws FormatException {
        StringBuilder text = new StringBuilder(remaining == null ? "" : remaining);
        int size = bits.size;
        int encodation = NUMERIC;
        while (true) {
            if (encodation == NUMERIC) {
                // Fewer than 4 bits left means only padding remains.
                if (position + 4 > size) {
                    break;
                }
                if (position + 7 > size) {
                    // With 4 to 6 bits left a last digit is written in 4 bits as digit + 1, and 0
                    // means none.
                    int value = readNumber(position, 4, bits);
                    // Values 1 to 10 give the digits 0 to 9, 0 adds nothing, and anything above 10
                    // throws.
                    if (value > FNC1) {
                        throw FormatException.getFormatInstance();
                    }
                    if (value > 0) {
                        text.append((char) ('0' + value - 1));
                    }
                    break;
                }
                if (readNumber(position, 4, bits) == 0) {
                    // 0000 latches to alphanumeric.
                    encodation = ALPHANUMERIC;
                    position += 4;
                    continue;
                }
                // The top 4 bits are nonzero here, so the 7-bit value is at least 8 and value runs
                // from 0 to 119. Bits 0011010 give 26, value 18, and the digits 1 and 7.
                int value = readNumber(position, 7, bits) - 8;
                position += 7;
                int first = value / 11;
                int second = value % 11;
                // A 10 in either place is FNC1 and ends the field, keeping any first digit already
                // appended.
                if (first == FNC1) {
                    break;
                }
                text.append((char) ('0' + first));
                if (second == FNC1) {
                    break;
                }
                text.append((char) ('0' + second));
                continue;
            }
            // Alphanumeric and ISO/IEC 646 read a 5-bit prefix first, so fewer than 5 bits left
            // ends the field.
            if (position + 5 > size) {
                break;
            }
            int five = readNumber(position, 5, bits);
            if (five < 4) {
                // 000 latches to numeric.
                encodation = NUMERIC;
                // The latch is only 3 bits, the top of the 5 just read.
                position += 3;
                continue;
            }
            if (five == 4) {
                // 00100 latches between alphanumeric and ISO/IEC 646.
                encodation = encodation == ALPHANUMERIC ? ISO_646 : ALPHANUMERIC;
                position += 5;
                continue;
            }
            if (five <= 15) {
                // 5-15 are the digits and FNC1 in both encodations.
                position += 5;
                if (five == 15) {
                    break;
                }
                text.append((char) ('0' + five - 5));
                continue;
            }
            // Reaching here, the first 5 bits are at least 16, so six is at least 32: 32 gives 'A'
            // and 57 gives 'Z'.
            if (encodation == ALPHANUMERIC) {
                if (position + 6 > size) {
                    break;
                }
                int six = readNumber(position, 6, bits);
                position += 6;
                if (six < 58) {
                    text.append((char) ('A' + six - 32));
                } else if (six < 63) {
                    text.append(ALPHANUMERIC_PUNCTUATION.charAt(six - 58));
                } else {
                    throw FormatException.getFormatInstance();
                }
                continue;
            }
            // In ISO/IEC 646 the first 5 bits being at least 16 makes seven at least 64.
            if (position + 7 > size) {
                break;
            }
            int seven = readNumber(position, 7, bits);
            if (seven < 116) {
                // 64-89 are A-Z, 90-115 a-z.
                position += 7;
                text.append(seven < 90 ? (char) ('A' + seven - 64) : (char) ('a' + seven - 90));
                continue;
            }
            // A 7-bit value of 116 or more makes the 8-bit value at least 232, so the lookup index
            // starts at 0.
            if (position + 8 > size) {
                break;
            }
            int eight = readNumber(position, 8, bits);
            position += 8;
            // 252 is the last punctuation character; higher values throw.
            if (eight > 252) {
                throw FormatException.getFormatInstance();
            }
            text.append(ISO_646_PUNCTUATION.charAt(eight - 232));
        }
        return new DecodedField(text.toString());
    }

    /**
     * The text of a decoded field.
     */
    public static final class DecodedField {
        public final String text;

        public DecodedField(String text) {
            this.text = text;
        }
    }
}
