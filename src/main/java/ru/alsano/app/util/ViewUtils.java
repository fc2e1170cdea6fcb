/*
 * Static helpers for Android views and menus. They cover testing whether an image view is empty,
 * toggling a loading mask found by id, enabling whole view trees, enabling and dimming menu items,
 * setting a menu icon, and reading typed-array resources into plain arrays. The helpers keep no
 * state. setEnableControls combines the recursive view walk with a request that the activity
 * rebuild its options menu.
 */
package ru.alsano.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import mdw.utils.drawable.DrawableUtils;

import ru.alsano.app.R;

public class ViewUtils {
	/**
	 * Reports empty when there is no drawable, or when the drawable is a BitmapDrawable whose
	 * bitmap is null. Any other drawable type counts as an image.
	 */
	public static boolean isEmptyImageView(ImageView imageView) {
		Drawable drawable = imageView.getDrawable();
		boolean hasImage = (drawable != null);

		if (hasImage && (drawable instanceof BitmapDrawable)) {
			hasImage = ((BitmapDrawable) drawable).getBitmap() != null;
		}
		return !hasImage;
	}

	public static void setRefreshMask(boolean display, View v) {
		setRefreshMask(display, v, R.id.refreshMask);
	}

	/**
	 * Does nothing when v is null or has no descendant with this id. bringToFront runs before the
	 * visibility change so that a shown mask draws above its siblings.
	 */
	public static void setRefreshMask(boolean display, View v, int id) {
		if (v != null) {
			View refreshMask = v.findViewById(id);
			if (refreshMask != null) {
				refreshMask.bringToFront();
				refreshMask.setVisibility(display ? View.VISIBLE : View.GONE);
			}
		}
	}

	/**
	 * Walks the tree depth-first and sets each group before its children, so one call reaches
	 * every nested control. A null v ends that branch.
	 */
	public static void setEnableView(boolean enable, View v) {
		if (v == null) return;
		v.setEnabled(enable);

		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View child = ((ViewGroup) v).getChildAt(i);
				setEnableView(enable, child);
			}
		}
	}

	/**
	 * An id that is not in the menu is ignored. The icon alpha drops from 255 to 130 so a disabled
	 * item also looks dimmed.
	 */
	public static void setEnableMenuItem(boolean enable, Menu menu, int id) {
		MenuItem menuItem = menu.findItem(id);
		if (menuItem != null) {
			menuItem.setEnabled(enable);
			if (menuItem.getIcon() != null) menuItem.getIcon().setAlpha(enable ? 255 : 130);
		}
	}

	/**
	 * Applies the same enable and alpha rule as setEnableMenuItem to each item returned by
	 * menu.getItem.
	 */
	public static void setEnableMenu(boolean enable, Menu menu) {
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			item.setEnabled(enable);
			if(item.getIcon() != null) item.getIcon().setAlpha(enable ? 255 : 130);
		}
	}

	/**
	 * Views change at once. The options menu is only rebuilt by the activity after
	 * invalidateOptionsMenu.
	 */
	public static void setEnableControls(boolean enable, View v, Activity a) {
		setEnableView(enable, v);
		a.invalidateOptionsMenu();
	}

	/**
	 * Unlike setEnableMenuItem there is no null check, so an item with this id must exist in m.
	 */
	public static void setMenuIcon(Context ctx, Menu m, int id, String iconData) {
		MenuItem menuItem = m.findItem(id);
		Drawable icon = DrawableUtils.Iconic(ctx, iconData, 24, Color.WHITE);
		menuItem.setIcon(icon);
	}

	/**
	 * Entries that are not resource references become 0. The TypedArray is recycled after reading
	 * and must not be used afterwards.
	 */
	public static int[] getResourceArrayId(Context ctx, int arr_id) {
		TypedArray ar = ctx.getResources().obtainTypedArray(arr_id);
		int len = ar.length();
		int[] resIds = new int[len];
		for (int i = 0; i < len; i++) {
			resIds[i] = ar.getResourceId(i, 0);
		}
		ar.recycle();
		return resIds;
	}

	/**
	 * Same read-then-recycle pattern as getResourceArrayId. Each entry's value is read with
	 * getString.
	 */
	public static String[] getResourceArrayString(Context ctx, int arr_id) {
		TypedArray ar = ctx.getResources().obtainTypedArray(arr_id);
		int len = ar.length();
		String[] resIds = new String[len];
		for (int i = 0; i < len; i++) {
			resIds[i] = ar.getString(i);
		}
		ar.recycle();
		return resIds;
	}

}
