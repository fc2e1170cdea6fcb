/*
 * Drives the home screen. It inflates a view binding and wires each button either to the host's
 * Callback or to the view model. Then it registers itself with the model, which pushes guest or
 * logged-in header state, progress, ad banners, phone lists and notification counts back through
 * the DashboardView methods. No screen is opened here: every destination is handed to the host
 * through Callback. Notifications are reloaded on every resume, and the bell icon and unread badge
 * animate in or out with a scale-and-fade transition.
 */
package ru.alsano.app.fragment.dashboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.afollestad.materialdialogs.MaterialDialog;
import com.transitionseverywhere.extra.Scale;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.component.ads.AdsPagerAdapter;
import ru.alsano.app.component.ads.BannerView;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.Banner;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.databinding.FragmentDashboardBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.dashboard.model.DashboardModel;
import ru.alsano.app.fragment.dashboard.view.DashboardView;
import ru.alsano.app.util.CrashlyticsHelper;

public class DashboardFragment extends BaseMvcFragment<DashboardView, DashboardModel> implements DashboardView, BannerView.Callback {

    FragmentDashboardBinding binding;
    /**
     * Set through getInstance or setCallback. A fragment rebuilt through the no-argument
     * constructor holds null here until setCallback runs. Only the phone chooser checks for null;
     * the button handlers and onBannerClick dereference it directly.
     */
    private Callback callback;

    public DashboardFragment() {
    }

    public static DashboardFragment getInstance(Callback callback) {
        DashboardFragment fragment = new DashboardFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configure();
        // Runs after configure, so any state the model pushes lands on widgets that already have
        // their colours and listeners.
        setModelView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the bell and unread badge are refreshed after
        // the user returns from another screen.
        getViewModel().loadNotifications();
    }

    @Override
    public Class<DashboardModel> getViewModelClass() {
        return DashboardModel.class;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void configure() {
        // The indicator draws the current page filled and outlined in green and the other pages in
        // white.
        binding.adsPagerIndicator.setFillColor(ContextCompat.getColor(binding.adsPagerIndicator.getContext(), R.color.dark_spring_green));
        binding.adsPagerIndicator.setStrokeColor(ContextCompat.getColor(binding.adsPagerIndicator.getContext(), R.color.dark_spring_green));
        binding.adsPagerIndicator.setPageColor(ContextCompat.getColor(binding.adsPagerIndicator.getContext(), R.color.white));
        binding.lkTitle2Anonymous.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lk_green, 0, 0, 0);
        binding.phoneCallback.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_phone, 0, 0, 0);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onToggleMenu();
            }
        });

        binding.btnNotifications.setOnClickListener(v -> callback.openNotificationsScreen(binding.btnNotifications));

        binding.btnProfile.setOnClickListener(v -> {
            // Login state is read at click time, so the same button opens the profile or the login
            // flow depending on the current session.
            if (App.getSettings().getSystemSettings().isLoggedIn()) {
                callback.onOpenProfile();
            } else {
                callback.onLoginOrSignup();
            }
        });

        binding.btnFindOffices.setOnClickListener(v -> callback.onOpenOfficesLocator());

        binding.btnCallback.setOnClickListener(v -> callback.onRequestCallback());

        binding.btnWhatToDo.setOnClickListener(v -> callback.onTodoFAQRequested());

        binding.btnQA.setOnClickListener(v -> callback.onFAQRequest());

        // Unlike the other buttons this goes through the model. showPhonesToCallChooser is the
        // view method that presents a phone list.
        binding.btnPlaceACall.setOnClickListener(v -> getViewModel().loadPhonesToCall());

        binding.btnPay.setOnClickListener(v -> callback.onPayPolicy());
    }

    @Override
    public void activateGuestMode() {
        binding.lkAvatar.setVisibility(View.GONE);
        binding.lkTitle1Session.setVisibility(View.GONE);
        binding.lkTitle2Anonymous.setVisibility(View.VISIBLE);
        binding.lkTitle2Session.setVisibility(View.GONE);
    }

    @Override
    public void activateLoggedInMode(UserProfile profile) {
        binding.lkAvatar.setVisibility(View.VISIBLE);
        binding.lkTitle1Session.setVisibility(View.VISIBLE);
        binding.lkTitle2Anonymous.setVisibility(View.GONE);
        binding.lkTitle2Session.setVisibility(View.VISIBLE);
        // The avatar falls back to the girl icon for an empty sex value; only "м", ignoring case,
        // picks the boy icon.
        binding.lkTitle1Session.setText(getString(R.string.hello_prefix, profile.getShortName()));
        binding.lkAvatar.setImageResource(TextUtils.isEmpty(profile.getSex()) ? R.drawable.ic_girl :
            (profile.getSex().equalsIgnoreCase("м") ? R.drawable.ic_boy : R.drawable.ic_girl));
    }

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    @Override
    public void showPhonesToCallChooser(final List<CallPhone> phones) {
        // Each CallPhone becomes one list row. The tapped position indexes back into the same
        // phones list, so the list must not change while the dialog is open.
        new MaterialDialog.Builder(getActivity())
            .title(R.string.call_to_center)
            .items(phones)
            .itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    if (callback != null) {
                        callback.callTo(phones.get(position));
                    }
                }
            })
            .show();
    }

    @Override
    public void showAds(List<Banner> banners) {
        // A fresh adapter replaces any previous one on every call. Re-binding the indicator makes
        // its page dots follow the new banner count.
        AdsPagerAdapter adapter = new AdsPagerAdapter(banners);
        adapter.setCallback(this);
        binding.adsPager.setAdapter(adapter);
        binding.adsPagerIndicator.setViewPager(binding.adsPager);
    }

    @Override
    public void onBannerClick(Banner banner) {
        // The host opens the URL first, then a content-view event is logged. The numeric banner id
        // is turned into a string by concatenation with "".
        callback.onOpenUrl(banner.getUrl());
        CrashlyticsHelper.logContentView(App.getInstance(), new CrashlyticsHelper.AnalyticEvent()
            .putContentName("Баннер")
            .putContentType(banner.getTitle())
            .putCustom("content_id", "" + banner.getId()));

    }

    @Override
    public void showNotifications(List<ResoNotification> notifications, int unreadCount) {
        // The scale starts at 70% size. The interpolator decelerates when the bell appears (list
        // non-empty) and accelerates when it leaves. For example, 3 notifications with 0 unread
        // give a decelerating transition, a visible bell and a hidden badge.
        TransitionSet set = new TransitionSet()
            .addTransition(new Scale(0.7f))
            .addTransition(new Fade())
            .setInterpolator(notifications.size() > 0 ? new LinearOutSlowInInterpolator() :
                new FastOutLinearInInterpolator());

        // Must be called before the visibility changes below, or they would apply instantly
        // instead of animating.
        TransitionManager.beginDelayedTransition(binding.appbar, set);
        // INVISIBLE keeps the bell's space in the app bar, while the badge uses GONE and frees its
        // space.
        binding.btnNotifications.setVisibility(notifications.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.newNotificationsBadge.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Actions the host activity performs for the dashboard: menu, login, profile, offices, calls,
     * FAQs, payment, URLs and the notifications screen.
     */
    public interface Callback {
        void onToggleMenu();

        void onLoginOrSignup();

        void onOpenProfile();

        void onOpenOfficesLocator();

        void onRequestCallback();

        void onFAQRequest();

        void onTodoFAQRequested();

        void onPayPolicy();

        void callTo(CallPhone phone);

        void onOpenUrl(String url);

        void openNotificationsScreen(View itemView);
    }
}
