package com.rsa.accident.osago.sdk.internal;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

/**
 * Decodes UPC-E barcodes.
 */
public final class UpcEReader extends UpcEanDecoder {

    // End guard pattern of a UPC-E code.
    public static final int[] UNIT_WEIGHTS = { 1, 1, 1, 1, 1, 1 };

    // For an UPC-E barcode, the final digit is represented by the parities used
    // to encode the middle six digits, according to the table below.
    //
    //                Parity of next 6 digits
    //    Digit   0     1     2     3     4     5
    //       0    Even   Even  Even Odd  Odd   Odd
    //       1    Even   Even  Odd  Even Odd   Odd
    //       2    Even   Even  Odd  Odd  Even  Odd
    //       3    Even   Even  Odd  Odd  Odd   Even
    //       4    Even   Odd   Even Even Odd   Odd
    //       5    Even   Odd   Odd  Even Even  Odd
    //       6    Even   Odd   Odd  Odd  Even  Even
    //       7    Even   Odd   Even Odd  Even  Odd
    //       8    Even   Odd   Even Odd  Odd   Even
    //       9    Even   Odd   Odd  Even Odd   Even
    //
    // The encoding is represented by the following array, which is a bit pattern
    // using Odd = 0 and Even = 1. For example, 5 is represented by:
    //
    //              Odd Even Even Odd  Odd  Even
    // in binary:
    //                0    1    1    0    0    1   == 0x19
    //
    /**
     * See {@link #L_AND_G_PATTERNS}; these values similarly represent patterns of
     * even-odd parity encodings of digits that imply both the number system (0 or 1)
     * used, and the check digit.
     */
    public static final int[][] NUMSYS_AND_CHECK_DIGIT_PATTERNS = {
            { 0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25 },
            { 0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A }
    };

    /**
     * Shared across decodeMiddle calls, so one reader must not decode on two threads at once.
     */
    public final int[] decodeMiddleCounters;

    public UpcEReader() {
        decodeMiddleCounters = new int[4];
    }

    @Override
    public int decodeMiddle(BitVector row,
                               int[] startRange,
                               StringBuilder result) throws NotFoundException {
        int[] counters = decodeMiddleCounters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        // Digits start right after the start guard, whose end offset is startRange[1].
        int rowOffset = startRange[1];

        int lgPatternFound = 0;

        // Reads at most six digits, and stops early if the offset passes the end of the row.
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = UpcEanDecoder.matchDigit(row, counters, rowOffset, L_AND_G_PATTERNS);
            // The digit is the pattern index mod 10, e.g. 13 gives '3'. Indices of 10 and above
            // mark an even-parity digit.
            result.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // Digit x sets bit 5 - x, so the first digit is the high bit and the mask reads
                // left to right like the table.
                lgPatternFound |= 1 << (5 - x);
            }
        }

        // The parity pattern determines the number system and the check digit.
        for (int numSys = 0; numSys <= 1; numSys++) {
            for (int d = 0; d < 10; d++) {
                if (lgPatternFound == NUMSYS_AND_CHECK_DIGIT_PATTERNS[numSys][d]) {
                    // The number system goes first and the check digit last, giving the eight
                    // characters that convertToUpcA expects.
                    result.insert(0, (char) ('0' + numSys));
                    result.append((char) ('0' + d));
                    return rowOffset;
                }
            }
        }
        // Thrown when the parity mask equals none of the 20 table entries.
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public int[] decodeEnd(int endStart, BitVector row) throws NotFoundException {
        // The end guard is six single-width modules, searched from endStart.
        return UpcEanDecoder.locateGuard(row, endStart, true, UNIT_WEIGHTS, new int[6]);
    }

    @Override
    public boolean checkChecksum(String s) throws FormatException {
        // Validated on the UPC-A expansion, where the UPC-E check digit at index 7 becomes the
        // twelfth digit.
        return UpcEanDecoder.hasValidChecksum(convertToUpcA(s));
    }

    @Override
    public BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_E;
    }

    /**
     * Expands a UPC-E value back into its full, equivalent UPC-A code value.
     *
     * @param upce UPC-E code as string of digits
     * @return equivalent UPC-A code as string of digits
     */
    public static String convertToUpcA(String upce) {
        // Requires at least seven characters: char 0 is the number system and chars 1-6 are the
        // middle digits. Shorter input throws IndexOutOfBoundsException.
        char[] upceChars = new char[6];
        upce.getChars(1, 7, upceChars, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(upce.charAt(0));
        char lastChar = upceChars[5];
        // The sixth middle digit picks where the zeros go, and every branch yields 11 digits.
        // Example: 0123450 becomes 01200000345.
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                result.append(upceChars, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(upceChars, 2, 3);
                break;
            case '3':
                result.append(upceChars, 0, 3);
                result.append("00000");
                result.append(upceChars, 3, 2);
                break;
            case '4':
                result.append(upceChars, 0, 4);
                result.append("00000");
                result.append(upceChars[4]);
                break;
            default:
                result.append(upceChars, 0, 5);
                result.append("0000");
                result.append(lastChar);
                break;
        }
        // A check digit at index 7 is carried over as the twelfth digit; without it the result has
        // 11 digits.
        if (upce.length() >= 8) {
            result.append(upce.charAt(7));
        }
        return result.toString();
    }

}
