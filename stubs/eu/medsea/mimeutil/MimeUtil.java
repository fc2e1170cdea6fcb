// Replaces MimeUtil of the Android fork of mime-util (the served eu.medsea.mimeutil:mime-util 2.1.3 lacks the fork's API).
package eu.medsea.mimeutil;

import java.util.Collection;

public final class MimeUtil {
    private MimeUtil() {
    }

    /** The type with the highest specificity (the first of equals), or null when there is none. */
    public static MimeType getMostSpecificMimeType(Collection<MimeType> mimeTypes) {
        MimeType best = null;
        if (mimeTypes == null) return null;
        for (MimeType mimeType : mimeTypes) {
            if (best == null || mimeType.getSpecificity() > best.getSpecificity()) best = mimeType;
        }
        return best;
    }
}
