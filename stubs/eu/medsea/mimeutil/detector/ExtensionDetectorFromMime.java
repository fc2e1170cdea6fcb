// Replaces ExtensionDetectorFromMime of the Android fork of mime-util (absent from the served eu.medsea.mimeutil:mime-util 2.1.3).
package eu.medsea.mimeutil.detector;

import android.content.Context;
import android.webkit.MimeTypeMap;

/** Finds the usual file extension of a MIME type, in the platform's extension table. */
public class ExtensionDetectorFromMime {

    public ExtensionDetectorFromMime(Context context) {
    }

    /** For example "image/jpeg" gives "jpg"; an unknown type gives null. Parameters after ';' are ignored. */
    public String getFileExtFromMimeType(String mimeType) {
        if (mimeType == null) return null;
        int semicolon = mimeType.indexOf(';');
        String type = (semicolon >= 0 ? mimeType.substring(0, semicolon) : mimeType).trim().toLowerCase();
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
    }
}
