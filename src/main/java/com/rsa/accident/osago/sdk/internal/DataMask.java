/*
 * Each constant answers isMasked with a fixed formula over row i and column j. A module where it
 * returns true is inverted, so applying the same mask twice restores it.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * The eight QR data masks, in mask index order. isMasked tells whether the module in row i,
 * column j is inverted by the mask.
 */
public enum DataMask {
    DATA_MASK_000 {
        @Override
        public boolean isMasked(int i, int j) {
            return ((i + j) & 1) == 0;
        }
    },
    DATA_MASK_001 {
        @Override
        public boolean isMasked(int i, int j) {
            return (i & 1) == 0;
        }
    },
    DATA_MASK_010 {
        @Override
        public boolean isMasked(int i, int j) {
            return j % 3 == 0;
        }
    },
    DATA_MASK_011 {
        @Override
        public boolean isMasked(int i, int j) {
            // Example: i=1, j=2 gives 3 % 3 == 0, so the module is masked; i=1, j=1 gives 2, so it
            // is not.
            return (i + j) % 3 == 0;
        }
    },
    DATA_MASK_100 {
        @Override
        public boolean isMasked(int i, int j) {
            // Integer division groups modules into blocks of 2 rows by 3 columns. Example: i=3,
            // j=4 gives 1 + 1 = 2, which is even, so the module is masked.
            return ((i / 2 + j / 3) & 1) == 0;
        }
    },
    DATA_MASK_101 {
        @Override
        public boolean isMasked(int i, int j) {
            // True only when i*j is a multiple of 6, which includes 0, so every module in row 0 or
            // column 0 is masked.
            return (i * j) % 2 + (i * j) % 3 == 0;
        }
    },
    DATA_MASK_110 {
        @Override
        public boolean isMasked(int i, int j) {
            return (((i * j) % 2 + (i * j) % 3) & 1) == 0;
        }
    },
    DATA_MASK_111 {
        @Override
        public boolean isMasked(int i, int j) {
            return (((i + j) % 2 + (i * j) % 3) & 1) == 0;
        }
    };

    public abstract boolean isMasked(int i, int j);
}
