/*
 * Copies a fixed set of EXIF tags from a source JPEG, given as a file path or a byte array, into
 * the EXIF block of a destination file, optionally adding extra attributes. It can also read the
 * orientation tag of JPEG bytes. copyExif runs the instance steps in the order they need: open the
 * source, open the destination, read the tags into values, then write them and save. values is the
 * state shared by the read and write steps.
 */
package ru.alsano.app.util;

import androidx.collection.ArrayMap;
import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ExifHelper {
    private ExifInterface inFile = null;
    private ExifInterface outFile = null;
    private final String[] tags = {"FNumber", "DateTime", "ExposureTime", "Flash", "FocalLength", "GPSAltitude", "GPSAltitudeRef", "GPSDateStamp", "GPSLatitude", "GPSLatitudeRef", "GPSLongitude", "GPSLongitudeRef", "GPSProcessingMethod", "GPSTimeStamp", "ISOSpeedRatings", "Make", "Model", "Orientation", "WhiteBalance"};
    /**
     * Parallel to tags: values[i] holds the source value for tags[i], or null when the source
     * lacks that tag.
     */
    private String[] values = new String[this.tags.length];

    public static void copyExif(String inFile, String outFile, ArrayMap<String, String> extraAttrs) throws IOException {
        ExifHelper eh = new ExifHelper();
        eh.createInFile(inFile);
        eh.createOutFile(outFile);
        eh.readExifData();
        eh.writeExifData(extraAttrs);
    }

    public static void copyExif(byte[] inFile, String outFile, ArrayMap<String, String> extraAttrs) throws IOException {
        ExifHelper eh = new ExifHelper();
        eh.createInFile(inFile);
        eh.createOutFile(outFile);
        eh.readExifData();
        eh.writeExifData(extraAttrs);
    }

    public static int getOrientation(byte[] jpegData) {
        // Falls back to 1 when the tag is absent, maps 0 to 1 as well, and on any read error
        // returns the value held so far, normally 1.
        int orient = 1;
        try {
            ExifHelper eh = new ExifHelper();
            eh.createInFile(jpegData);
            orient = eh.inFile.getAttributeInt("Orientation", 1);
            return orient == 0 ? 1 : orient;
        } catch (Exception e) {
            e.printStackTrace();
            return orient;
        }
    }

    public void createInFile(String inFileName) throws IOException {
        this.inFile = new ExifInterface(inFileName);
    }

    public void createInFile(InputStream is) throws IOException {
        this.inFile = new ExifInterface(is);
    }

    public void createInFile(byte[] jpeg) throws IOException {
        ByteArrayInputStream bais = new ByteArrayInputStream(jpeg);
        this.inFile = new ExifInterface(bais);
        // Closing right after construction works because ExifInterface reads the stream in its
        // constructor.
        bais.close();
    }

    public void createOutFile(String outFileName) throws IOException {
        this.outFile = new ExifInterface(outFileName);
    }

    private void readExifData() {
        int i = 0;
        if (this.inFile != null) {
            while (true) {
                String[] tags = this.tags;
                if (i >= tags.length) {
                    break;
                }
                this.values[i] = this.inFile.getAttribute(tags[i]);
                i++;
            }
        }
    }

    private void writeExifData(ArrayMap<String, String> extraJSONInfo) throws IOException {
        if (this.outFile != null) {
            int i = 0;
            while (true) {
                String[] tags = this.tags;
                if (i >= tags.length) {
                    break;
                }
                // Tags the source lacks are skipped, so the destination keeps its own value for
                // them.
                if (this.values[i] != null) {
                    this.outFile.setAttribute(tags[i], this.values[i]);
                }
                i++;
            }
            // Extra attributes are applied after the copied tags, so an extra key equal to a
            // copied tag overrides it. Entries with a null key or value are skipped.
            if (extraJSONInfo != null) {
                for (int j = 0; j < extraJSONInfo.size(); j++) {
                    if (extraJSONInfo.valueAt(j) != null && extraJSONInfo.keyAt(j) != null) {
                        this.outFile.setAttribute(extraJSONInfo.keyAt(j), extraJSONInfo.valueAt(j));
                    }
                }
            }
            // Rewrites the destination file with the new attributes and may throw IOException;
            // nothing is saved when outFile is null.
            this.outFile.saveAttributes();
        }
    }
}
