/*
 * Reads the two metadata fields of a sampled QR symbol. readVersion and readFormatInfo each read
 * one stored copy into an int, most significant bit first, and match it with closestCode against
 * every valid BCH code word; the second copy is read only when the first matches nothing. The
 * constructor rejects grids that cannot be a QR symbol, so both readers may assume a square of at
 * least 21 modules. Both throw DecodeFormatException when neither copy is within three bit errors.
 */
package com.rsa.accident.osago.sdk.internal;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

/**
 * Reads the version and format information of a sampled QR symbol from its module grid. Each is
 * stored twice in the symbol; a copy is taken when it is within 3 bit errors of a valid code word.
 */
public final class MatrixReader {
    // BCH generator polynomials of the format (15,5) and version (18,6) codes.
    private static final int FORMAT_GENERATOR = 0x537;
    private static final int VERSION_GENERATOR = 0x1F25;
    // Format information is XORed with this so that it is never all zero.
    private static final int FORMAT_MASK = 0x5412;
    private static final int MAX_BIT_ERRORS = 3;

    public final BitMatrix matrix;

    /**
     * The matrix is one module per bit, 17 + 4 * version modules on a side.
     */
    public MatrixReader(BitMatrix matrix) throws DecodeFormatException {
        int dimension = matrix.getHeight();
        // Valid sizes are 21, 25, 29 and so on, which leave remainder 1 when divided by 4; 23, or
        // a grid that is not square, is rejected.
        if (dimension < 21 || (dimension & 3) != 1 || matrix.getWidth() != dimension) {
            throw DecodeFormatException.create();
        }
        this.matrix = matrix;
    }

    public Version readVersion() throws DecodeFormatException {
        int dimension = matrix.getHeight();
        // Example: 21 modules give version 1, and 45 give version 7.
        int provisional = (dimension - 17) / 4;
        // Versions up to 6 carry no version information; the size alone gives the version.
        if (provisional <= 6) {
            return Version.getVersionForNumber(provisional);
        }
        // Above the top-right finder: 6 rows of 3 modules, most significant bit in the last one.
        int topRight = 0;
        for (int y = 5; y >= 0; y--) {
            for (int x = dimension - 9; x >= dimension - 11; x--) {
                topRight = (topRight << 1) | bit(x, y);
            }
        }
        // Only values 7 to 40 are tried, because smaller versions carry no version block. A mask
        // of 0 leaves the code words unchanged.
        int number = closestCode(topRight, 7, 40, VERSION_GENERATOR, 0);
        if (number < 0) {
            // Left of the bottom-left finder the same bits stand transposed.
            int bottomLeft = 0;
            for (int x = 5; x >= 0; x--) {
                for (int y = dimension - 9; y >= dimension - 11; y--) {
                    bottomLeft = (bottomLeft << 1) | bit(x, y);
                }
            }
            number = closestCode(bottomLeft, 7, 40, VERSION_GENERATOR, 0);
        }
        if (number < 0) {
            throw DecodeFormatException.create();
        }
        return Version.getVersionForNumber(number);
    }

    /**
     * The result splits the five data bits: data 13, which is 0b01101, gives level bits 01 and
     * mask index 5.
     */
    public FormatInfo readFormatInfo() throws DecodeFormatException {
        int dimension = matrix.getHeight();
        // First copy, around the top-left finder: along row 8, then up column 8, skipping the
        // timing pattern in row and column 6. The first bit read is the most significant.
        int first = 0;
        for (int x = 0; x <= 5; x++) {
            first = (first << 1) | bit(x, 8);
        }
        first = (first << 1) | bit(7, 8);
        first = (first << 1) | bit(8, 8);
        first = (first << 1) | bit(8, 7);
        for (int y = 5; y >= 0; y--) {
            first = (first << 1) | bit(8, y);
        }
        // Values 0 to 31 cover all five data bits, and each code word is XORed with FORMAT_MASK
        // before the comparison.
        int data = closestCode(first, 0, 31, FORMAT_GENERATOR, FORMAT_MASK);
        if (data < 0) {
            // Second copy: up column 8 from the bottom-left corner, then along row 8 to the right
            // edge.
            int second = 0;
            for (int y = dimension - 1; y >= dimension - 7; y--) {
                second = (second << 1) | bit(8, y);
            }
            for (int x = dimension - 8; x < dimension; x++) {
                second = (second << 1) | bit(x, 8);
            }
            data = closestCode(second, 0, 31, FORMAT_GENERATOR, FORMAT_MASK);
        }
        if (data < 0) {
            throw DecodeFormatException.create();
        }
        // Two bits of error correction level, then three of mask index.
        return new FormatInfo(ErrorCorrectionLevel.forBits(data >> 3), data & 7);
    }

    private int bit(int x, int y) {
        // matrix.get takes the column first, so x is the column and y is the row.
        return matrix.get(x, y) ? 1 : 0;
    }

    /**
     * Returns the value from..to whose BCH code word (XOR mask) is nearest to bits, or -1 when
     * none is within MAX_BIT_ERRORS.
     */
    private static int closestCode(int bits, int from, int to, int generator, int mask) {
        int best = -1;
        // Starting at MAX_BIT_ERRORS + 1 means only distances 0 to 3 are accepted. On a tie the
        // lower value wins, because only a strictly smaller distance replaces the best.
        int bestDistance = MAX_BIT_ERRORS + 1;
        for (int value = from; value <= to; value++) {
            int distance = Integer.bitCount(bits ^ (bchCode(value, generator) ^ mask));
            if (distance < bestDistance) {
                best = value;
                bestDistance = distance;
            }
        }
        return best;
    }

    /**
     * The value followed by the remainder of its shifted polynomial divided by the generator.
     */
    private static int bchCode(int value, int generator) {
        // degree is the index of the generator's top bit, 10 for the format generator and 12 for
        // the version generator, so code words are 15 and 18 bits long.
        int degree = 31 - Integer.numberOfLeadingZeros(generator);
        int remainder = value << degree;
        // Long division over GF(2): each step XORs the generator aligned under the remainder's top
        // bit until that bit falls below degree. Example: value 1 with the format generator starts
        // at 0x400, one step leaves 0x137, and the code word is 0x537.
        while (remainder != 0 && 31 - Integer.numberOfLeadingZeros(remainder) >= degree) {
            remainder ^= generator << (31 - Integer.numberOfLeadingZeros(remainder) - degree);
        }
        return (value << degree) | remainder;
    }
}
