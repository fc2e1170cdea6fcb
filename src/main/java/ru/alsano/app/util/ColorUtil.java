/*
 * Turns color resource IDs into tints for views. createColorStateList maps several view states to
 * one color. tintIcon and tintEditText use a tint-list API on Lollipop and later, and a
 * version-specific helper on older devices. parseApiColor converts color strings, falling back to
 * black.
 */
package ru.alsano.app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.widget.EditText;
import android.widget.ImageView;

public class ColorUtil {
    /**
     * color is a resource ID resolved with getColor. All four entries get that same color, so the
     * list yields one color whatever the state. Entries are matched in order, and the first,
     * enabled, covers most views.
     */
    public static ColorStateList createColorStateList(Context context, int color) {
        int[][] states = new int[4][];
        states[0] = new int[]{android.R.attr.state_enabled};
        states[1] = new int[]{-android.R.attr.state_enabled};
        states[2] = new int[]{-android.R.attr.state_checked};
        states[3] = new int[]{android.R.attr.state_pressed};
        int[] colors = {context.getResources().getColor(color), context.getResources().getColor(color), context.getResources().getColor(color), context.getResources().getColor(color)};
        return new ColorStateList(states, colors);
    }

    public static void tintIcon(ImageView imageView, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tintIcon21(imageView, color);
        } else {
            // setImageTintList needs Lollipop, so older devices get a color filter with the
            // resolved color instead.
            tintIconCompat(imageView, color);
        }
    }

    private static void tintIcon21(ImageView imageView, int color) {
        imageView.setImageTintList(ColorStateList.valueOf(imageView.getContext().getResources().getColor(color)));
    }

    private static void tintIconCompat(ImageView imageView, int color) {
        imageView.setColorFilter(imageView.getContext().getResources().getColor(color));
    }

    public static void tintEditText(EditText et, int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tintEditText21(et, colorResId);
        } else {
            tintEditTextCompat(et, colorResId);
        }
    }

    private static void tintEditText21(EditText et, int colorResId) {
        et.setBackgroundTintList(ColorStateList.valueOf(et.getContext().getResources().getColor(colorResId)));
    }

    private static void tintEditTextCompat(EditText et, int colorResId) {
    }

    /**
     * Any failure, including an unrecognised string or null, yields Color.BLACK instead of
     * throwing.
     */
    public static int parseApiColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Throwable th) {
            return Color.BLACK;
        }
    }
}
