// Replaces MimeType of the Android fork of mime-util (the served eu.medsea.mimeutil:mime-util 2.1.3 lacks the fork's API).
package eu.medsea.mimeutil;

/**
 * A MIME type such as "image/png", with how specific the detector that found it judged it: a type
 * found by a deeper (more detailed) test has a higher specificity.
 */
public class MimeType {
    private final String mediaType;
    private final String subType;
    private final int specificity;

    public MimeType(String mimeType, int specificity) {
        String type = mimeType.trim().toLowerCase();
        int semicolon = type.indexOf(';');
        if (semicolon >= 0) type = type.substring(0, semicolon).trim();
        int slash = type.indexOf('/');
        if (slash <= 0 || slash == type.length() - 1) {
            throw new IllegalArgumentException("Invalid MIME type: " + mimeType);
        }
        this.mediaType = type.substring(0, slash);
        this.subType = type.substring(slash + 1);
        this.specificity = specificity;
    }

    public int getSpecificity() {
        return specificity;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MimeType && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return mediaType + "/" + subType;
    }
}
