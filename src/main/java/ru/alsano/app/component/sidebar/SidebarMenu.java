/*
 * Builds and controls a MaterialDrawer navigation drawer for an activity: seven main items, a
 * sticky footer with a region item and a call item, and a SidebarHeader on top. Each item carries
 * a MenuItem tag. Clicks are turned into callbacks by reading that tag, delayed slightly while the
 * drawer closes. Settings taps in the header go to the same SidebarCallback. refreshStates
 * re-reads the login and region settings into the header and the region footer item.
 */
package ru.alsano.app.component.sidebar;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.DimenHolder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import ru.alsano.app.R;
import ru.alsano.app.component.items.RegionDrawerItem;
import ru.alsano.app.core.App;

public class SidebarMenu implements Drawer.OnDrawerItemClickListener,SidebarHeader.SidebarHeaderCallback {
	/**
	 * Tags attached to the drawer items. onItemClick casts each clicked item's tag back to this
	 * type, so every item added to the drawer needs one.
	 */
	public enum MenuItem {
		Home,
		Profile,
		Offices,
		FAQ,
		QA,
		About,
		Tour,
		SelectRegion,
		Call,
	}

	private Drawer sidbar;
	private PrimaryDrawerItem
			sidebarMenuItemHome,
			sidebarMenuItemProfile,
			sidebarMenuItemOffices,
			sidebarMenuItemFAQ,
			sidebarMenuItemQA,
			sidebarMenuItemAbout,
			sidebarMenuItemTour,
			sidebarMenuItemRegion,
			sidebarMenuItemCall;

	private SidebarHeader sidebarHeader;

	private SidebarCallback sidebarCallback;
	/**
	 * Bound to the looper of the thread that constructs the menu. It is used to post item-click
	 * callbacks after a short delay.
	 */
	private Handler handler;


	/**
	 * Must be constructed on a thread with a Looper, because setupSidebar creates a Handler there.
	 */
	public SidebarMenu(Activity activity) {
		setupSidebar(activity);
	}

	private void setupSidebar(Activity activity) {
		handler = new Handler();
		// Identifiers 1 to 9 are distinct across the nine items. withSelectable(false) and withTag
		// are applied to the item that colorizeSidebarItem returns, after the tinting is set.
		sidebarMenuItemHome = colorizeSidebarItem(new PrimaryDrawerItem()
				.withIdentifier(1)
				.withName(R.string.sidebar_menu_home)
				.withIcon(R.drawable.ic_sidebar_home))
				.withSelectable(false)
				.withTag(MenuItem.Home);

		sidebarMenuItemProfile = colorizeSidebarItem(new PrimaryDrawerItem()
				.withIdentifier(2)
				.withName(R.string.sidebar_menu_profile)
				.withIcon(R.drawable.ic_sidebar_profile))
				.withSelectable(false)
				.withTag(MenuItem.Profile);

		sidebarMenuItemOffices = colorizeSidebarItem(new PrimaryDrawerItem()
				.withIdentifier(3)
				.withName(R.string.sidebar_menu_offices)
				.withIcon(R.drawable.ic_sidebar_map))
				.withSelectable(false)
				.withTag(MenuItem.Offices);

		sidebarMenuItemFAQ = colorizeSidebarItem(new PrimaryDrawerItem()
				.withIdentifier(4)
				.withName(R.string.sidebar_menu_faq)
				.withIcon(R.drawable.ic_sidebar_spam))
				.withSelectable(false)
				.withTag(MenuItem.FAQ);

			sidebarMenuItemQA = colorizeSidebarItem(new PrimaryDrawerItem()
					.withIdentifier(5)
					.withName(R.string.sidebar_menu_qa)
					.withIcon(R.drawable.ic_sidebar_forums))
					.withSelectable(false)
					.withTag(MenuItem.QA);

		sidebarMenuItemAbout = colorizeSidebarItem(new PrimaryDrawerItem()
				.withIdentifier(6)
				.withName(R.string.sidebar_menu_about)
				.withIcon(R.drawable.ic_reso))
				.withSelectable(false)
				.withTag(MenuItem.About);

		sidebarMenuItemTour = colorizeSidebarItem(new PrimaryDrawerItem()
				.withIdentifier(7)
				.withName(R.string.sidebar_menu_tour)
				.withIcon(R.drawable.ic_sidebar_help))
				.withSelectable(false)
				.withTag(MenuItem.Tour);

		sidebarMenuItemCall = colorizeSidebarItem(new PrimaryDrawerItem()
				.withIdentifier(8)
				.withName(R.string.sidebar_menu_call)
				.withIcon(R.drawable.ic_sidebar_call))
				.withSelectable(false)
				.withTag(MenuItem.Call);


		// RegionDrawerItem goes through the PrimaryDrawerItem overload of colorizeSidebarItem. Its
		// description starts as the all-regions text, and refreshStates replaces it with the
		// current region.
		sidebarMenuItemRegion = colorizeSidebarItem(new RegionDrawerItem()
				.withIdentifier(9)
				.withDescription(R.string.all_regions)
				.withName(R.string.your_region)
				.withIcon(R.drawable.ic_place_black_24dp))
				.withSelectable(false)
				.withTag(MenuItem.SelectRegion);

		// The header gets this menu as its callback, so settings taps reach sidebarCallback
		// through onSettingsClick.
		sidebarHeader = new SidebarHeader(activity);
		sidebarHeader.setSidebarHeaderCallback(this);
		sidbar = new DrawerBuilder()
				.withActivity(activity)
				.withHeader(sidebarHeader)
				.withHeaderHeight(DimenHolder.fromResource(R.dimen.reso_sidebar_header_height))
				.addDrawerItems(
						sidebarMenuItemHome,
						sidebarMenuItemProfile,
						sidebarMenuItemOffices,
						sidebarMenuItemFAQ,
						sidebarMenuItemQA,
						sidebarMenuItemAbout,
						sidebarMenuItemTour)
				.withStickyFooterShadow(false)
				.withFooterDivider(true)
				.addStickyDrawerItems(
						sidebarMenuItemRegion,
						sidebarMenuItemCall)
				.withOnDrawerItemClickListener(this)
				.build();

		// This must run after build, because refreshStates updates the footer through sidbar,
		// which is only assigned just above.
		refreshStates();
	}

	/**
	 * Turns on icon tinting and sets the normal and selected icon colors and the text color. The
	 * outer cast restores the PrimaryDrawerItem type, so callers can keep chaining item methods on
	 * the result.
	 */
	private PrimaryDrawerItem colorizeSidebarItem(PrimaryDrawerItem item) {
		return ((PrimaryDrawerItem) (item.withIconTintingEnabled(true)
				.withIconTintingEnabled(true)
				.withIconColorRes(
						R.color.outer_space)
				.withSelectedIconColorRes(
						R.color.dark_spring_green)
				.withTextColorRes(
						R.color.outer_space)))
				.withSelectedIconColorRes(
						R.color.dark_spring_green);
	}

	/**
	 * Same styling for SecondaryDrawerItem. setupSidebar does not use this overload.
	 */
	private SecondaryDrawerItem colorizeSidebarItem(SecondaryDrawerItem item) {
		return ((SecondaryDrawerItem) (item.withIconTintingEnabled(true)
				.withIconTintingEnabled(true)
				.withIconColorRes(
						R.color.outer_space)
				.withSelectedIconColorRes(
						R.color.dark_spring_green)
				.withTextColorRes(
						R.color.outer_space)))
				.withSelectedIconColorRes(
						R.color.dark_spring_green);
	}


	public SidebarCallback getSidebarCallback() {
		return sidebarCallback;
	}

	public void setSidebarCallback(SidebarCallback sidebarCallback) {
		this.sidebarCallback = sidebarCallback;
	}

	@Override
	public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
		// With no callback registered, a click posts nothing and this method does not close the
		// drawer.
		if (sidebarCallback != null) {
			// The callback is posted 130 ms later, while closeDrawer below runs right away, so the
			// drawer starts closing before the chosen item is handled. The delayed run casts the
			// item's tag to MenuItem, which every item here sets.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					sidebarCallback.onSidebarItemClick(((MenuItem) drawerItem.getTag()));
				}
			}, 130);
			sidbar.closeDrawer();
		}
		return false;
	}

	@Override
	public void onSettingsClick() {
		if (sidebarCallback != null)
			sidebarCallback.onSidebarSettingsClick();
	}

	public void refreshStates() {
		sidebarHeader.refreshStates();

		// The footer description is the geo filter's region name when both the filter and its
		// region exist; otherwise it is the all-regions string. updateStickyFooterItem then
		// redraws the item, since it lives in the sticky footer.
		IDrawerItem item = sidebarMenuItemRegion
				.withDescription(
						App.getSettings().getGeoFilter() != null && App.getSettings().getGeoFilter().getRegion() != null ?
								App.getSettings().getGeoFilter().getRegion().getName() :
								App.getContext().getString(R.string.all_regions)
				);

		sidbar.updateStickyFooterItem(item);
	}

	public void selectMenuSilently(MenuItem item) {
		// Only Home and Profile are handled; any other value does nothing. Passing false to
		// setSelection selects the item without firing the click listener, so no callback or
		// drawer close follows. An item that is already selected is skipped.
		switch (item) {
			case Home: {
				if (!sidebarMenuItemHome.isSelected()) {
					sidbar.setSelection(sidebarMenuItemHome, false);
				}
				break;
			}
			case Profile: {
				if (!sidebarMenuItemProfile.isSelected()) {
					sidbar.setSelection(sidebarMenuItemProfile, false);
				}
				break;
			}
		}
	}

	public boolean isOpen() {
		return sidbar.isDrawerOpen();
	}

	public void close() {
		sidbar.closeDrawer();

	}

	public void toggle() {
		if (sidbar.isDrawerOpen())
			sidbar.closeDrawer();
		else
			sidbar.openDrawer();
	}

	/**
	 * Implemented by the host. onSidebarItemClick arrives 130 ms after a tap and only while a
	 * callback is set, while onSidebarSettingsClick is forwarded immediately.
	 */
	public interface SidebarCallback {
		void onSidebarItemClick(MenuItem item);

		void onSidebarSettingsClick();
	}
}
