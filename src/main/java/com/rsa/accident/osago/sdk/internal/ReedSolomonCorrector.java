/*
 * Wraps ZXing's ReedSolomonDecoder, built once for a GenericGF field, so a caller can fix one
 * block of codewords at a time.
 */
package com.rsa.accident.osago.sdk.internal;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * Corrects one block of codewords in place with ZXing's Reed-Solomon decoder over the given field.
 */
public final class ReedSolomonCorrector {
    public final ReedSolomonDecoder decoder;

    public ReedSolomonCorrector(GenericGF field) {
        this.decoder = new ReedSolomonDecoder(field);
    }

    /**
     * ecCount is the number of error-correction codewords at the end of codewords; throws
     * ReedSolomonException when the block has more errors than they can correct.
     */
    public void correct(int ecCount, int[] codewords) throws ReedSolomonException {
        // The decoder takes the codewords first and the count second, the reverse of correct's
        // parameter order; the array is overwritten in place.
        decoder.decode(codewords, ecCount);
    }
}
