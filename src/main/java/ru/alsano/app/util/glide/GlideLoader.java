/*
 * Wraps Glide for the app's image views in two ways. An instance fixes size, crop, caching and an
 * error icon once in the constructor, and each load copies those options and adds its own pulsing
 * placeholder. The static methods build their options on each call. Every placeholder comes from
 * progress, which creates a new circle and starts it if it animates, so views never share one
 * running drawable. loadSvg does not use Glide and renders the document on the calling thread.
 */
package ru.alsano.app.util.glide;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;

import java.nio.charset.StandardCharsets;

import mdw.utils.drawable.DrawableUtils;

import ru.alsano.app.util.GraphicUtils;

/**
 * Image loading through Glide. The models are whatever Glide loads: addresses, GlideUrl with the
 * session headers, Uri, File or the image bytes. While an image loads, a pulsing circle is shown.
 */
public class GlideLoader {
    private final Context context;
    /**
     * Built once and never changed afterwards; load clones it before adding the placeholder.
     */
    private final RequestOptions options;
    private final int placeholderColor;
    private final int placeholderSizeDp;

    /**
     * A loader for many images of one kind, e.g. the thumbnails of a list.
     *
     * @param errorIcon         Iconics name of the icon shown when loading fails; a name that is
     *                          no icon shows nothing
     * @param sizePx            size the images are scaled and cropped to
     * @param placeholderColor  colour of the circle shown while loading, and of the error icon
     * @param placeholderSizeDp diameter of that circle and size of the error icon
     */
    public GlideLoader(Context context, String errorIcon, int sizePx, DiskCacheStrategy diskCacheStrategy,
                       boolean skipMemoryCache, int placeholderColor, int placeholderSizeDp) {
        this.context = context;
        this.placeholderColor = placeholderColor;
        this.placeholderSizeDp = placeholderSizeDp;
        // override with one size makes the target square, so centerCrop with a sizePx of 200 gives
        // a 200 by 200 image cropped from the centre.
        RequestOptions options = new RequestOptions()
                .override(sizePx)
                .centerCrop()
                .diskCacheStrategy(diskCacheStrategy)
                .skipMemoryCache(skipMemoryCache);
        // Without a known icon, the options simply carry no error drawable.
        if (errorIcon != null && DrawableUtils.iconExists(context, errorIcon)) {
            options = options.error(DrawableUtils.Iconic(context, errorIcon, placeholderSizeDp, placeholderColor, 1f));
        }
        this.options = options;
    }

    public void load(ImageView imageView, Object model) {
        // A view left hidden would never show the placeholder or the image.
        imageView.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(model)
                .apply(options.clone().placeholder(progress(placeholderColor, placeholderSizeDp)))
                .into(imageView);
    }

    /**
     * Cancels a load still running for the view and empties it, e.g. before the view is reused
     * for a row without an image.
     */
    public void clear(ImageView imageView) {
        Glide.with(context).clear(imageView);
    }

    public static void loadImage(Context context, Object model, ImageView imageView) {
        // Uses Glide's defaults: no explicit size, no placeholder and no error drawable, and
        // normal caching.
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * For images whose address stays the same while the content changes, and for those fetched
     * with the session token: neither cache keeps them.
     */
    public static void loadImageNoCache(Context context, Object model, ImageView imageView) {
        // Both caches are bypassed, so every call fetches the model again.
        Glide.with(context)
                .load(model)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true))
                .into(imageView);
    }

    /**
     * Loads a single image fitted into the view, with a circle of progressSizeDp while loading and
     * a picture icon of errorSizeDp if the image cannot be loaded.
     */
    public static void loadImage(Context context, Object model, ImageView imageView,
                                 int progressSizeDp, int progressColor,
                                 int errorSizeDp, int errorColor,
                                 boolean skipMemoryCache, DiskCacheStrategy diskCacheStrategy) {
        Glide.with(context)
                .load(model)
                .apply(new RequestOptions()
                        .fitCenter()
                        .placeholder(progress(progressColor, progressSizeDp))
                        .error(DrawableUtils.fawIconic(context, FontAwesome.Icon.faw_image, errorSizeDp, 1f, errorColor))
                        .diskCacheStrategy(diskCacheStrategy)
                        .skipMemoryCache(skipMemoryCache))
                .into(imageView);
    }

    /**
     * Shows an SVG document given as its bytes (UTF-8). A document that cannot be parsed leaves
     * the view empty.
     */
    public static void loadSvg(Context context, byte[] svg, ImageView imageView) {
        try {
            // The bytes are decoded as UTF-8 whatever encoding the document itself declares.
            SVG document = SVG.getFromString(new String(svg, StandardCharsets.UTF_8));
            // Pictures are not drawn by the hardware renderer on older devices.
            imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // renderToPicture draws the whole document now, on the calling thread.
            imageView.setImageDrawable(new PictureDrawable(document.renderToPicture()));
        } catch (SVGParseException e) {
            // Clears any earlier image, so a failed document does not leave a stale one shown.
            imageView.setImageDrawable(null);
        }
    }

    private static Drawable progress(int color, int sizeDp) {
        Drawable circle = GraphicUtils.createCicle(color, sizeDp);
        // Started before Glide gets it, so the circle already pulses when first shown; a drawable
        // that is not Animatable is returned without being started.
        if (circle instanceof Animatable) ((Animatable) circle).start();
        return circle;
    }
}
