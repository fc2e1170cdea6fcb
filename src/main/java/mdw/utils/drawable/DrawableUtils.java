/*
 * Builds tinted icon drawables with the Iconics library, reads colours from the current theme, and
 * assembles state-list drawables. Icon builders take either a colour value or a colour resource
 * id. Overloads with the same types are told apart only by parameter order. A 0–1 alpha is scaled
 * to 0–255, and the overloads without a colour fill in the theme accent. The state-list helpers
 * reuse these builders so that an icon dims when disabled. makeSelector pairs states with
 * drawables by position.
 */
package mdw.utils.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.context.IconicsLayoutInflater2;
import com.mikepenz.iconics.utils.Utils;

public class DrawableUtils
{
    /**
     * Rounds through the Iconics helper to whole pixels; paddingToRegion relies on it to turn its
     * dp padding into pixels.
     */
    public static int convertDpToPx(Context context, float dp) {
        return Utils.convertDpToPx(context, dp);
    }

    /*
    Iconics
     */
    public static void initIconicsInflater(AppCompatActivity activity) {
        // The factory hands view creation to the activity's AppCompat delegate. LayoutInflater
        // accepts only one factory and throws if one is already set, so this must run before
        // anything else installs a factory on this inflater.
        LayoutInflaterCompat.setFactory2(activity.getLayoutInflater(),
                new IconicsLayoutInflater2(activity.getDelegate()));
    }

    public static boolean iconExists(Context context, String iconName) {
        return Iconics.iconExists(context, iconName);
    }

    /**
     * The int here is a ready ARGB colour value. The alpha is truncated, not rounded: 0.5 gives
     * (int) 127.5 = 127.
     */
    public static Drawable Iconic(Context context, String iconName, int sizeDp, int color, float alpha) {
        return new IconicsDrawable(context)
                .icon(iconName)
                .sizeDp(sizeDp)
                .color(color)
                .alpha((int) (alpha * 255));
    }

    /**
     * Same as the overload above, except the int is a colour resource id; only putting sizeDp
     * before iconName selects this version.
     */
    public static Drawable Iconic(Context context, int sizeDp, String iconName, int colorRes, float alpha) {
        return new IconicsDrawable(context)
                .icon(iconName)
                .sizeDp(sizeDp)
                .colorRes(colorRes)
                .alpha((int) (alpha * 255));
    }

    /**
     * Full opacity, since an alpha of 1 scales to 255.
     */
    public static Drawable Iconic(Context context, int sizeDp, String iconName, int colorRes) {
        return Iconic(context, sizeDp, iconName, colorRes, 1f);
    }

    /**
     * Whatever the parameter is named, iconRes is forwarded to the colour-value overload, so it is
     * drawn as a colour value and never looked up as a resource.
     */
    public static Drawable Iconic(Context context, String iconName, int sizeDp, int iconRes) {
        return Iconic(context, iconName, sizeDp, iconRes, 1f);
    }

    /**
     * Passes the accent value from accentColor as a colour value, not as a resource id.
     */
    public static Drawable Iconic(Context context, String iconName, int sizeDp) {
        return Iconic(context, iconName, sizeDp, DrawableUtils.accentColor(context), 1f);
    }

    /**
     * Padding is applied only to Iconics drawables; any other drawable comes back untouched. The
     * same instance is changed and returned, so every holder of it sees the new padding.
     */
    public static Drawable paddingDp(Drawable drawable, int padding) {
        if (drawable instanceof IconicsDrawable) {
            ((IconicsDrawable) drawable).paddingDp(padding);
        }
        return drawable;
    }

    public static Drawable paddingToRegion(Context context, Drawable drawable, Point region, int padding) {
        if (drawable instanceof IconicsDrawable) {
            // Example: a 100×60 px region with 8 dp padding on a 2× screen gives paddingPx 16, so
            // the icon is 60 px with (60 − 16) / 2 = 22 px padding. A padding wider than the
            // region is clamped to 0.
            int sizePx = Math.min(region.x, region.y);
            int paddingPx = convertDpToPx(context, padding);
            ((IconicsDrawable) drawable)
                    .sizePx(sizePx)
                    .paddingPx(Math.max(0, (sizePx - paddingPx) / 2));
        }
        return drawable;
    }

    /**
     * The float size is cast down, so 24.7 dp becomes 24 dp. No colour or alpha is set, so Iconics
     * defaults apply.
     */
    public static Drawable fawIconic(Context context, FontAwesome.Icon icon, float sizeDp)
    {
        return new IconicsDrawable(context)
                .icon(icon).sizeDp((int) sizeDp);
    }

    public static Drawable fawIconic(Context context, FontAwesome.Icon icon, int sizeDp, int colorRes, float alpha)
    {
        return new IconicsDrawable(context)
                .icon(icon).sizeDp(sizeDp).colorRes(colorRes)
                .alpha((int) (alpha*0xFF));

    }
    /**
     * Taking alpha before the colour value is what separates this from the resource-id overload,
     * whose int and float come in the other order.
     */
    public static Drawable fawIconic(Context context, FontAwesome.Icon icon, int sizeDp, float alpha, int color) {
        return new IconicsDrawable(context)
                .icon(icon)
                .sizeDp(sizeDp)
                .color(color)
                .alpha((int) (alpha * 0xFF));
    }

    /**
     * Here iconRes really is passed on as a colour resource id, at full opacity.
     */
    public static Drawable fawIconic(Context context, FontAwesome.Icon icon, int sizeDp, int iconRes) {
        return fawIconic(context, icon, sizeDp, iconRes, 1f);
    }
    /**
     * The accent comes from accentColorRes, whose unresolved value is treated as a colour resource
     * id.
     */
    public static Drawable fawIconic(Context context, FontAwesome.Icon icon, int sizeDp) {
        return fawIconic(context, icon, sizeDp, DrawableUtils.accentColorRes(context), 1f);
    }
    public static StateListDrawable fawIconicState(Context context, FontAwesome.Icon icon, int sizeDp, int iconRes) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled},
                fawIconic(context, icon, sizeDp, iconRes));
        // The negative attribute means "not enabled". The disabled copy uses alpha (int) (0.38 ×
        // 255) = 96. Each state gets its own drawable instance, so the two alphas never affect
        // each other.
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled},
                fawIconic(context, icon, sizeDp, iconRes, 0.38f));

        return stateListDrawable;
    }
    public static StateListDrawable fawIconicState(Context context, FontAwesome.Icon icon, int sizeDp) {
        return fawIconicState(context, icon, sizeDp, DrawableUtils.accentColorRes(context));
    }

    /**
     * Resolves without following references, so when the theme points the accent at a resource,
     * data carries that reference rather than the final colour. If the attribute is absent,
     * TypedValue's default data of 0 is returned.
     */
    public static int accentColorRes(Context context) {
        // Before Lollipop the platform has no colorAccent attribute, so one of that name is looked
        // up in the app's own package instead.
        int colorAccent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? android.R.attr.colorAccent :
                context.getResources()
                        .getIdentifier("colorAccent", "attr", context.getPackageName());

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(colorAccent, typedValue, false);
        return typedValue.data;
    }
    /**
     * Follows references down to the final value, so the result is a colour value, as the
     * three-argument Iconic overload expects.
     */
    public static int accentColor(Context context) {
        int colorAccent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? android.R.attr.colorAccent :
                context.getResources()
                        .getIdentifier("colorAccent", "attr", context.getPackageName());

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(colorAccent, typedValue, true);
        return typedValue.data;
    }

    /**
     * Same lookup as accentColorRes, for colorPrimary.
     */
    public static int primaryColorRes(Context context) {
        int colorPrimary = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? android.R.attr.colorPrimary :
                context.getResources()
                        .getIdentifier("colorPrimary", "attr", context.getPackageName());

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(colorPrimary, typedValue, false);
        return typedValue.data;
    }
    /**
     * Same as accentColor, for colorPrimary.
     */
    public static int primaryColor(Context context) {
        int colorPrimary = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? android.R.attr.colorPrimary :
                context.getResources()
                        .getIdentifier("colorPrimary", "attr", context.getPackageName());

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(colorPrimary, typedValue, true);
        return typedValue.data;
    }

    /**
     * Same lookup as accentColorRes, for colorPrimaryDark.
     */
    public static int primaryDarkColorRes(Context context) {
        int colorPrimaryDark = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? android.R.attr.colorPrimaryDark :
                context.getResources()
                        .getIdentifier("colorPrimaryDark", "attr", context.getPackageName());

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(colorPrimaryDark, typedValue, false);
        return typedValue.data;
    }
    /**
     * Same as accentColor, for colorPrimaryDark.
     */
    public static int primaryDarkColor(Context context) {
        int colorPrimaryDark = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? android.R.attr.colorPrimaryDark :
                context.getResources()
                        .getIdentifier("colorPrimaryDark", "attr", context.getPackageName());

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(colorPrimaryDark, typedValue, true);
        return typedValue.data;
    }

    /**
     * Searches only the app's package, with no platform fallback. An unknown name gives id 0,
     * resolution fails and 0 is returned.
     */
    public static int nameColor(Context context, String themeName) {
        int attrName = context.getResources()
                .getIdentifier(themeName, "attr", context.getPackageName());

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrName, typedValue, true);
        return typedValue.data;
    }

    public static int themeAttributeToColor(int themeAttributeId, Context context, int selectedColor)
    {
        TypedValue outValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        boolean wasResolved = theme.resolveAttribute(themeAttributeId, outValue, true);
        if (wasResolved)
        {
            // A non-zero resourceId means the value came from a resource, such as a colour or a
            // selector, and ContextCompat.getColor turns it into a colour (a selector's default
            // colour). Otherwise data holds an inline colour. selectedColor is used only when the
            // theme lacks the attribute.
            return outValue.resourceId == 0
                    ? outValue.data
                    : ContextCompat.getColor(context, outValue.resourceId);
        }
        else
        {
            // fallback color handling
            return selectedColor;
        }
    }

    public static StateListDrawable makeSelector(int[] states, Drawable[] drawables) {
        StateListDrawable selector = new StateListDrawable();
        // Switching between states fades the outgoing drawable over 400 ms.
        selector.setExitFadeDuration(400);
        // Pairs states[i] with drawables[i] up to the shorter array; surplus states or drawables
        // are not paired.
        for (int s = 0; s < Math.min(states.length, drawables.length); s ++) {
            selector.addState(new int[] {states[s]}, drawables[s]);
        }

        // When there are more drawables than states, the last one becomes the fallback, because an
        // empty state set matches any state. It is added after the others because
        // StateListDrawable picks the first matching entry. Example: states {pressed} with
        // drawables {a, b} shows a when pressed and b otherwise.
        if (drawables.length > states.length) {
            selector.addState(new int[0], drawables[drawables.length-1]);
        }
        return selector;
    }
}
