/*
 * Detects MIME types, saves byte arrays or content into files, and hands the resulting files to
 * other apps through view and share intents. Four detectors are built lazily from the application
 * context and cached in static fields: name-based detection tries the JDK's extension table first
 * and the extension detector second, while content detection tries the magic-rule detector first
 * and the text detector second. Both fileSave variants return a file-based UriInfo, whose getUri
 * builds a FileProvider content uri on first call. The openFile and shareUri overloads chain
 * fileSave, then getUri and getMimeType, into the intent. App.getContext must be available before
 * any detector or save is used.
 */
package ru.alsano.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import eu.medsea.mimeutil.MimeType;
import eu.medsea.mimeutil.MimeUtil;
import eu.medsea.mimeutil.TextMimeDetector;
import eu.medsea.mimeutil.detector.ExtensionDetectorFromMime;
import eu.medsea.mimeutil.detector.MimeDetectorFromContent;
import eu.medsea.mimeutil.detector.MimeDetectorFromExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Collection;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

import ru.alsano.app.R;
import ru.alsano.app.core.App;

/**
 * Полезные функции для работы с файлами
 * <p>
 * MimeUtils
 */
public class MimeUtils {

    /**
     * Each detector field stays null until its getter first runs; later calls reuse the same
     * instance.
     */
    private static MimeDetectorFromContent mimeDetectorFromContent = null;
    private static MimeDetectorFromExtension mimeDetectorFromExtension = null;
    private static ExtensionDetectorFromMime extensionDetectorFromMime = null;
    private static TextMimeDetector textMimeDetector = null;
    /**
     * Request code passed to startActivityForResult by selectFileFromGallery; the caller's
     * onActivityResult compares against it to recognise the picked image.
     */
    public static int PICK_IMAGE_REQUEST = 1;

    private static MimeDetectorFromContent getMimeDetectorFromContent() {
        if (mimeDetectorFromContent == null) {
            // Detection rules are read from the raw resource stream handed to the detector's
            // constructor.
            mimeDetectorFromContent = new MimeDetectorFromContent(App.getContext().getResources().openRawResource(R.raw.magic)); // из ресурса magic
        }
        return mimeDetectorFromContent;
    }

    public static MimeDetectorFromExtension getMimeDetectorFromExtension() {
        if (mimeDetectorFromExtension == null) {
            mimeDetectorFromExtension = new MimeDetectorFromExtension(App.getContext());
        }
        return mimeDetectorFromExtension;
    }

    public static ExtensionDetectorFromMime getExtensionDetectorFromMime() {
        if (extensionDetectorFromMime == null) {
            extensionDetectorFromMime = new ExtensionDetectorFromMime(App.getContext());
        }
        return extensionDetectorFromMime;
    }

    private static TextMimeDetector getTextMimeDetector() {
        if (textMimeDetector == null) {
            textMimeDetector = new TextMimeDetector();
        }
        return textMimeDetector;
    }

    /**
     * Describes one file either by a Uri, with file null, or by a File, with uri null until getUri
     * fills it; signature is set only through its setter.
     */
    public static class UriInfo {
        private Uri uri;
        private final String displayName;
        private final long size;
        private final String mimeType;
        private String signature = null;
        private final File file;

        // Создание из файла и его типа
        public UriInfo(File file, String mimeType, long size) {
            this.mimeType = mimeType;
            this.size = size;
            this.file = file;
            // With displayName null, getFileName and getExt fall back to the file's own name.
            displayName = null;
            uri = null;
        }

        public UriInfo(File file, String displayName, String mimeType, long size) {
            this.mimeType = mimeType;
            this.size = size;
            this.file = file;
            this.displayName = displayName;
            uri = null;
        }

        /**
         * Uri-based instance: file is null, so getExt and getFileName fall back to the uri string
         * when displayName gives nothing.
         */
        public UriInfo(Uri uri, String displayName, long size, String mimeType) {
            this.uri = uri;
            this.displayName = displayName;
            this.size = size;
            this.mimeType = mimeType;
            this.file = null;
        }

        /**
         * Case-insensitive prefix test, so "image/png" and "IMAGE/JPEG" give true and a null type
         * gives false.
         */
        public boolean isImage() {
            return mimeType != null && mimeType.toUpperCase().startsWith("IMAGE/");
        }

        /**
         * Tries the extension of displayName, then of the file name, then of the uri string, and
         * last maps the MIME type to an extension. For example, a displayName of "photo.JPEG"
         * gives "JPEG", which the check below turns into "jpg".
         */
        public String getExt() {
            String fileExt = FilenameUtils.getExtension(displayName);
            if (TextUtils.isEmpty(fileExt) && file != null) {
                fileExt = FilenameUtils.getExtension(file.getName());
            }
            if (TextUtils.isEmpty(fileExt) && uri != null) {
                fileExt = FilenameUtils.getExtension(uri.toString());
            }
            if (TextUtils.isEmpty(fileExt) && !TextUtils.isEmpty(mimeType)) {
                fileExt = getExtensionDetectorFromMime().getFileExtFromMimeType(mimeType);
            }
            // When no source yields an extension, null is returned rather than an empty string.
            if (TextUtils.isEmpty(fileExt)) return null;
            // расширение jpeg приводится к jpg
            if (fileExt!= null && fileExt.equalsIgnoreCase("jpeg")) return "jpg";

            return fileExt;
        }

        /**
         * Fallbacks apply only when displayName is null; an empty displayName is returned as is.
         */
        public String getFileName() {
            String fileName = displayName;
            if (fileName == null && file != null) fileName = FilenameUtils.getName(file.getName());
            if (fileName == null && uri != null) fileName = FilenameUtils.getName(uri.toString());
            return fileName;
        }

        /**
         * Asks the ContentResolver for the type and for the first OpenableColumns row, then fills
         * each missing value from the uri path. For example, a file uri ending in "/a.pdf" with no
         * provider row gives displayName "a.pdf", a type from getMimeTypeFromFileName, and the
         * size of the local file.
         */
        public static UriInfo newUriInfo(Uri uri) {
            if (uri == null) return null;
            long size = 0;
            String displayName = null;
            String mimeType = null;
            Cursor cursor = null;
            try {
                mimeType = App.getContext().getContentResolver().getType(uri);
                cursor = App.getContext().getContentResolver().query(uri, null, null, null, null);

                if (cursor != null) {
                    // Only the first row is read; any failure while reading it is swallowed below,
                    // keeping whatever values were read before the failure.
                    cursor.moveToFirst();
                    displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
                }
            } catch (Exception e) {
            } finally {
                // The cursor is closed in finally on both the success path and the exception path.
                if (cursor != null) cursor.close();
            }

            if (displayName == null) {
                displayName = FilenameUtils.getName(uri.getPath());
            }
            if (mimeType == null) {
                mimeType = MimeUtils.getMimeTypeFromFileName(uri.getPath());
            }
            // A size of 0 is treated as unknown; File.length returns 0 when the path names no
            // existing local file, so a content uri usually keeps 0.
            if (size == 0 && uri != null) {
                if (uri.getPath() != null) {
                    size = new File(uri.getPath()).length();
                }
            }
            return new UriInfo(uri, displayName, size, mimeType);
        }

        /**
         * For file-based instances the FileProvider uri is built once and cached in the uri field.
         */
        public Uri getUri() {
            if (uri == null && file != null) {
                uri = MimeUtils.uriForFile(file);
            }
            return uri;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getMimeType() {
            return mimeType;
        }

        public long getSize() {
            return size;
        }

        public File getFile() {
            return file;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }

    // Определение типа mime по имени файла (без привязки к контексту)
    public static String getMimeTypeFromFileName(String fileName) {
        // Names like "report.pdf" are resolved by the JDK table; the extension detector is asked
        // only when that gives null or empty.
        if (TextUtils.isEmpty(fileName)) return null;
        String type = URLConnection.guessContentTypeFromName(fileName); // popular extension-to-MIME type associations
        if (TextUtils.isEmpty(type)) type = getMimeDetectorFromExtension().getMimeTypeFromFileName(fileName);
        return type;
    }

    // Определение типа mime по содержимому файла
    public static String getMimeTypeFromContent(byte[] bytes) {
        // Null or empty input returns null without creating any detector.
        if (bytes == null || bytes.length == 0) return null;

        try {
            // Magic rules are tried first and the text detector only when they yield no
            // most-specific type; an exception from either detector ends in null.
            Collection<MimeType> mimeTypes = getMimeDetectorFromContent().getMimeTypesByteArray(bytes); // из ресурса magic
            MimeType mimeType = MimeUtil.getMostSpecificMimeType(mimeTypes);
            if (mimeType != null) return mimeType.toString();
            mimeTypes = getTextMimeDetector().getMimeTypesByteArray(bytes);
            mimeType = MimeUtil.getMostSpecificMimeType(mimeTypes);
            if (mimeType != null) return mimeType.toString();
        } catch (Exception e) {
            // mime не найден в "magic" файле
        }
        return null;
    }

    public static void openFile(byte[] bytes) {
        // No name and no type are given, so fileSave writes to the cache folder and detects the
        // type from the content.
        openFile(bytes, null, null);
    }

    public static void openFile(byte[] bytes, String fileName, FolderForSave folderForSave, String defaultMimeType) {
        UriInfo uriInfo = fileSave(bytes, folderForSave, true, fileName, defaultMimeType);
        // Opens the file only when saving produced both a uri and a MIME type; otherwise fileSave
        // has already shown a toast, or the method returns silently.
        if (uriInfo == null || uriInfo.getUri() == null || uriInfo.getMimeType() == null) return;
        openFile(uriInfo.getUri(), uriInfo.getMimeType());
    }

    public static void openFile(byte[] bytes, String fileName, String defaultMimeType) {
        openFile(bytes, fileName, FolderForSave.Cache, defaultMimeType);
    }

    /**
     * The chooser is started from the application context rather than an activity, which is why
     * NEW_TASK is set on both the intent and the chooser.
     */
    public static void openFile(Uri uri, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // доступ к uri для другого приложения
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // запуск не из activity
        Intent chooser = Intent.createChooser(intent, "Открыть файл").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        App.getContext().startActivity(chooser);
    }

    // открывает ссылку во внешнем приложении
    public static void openUri(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW,  uri);
        // When no installed app handles the uri, the method does nothing instead of starting the
        // activity.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    // выбор файла средствами ОС
    public static void selectFileFromGallery(Activity activity) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The picked image comes back through the activity's onActivityResult with
        // PICK_IMAGE_REQUEST.
        activity.startActivityForResult(Intent.createChooser(intent, "Выберите изображение"), PICK_IMAGE_REQUEST);
    }

    // Сохранение файла из контента
    public static UriInfo fileSave(UriInfo uriInfo) {
        // Copies the content behind uriInfo into the public Downloads subfolder under its file
        // name. Each failure shows a toast and returns null.
        if (uriInfo == null) {
            App.showToast("Отсутствует файл для сохранения.", false);
            return null;
        }

        File dstFile = null;
        File dstFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "productionReso");
        // The result of mkdirs is not used; the existence check below also accepts a folder that
        // was already there.
        dstFolder.mkdirs(); // create folder
        if (! (dstFolder.exists() && dstFolder.isDirectory())) {
            App.showToast("Не удается создать папку \"" + dstFolder.getPath() + "\".", false);
            return null;
        }

        InputStream srcInput = null;
        // An exception from openInputStream is dropped, and the resulting null stream is reported
        // by the toast below.
        try { srcInput = App.getContext().getContentResolver().openInputStream(uriInfo.getUri()); } catch (Exception ignored) { }
        if (srcInput == null) {
            App.showToast("Не удается открыть файл \"" + uriInfo.getFileName() + "\".", false);
            return null;
        }

        FileOutputStream dstOutput = null;
        // FilenameUtils.getName keeps only the part after the last separator, so the copy stays
        // inside dstFolder; an existing file of that name is overwritten.
        dstFile = new File(dstFolder, FilenameUtils.getName(uriInfo.getFileName()));
        try {
            dstOutput = new FileOutputStream(dstFile);
            IOUtils.copy(srcInput, dstOutput);
        } catch (Exception e) {
            App.showToast("Не удается созранить файл \"" + dstFile + "\".", false);
            return null;
        }

        // The streams are closed here only after the copy has succeeded.
        IOUtils.closeQuietly(srcInput);
        IOUtils.closeQuietly(dstOutput);

        // Scanning makes the new file visible to other apps that browse media; the empty callback
        // means the result is not awaited.
        MediaScannerConnection.scanFile(App.getInstance(), new String[] { dstFile.toString() }, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                }
        );

        // The returned instance is file-based, so getUri later yields a FileProvider uri; it keeps
        // the source name and type, and its size is the length actually written.
        return new UriInfo(dstFile, uriInfo.displayName, uriInfo.mimeType, dstFile.length());
    }

    /**
     * Downloads is a public folder readable by other apps; Cache is the app's private cache
     * folder.
     */
    public enum FolderForSave {Downloads, Cache};

    // Сохранение файла из байтов (с определением его типа)
    public static UriInfo fileSave(byte[] bytes, FolderForSave folderForSave, boolean isDetectMineType, String defaultFileName, String defaultMineType) {
        // Writes bytes into the chosen folder under the given name or a temp name, optionally
        // detecting the type first. Any exception, including a null folderForSave in the switch,
        // is logged and ends in a toast and null.
        try {
            if (bytes == null || bytes.length == 0) {
                App.showToast("Отсутствуют данные для сохранения.", false);
                return null;
            }

            String filePrefix = null;
            File fileDir = null; // каталог для файлов

            // Downloads sets the "share-" prefix and the folder, then falls into the Cache case,
            // whose null check skips the cache setup. Cache alone uses "cache-" and the tmp
            // folder, which is emptied on every save, so a file from an earlier open or share is
            // deleted.
            switch (folderForSave) {
                case Downloads:
                    filePrefix = "share-";
                    // доступно и для чтения внешними приложениями - File path = Downloads
                    fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "productionReso");
                case Cache:
                    if (filePrefix == null) {
                        filePrefix = "cache-";
                        fileDir = new File(App.getContext().getCacheDir(), "tmp"); // доступно только из приложения
                        try {
                            // A failure here, such as when the folder does not exist yet, is
                            // ignored; mkdirs below creates the folder.
                            FileUtils.cleanDirectory(fileDir); // очистка каталога со всеми файлами
                        } catch (Exception ignored) {
                        }
                    }
            }

            // создание папки и проверка доступности записи в нее
            fileDir.mkdirs(); // если папка есть, то ничего не происходит
            if (!(fileDir.exists() && fileDir.isDirectory())) {
                App.showToast("Не удается создать папку \"" + fileDir.getPath() + "\".", false);
                return null;
            }

            // The type comes from defaultMineType, then from defaultFileName, then from the
            // content; for example, "scan.png" with no type gives image/png. If all three fail,
            // the save is aborted.
            if (isDetectMineType) {
                if (defaultMineType == null && defaultFileName != null) defaultMineType = getMimeTypeFromFileName(defaultFileName);
                if (defaultMineType == null) defaultMineType = getMimeTypeFromContent(bytes);
                if (defaultMineType == null) {
                    App.showToast("Не удалось определить тип файла.", false);
                    return null;
                }
            }

            File fileTmp;
            // Without a name, a temp file is created as prefix, random part and "." plus the
            // extension mapped from the type, with "jpeg" shortened to "jpg". With no extension,
            // createTempFile uses ".tmp".
            if (defaultFileName == null) {
                String fileType = null;
                if (defaultMineType == null) defaultMineType = getMimeTypeFromContent(bytes);
                if (defaultMineType != null) fileType = getExtensionDetectorFromMime().getFileExtFromMimeType(defaultMineType);
                if (!TextUtils.isEmpty(fileType)) {
                    if (fileType!= null && fileType.equalsIgnoreCase("jpeg")) fileType = "jpg";
                    fileType = "." + fileType;
                }
                fileTmp = File.createTempFile(filePrefix, fileType, fileDir);
            } else {
                // Only the last path segment of the given name is used; an existing file with that
                // name is overwritten.
                fileTmp = new File(fileDir, FilenameUtils.getName(defaultFileName));
            }
            FileUtils.writeByteArrayToFile(fileTmp, bytes);

            // Only files in the public Downloads folder are scanned; the private cache is not.
            if (folderForSave == FolderForSave.Downloads) {
                MediaScannerConnection.scanFile(App.getInstance(), new String[]{fileTmp.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
            }

            // No displayName is set, so getFileName falls back to the file name. The type can be
            // null when detection is off and no type was given, and the openFile and shareUri
            // callers check for that.
            return new UriInfo(fileTmp, defaultMineType, fileTmp.length());
        } catch (Exception e) {
            Log.d("KOLUS", "MimeUtils fileSave: ignored = " + e.toString());
            App.showToast("Не удалось сохранить файл.", false);
            return null;
        }
    }

    public static void shareUri(Context context, byte[] bytes, String defaultMineType) {
        // Shares through the cache folder with detection on; the share is skipped when saving
        // yields no uri or type.
        UriInfo uriInfo = fileSave(bytes, FolderForSave.Cache, true, null, defaultMineType);
        if (uriInfo == null || uriInfo.getUri() == null || uriInfo.getMimeType() == null) return;
        shareUri(context, uriInfo.getUri(), uriInfo.getMimeType());
    }

    public static void shareUri(Context context, byte[] bytes) {
        shareUri(context, bytes, null);
    }

    /**
     * Unlike openFile, this starts the ACTION_SEND intent directly on the given context, without a
     * chooser or NEW_TASK.
     */
    public static void shareUri(Context context, Uri uri, String type) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND); // открытие диалога по выбору action
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // доступ к uri для другого приложения
        shareIntent.setType(type);
        context.startActivity(shareIntent);
    }

    // Получение content uri файла через FileProvider для доступа к нему других приложений
    public static Uri uriForFile(File file) {
        // The authority is the package name plus ".provider" and must match the provider declared
        // in the manifest; FileProvider throws IllegalArgumentException for a file outside its
        // configured paths.
        return FileProvider.getUriForFile(App.getInstance(), App.getInstance().getApplicationContext().getPackageName() + ".provider", file);
    }

    public static String getFileNameFromContentDisposition(String contentDisposition) {
        // Returns everything after "filename=", so "attachment; filename=a.pdf" gives "a.pdf" and
        // any surrounding quotes are kept. Input without "filename=" is returned unchanged, and a
        // null input is not allowed.
        if (contentDisposition.indexOf("filename=") == -1) return contentDisposition;
        return contentDisposition.substring(contentDisposition.indexOf("filename=") + 9);
    }
}
