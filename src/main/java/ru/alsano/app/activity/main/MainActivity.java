/*
 * Hosts the app's home screen: it shows the dashboard fragment, drives the sidebar menu, and acts
 * as the view for four Moxy presenters and for its MainActivityModel. In onCreate it handles the
 * launch intent (notification extras, deep links, a chat signal, the force-open-profile flag).
 * When location is on, it also asks the region-change detector whether the user's region has
 * moved. The region dialog depends on the changedRegionDetected field. onRegionChanged sets it and
 * the sidebar clears it, and that decides whether the list shown after openChangeRegionDialog
 * confirms a detected region or offers a free choice. Most sidebar and dashboard callbacks just
 * start other activities.
 */
package ru.alsano.app.activity.main;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import in.workarounds.bundler.Bundler;

import java.util.List;

import moxy.presenter.InjectPresenter;

import org.greenrobot.eventbus.Subscribe;

import ru.alsano.app.R;
import ru.alsano.app.activity.about.AboutActivity;
import ru.alsano.app.activity.auth.AuthActivity;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.base.BaseMvcActivity;
import ru.alsano.app.activity.callback.CallbackActivity;
import ru.alsano.app.activity.faq.FAQActivity;
import ru.alsano.app.activity.faq.TodoFAQActivity;
import ru.alsano.app.activity.geo.OfficesActivity;
import ru.alsano.app.activity.profile.SettingsActivity;
import ru.alsano.app.component.dialog.RegionSelectionDialog;
import ru.alsano.app.component.sidebar.SidebarMenu;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.ClaimRegion;
import ru.alsano.app.data.dto.GeoFilter;
import ru.alsano.app.data.dto.RFSubject;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.data.model.chat.Signal;
import ru.alsano.app.event.location.GeoFilterChangedEvent;
import ru.alsano.app.fragment.dashboard.DashboardFragment;
import ru.alsano.app.logic.RegionChangeDetectorPresenter;
import ru.alsano.app.logic.RegionsPresenter;
import ru.alsano.app.logic.TaldaVelPaymentPresenter;
import ru.alsano.app.presentation.presenter.rate.CheckVersionPresenter;
import ru.alsano.app.presentation.view.rate.CheckVersionView;
import ru.alsano.app.service.GcmTokenDeliveryService;
import ru.alsano.app.util.CrashlyticsHelper;
import ru.alsano.app.util.GeoLocation;
import ru.alsano.app.util.VpnChecker;
import ru.alsano.app.util.robotools.RTLocation;
import ru.alsano.app.util.robotools.RTShareTool;
import ru.alsano.app.util.update.MyAppUpdateManager;

public class MainActivity extends BaseMvcActivity<MainActivityView, MainActivityModel>
        implements MainActivityView,
        CheckVersionView,
        DashboardFragment.Callback,
        SidebarMenu.SidebarCallback,
        RegionsPresenter.View,
        RegionChangeDetectorPresenter.View,
        TaldaVelPaymentPresenter.View {
    /**
     * Holds the new-version dialog so hideNewVersion can dismiss it; null while none is shown.
     */
    MaterialDialog materialDialog = null;

    private MyAppUpdateManager mUpdateManager;
    @InjectPresenter
    CheckVersionPresenter versionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Bundler.inject(this);
        // The activity itself is passed to the fragment as its DashboardFragment.Callback.
        setFragment(DashboardFragment.getInstance(this), R.id.root);
        sidebar = new SidebarMenu(this);
        sidebar.setSidebarCallback(this);

        setModelView(this);
        try {
            // A failure to start the token delivery service is printed and ignored, so the screen
            // still opens.
            startService(new Intent(this, GcmTokenDeliveryService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        configure();

        // The inner if is the body of this one. The profile is forced open only when checkAction
        // handled no action and the user is logged in. forceOpenProfile is the field that
        // MainActivityBundler.Parser.into copies from the FORCE_OPEN_PROFILE extra.
        if (!checkAction(null))
            if (forceOpenProfile && App.getSettings().getSystemSettings().isLoggedIn()) {
                openProfileScreen();
            }
        // Reset so the flag acts only on this creation.
        forceOpenProfile = false;

        // The dispatcher runs getCurrentLocation once its permission check passes, and that starts
        // region-change detection.
        if (RTLocation.isLocationEnabled(this))
            MainActivityPermissionsDispatcher.getCurrentLocationWithPermissionCheck(this);
    }

    private void configure() {
        // Either extra marks a launch from a notification. The whole launch intent is forwarded so
        // that NotificationsActivity receives its extras.
        final boolean openNotificationsScreen =
                getIntent().hasExtra("rsntfyid") ||
                        getIntent().hasExtra("IDRMNOTIFYTYPE");

        if (openNotificationsScreen) {
            openNotificationsScreen(getIntent(), null);
        }
    }

    @Override
    public Class<MainActivityModel> getViewModelClass() {
        return MainActivityModel.class;
    }

    SidebarMenu sidebar;

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VpnChecker.init(this);
        GeoLocation.initKnown();
        // Refreshed on every resume, so sidebar state that changed while another screen was on top
        // is shown.
        sidebar.refreshStates();
        updateApp();
    }

    protected void updateApp() {
        try {
            // A new update manager is built on every resume. Any exception from building or
            // starting it is swallowed, so resume continues.
            mUpdateManager = MyAppUpdateManager.Builder(this);
            mUpdateManager.start();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSidebarItemClick(SidebarMenu.MenuItem item) {
        switch (item) {
            case Home:
                openHomeScreen();
                break;
            case Call:
                initiateCallToOffice();
                break;
            case FAQ:
                openTodoFaqScreen();
                break;
            case Profile:
                openProfileScreen();
                break;
            case Offices:
                onOpenOfficesLocator();
                break;
            case Tour:
                onOpenTourScreen();
                break;
            case About:
                onOpenAboutScreen();
                break;
            case QA:
                onFAQRequest();
                break;
            case SelectRegion:
                // Cleared so the dialog opens as a free choice, not as confirmation of a region
                // the detector found earlier.
                changedRegionDetected = null;
                openChangeRegionDialog();
                break;
        }
    }

    private void openChangeRegionDialog() {
        // The blocking progress dialog stays up until onRegionsLoaded or onRegionsLoadingError
        // hides it.
        showBlockingIndeterminateProgressDialog(true, null, getString(R.string.please_wait_regions_loading));
        regionsPresenter.getRegions();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open sidebar. Only when the sidebar is closed does it ask before
        // quitting.
        if (sidebar.isOpen()) {
            sidebar.close();
        } else {
            showQuestion(R.string.app_quit_confirmation, new BaseActivity.QuestionDialogCallback() {

                @Override
                public void onPositiveAnswer() {
                    finishApp();
                }

                @Override
                public void onNegativeAnswer() {

                }
            });
        }
    }

    private void initiateCallToOffice() {
        // The model answers through showPhonesToCallChooser, or through showError on failure.
        getViewModel().loadPhonesToCall();
    }

    @Override
    public void onOpenOfficesLocator() {
        startActivity(new Intent(this, OfficesActivity.class));
        CrashlyticsHelper.logEvent(App.getInstance(), "Найти_офисы",
                new CrashlyticsHelper.AnalyticEvent().putCustom("success", "true"));
    }

    @Override
    public void callTo(final CallPhone phone) {
        // The dispatcher calls dialNumber once the call permission check passes.
        MainActivityPermissionsDispatcher.dialNumberWithPermissionCheck(this, phone.getPhone());
        CrashlyticsHelper.logEvent(App.getInstance(), "Позвонить_в_колл_центр", new CrashlyticsHelper.AnalyticEvent()
                .putCustom("Тип", phone.getTypeName())
                .putCustom("Тип_Id", phone.getId() + ""));
    }

    @Override
    public void onFAQRequest() {
        startActivity(new Intent(this, FAQActivity.class));
    }

    @Override
    public void onRequestCallback() {
        startActivity(new Intent(this, CallbackActivity.class));
        CrashlyticsHelper.logEvent(App.getInstance(), "Обратная_связь",
                new CrashlyticsHelper.AnalyticEvent().putCustom("success", "true"));
    }

    @Override
    public void onLoginOrSignup() {
        // NEW_TASK is added because the start uses the application context, not this activity.
        // finish then removes the main screen, so going back from auth does not return to it.
        startActivity(new Intent(App.getContext(), AuthActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    @Override
    public void onOpenProfile() {
        openProfileScreen();
    }

    @Override
    public void onTodoFAQRequested() {
        openTodoFaqScreen();
    }

    @Override
    public void onOpenUrl(String url) {
        RTShareTool.openInternetAddressAsChromeTab(this, url);
    }

    private void onOpenAboutScreen() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    private void onOpenTourScreen() {
        Bundler.introActivity(true).start(this);
    }

    boolean forceOpenProfile;

    private void openProfileScreen() {
        // Logged-out users are sent to auth instead, which also finishes this activity.
        if (App.getSettings().getSystemSettings().isLoggedIn())
            startActivity(Bundler.profileActivity().intent(this));
        else
            onLoginOrSignup();
    }

    private void openHomeScreen() {
        // Marks Home as selected through the silent selector, then puts a new dashboard fragment
        // in the root container.
        sidebar.selectMenuSilently(SidebarMenu.MenuItem.Home);
        setFragment(DashboardFragment.getInstance(this), R.id.root);
    }

    private void openTodoFaqScreen() {
        startActivity(new Intent(this, TodoFAQActivity.class));
    }

    @Override
    public void onSidebarSettingsClick() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void openNotificationsScreen(View view) {
        openNotificationsScreen(null, view);
    }

    @Override
    public void onToggleMenu() {
        sidebar.toggle();
    }

    @Override
    public void onPayPolicy() {
        // A one-item chooser: a selection at any position opens travel insurance.
        new MaterialDialog.Builder(this)
                .title("Купить полис")
                .items(new String[]{
                        "Страхование путешественников"
                })
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        Bundler.travelInsuranceActivity().start(MainActivity.this);
                    }
                })
                .show();
    }

    private void openNotificationsScreen(Intent sourceIntent, View fromView) {
        Intent notificationsIntent = new Intent(this, NotificationsActivity.class);
        // Copies all extras of the source intent, such as the notification ids checked in
        // configure.
        if (sourceIntent != null) notificationsIntent.putExtras(sourceIntent);
        if (fromView != null) {
            // With a source view, the screen opens with a clip reveal that starts from a 1 by 1
            // pixel area at the view's x and y.
            startActivity(
                    notificationsIntent,
                    ActivityOptionsCompat
                            .makeClipRevealAnimation(fromView, (int) fromView.getX(), (int) fromView.getY(), 1, 1)
                            .toBundle()
            );
        } else {
            startActivity(notificationsIntent);
        }
    }

    @Override
    public void showPhonesToCallChooser(final List<CallPhone> phones) {
        new MaterialDialog.Builder(this)
                .title(R.string.call_to_center)
                .items(phones)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // position indexes the same phones list passed to items, so the chosen row
                        // maps to its CallPhone.
                        callTo(phones.get(position));
                    }
                })
                .show();
    }

    @Override
    public void onRestartAfterLogout() {
        // After logout, finishes every MainActivity instance and then starts a fresh one from the
        // application context.
        finishAllInstances();
        startActivity(new Intent(App.getContext(), MainActivity.class));
    }

    @InjectPresenter
    RegionsPresenter regionsPresenter;

    @InjectPresenter
    RegionChangeDetectorPresenter regionChangeDetectorPresenter;

    @Subscribe
    public void onRegionChangedEvent(GeoFilterChangedEvent event) {
        // On a geo filter change, the sidebar is refreshed and call phones for the new region are
        // prefetched. The prefetch result arrives in the two callbacks below.
        sidebar.refreshStates();
        regionsPresenter.prefetchPhonesForCurrentRegion();
    }

    @Override
    public void onRegionsLoadingError(AppError error) {
        // Hidden before the error is shown, so the blocking dialog does not stay over the error.
        hideBlockingProgressDialog();
        showError(error);
    }

    @Override
    public void onRegionsLoaded(List<RFSubject> regions) {
        ClaimRegion currentRegion = App.getSettings().getGeoFilter().getRegion();
        // Preselects the detected region if there is one, else the stored region converted to
        // RFSubject, else null. For example, with no detection and no stored region, the dialog
        // opens with nothing selected.
        RFSubject currentSubject = changedRegionDetected == null ?
                (currentRegion != null ? RFSubject.fromClaimRegion(currentRegion) : null) :
                changedRegionDetected;

        // A detected region gives the dialog the confirm_new_region title and confirmation mode. A
        // manual open gives a null title and normal mode.
        RegionSelectionDialog dialog = new RegionSelectionDialog(changedRegionDetected == null ? null : getString(R.string.confirm_new_region));
        dialog.setConfirmationMode(changedRegionDetected != null);
        dialog.show(this, regions, currentSubject, new RegionSelectionDialog.Callback() {
            @Override
            public void onRegionSelected(RFSubject rfSubject) {
                GeoFilter filter = App.getSettings().getGeoFilter();
                filter.setRegion(ClaimRegion.fromRFSubject(rfSubject));
                // The metro station is cleared on each region change, so the stored filter keeps
                // no station from the previous region.
                filter.setMetroStation(null);
                App.getSettings().setGeoFilter(filter);
            }

            @Override
            public void onAllRegionsSelected() {
                GeoFilter filter = App.getSettings().getGeoFilter();
                // The all-regions choice is stored as a stub region, not as null.
                filter.setRegion(ClaimRegion.createAllRegionsStub());
                filter.setMetroStation(null);
                App.getSettings().setGeoFilter(filter);
            }
        });

        // Hidden only after show is called, so the blocking dialog covers the whole gap from
        // loading to display.
        hideBlockingProgressDialog();
    }

    @Override
    public void onCallphonesForCurrentRegionPrefetched(List<CallPhone> phones) {

    }

    @Override
    public void onCallphonesForCurrentRegionPrefetchError(AppError error) {
        // Only errors with a local exception are logged; others are dropped without notice.
        if (error.getLocalException() != null) {
            CrashlyticsHelper.logException(error.getLocalException());
        }
    }

    @Override
    public void onRegionChanged(RFSubject rfSubject, Location location) {
        // Stored before the dialog opens, so onRegionsLoaded can preselect this region and use
        // confirmation mode.
        changedRegionDetected = rfSubject;
        openChangeRegionDialog();
    }

    @Override
    public void onNoRegionChanged(Location location) {

    }

    @Override
    public void onNoRegionDetected(Location location) {

    }

    @Override
    public void onRegionChangeDetectionFailed(AppError error) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Deep links and chat signals that arrive while the activity exists are handled here too.
        // The return value is unused, so forceOpenProfile plays no part.
        checkAction(intent);
    }

    /**
     * Region found by the detector and awaiting confirmation; null means the region dialog is a
     * manual choice.
     */
    private RFSubject changedRegionDetected;

    @Override
    public void showNewVersion() {
        // Not cancelable by back or by an outside touch, so the user must press a button.
        materialDialog =
                new MaterialDialog.Builder(this)
                        .title("Внимание!")
                        .content("Доступна новая версия " + App.getContext().getString(R.string.full_application_name) + ".")
                        .cancelable(false).canceledOnTouchOutside(false)
                        .positiveText("Обновить сейчас")
                        .negativeText("Напомнить позже")
                        .onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Either button reports to the presenter: true for the positive
                                // button, false for the negative one.
                                versionPresenter.hideVersion(which == DialogAction.POSITIVE);
                            }
                        }).build();
        materialDialog.show();
    }

    @Override
    public void hideNewVersion() {
        if (materialDialog != null) materialDialog.dismiss();
        materialDialog = null;
    }

    @InjectPresenter
    TaldaVelPaymentPresenter taldaVelPaymentPresenter;

    @Override
    public void onTaldaVelError(AppError error) {
        // Errors without a message are neither shown nor logged.
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            // Shows the payment_error string, then the error message on a new line.
            showMessage(getString(R.string.payment_error) + "\n" + error.getMessage());
            CrashlyticsHelper.logException(error);
        }
    }

    @Override
    public void onTaldaVelSuccess(String message) {
        if (message != null && !TextUtils.isEmpty(message)) {
            showMessage(message);
        }
    }

    private static final String TELEMED_LINK = "HTTP://ONELINK.TO/QY7XAB";
    private static final String TALDAVEL_LINK = "intro://finishpay";

    /**
     * ordinal() values are persisted under scriptAction (Unknown 0, Telemed 1, MedChat 2, TaldaVel
     * 3), so reordering the constants changes what stored values mean.
     */
    public enum ScriptAction {
        Unknown,
        Telemed,
        MedChat,
        TaldaVel,
    }

    /**
     * Returns true only when it opened the profile screen, for a Telemed link or a chat signal. A
     * TaldaVel link starts a payment check but can still return false. A null intent means the
     * launch intent.
     */
    private boolean checkAction(Intent intent) {
        if (intent == null) intent = getIntent();

        Uri data;
        String action = intent.getAction();
        ScriptAction scriptAction = ScriptAction.Unknown;

        if (Intent.ACTION_VIEW.equals(action)) {
            data = intent.getData();

            // Each link is compared as a whole string, ignoring case.
            if (data != null && TELEMED_LINK.equalsIgnoreCase(data.toString())) {
                scriptAction = ScriptAction.Telemed;
            }

            if (data != null && TALDAVEL_LINK.equalsIgnoreCase(data.toString())) {
                scriptAction = ScriptAction.TaldaVel;
            }
        }

        if (scriptAction == ScriptAction.Telemed) {
            // Saves ordinal 1 and the current time in settings before opening the profile.
            App.getSettings().setInt("scriptAction", scriptAction.ordinal());
            App.getSettings().setLong("scriptActionTime", System.currentTimeMillis());
            openProfileScreen();
            return true;
        } else if (scriptAction == ScriptAction.TaldaVel) {
            taldaVelPaymentPresenter.checkTaldaVelPayment();
        }

        // A positive Signal.TAG_ID extra marks a chat signal, and the default 0 means it is
        // absent. For example, a value of 5 stores MedChat (ordinal 2) with the time and opens the
        // profile.
        Long ts = intent.getLongExtra(Signal.TAG_ID, 0);
        if (ts > 0) {
            App.getSettings().setInt("scriptAction", ScriptAction.MedChat.ordinal());
            App.getSettings().setLong("scriptActionTime", System.currentTimeMillis());
            openProfileScreen();
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can run the action that was waiting on permission,
        // such as dialNumber or getCurrentLocation.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void getCurrentLocation() {
        // Results come back through onRegionChanged and the other
        // RegionChangeDetectorPresenter.View callbacks.
        regionChangeDetectorPresenter.checkRegionChanged();
    }

    void dialNumber(String number) {
        startActivity(RTShareTool.buildCallIntent(number));
    }

    void onCallPhonePermissionDenied() {
        showMessage(R.string.cannot_dial_permission);
    }
}
