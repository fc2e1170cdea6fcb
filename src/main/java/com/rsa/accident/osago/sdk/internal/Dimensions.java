/*
 * Holds a width and height pair with value equality, a "WxH" string form and an ordering by area.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * A simple group of immutable width and height values.
 */
public final class Dimensions implements Comparable<com.rsa.accident.osago.sdk.internal.Dimensions> {

    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        com.rsa.accident.osago.sdk.internal.Dimensions other = (com.rsa.accident.osago.sdk.internal.Dimensions) obj;
        return this.width == other.width && this.height == other.height;
    }

    @Override
    public int hashCode() {
        // Example: 1920x1080 gives 1920*31+1080 = 60600, and equal pairs always produce equal
        // hashes.
        return (this.width * 31) + this.height;
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }

    @Override
    public int compareTo(com.rsa.accident.osago.sdk.internal.Dimensions o) {
        // Orders by area only, so 4x3 and 2x6 (both 12) compare as 0 even though equals returns
        // false for them.
        int a = this.width * this.height;
        int b = o.width * o.height;

        if (b < a) return 1;
        return b > a ? -1 : 0;
    }

}
