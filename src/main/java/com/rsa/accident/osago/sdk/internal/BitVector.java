/*
 * Stores a growable sequence of bits, where bit i sits in word i/32 at position i mod 32, counted
 * from the least significant bit. Bits are added one at a time, or as the low bits of an int taken
 * most significant first. The backing array grows to exactly the words needed. Reads, searches for
 * the next set or clear bit, range checks and in-place reversal all use that same layout, with
 * size marking how many bits count.
 */
package com.rsa.accident.osago.sdk.internal;

import java.util.Arrays;

/**
 * Growable sequence of bits packed into 32-bit words.
 */
public final class BitVector implements Cloneable {
    public int[] words;
    public int size;

    public void addBit(boolean bit) {

        // words.length << 5 is the capacity in bits; growing to numWords(size + 1) adds just one
        // word when the array is full.
        if ((size + 1) > (words.length << 5)) {
            int[] newWords = numWords(size + 1);
            System.arraycopy(words, 0, newWords, 0, words.length);
            words = newWords;
        }

        if (bit) {
            // size/32 picks the word and size & 0x1F the position, so bit 33 lands in word 1 at
            // position 1.
            words[size/32] |= 1 << (size & 0x1F);
        }
        size++;
    }

    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }

        // Growing once here means each addBit in the loop below finds room and does not copy
        // again.
        if ((size + numBits) > (words.length << 5)) {
            int[] newWords = numWords(size + numBits);
            System.arraycopy(words, 0, newWords, 0, words.length);
            words = newWords;
        }

        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            // Takes bits from position numBits-1 down to 0, so appendBits(0b101, 3) appends 1, 0,
            // 1 in that order; bits above numBits are ignored.
            boolean bit = ((value >> (numBitsLeft - 1)) & 0x01) == 1;
            addBit(bit);
        }
    }

    public BitVector() {
        size = 0;
        words = new int[1];
    }

    public BitVector(int size0) {
        size = size0;
        // All bits start clear, and size is set up front so these bits already count.
        words = numWords(size);
    }

    public BitVector(int size, int[] words) {
        this.words = words;
        this.size = size;
    }

    public static int[] numWords(int size) {
        // Rounds up: size 33 gives 2 words, size 0 gives none.
        return new int[(size + 31) / 32];
    }

    public void reverse() {
        int[] newBits = new int[words.length];

        // Counts the words holding the size bits. The loop swaps adjacent bits, then pairs,
        // nibbles, bytes and halves, which reverses each word, and stores it at the mirrored
        // index.
        int upperLimit = (size - 1) / 32 + 1;
        for (int i = 0; i < upperLimit; i++) {
            long x = words[i];
            x = ((x >> 1) & 0x55555555L) | ((x & 0x55555555L) << 1);
            x = ((x >> 2) & 0x33333333L) | ((x & 0x33333333L) << 2);
            x = ((x >> 4) & 0x0f0f0f0fL) | ((x & 0x0f0f0f0fL) << 4);
            x = ((x >> 8) & 0x00ff00ffL) | ((x & 0x00ff00ffL) << 8);
            x = ((x >> 16) & 0x0000ffffL) | ((x & 0x0000ffffL) << 16);
            newBits[upperLimit - i - 1] = (int) x;
        }

        // After reversal the bits sit at the top of a multiple of 32. For example, size 40 gives
        // upperLimit 2 and 64 reversed bits, so everything shifts down by leftOffset 24, carrying
        // each next word's low bits into the top of the previous word.
        if (size != upperLimit * 32) {
            int leftOffset = upperLimit * 32 - size;
            int currentInt = newBits[0] >>> leftOffset;
            for (int i = 1; i < upperLimit; i++) {
                int nextInt = newBits[i];
                currentInt |= nextInt << (32 - leftOffset);
                newBits[i - 1] = currentInt;
                currentInt = nextInt >>> leftOffset;
            }
            newBits[upperLimit - 1] = currentInt;
        }
        words = newBits;
    }

    public boolean get(int i) {
        return (words[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    public int nextSetBit(int from) {
        if (from >= size) {
            return size;
        }
        int bitsOffset = from / 32;
        int currentBits = words[bitsOffset];
        // mask off lesser bits first
        currentBits &= -(1 << (from & 0x1F));
        while (currentBits == 0) {
            if (++bitsOffset == words.length) {
                return size;
            }
            currentBits = words[bitsOffset];
        }
        int result = (bitsOffset * 32) + Integer.numberOfTrailingZeros(currentBits);
        // Words can hold bits beyond size, so a hit past size is reported as size, the same as not
        // found.
        return result > size ? size : result;
    }

    /**
     * @param from first bit to check
     * @param to index after last bit to check
     * @return true if all bits are clear in range [from, to)
     * @throws IllegalArgumentException if the range is invalid
     */
    public boolean isRangeClear(int from, int to) {
        if (to < from || from < 0 || to > size) {
            throw new IllegalArgumentException();
        }
        if (to == from) {
            return true;
        }
        to--; // treat this as the last bit to check, inclusive
        int firstInt = from / 32;
        int lastInt = to / 32;
        for (int i = firstInt; i <= lastInt; i++) {
            int firstBit = i > firstInt ? 0 : from & 0x1F;
            int lastBit = i < lastInt ? 31 : to & 0x1F;
            // 2 << lastBit minus 1 << firstBit sets bits firstBit..lastBit; for example, 3 and 5
            // give 64 - 8 = 56. For lastBit 31, 2 << 31 overflows to 0 and the result still covers
            // bits firstBit..31.
            int mask = (2 << lastBit) - (1 << firstBit);
            if ((words[i] & mask) != 0) {
                return false;
            }
        }
        return true;
    }

    public int nextClearBit(int from) {
        if (from >= size) {
            return size;
        }
        int bitsOffset = from / 32;
        // Inverting the word turns clear bits into set bits, so the same search as nextSetBit
        // applies.
        int currentBits = ~words[bitsOffset];
        // mask off lesser bits first
        currentBits &= -(1 << (from & 0x1F));
        while (currentBits == 0) {
            if (++bitsOffset == words.length) {
                return size;
            }
            currentBits = ~words[bitsOffset];
        }
        int result = (bitsOffset * 32) + Integer.numberOfTrailingZeros(currentBits);
        return result > size ? size : result;
    }

    public void set(int i) {
        words[i / 32] |= 1 << (i & 0x1F);
    }

    @Override
    public Object clone(){
        int[] data = words.clone();
        return new BitVector(size, data);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitVector)) {
            return false;
        }
        BitVector other = (BitVector) o;
        // Compares the whole word array, so both the array length and any bits past size take
        // part.
        return size == other.size && Arrays.equals(words, other.words);
    }

    @Override
    public int hashCode() {
        int hash = 31 * size;
        return Arrays.hashCode(words) + hash;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(size + size / 8 + 1);
        for (int i = 0; i < size; i++) {
            // A space begins every group of eight bits, including one before bit 0.
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(get(i) ? 'X' : '.');
        }
        return result.toString();
    }
}
