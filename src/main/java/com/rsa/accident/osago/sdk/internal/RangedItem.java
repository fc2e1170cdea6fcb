/*
 * Declares an item that holds an int array of ranges, can be marked complete and can be reset.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * An item that applies to a set of ranges and can be marked complete.
 */
public interface RangedItem {

    void setRanges(int[] ranges);

    int[] getRanges();

    void markComplete();

    void reset();
}
