/*
 * Holds a barcode's grid of codeword columns and cleans up the row assignments of one indicator
 * column. reduce computes each codeword's row number, lets the column discard inconsistent
 * codewords, then walks the rows inside the column's bounding box and nulls codewords whose row
 * numbers break the expected sequence. nodes starts empty; toString reads its row count from slot
 * 0, or from the last slot when slot 0 is null.
 */
package com.rsa.accident.osago.sdk.internal;

import com.google.zxing.ResultPoint;

import java.util.Formatter;

public final class TrellisGrid {
    public final BarcodeMetadata barcodeMetadata;
    /**
     * One slot per data column plus one at each end, hence columns + 2.
     */
    public final CodewordColumn[] nodes;
    /**
     * Not final, so the box can be replaced after construction.
     */
    public BoundingBox bounds;
    public final int columns;

    //**************************************************************************************************
    //METHODS
    //**************************************************************************************************

    public void reduce(CodewordColumn column) {
        if (column == null) {
            return;
        }

        // The column must be an IndicatorColumn; any other subtype fails the cast with
        // ClassCastException.
        IndicatorColumn modColumn = (IndicatorColumn) column;
        BarcodeMetadata metadata = this.barcodeMetadata;
        Codeword[] cwData = modColumn.codewords;
        // derive each codeword's row number from its value and bucket
        for (Codeword codeword : cwData) {
            if (codeword != null) {
                // Example: value 65 and bucket 6 give 65 / 30 * 3 = 6 plus 6 / 3 = 2, so row 8;
                // integer division truncates both parts.
                int base = codeword.value / 30 * 3;
                codeword.rowNumber = codeword.bucket / 3 + base;
            }
        }
        // Uses the row numbers just computed, so it must follow the loop above.
        modColumn.removeIncorrectCodewords(cwData, metadata);

        BoundingBox box = modColumn.boundingBox;
        boolean isLeft = modColumn.isLeft;
        // Left columns are bounded by the box's left corners, right columns by its right corners.
        ResultPoint point1 = isLeft ? box.topLeft : box.topRight;
        ResultPoint point2 = isLeft ? box.bottomLeft : box.bottomRight;

        // row and end are codeword indices for those pixel heights; the walk excludes end.
        int row = modColumn.indexForRow((int) point1.getY());
        int end = modColumn.indexForRow((int) point2.getY());

        // code is the last accepted row number, -1 before any; consecutive counts codewords in the
        // current run and maxSymbolLength is the longest finished run, at least 1.
        int code = -1;
        int consecutive = 0;
        int maxSymbolLength = 1;

        while (row < end) {
            Codeword node = cwData[row];
            if (node != null) {
                // 0 continues the run and 1 starts the next row, so a first codeword at row 0 is
                // accepted; other differences are checked below.
                int nodeCode = node.rowNumber - code;
                if (nodeCode == 0) {
                    consecutive++;
                } else if (nodeCode == 1) {
                    maxSymbolLength = Math.max(maxSymbolLength, consecutive);
                    consecutive = 1;
                    code = node.rowNumber;
                } else if (nodeCode < 0 || node.rowNumber >= metadata.rowCount || nodeCode > row) {
                    cwData[row] = null;
                    row++;
                    continue;
                } else {
                    if (maxSymbolLength > 2) {
                        // Example: after runs of 4 a jump of 2 scales to 4, so at index 10 the
                        // slots 9 down to 6 must all be empty for the codeword to be kept.
                        nodeCode *= (maxSymbolLength - 2);
                    }
                    // drop the codeword if the jump is too large or an earlier row in range is filled
                    boolean mayRemove = nodeCode >= row;
                    for (int linkBackDist = 1; linkBackDist <= nodeCode && !mayRemove; linkBackDist++) {
                        mayRemove = cwData[row - linkBackDist] != null;
                    }
                    if (mayRemove) {
                        cwData[row] = null;
                        row++;
                        continue;
                    } else {
                        code = node.rowNumber;
                        consecutive = 1;
                    }
                }
            }

            row++;
        }
    }

    //**************************************************************************************************
    //CONSTRUCTORS
    //**************************************************************************************************
    public TrellisGrid(BarcodeMetadata size, BoundingBox b) {
        this.barcodeMetadata = size;
        this.columns = size.columnCount();
        this.bounds = b;
        nodes = new CodewordColumn[columns + 2];
    }

    //**************************************************************************************************
    //OVERRIDES ---------------------------------------------
    //**************************************************************************************************
    @Override
    public String toString() {
        // Each printed row holds a " rowNumber|value" cell per column slot, or a blank cell where
        // the column or codeword is missing.
        CodewordColumn firstColumn = nodes[0] != null ? nodes[0] : nodes[columns + 1];
        try (Formatter formatter = new Formatter()) {
            for (int row = 0; row < firstColumn.codewords.length; row++) {
                formatter.format("CW %3d:", row);
                for (int col = 0; col < columns + 2; col++) {
                    if (nodes[col] == null) {
                        formatter.format("    |   ");
                        continue;
                    }
                    Codeword node = nodes[col].codewords[row];
                    if (node == null) {
                        formatter.format("    |   ");
                        continue;
                    }
                    formatter.format(" %3d|%3d", node.rowNumber, node.value);
                }
                formatter.format("%n");
            }
            return formatter.toString();
        }
    }
}
