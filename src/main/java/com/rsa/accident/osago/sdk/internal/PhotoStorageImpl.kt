/*
 * Stores accident photos as encrypted files under the app's private data directory and can also
 * publish a JPEG copy to the shared MediaStore gallery. Incoming images first get EXIF date and
 * GPS tags from a LocationDescriptor; savePhoto then encrypts them through EncryptionService into
 * inner_photos and returns a relative path. loadPhoto and deletePhoto resolve that path against
 * the same base, which is built from sdkConfig.name. compressPhoto rotates, recompresses to the
 * PhotoConfig quality and size limit, and carries the original EXIF block across.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import android.provider.MediaStore
import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

internal class PhotoStorageImpl(
    private val sdkConfig: SdkConfig,
    private val context: Context,
    private val encryptionService: EncryptionService,
    private val photoConfig: PhotoConfig
) : PhotoStorage {

    /**
     * The pattern puts day before month and uses 12-hour hours, so names can repeat within a day;
     * it is only used as a gallery display name.
     */
    private val dateFormat = SimpleDateFormat("yyyy.dd.MM_hh:mm:ss:sss", Locale.ROOT)

    /**
     * Photos live under the app's private data dir, in a folder named after appId, with a trailing
     * separator so relative paths append directly.
     */
    val photosDirPath
        get() = context.applicationInfo.dataDir + File.separator + sdkConfig.name + File.separator

    /**
     * The random UUID suffix keeps names practically unique, so a new photo does not overwrite an
     * earlier one.
     */
    fun generateFileName(): String {
        return "${sdkConfig.name}_${UUID.randomUUID()}"
    }

    /**
     * No separator is added because photosDirPath already ends with one, so "inner_photos/x"
     * resolves to the data dir, the config name, then inner_photos/x.
     */
    fun resolvePath(relativePath: String) = photosDirPath + relativePath

    internal companion object {

        /**
         * Date tags are written only when missing, so a camera-supplied timestamp is kept; GPS
         * tags are always overwritten.
         */
        internal fun writeExifLocation(
            byteArray: ByteArray,
            locationDescriptor: LocationDescriptor
        ): ByteArray {
            val exif = ExifData()
            // Unlike in compressPhoto, a failure to read the EXIF here is not caught and
            // propagates to the savePhotoWithLocation or saveToGallery caller.
            exif.read(byteArray)

            // EXIF date format, in local time, for example "2020:03:07 14:05:09".
            val dateString =
                SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.ROOT).format(Date())

            ExifData.TAG_DATE_TIME.let {
                if (exif.getTag(it) == null) {
                    with(exif) { setAttribute(createAttribute(it, dateString)) }
                }
            }

            ExifData.TAG_DATE_TIME_ORIGINAL.let {
                if (exif.getTag(it) == null) {
                    with(exif) { setAttribute(createAttribute(it, dateString)) }
                }
            }

            // Latitude and longitude arrive as comma-separated rational strings that
            // toExifRationals turns into GpsRational arrays; each ref tag takes the ref's
            // description.
            with(exif) {
                setAttribute(
                    createAttribute(
                        ExifData.TAG_GPS_LONGITUDE,
                        locationDescriptor.longitude.toExifRationals()
                    )
                )
                setAttribute(
                    createAttribute(
                        ExifData.TAG_GPS_LATITUDE,
                        locationDescriptor.latitude.toExifRationals()
                    )
                )
                setAttribute(
                    createAttribute(
                        ExifData.TAG_GPS_LONGITUDE_REF,
                        locationDescriptor.longitudeRef.description
                    )
                )
                setAttribute(
                    createAttribute(
                        ExifData.TAG_GPS_LATITUDE_REF,
                        locationDescriptor.latitudeRef.description
                    )
                )
            }
            // writeTo combines the original image bytes with the edited EXIF; the output buffer
            // starts at the input size.
            val os = ByteArrayOutputStream(byteArray.size)
            exif.writeTo(byteArray, os)
            return os.toByteArray()
        }

        // Parses "numerator/denominator" pairs separated by commas
        internal fun String.toExifRationals(): Array<GpsRational> {
            // For example "55/1,45/1,3000/100" yields 55/1, 45/1 and 3000/100; a part without a
            // slash throws IndexOutOfBoundsException, and a non-number throws
            // NumberFormatException.
            return split(',')
                .map { it.split('/') }
                .map { GpsRational(it[0].toLong(), it[1].toLong()) }
                .toTypedArray()
        }
    }

    /**
     * Returns a path relative to photosDirPath; pass it to loadPhoto or deletePhoto, which resolve
     * it against the same base.
     */
    fun savePhoto(byteArray: ByteArray): String {
        // The directory must exist before the encrypted write; mkdirs is a no-op if it already
        // exists.
        File("${photosDirPath}inner_photos").mkdirs()
        // The returned path has no leading separator, matching the plain concatenation in
        // resolvePath.
        val path = "inner_photos${File.separator}${generateFileName()}"
        val outputFile = File("$photosDirPath$path")
        encryptionService.encryptToFile(outputFile, byteArray)
        return path
    }

    override fun savePhotoWithLocation(
        locationDescriptor: LocationDescriptor,
        encodedImage: ByteArray,
    ): String {
        val encodedWithLocation = writeExifLocation(encodedImage, locationDescriptor)
        return savePhoto(encodedWithLocation)
    }

    /**
     * Writes a public gallery copy and also an encrypted private copy; the returned path is the
     * private one.
     */
    override fun saveToGallery(
        locationDescriptor: LocationDescriptor,
        encodedImage: ByteArray,
    ): String {
        // EXIF is written once, and the same bytes go to the gallery and to the private copy.
        val encodedWithLocation = writeExifLocation(encodedImage, locationDescriptor)
        val contentResolver = context.contentResolver
        val contentValues = ContentValues()
        val currentTime = System.currentTimeMillis()
        // Before Q there is no IS_PENDING, so the row is visible while its bytes are still being
        // written.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            contentValues.apply {
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, dateFormat.format(Date()))
                put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.ImageColumns.DATE_ADDED, currentTime)
                put(MediaStore.Images.ImageColumns.DATE_MODIFIED, currentTime)
                put(MediaStore.MediaColumns.SIZE, encodedWithLocation.size)
            }
            // Any failure, including a null uri or stream, is reported as GallerySaveException,
            // and the original cause is dropped.
            try {
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues)!!
                val stream = contentResolver.openOutputStream(uri)!!
                stream.use {
                    it.write(encodedWithLocation)
                    it.flush()
                }
            } catch (e: Throwable) {
                throw GallerySaveException()
            }
        } else {
            contentValues.apply {
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, dateFormat.format(Date()))
                put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.ImageColumns.DATE_TAKEN, currentTime)
                put(MediaStore.Images.ImageColumns.DATE_ADDED, currentTime)
                put(MediaStore.Images.ImageColumns.DATE_MODIFIED, currentTime)
                put(MediaStore.MediaColumns.SIZE, encodedWithLocation.size)
                // IS_PENDING hides the item from other apps until it is cleared below, after the
                // bytes are written.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            // On Q and later, the primary external volume collection is addressed explicitly.
            val collection =
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            val uri = try {
                val insertedUri = contentResolver.insert(collection, contentValues)!!
                val stream = contentResolver.openOutputStream(insertedUri)!!
                stream.use {
                    it.write(encodedWithLocation)
                    it.flush()
                }
                // The uri is returned out of the try so that the pending flag is cleared only
                // after the stream has been closed.
                insertedUri
            } catch (e: Throwable) {
                throw GallerySaveException()
            }
            // Clearing leaves only IS_PENDING in the update, so the other columns are not
            // rewritten.
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            contentResolver.update(uri, contentValues, null, null)
        }

        // The private copy is saved only after the gallery write succeeds, so a
        // GallerySaveException leaves no private file behind.
        return savePhoto(encodedWithLocation)
    }

    override fun loadPhoto(
        path: String,
    ): ByteArray {
        val photoFile = File(resolvePath(path))
        return encryptionService.decryptFromFile(photoFile)
    }

    override fun deletePhoto(
        path: String,
    ) {
        // The Boolean from File.delete is ignored, so a missing file passes without an error.
        File(resolvePath(path)).delete()
    }

    /**
     * The EXIF block is read from the original bytes and re-attached to the recompressed image.
     */
    override fun compressPhoto(fileBody: ByteArray, degrees: Int): ByteArray {
        // Read failures leave exifData as it is, so the recompressed photo is still written, just
        // without the original tags.
        val exifData = ExifData().apply {
            try {
                read(fileBody)
            } catch (e: Throwable) {
                // Proceed without the original EXIF data if it can't be read
            }
        }

        var bitmap = fileBody.decodeBitmap(context.resources)
        // Zero skips the extra bitmap copy; 90, for example, makes a rotated copy with width and
        // height swapped, filtered while scaling.
        if (degrees != 0) {
            val matrix = Matrix()
            matrix.postRotate(degrees.toFloat())
            bitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        // The JPEG quality and the kilobyte limit both come from photoConfig.
        val compressedBody =
            bitmap.compressToMaxSize(photoConfig.jpegQuality, photoConfig.maxImageSizeKB, context.resources)
        val bos = ByteArrayOutputStream(compressedBody.size)
        with(exifData) {
            // Orientation is removed because the pixels were already rotated by degrees; keeping
            // it would make viewers rotate the image twice.
            removeTag(ExifData.TAG_ORIENTATION)
        }
        exifData.sync()
        exifData.writeTo(compressedBody, bos)

        return bos.toByteArray()
    }
}
