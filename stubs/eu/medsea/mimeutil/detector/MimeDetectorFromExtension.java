// Replaces MimeDetectorFromExtension of the Android fork of mime-util (absent from the served eu.medsea.mimeutil:mime-util 2.1.3).
package eu.medsea.mimeutil.detector;

import android.content.Context;
import android.webkit.MimeTypeMap;

/** Finds the MIME type of a file name by its extension, in the platform's extension table. */
public class MimeDetectorFromExtension {

    public MimeDetectorFromExtension(Context context) {
    }

    /** For example "scan.PDF" gives "application/pdf"; a name without a known extension gives null. */
    public String getMimeTypeFromFileName(String fileName) {
        if (fileName == null) return null;
        int slash = fileName.lastIndexOf('/');
        int dot = fileName.lastIndexOf('.');
        if (dot <= slash || dot == fileName.length() - 1) return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase());
    }
}
