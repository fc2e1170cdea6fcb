/*
 * Immutable pair of limits, maximum line length and maximum header count, with a shared DEFAULT of
 * -1 for both and a bracketed toString listing each.
 */
package com.rsa.accident.osago.sdk.internal;

public final class MessageConstraints implements Cloneable {
    public static final MessageConstraints DEFAULT = new MessageConstraints(-1, -1);

    public final int maxHeaderCount;
    public final int maxLineLength;

    /**
     * The argument order is line length then header count, the reverse of the field declarations.
     */
    public MessageConstraints(int maxLineLength, int maxHeaderCount) {
        this.maxLineLength = maxLineLength;
        this.maxHeaderCount = maxHeaderCount;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // A shallow copy suffices, since both fields are ints.
        return (MessageConstraints) super.clone();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append("maxLineLength=").append(maxLineLength);
        builder.append(", maxHeaderCount=").append(maxHeaderCount);
        builder.append("]");
        return builder.toString();
    }
}
