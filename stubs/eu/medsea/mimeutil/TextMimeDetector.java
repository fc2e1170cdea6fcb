// Replaces TextMimeDetector of the Android fork of mime-util (the served eu.medsea.mimeutil:mime-util 2.1.3 has no public constructor).
package eu.medsea.mimeutil;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Tells text from binary content: bytes holding no control characters other than tab, line feed,
 * form feed, carriage return and escape (as UTF-8 or an 8-bit code page would) are "text/plain".
 */
public class TextMimeDetector {

    public Collection<MimeType> getMimeTypesByteArray(byte[] data) {
        Collection<MimeType> mimeTypes = new ArrayList<>();
        if (data == null || data.length == 0) return mimeTypes;
        for (byte b : data) {
            int c = b & 0xFF;
            boolean allowedControl = c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == 0x1B;
            if ((c < 0x20 && !allowedControl) || c == 0x7F) return mimeTypes;
        }
        mimeTypes.add(new MimeType("text/plain", 1));
        return mimeTypes;
    }
}
