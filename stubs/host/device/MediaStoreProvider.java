package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A stand-in of the phone's media store (the provider of the {@code media} authority), which Robolectric lacks: the accident
 * SDK saves each photo it takes to the gallery through it ({@code PhotoStorageImpl.saveToGallery}: insert, openOutputStream,
 * update); the image pickers of a claim's photos and of the chat read the row a gallery's pick hands back (query: its path,
 * name, size and type; getType).
 * Each inserted row keeps its columns in memory and its bytes in a file of its display name under the app's cache folder. Set up by the host
 * ({@code StartApp.host()}).
 */
public class MediaStoreProvider extends ContentProvider {
    private final Map<Uri, ContentValues> rows = new ConcurrentHashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        Uri row = ContentUris.withAppendedId(uri, rows.size() + 1);
        rows.put(row, new ContentValues(values));
        return row;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!rows.containsKey(uri)) throw new FileNotFoundException(uri.toString());
        File file = file(uri);
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    /** As on a phone, the file bears the row's display name. */
    private File file(Uri uri) {
        String name = rows.get(uri).getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        return new File(getContext().getCacheDir(), "media/" + ContentUris.parseId(uri) + "/" + (name != null ? name : "image.jpg"));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = rows.get(uri);
        if (row == null) return 0;
        row.putAll(values);
        return 1;
    }

    /**
     * The row's columns asked for, or without a list all of them (display name, size, type, {@code _data}); {@code _data} is the
     * path of the file that holds its bytes and the size is that file's, as a phone's media store answers.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Selection, its arguments and the sort order are ignored, and only a row's own URI
        // answers (a collection URI gives null), while Android's media store filters and sorts
        // collections.
        ContentValues row = rows.get(uri);
        if (row == null) return null;
        if (projection == null)
            projection = new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[] values = new Object[projection.length];
        for (int i = 0; i < projection.length; i++)
            values[i] = MediaStore.MediaColumns.DATA.equals(projection[i]) ? file(uri).getPath()
                    : MediaStore.MediaColumns.SIZE.equals(projection[i]) ? file(uri).length() : row.get(projection[i]);
        cursor.addRow(values);
        return cursor;
    }

    /** The row's MIME type. */
    @Override
    public String getType(Uri uri) {
        ContentValues row = rows.get(uri);
        return row == null ? null : row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Always throws here, whereas Android's media store deletes the row and its file.
        throw new UnsupportedOperationException("not called by the app");
    }
}
