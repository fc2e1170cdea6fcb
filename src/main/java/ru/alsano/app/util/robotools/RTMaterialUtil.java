/*
 * Tints toolbar icons with a colour resource: the navigation icon through DrawableCompat tinting,
 * and the overflow and menu item icons through a SRC_ATOP colour filter that keeps each icon's
 * shape and alpha but replaces its colour.
 */
package ru.alsano.app.util.robotools;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class RTMaterialUtil {

    /**
     * Sets the navigation (back) icon, tinted with the given colour.
     */
    public static void setNavigationItem(Toolbar toolbar, @DrawableRes int iconRes, @ColorRes int colorRes) {
        Drawable icon = ContextCompat.getDrawable(toolbar.getContext(), iconRes);
        if (icon != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other users
            // of the same resource; wrap lets DrawableCompat tint it on older platforms too.
            icon = DrawableCompat.wrap(icon.mutate());
            DrawableCompat.setTint(icon, ContextCompat.getColor(toolbar.getContext(), colorRes));
        }
        toolbar.setNavigationIcon(icon);
    }

    /**
     * Tints the overflow icon and the icons of the menu items already on the toolbar.
     */
    public static void colorizeToolbarActions(Toolbar toolbar, @ColorRes int colorRes) {
        int color = ContextCompat.getColor(toolbar.getContext(), colorRes);
        Drawable overflow = toolbar.getOverflowIcon();
        if (overflow != null) {
            overflow.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                // Setting the icon back makes the item pick up the changed drawable.
                item.setIcon(icon);
            }
        }
    }
}
