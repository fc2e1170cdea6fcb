/*
 * Stores images as JPEG files and builds a circle drawable. savePhoto(UriInfo) checks the
 * extension, reads the content URI fully into memory, takes the tmp folder (cleared by default),
 * creates a cache*.jpg in it and passes the bytes to the private savePhoto. That method copies or
 * re-encodes the bytes, then copies EXIF data from the source bytes. saveToGallery writes a bitmap
 * under the public Pictures folder and has it media-scanned.
 */
package ru.alsano.app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import androidx.collection.ArrayMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.github.ybq.android.spinkit.style.Circle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import ru.alsano.app.core.App;

public class GraphicUtils {

	private static final int JPEG_QUALITY = 75; //(1-100)
	/**
	 * 614400 bytes; a jpg or jpeg source up to this size is copied byte for byte, and a larger one
	 * is re-encoded.
	 */
	public static final int JPEG_MAX_SIZE = 600 * 1024; //600kb in bytes

	/**
	 * Every failure is caught and shown only as a toast, so callers get neither a result nor an
	 * exception.
	 */
	public static void saveToGallery(Bitmap bm, String filename){
		try {
			String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
			File newdir = new File(root + "/productionReso");
			newdir.mkdirs();
			File file = new File(newdir, filename);
			FileOutputStream out = new FileOutputStream(file);
			bm.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
			out.close();
			// Scanning registers the new file so gallery apps can list it; the completion listener
			// does nothing.
			MediaScannerConnection.scanFile(App.getInstance(), new String[] { file.toString() }, null,
					new MediaScannerConnection.OnScanCompletedListener() {
						public void onScanCompleted(String s, Uri uri) {
						}
					});
			App.showToast("Успешно сохранено в галерее", false);
		} catch (Exception e){
			App.showToast("Не удалось сохранить изображение в галерее", false);
		}
	}

	/* create temp directory
	* @param isCleared - if true - directory will be cleared before use
	*/
	public static File tempDir(boolean isCleared) {
		File tmpDir = new File(App.getContext().getExternalFilesDir(null), "tmp");
		if (isCleared) {
			try {
				FileUtils.cleanDirectory(tmpDir);
			} catch (Exception e) {
				//ignore it
			}
		}
		tmpDir.mkdirs();
		return tmpDir;
	}

	public static File savePhoto(MimeUtils.UriInfo uriInfo) throws Exception {
		return GraphicUtils.savePhoto(uriInfo, true);
	}

	/**
	 * Passing false keeps earlier cache files, so several photos can be saved in turn; the
	 * one-argument form passes true.
	 */
	public static File savePhoto(MimeUtils.UriInfo uriInfo, boolean isClearTemp) throws Exception {
		String ext = uriInfo.getExt();

		if (ext == null || !(ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg")))
			throw new Exception("Файл не является изображением.");

		byte[] bytes = null;
		InputStream inputStream = App.getContext().getContentResolver().openInputStream(uriInfo.getUri());
		if (inputStream == null)
			throw new Exception("Не удается прочитать изображение. Ошибка #0.");

		bytes = IOUtils.toByteArray(inputStream);
		inputStream.close();

		File tmpDir = tempDir(isClearTemp);
		if (!tmpDir.exists() || !tmpDir.isDirectory()) {
			App.showToast("Не удается создать папку \"" + tmpDir.getPath() + "\"", false);
			throw new Exception("Не удается создать папку \"" + tmpDir.getPath() + "\"");
		}
		final File jpgFile = File.createTempFile("cache", ".jpg", tmpDir);
		savePhoto(bytes, ext, jpgFile);
		return jpgFile;
	}

	/**
	 * About 2236 pixels; the transform keeps width times height near five megapixels.
	 */
	private static final double PHOTO_RESOLUTION_FIX = Math.sqrt(5_000_000d); //5mp
	private static void savePhoto(byte[] bytes, String ext, File jpgFile) throws Exception {
		// Re-encoding happens when the source exceeds JPEG_MAX_SIZE or is a png: a 300 KB jpg is
		// copied as is, while a 300 KB png or a 2 MB jpg goes through Glide with caches skipped.
		// submit().get() blocks the calling thread until decoding ends.
		if (bytes.length > GraphicUtils.JPEG_MAX_SIZE || (!ext.equalsIgnoreCase("JPG") && !ext.equalsIgnoreCase("JPEG"))) {
			Bitmap bm = Glide.with(App.getContext())
					.asBitmap()
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.skipMemoryCache(true)
					.load(bytes)
					.transform(new BitmapTransformation() {
						@Override
						public void updateDiskCacheKey(MessageDigest messageDigest) {
							messageDigest.update(getClass().getCanonicalName().getBytes(StandardCharsets.UTF_8));
						}

						@Override
						protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
							// уменьшаем изображение с сохранением пропорций так, чтобы площадь была не больше ~5мп
							final double minSide = Math.min(toTransform.getWidth(), toTransform.getHeight());
							final double maxSide = Math.max(toTransform.getWidth(), toTransform.getHeight());
							// Worked through for 4000x3000: ratio 0.75 gives 2236 x 0.866 ≈
							// 1936.5, then percy = min(1, max(0.484, 0.646)) = 0.646, so the
							// result is about 2582x1936, near five megapixels; a 1000x800 image
							// gives percy 1 and is returned unchanged.
							final double longTarget = PHOTO_RESOLUTION_FIX * Math.sqrt(minSide / maxSide);
							final double percy = Math.min(1, Math.max(longTarget / toTransform.getWidth(), longTarget / toTransform.getHeight()));
							if (percy < 1)
								return TransformationUtils.fitCenter(pool, toTransform, (int)(toTransform.getWidth() * percy), (int)(toTransform.getHeight() * percy));
							return toTransform;
						}
					})
					.submit().get();
			FileOutputStream photoFile = new FileOutputStream(jpgFile);
			bm.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, photoFile);
			photoFile.close();
		} else {
			FileOutputStream photoFile = new FileOutputStream(jpgFile);
			photoFile.write(bytes);
			photoFile.close();
		}
		if (!jpgFile.exists() || !jpgFile.isFile())
			throw new Exception("Не удается сохранить изображение. Ошибка #4.");

		// Re-encoded pixels written above are taken as upright, so Orientation is reset to 1 for
		// them, while the other EXIF tags are copied from the source bytes.
		ArrayMap<String, String> rewriteTags = new ArrayMap<>();
		if (bytes.length > GraphicUtils.JPEG_MAX_SIZE || (!ext.equalsIgnoreCase("JPG") && !ext.equalsIgnoreCase("JPEG")))
			rewriteTags.put("Orientation", "1");

		ExifHelper.copyExif(bytes, jpgFile.getAbsolutePath(), rewriteTags);

		// Checked again because the EXIF step works on the file at that same path.
		if (!jpgFile.exists() || !jpgFile.isFile())
			throw new Exception("Не удается сохранить изображение. Ошибка #5.");
	}

	/**
	 * Whatever bounds are set, the square keeps side 2 x dpToPx(radiusDp / 2) and is centred at
	 * half their width and height, e.g. 50,30 for bounds 0,0,100,60.
	 */
	public static Drawable createCicle(int color, float radiusDp) {
		Circle circle = new Circle() {
			int size = App.dpToPx(radiusDp / 2);
			@Override
			public void setBounds(int left, int top, int right, int bottom) {
				int cX = (right - left) / 2;
				int cY = (bottom - top) / 2;
				super.setBounds(cX - size, cY - size, cX + size, cY + size);
			}
		};
		circle.setColor(color);
		return circle;
	}
}
