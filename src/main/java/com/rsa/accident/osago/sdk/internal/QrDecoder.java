/*
 * Decodes a QR symbol from an already sampled module grid into text and raw data bytes. decode
 * reads version and format information, unmasks the grid, marks the function-pattern modules and
 * reads the rest as codewords in zigzag order. It then splits them into interleaved Reed-Solomon
 * blocks, corrects each block with reedSolomonDecoder and parses the bit stream segment by segment
 * through BitstreamDecoder. The corrector, built once in the constructor, is the only state kept
 * between calls.
 */
package com.rsa.accident.osago.sdk.internal;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.BitSource;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;

import java.util.ArrayList;
import java.util.Map;

public final class QrDecoder {
    /**
     * Corrects one block at a time over the QR field GF(256); a block it cannot fix becomes a
     * ChecksumException in decode.
     */
    public final ReedSolomonCorrector reedSolomonDecoder;

    /**
     * Throws ChecksumException when a block cannot be corrected, and DecodeFormatException
     * for a bad layout or bit stream. The grid in bits.matrix is unmasked in place.
     */
    public final DecoderResult decode(MatrixReader bits, Map<DecodeHintType, ?> hints) throws ChecksumException, DecodeFormatException {
        Version version = bits.readVersion();
        FormatInfo formatInfo = bits.readFormatInfo();
        ErrorCorrectionLevel ecLevel = formatInfo.ecLevel;
        FormatInfo formatInfo2 = bits.readFormatInfo();
        Version version2 = bits.readVersion();
        // The error-correction level comes from the first format read and the mask index from the
        // second; version drives the block layout and character counts, version2 the module
        // layout.
        DataMask dataMask = DataMask.values()[formatInfo2.maskIndex];
        BitMatrix bitMatrix = bits.matrix;
        int dimension = bitMatrix.getWidth();
        // remove the data mask
        for (int i = 0; i < dimension; i++) {
            for (int j = 0; j < dimension; j++) {
                if (dataMask.isMasked(i, j)) {
                    // Flips module (j, i): column j of row i.
                    bitMatrix.flip(j, i);
                }
            }
        }
        // mark the areas that hold no data
        int[] centers = version2.getAlignmentPatternCenters();
        // Side length of the symbol in modules: version 1 gives 21, version 7 gives 45.
        int size = (version2.getVersionNumber() * 4) + 17;
        BitMatrix functionPattern = new BitMatrix(size, size);
        // Top-left finder with its separator and format bits, 9 by 9; setRegion takes left, top,
        // width and height.
        functionPattern.setRegion(0, 0, 9, 9);
        // Top-right finder region is 8 wide and 9 tall; the bottom-left one below is 9 wide and 8
        // tall.
        functionPattern.setRegion(size - 8, 0, 8, 9);
        functionPattern.setRegion(0, size - 8, 9, 8);
        int max = centers.length;
        for (int x = 0; x < max; x++) {
            int top = centers[x] - 2;
            for (int y = 0; y < max; y++) {
                // Skips the three alignment centres that fall on finder patterns. Example: version
                // 2 has centres {6, 18}, so only (18, 18) gets a 5 by 5 block; version 1 has none
                // and the loop does not run.
                if (!((x == 0 && (y == 0 || y == max - 1)) || (x == max - 1 && y == 0))) {
                    functionPattern.setRegion(centers[y] - 2, top, 5, 5);
                }
            }
        }
        // Timing column and row at index 6 between the finder regions; length size - 17 runs from
        // 9 up to size - 9.
        functionPattern.setRegion(6, 9, 1, size - 17);
        functionPattern.setRegion(9, 6, size - 17, 1);
        // From version 7 on, a 3 by 6 and a 6 by 3 version-information block sit beside the
        // top-right and bottom-left finders.
        if (version2.getVersionNumber() > 6) {
            functionPattern.setRegion(size - 11, 0, 3, 6);
            functionPattern.setRegion(0, size - 11, 6, 3);
        }
        // read the codewords column pair by column pair, alternating direction
        byte[] rawCodewords = new byte[version2.getTotalCodewords()];
        int dimension2 = dimension - 1;
        int resultOffset = 0;
        int currentByte = 0;
        int bitsRead = 0;
        boolean reverse = true;
        // Columns are taken in pairs from the right; column 6 is timing, so reaching it shifts
        // left by one. Example for 21 modules: pairs (20,19) through (8,7), then (5,4), (3,2) and
        // (1,0).
        for (int col = dimension2; col > 0; col -= 2) {
            if (col == 6) {
                col--;
            }
            for (int count = 0; count < dimension; count++) {
                // reverse starts true, so the rightmost pair is read bottom to top, and each later
                // pair flips direction.
                int row = reverse ? dimension2 - count : count;
                for (int k = 0; k < 2; k++) {
                    // Within a row the right module of the pair is read before the left one;
                    // function modules are skipped without consuming a bit.
                    if (!functionPattern.get(col - k, row)) {
                        bitsRead++;
                        currentByte <<= 1;
                        if (bits.matrix.get(col - k, row)) {
                            currentByte |= 1;
                        }
                        if (bitsRead == 8) {
                            rawCodewords[resultOffset] = (byte) currentByte;
                            resultOffset++;
                            bitsRead = 0;
                            currentByte = 0;
                        }
                    }
                }
            }
            reverse = !reverse;
        }
        // The data modules must fill exactly as many whole codewords as the version declares.
        if (resultOffset != version2.getTotalCodewords()) {
            throw DecodeFormatException.create();
        }
        // This check sits outside the later try block, so its IllegalArgumentException leaves
        // decode unconverted.
        if (rawCodewords.length != version.getTotalCodewords()) {
            throw new IllegalArgumentException();
        }
        // split the interleaved codewords into blocks
        Version.ECBlocks ecBlocks = version.getECBlocksForLevel(ecLevel);
        Version.ECB[] groups = ecBlocks.getECBlocks();
        int totalBlocks = 0;
        for (Version.ECB group : groups) {
            totalBlocks += group.getCount();
        }
        DataBlock[] blocks = new DataBlock[totalBlocks];
        int numResultBlocks = 0;
        for (Version.ECB group : groups) {
            for (int n = 0; n < group.getCount(); n++) {
                int numDataCodewords = group.getDataCodewords();
                blocks[numResultBlocks] = new DataBlock(numDataCodewords, new byte[ecBlocks.getECCodewordsPerBlock() + numDataCodewords]);
                numResultBlocks++;
            }
        }
        // Finds the last block as long as block 0 and starts the longer ones after it. Example:
        // lengths 41, 41, 42, 42 give longerBlocksStart 2; when all lengths match it ends at
        // totalBlocks and the extra-codeword loop below does nothing.
        int shorterBlocksTotal = blocks[0].codewords.length;
        int longerBlocksStart = totalBlocks - 1;
        while (longerBlocksStart >= 0 && blocks[longerBlocksStart].codewords.length != shorterBlocksTotal) {
            longerBlocksStart--;
        }
        longerBlocksStart++;
        // Data codewords in a short block; with 26 EC codewords per block and a total of 41 this
        // is 15.
        int shorterBlocksData = shorterBlocksTotal - ecBlocks.getECCodewordsPerBlock();
        int rawOffset = 0;
        // Data codewords are interleaved round-robin: codeword i of every block comes before
        // codeword i + 1 of any block.
        for (int i = 0; i < shorterBlocksData; i++) {
            for (int j = 0; j < numResultBlocks; j++) {
                blocks[j].codewords[i] = rawCodewords[rawOffset];
                rawOffset++;
            }
        }
        for (int j = longerBlocksStart; j < numResultBlocks; j++) {
            blocks[j].codewords[shorterBlocksData] = rawCodewords[rawOffset];
            rawOffset++;
        }
        int blockLength = blocks[0].codewords.length;
        for (int i = shorterBlocksData; i < blockLength; i++) {
            for (int j = 0; j < numResultBlocks; j++) {
                // EC codewords of longer blocks sit one index later, after their extra data
                // codeword.
                int offset = j < longerBlocksStart ? i : i + 1;
                blocks[j].codewords[offset] = rawCodewords[rawOffset];
                rawOffset++;
            }
        }
        // correct errors and collect the data codewords
        int totalBytes = 0;
        for (DataBlock block : blocks) {
            totalBytes += block.dataCount;
        }
        byte[] resultBytes = new byte[totalBytes];
        int resultBytesOffset = 0;
        for (DataBlock dataBlock : blocks) {
            byte[] codewordBytes = dataBlock.codewords;
            int numDataCodewords = dataBlock.dataCount;
            int length = codewordBytes.length;
            int[] codewordsInts = new int[length];
            for (int i = 0; i < length; i++) {
                // Masks to 0..255, so byte -1 becomes 255 for the field arithmetic.
                codewordsInts[i] = codewordBytes[i] & 255;
            }
            try {
                // The EC count passed is the block length minus its data count; correction is done
                // in codewordsInts.
                this.reedSolomonDecoder.correct(codewordBytes.length - numDataCodewords, codewordsInts);
            } catch (ReedSolomonException e) {
                throw ChecksumException.getChecksumInstance();
            }
            // Only the corrected data part is copied back and appended, in block order, to
            // resultBytes.
            for (int i = 0; i < numDataCodewords; i++) {
                codewordBytes[i] = (byte) codewordsInts[i];
            }
            for (int i = 0; i < numDataCodewords; i++) {
                resultBytes[resultBytesOffset] = codewordBytes[i];
                resultBytesOffset++;
            }
        }
        // parse the segments of the bit stream
        char[] strArr = BitstreamDecoder.ALPHANUMERIC_CHARS;
        BitSource bitReader = new BitSource(resultBytes);
        StringBuilder sb = new StringBuilder(50);
        ArrayList byteSegments = new ArrayList(1);
        // Both stay -1 unless a structured-append header is read.
        int parityData = -1;
        CharsetEci currentCharacterSetECI = null;
        boolean fc1InEffect = false;
        int sequenceNumber = -1;
        try {
            Mode mode;
            do {
                // Fewer than 4 bits left counts as the end, so trailing padding bits never cause a
                // read failure.
                if (bitReader.available() < 4) {
                    mode = Mode.TERMINATOR;
                } else {
                    int modeBits = bitReader.readBits(4);
                    switch (modeBits) {
                        case 0:
                            mode = Mode.TERMINATOR;
                            break;
                        case 1:
                            mode = Mode.NUMERIC;
                            break;
                        case 2:
                            mode = Mode.ALPHANUMERIC;
                            break;
                        case 3:
                            mode = Mode.STRUCTURED_APPEND;
                            break;
                        case 4:
                            mode = Mode.BYTE;
                            break;
                        case 5:
                            mode = Mode.FNC1_FIRST_POSITION;
                            break;
                        case 7:
                            mode = Mode.ECI;
                            break;
                        case 8:
                            mode = Mode.KANJI;
                            break;
                        case 9:
                            mode = Mode.FNC1_SECOND_POSITION;
                            break;
                        case 13:
                            mode = Mode.HANZI;
                            break;
                        default:
                            // Unknown mode nibbles, such as 6 or 10, end up as
                            // DecodeFormatException through the catch below.
                            throw new IllegalArgumentException();
                    }
                }
                // These cases follow the declaration order of Mode's constants, so reordering
                // them breaks the dispatch.
                switch (mode.ordinal()) {
                    case 0:
                        break;
                    case 3:
                        // The header needs 16 bits: an 8-bit sequence value followed by 8 parity
                        // bits.
                        if (bitReader.available() < 16) {
                            throw DecodeFormatException.create();
                        }
                        sequenceNumber = bitReader.readBits(8);
                        parityData = bitReader.readBits(8);
                        break;
                    case 5: {
                        int eciValue = bitReader.readBits(8);
                        // The leading bits set the ECI length: 0 means one byte, 10 a 14-bit value
                        // using the next byte, 110 a 21-bit value using the next 16 bits. Example:
                        // bytes 129 and 44 give (1 << 8) | 44 = 300.
                        if ((eciValue & 128) != 0) {
                            if ((eciValue & 192) == 128) {
                                eciValue = (eciValue & 63) << 8 | bitReader.readBits(8);
                            } else {
                                if ((eciValue & 224) != 192) {
                                    throw DecodeFormatException.create();
                                }
                                eciValue = bitReader.readBits(16) | (eciValue & 31) << 16;
                            }
                        }
                        // Values outside 0..899, or with no entry in CharsetEci.BY_VALUE, are
                        // rejected; the charset found applies to later byte segments.
                        if (eciValue < 0 || eciValue >= 900) {
                            throw DecodeFormatException.create();
                        }
                        currentCharacterSetECI = (CharsetEci) CharsetEci.BY_VALUE.get(eciValue);
                        if (currentCharacterSetECI == null) {
                            throw DecodeFormatException.create();
                        }
                        break;
                    }
                    case 7:
                    case 8:
                        // Either FNC1 marker changes how every later alphanumeric segment in the
                        // stream is decoded.
                        fc1InEffect = true;
                        break;
                    case 9: {
                        int subset = bitReader.readBits(4);
                        int count = bitReader.readBits(mode.getCharacterCountBits(version));
                        // Only subset 1 is decoded; other subsets add no characters.
                        if (subset == 1) {
                            BitstreamDecoder.decodeHanzi(bitReader, sb, count);
                        }
                        break;
                    }
                    default: {
                        // The width of the count field depends on both the mode and the version.
                        int count = bitReader.readBits(mode.getCharacterCountBits(version));
                        switch (mode.ordinal()) {
                            case 1:
                                BitstreamDecoder.decodeNumeric(bitReader, sb, count);
                                break;
                            case 2:
                                BitstreamDecoder.decodeAlphanumeric(bitReader, sb, count, fc1InEffect);
                                break;
                            case 4:
                                BitstreamDecoder.decodeByteSegment(bitReader, sb, count, currentCharacterSetECI, byteSegments, hints);
                                break;
                            case 6:
                                BitstreamDecoder.decodeKanji(bitReader, sb, count);
                                break;
                            default:
                                throw DecodeFormatException.create();
                        }
                        break;
                    }
                }
            } while (mode != Mode.TERMINATOR);
        } catch (IllegalArgumentException e) {
            throw DecodeFormatException.create();
        }
        // byteSegments is reported as null when no byte segment was decoded; the EC level is
        // passed as its name.
        return new DecoderResult(resultBytes, sb.toString(), byteSegments.isEmpty() ? null : byteSegments, ecLevel.toString(), sequenceNumber, parityData);
    }

    public QrDecoder() {
        this.reedSolomonDecoder = new ReedSolomonCorrector(GenericGF.QR_CODE_FIELD_256);
    }
}
