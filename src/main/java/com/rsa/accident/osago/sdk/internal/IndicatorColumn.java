/*
 * Builds an indicator column sized to the bounding box's vertical span and maps image rows to
 * slots by subtracting the top row. removeIncorrectCodewords checks codewords against the barcode
 * metadata and sets those that disagree to null in place.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * A row indicator column at the left or right edge of a barcode. Its codewords hold one slot per
 * image row from the top of the bounding box down to its bottom.
 */
public final class IndicatorColumn extends CodewordColumn {
    public final BoundingBox boundingBox;
    public final boolean isLeft;
    // Image row of codewords[0].
    private final int top;

    public IndicatorColumn(BoundingBox boundingBox, boolean isLeft) {
        super(new Codeword[rowSpan(boundingBox)]);
        this.boundingBox = boundingBox;
        this.isLeft = isLeft;
        this.top = (int) Math.min(boundingBox.topLeft.getY(), boundingBox.topRight.getY());
    }

    public int indexForRow(int imageRow) {
        // Callers must pass rows inside the box. With a top of 10, row 10 maps to 0 and row 50
        // maps to 40.
        return imageRow - top;
    }

    /**
     * Clears each codeword whose indicator value, its value mod 30, is not the one its row and
     * side carry for the metadata. Rows cycle through three values: on the left (rows - 1) / 3,
     * then level * 3 + (rows - 1) % 3, then columns - 1; the right side starts the cycle at
     * columns - 1.
     */
    public void removeIncorrectCodewords(Codeword[] codewords, BarcodeMetadata metadata) {
        for (int i = 0; i < codewords.length; i++) {
            Codeword codeword = codewords[i];
            if (codeword == null) {
                continue;
            }
            // The right side is shifted by two, so right row 0 has phase 2 and expects columns -
            // 1. Example: with 10 rows, level 2 and 5 columns, left rows 0, 1 and 2 expect 3, 6
            // and 4.
            int phase = (codeword.rowNumber + (isLeft ? 0 : 2)) % 3;
            int expected;
            if (phase == 0) {
                expected = (metadata.rowCount - 1) / 3;
            } else if (phase == 1) {
                expected = metadata.errorCorrectionLevel * 3 + (metadata.rowCount - 1) % 3;
            } else {
                expected = metadata.columnCount() - 1;
            }
            if (codeword.value % 30 != expected) {
                codewords[i] = null;
            }
        }
    }

    private static int rowSpan(BoundingBox box) {
        float top = Math.min(box.topLeft.getY(), box.topRight.getY());
        float bottom = Math.max(box.bottomLeft.getY(), box.bottomRight.getY());
        // Both ends are truncated before subtracting: a top of 10.7 and a bottom of 50.2 give 50 -
        // 10 + 1 = 41 slots.
        return (int) bottom - (int) top + 1;
    }
}
