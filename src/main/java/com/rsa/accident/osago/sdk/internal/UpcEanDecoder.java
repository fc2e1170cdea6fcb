/*
 * Holds what every UPC/EAN row decoder needs: the L and G digit width table, run measuring,
 * pattern scoring and the check digit sum. Subclasses supply the four abstract methods and call
 * the static helpers while walking a row: locateGuard finds a guard by sliding over runs,
 * matchDigit reads one digit, and hasValidChecksum tests the decoded string. Both matchers score
 * candidates with patternVariance and accept only scores below MAX_AVERAGE_VARIANCE.
 */
package com.rsa.accident.osago.sdk.internal;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Arrays;

/**
 * Base of the UPC/EAN row decoders: the digit patterns, guard search and check digit test they
 * share. A row is a BitVector of pixels, set bits dark.
 */
public abstract class UpcEanDecoder {

    // Bars and spaces may differ from the pattern by this much on average, and singly, in units
    // of one module's width.
    private static final float MAX_AVERAGE_VARIANCE = 0.5f;
    private static final float MAX_SINGLE_VARIANCE = 0.75f;

    /**
     * Widths of space, bar, space, bar for the digits 0-9 in odd parity (L, indices 0-9) and in
     * even parity (G, indices 10-19), which is the L pattern reversed.
     */
    public static final int[][] L_AND_G_PATTERNS = new int[20][];

    static {
        // Only the ten L patterns are written out; the G entry for digit d is stored at d + 10, so
        // a match index of 10 or more means even parity.
        int[][] lPatterns = {
                {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
                {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}
        };
        for (int digit = 0; digit < 10; digit++) {
            int[] l = lPatterns[digit];
            L_AND_G_PATTERNS[digit] = l;
            L_AND_G_PATTERNS[digit + 10] = new int[]{l[3], l[2], l[1], l[0]};
        }
    }

    /**
     * Decodes the digits between the start guard, which ends at startRange[1], and the end guard
     * into result; returns the row offset after the last digit.
     */
    public abstract int decodeMiddle(BitVector row, int[] startRange, StringBuilder result) throws NotFoundException;

    /**
     * Finds the end guard from endStart; returns its start and end offsets.
     */
    public abstract int[] decodeEnd(int endStart, BitVector row) throws NotFoundException;

    public abstract boolean checkChecksum(String s) throws FormatException;

    public abstract BarcodeFormat getBarcodeFormat();

    /**
     * Measures the runs from rowOffset into counters and returns the index of the pattern they
     * match best.
     */
    public static int matchDigit(BitVector row, int[] counters, int rowOffset, int[][] patterns) throws NotFoundException {
        // counters must have as many slots as the patterns have elements, because patternVariance
        // indexes both by the counters' length.
        recordRuns(row, rowOffset, counters);
        // Starting from the threshold means a pattern is only accepted below MAX_AVERAGE_VARIANCE,
        // and the strict comparison keeps the earlier index on a tie.
        float bestVariance = MAX_AVERAGE_VARIANCE;
        int bestMatch = -1;
        for (int i = 0; i < patterns.length; i++) {
            float variance = patternVariance(counters, patterns[i]);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch < 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        return bestMatch;
    }

    /**
     * Finds the first place from rowOffset where the runs match pattern, starting with a space
     * when whiteFirst; returns its start and end offsets. counters must have one slot per element.
     */
    public static int[] locateGuard(BitVector row, int rowOffset, boolean whiteFirst, int[] pattern, int[] counters) throws NotFoundException {
        // counters must be all zero on entry, because the first run is counted by incrementing
        // counters[0] without clearing it.
        int width = row.size;
        int patternStart = whiteFirst ? row.nextClearBit(rowOffset) : row.nextSetBit(rowOffset);
        int counter = 0;
        boolean dark = !whiteFirst;
        // Example with three counters and pattern {1, 1, 1}: runs of 2, 2 and 2 pixels followed by
        // a colour change give total 6, unit 2 and variance 0, so {patternStart, x} is returned.
        for (int x = patternStart; x < width; x++) {
            if (row.get(x) == dark) {
                counters[counter]++;
                continue;
            }
            if (counter == counters.length - 1) {
                if (patternVariance(counters, pattern) < MAX_AVERAGE_VARIANCE) {
                    return new int[]{patternStart, x};
                }
                // Slide on by one bar and space pair.
                patternStart += counters[0] + counters[1];
                // Dropping two runs keeps the first run the same colour as the pattern's first
                // element, and counter steps back to the second-to-last slot, which then restarts
                // at 1 for the current pixel.
                System.arraycopy(counters, 2, counters, 0, counters.length - 2);
                counters[counters.length - 2] = 0;
                counters[counters.length - 1] = 0;
                counter--;
            } else {
                counter++;
            }
            counters[counter] = 1;
            dark = !dark;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * The UPC/EAN check: from the right, digits are weighted 1 (the check digit), 3, 1, 3 ...,
     * and the sum must be a multiple of 10.
     */
    public static boolean hasValidChecksum(CharSequence s) throws FormatException {
        int length = s.length();
        if (length == 0) {
            return false;
        }
        // Example for "17": 7 has weight 1 and 1 has weight 3, so the sum is 10 and the check
        // passes.
        int sum = 0;
        for (int i = length - 1; i >= 0; i--) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            // (length - 1 - i) is the distance from the rightmost digit, and its lowest bit picks
            // weight 1 for even distances and 3 for odd ones.
            sum += ((length - 1 - i) & 1) == 0 ? digit : 3 * digit;
        }
        return sum % 10 == 0;
    }

    /**
     * Fills counters with the widths of the runs that start at start; the last run may end at the
     * row's end.
     */
    private static void recordRuns(BitVector row, int start, int[] counters) throws NotFoundException {
        // Example with four counters: runs of 3 light, 2 dark, 1 light and 1 dark pixels followed
        // by light give {3, 2, 1, 1}, returning as soon as a fifth run begins.
        Arrays.fill(counters, 0);
        int end = row.size;
        if (start >= end) {
            throw NotFoundException.getNotFoundInstance();
        }
        boolean dark = row.get(start);
        int counter = 0;
        int x = start;
        for (; x < end; x++) {
            if (row.get(x) != dark) {
                counter++;
                if (counter == counters.length) {
                    return;
                }
                dark = !dark;
            }
            counters[counter]++;
        }
        // Reaching the row's end is accepted only while the last slot is being filled; fewer runs
        // than slots throw.
        if (counter < counters.length - 1) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Average difference between the runs and the pattern scaled to their total width, per pixel;
     * infinite when a single run is off by too much.
     */
    private static float patternVariance(int[] counters, int[] pattern) {
        int total = 0;
        int modules = 0;
        for (int i = 0; i < counters.length; i++) {
            total += counters[i];
            modules += pattern[i];
        }
        if (total < modules) {
            return Float.POSITIVE_INFINITY;
        }
        // Example: counters {7, 4, 2, 2} against {3, 2, 1, 1} give total 15 and unit about 2.14,
        // differences of about 0.57, 0.29, 0.14 and 0.14, each under 0.75 × 2.14, so the result is
        // about 1.14 / 15 = 0.076.
        float unit = (float) total / modules;
        float variance = 0;
        for (int i = 0; i < counters.length; i++) {
            float difference = Math.abs(counters[i] - pattern[i] * unit);
            if (difference > MAX_SINGLE_VARIANCE * unit) {
                return Float.POSITIVE_INFINITY;
            }
            variance += difference;
        }
        return variance / total;
    }
}
