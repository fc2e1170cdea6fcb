/*
 * Named item that holds an int array of ranges and a completion flag. After markComplete,
 * isValidOn returns true for every date without asking the parent, and reset leaves the flag set.
 */
package com.rsa.accident.osago.sdk.internal;

import java.util.Date;

public final class DateRangeItem extends NamedItem implements RangedItem {

    public int[] ranges;
    public boolean complete;

    public DateRangeItem(String name, String value) {
        super(name, value);
    }

    @Override
    public void setRanges(int[] ranges) {
        // Stores the caller's array itself, so later changes to that array show through getRanges.
        this.ranges = ranges;
    }

    @Override
    public int[] getRanges() {
        return this.ranges;
    }

    @Override
    public boolean isValidOn(Date date) {
        return this.complete || super.isValidOn(date);
    }

    @Override
    public void markComplete() {
        this.complete = true;
    }

    @Override
    public void reset() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        DateRangeItem clone = (DateRangeItem) super.clone();

        if (this.ranges != null) {
            // Copies the array so that a clone and its original keep separate ranges.
            clone.ranges = (int[]) this.ranges.clone();
        }

        return clone;
    }

}
