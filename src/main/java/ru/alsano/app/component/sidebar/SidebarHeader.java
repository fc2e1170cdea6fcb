/*
 * Sidebar header that shows the signed-in user's full name and a settings button, both driven by
 * app-wide login settings. Each constructor inflates the layout, wires the button to
 * onSettingsClick and calls refreshStates once. refreshStates has to be called again whenever
 * login state changes, because nothing here observes it. Settings taps are forwarded to an
 * optional callback, which SidebarMenu registers.
 */
package ru.alsano.app.component.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.alsano.app.core.App;
import ru.alsano.app.databinding.ViewSidebarHeaderBinding;

public class SidebarHeader extends FrameLayout {
	ViewSidebarHeaderBinding binding;
	private SidebarHeaderCallback sidebarHeaderCallback;
	public SidebarHeader(@NonNull Context context) {
		super(context);
		initUI();
	}

	private void initUI()
	{
		binding = ViewSidebarHeaderBinding.inflate(LayoutInflater.from(getContext()),this,true);
		binding.btnSettings.setOnClickListener(v -> onSettingsClick());
		refreshStates();
	}

	public void onSettingsClick() {
		// With no callback set, a settings tap is ignored.
		if (sidebarHeaderCallback!=null)
		{
			sidebarHeaderCallback.onSettingsClick();
		}
	}

	public void refreshStates()
	{
		// When logged out, the name is cleared and the button is hidden with INVISIBLE rather than
		// GONE, so it keeps its space and the header layout does not shift.
		if (App.getSettings().getSystemSettings().isLoggedIn()==true)
		{
			binding.userName.setText(App.getSettings().getSystemSettings().getProfile().getFullName());
			binding.btnSettings.setVisibility(VISIBLE);
		}
		else
		{
			binding.userName.setText("");
			binding.btnSettings.setVisibility(INVISIBLE);
		}
	}

	public SidebarHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);

		initUI();
	}

	public SidebarHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initUI();
	}

	public SidebarHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initUI();
	}

	/**
	 * Sets the name directly. A later refreshStates call replaces it with the profile name or an
	 * empty string.
	 */
	public void setUserName(String userName)
	{
		binding.userName.setText(userName);
	}

	public void setSidebarHeaderCallback(SidebarHeaderCallback sidebarHeaderCallback){
		this.sidebarHeaderCallback = sidebarHeaderCallback;
	}

	public interface SidebarHeaderCallback{
		void onSettingsClick();
	}
}
