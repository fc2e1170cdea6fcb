/*
 * Checks whether the default font can render a string, such as the rouble or euro symbol from
 * string resources. It draws the string onto a bitmap and compares the pixels with a blank copy.
 * Results are cached per string in a static map, so later calls for the same string skip the
 * drawing.
 */
package ru.alsano.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.HashMap;
import java.util.Map;

import ru.alsano.app.R;

public class FontUtil {
    private static final int HEIGHT_PX = 80;
    private static final int WIDTH_PX = 200;
    /**
     * Keyed by the exact string tested; entries are never removed.
     */
    private static final Map<String, Boolean> supportMap = new HashMap<>();
    private static final Boolean roubleSupported = null;

    public static boolean isRoubleSupported(Context context) {
        return isSupported(context, context.getResources().getString(R.string.currency_abbr_rur));
    }

    public static boolean isEuroSupported(Context context) {
        return isSupported(context, context.getResources().getString(R.string.currency_abbr_euro));
    }

    // Draws the text on a blank bitmap; if no pixel changed, the font has no glyph for it
    public static boolean isSupported(Context context, String euroSymbol) {
        if (!supportMap.containsKey(euroSymbol)) {
            float scaleFactor = context.getResources().getDisplayMetrics().density;
            Bitmap imageWithFont = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);
            // Copied before anything is drawn, so it stays a fully transparent reference for
            // sameAs below.
            Bitmap imageWithDefault = imageWithFont.copy(Bitmap.Config.ARGB_8888, false);
            Canvas myCanvas = new Canvas(imageWithFont);
            Paint paint = new Paint(1);
            paint.setColor(Color.rgb(0, 0, 0));
            // Text size is 14 × density truncated to whole pixels; at density 2.625 that is 36.75,
            // stored as 36.
            paint.setTextSize((float) ((int) (14.0f * scaleFactor)));
            Rect bounds = new Rect();
            paint.getTextBounds(euroSymbol, 0, euroSymbol.length(), bounds);
            // Centered horizontally with integer halving: a glyph 30 px wide starts at x = (200 −
            // 30) / 2 = 85. The y value is the baseline.
            myCanvas.drawText(euroSymbol, (float) ((imageWithFont.getWidth() - bounds.width()) / 2), (float) ((imageWithFont.getHeight() + bounds.height()) / 2), paint);
            supportMap.put(euroSymbol, Boolean.valueOf(!imageWithDefault.sameAs(imageWithFont)));
            imageWithDefault.recycle();
            imageWithFont.recycle();
        }
        return supportMap.get(euroSymbol).booleanValue();
    }
}
