/*
 * Every screen adds itself to a static list of weak references in onCreate and removes itself in
 * onDestroy, so the close-all and close-by-tag helpers reach only live screens and never keep a
 * finished one in memory. The dialog helpers wrap MaterialDialog and route every way of closing a
 * dialog to its callback. The blocking progress dialog is tracked in a single field, so at most
 * one is shown. The PIN pad is an AuthenticatorView laid over the content view, and a forced
 * logout arrives on the event bus as ForceLogoutEvent and ends in a task-clearing restart of the
 * main screen.
 */
package ru.alsano.app.activity.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import in.workarounds.bundler.Bundler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moxy.MvpAppCompatActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.alsano.app.R;
import ru.alsano.app.activity.auth.AuthActivity;
import ru.alsano.app.activity.intro.IntroActivity;
import ru.alsano.app.component.auth.AuthenticatorView;
import ru.alsano.app.core.App;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.event.user.ForceLogoutEvent;
import ru.alsano.app.util.CrashlyticsHelper;
import ru.alsano.app.util.IntelliErrorMessageBuilder;

/**
 * Base of the app's screens: fragment hosting, message, question and progress dialogs, the PIN
 * gate, the first-run intro, and bookkeeping of the live screens so that groups of them (by Tag)
 * or all of them can be closed at once. Every screen is on the app event bus from onCreate to
 * onDestroy.
 */
public class BaseActivity extends MvpAppCompatActivity {

    /**
     * Marks the screens of one flow, so the whole flow can be closed with
     * finishAllInstancesByTags.
     */
    public enum Tag {
        PolicySubDetails,
        Signup,
        Register,
        Evacuation,
        OnlineLpu,
        HomeDoctor,
        AudioControl,
        GuaranteeLetter,
        BonusDMS,
        ChatDoctor,
        MedSwiss,
        MedSwissLpu,
        MedSwissLpuAppointment,
        Travel
    }

    public interface QuestionDialogCallback {
        void onPositiveAnswer();

        void onNegativeAnswer();
    }

    /**
     * showMessage calls this once, whether the user pressed OK or Back.
     */
    public interface DialogCloseCallback {
        void onDialogClosed();
    }

    /**
     * Weak references let a destroyed screen be collected even if it never reached onDestroy.
     * Every access synchronizes on the list itself, and entries whose screen has been collected
     * are pruned in onDestroy.
     */
    private static final List<WeakReference<BaseActivity>> instances = new ArrayList<>();

    /**
     * The blocking progress dialog currently shown, or null. Each show replaces it, and
     * hideBlockingProgressDialog clears it.
     */
    private MaterialDialog progressDialog;
    /**
     * Created on the first authenticate() and reused afterwards, so the PIN pad is added to the
     * view tree only once.
     */
    private AuthenticatorView authenticatorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (instances) {
            instances.add(new WeakReference<>(this));
        }
        // Subscribed here and unsubscribed in onDestroy; onForceLogoutEvent only fires while the
        // screen sits between those two calls.
        App.subscribe(this);

        // First run: the intro is shown before anything else. When it ends it marks itself shown
        // and opens the main screen in a fresh task.
        if (!(this instanceof IntroActivity) && !App.getSettings().wasIntroScreenDemonstratedAlready()) {
            Bundler.introActivity(false).start(this);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed first so it does not outlive its window.
        hideBlockingProgressDialog();
        App.unsubscribe(this);
        synchronized (instances) {
            // The loop walks backwards so that remove(i) does not shift entries it has yet to
            // visit. Entries whose screen was already collected are dropped along with this one.
            for (int i = instances.size() - 1; i >= 0; i--) {
                BaseActivity activity = instances.get(i).get();
                if (activity == null || activity == this) instances.remove(i);
            }
        }
        super.onDestroy();
    }

    /**
     * The tags of this screen; none by default.
     */
    public Tag[] getTags() {
        // Returns a new empty array on each call. A subclass overrides this to join one or more
        // flows.
        return new Tag[0];
    }

    /**
     * Copies the live screens under the lock and returns the copy, so callers can finish screens
     * without holding the lock while onDestroy edits the list.
     */
    private static List<BaseActivity> liveInstances() {
        List<BaseActivity> result = new ArrayList<>();
        synchronized (instances) {
            for (WeakReference<BaseActivity> reference : instances) {
                BaseActivity activity = reference.get();
                if (activity != null) result.add(activity);
            }
        }
        return result;
    }

    public void finishAllInstances() {
        for (BaseActivity activity : liveInstances()) {
            // This screen is in the list too. finish() is asynchronous, so the screens actually
            // close after this loop returns.
            activity.finish();
        }
    }

    /**
     * Finishes every live screen that carries at least one of the tags, this one included.
     */
    public void finishAllInstancesByTags(Tag... tags) {
        // With no tags passed, nothing matches and no screen is closed.
        List<Tag> wanted = Arrays.asList(tags);
        for (BaseActivity activity : liveInstances()) {
            for (Tag tag : activity.getTags()) {
                if (wanted.contains(tag)) {
                    activity.finish();
                    // Stops at the first matching tag so finish() is called only once for each
                    // screen.
                    break;
                }
            }
        }
    }

    public void finishApp() {
        // Only the screens in the list are finished; nothing else is stopped here.
        finishAllInstances();
    }

    /**
     * Closes every screen and opens the main screen in a fresh task, so no screen keeps state from
     * before.
     */
    public void restartApp() {
        finishAllInstances();
        // NEW_TASK together with CLEAR_TASK starts the main screen in a fresh task and discards
        // what remains of the old one, including screens whose finish has not completed.
        startActivity(Bundler.mainActivity().intent(this)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * As restartApp, but the main screen goes on to the profile when the login succeeded.
     */
    public void restartAppAfterLogin() {
        finishAllInstances();
        startActivity(Bundler.mainActivity().forceOpenProfile(true).intent(this)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * The message outlives the screen, so it is shown as a toast.
     */
    public void finishWithMessage(int messageId) {
        // The text is resolved before finish() so the string lookup runs against a screen that is
        // still live.
        App.showToast(getString(messageId), true);
        finish();
    }

    //
    // Fragments. A fragment set is the screen's root and is not on the back stack, so closing it
    // (BaseFragment.finish) closes the screen; a fragment added goes on the back stack, so Back or
    // its finish() returns to the fragment underneath.
    //

    /**
     * Shows the fragment as the whole content of the screen.
     */
    public void setFragment(Fragment fragment) {
        // android.R.id.content is the root of the activity's content, so the fragment fills the
        // screen.
        setFragment(fragment, android.R.id.content);
    }

    public void setFragment(Fragment fragment, int containerId) {
        // commitAllowingStateLoss lets the swap go through even after onSaveInstanceState, but the
        // change can be lost if the screen is later recreated from saved state.
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Puts the fragment over the ones already in the container, which stay underneath.
     */
    public void addFragment(Fragment fragment, int containerId) {
        // The unnamed back stack entry means one press of Back pops just this fragment.
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    //
    // Dialogs
    //

    public void showMessage(int message) {
        showMessage(getString(message), null);
    }

    public void showMessage(String message) {
        showMessage(message, null);
    }

    /**
     * Closing the dialog by OK or by Back both report onDialogClosed.
     */
    public void showMessage(String message, final DialogCloseCallback cb) {
        // TextUtils.isEmpty also accepts null, so a null message shows as an empty dialog rather
        // than throwing.
        new MaterialDialog.Builder(this)
                .content(TextUtils.isEmpty(message) ? "" : message)
                .positiveText(R.string.generic_dialog_btn_ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // cb is null when the message comes from the one-argument overloads, hence
                        // the check.
                        if (cb != null) cb.onDialogClosed();
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (cb != null) cb.onDialogClosed();
                    }
                })
                .show();
    }

    public void showQuestion(int question, QuestionDialogCallback cb) {
        showQuestion(null, getString(question), cb);
    }

    public void showQuestion(String question, QuestionDialogCallback cb) {
        showQuestion(null, question, cb);
    }

    /**
     * Back counts as "no", so the callback always gets exactly one answer; a tap outside does not
     * close the question.
     */
    public void showQuestion(String title, String question, final QuestionDialogCallback cb) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        // The title is set only when it is non-empty, so the overloads that pass null give a
        // dialog with no title line.
        if (!TextUtils.isEmpty(title)) builder.title(title);
        builder.content(TextUtils.isEmpty(question) ? "" : question)
                .positiveText(R.string.generic_dialog_btn_yes)
                .negativeText(R.string.generic_dialog_btn_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (cb != null) cb.onPositiveAnswer();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (cb != null) cb.onNegativeAnswer();
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (cb != null) cb.onNegativeAnswer();
                    }
                })
                .canceledOnTouchOutside(false)
                .show();
    }

    /**
     * A 403 means the session is no longer valid: the user is told to log in again and logged out
     * when the message is closed. Other errors are explained by IntelliErrorMessageBuilder; the
     * screen stays open.
     */
    public void showError(AppError error) {
        if (error.getCode() == 403) {
            showMessage(getString(R.string.relogin_required), new DialogCloseCallback() {
                @Override
                public void onDialogClosed() {
                    // The logout is posted as an event instead of being done here, so it waits
                    // until the user closes the message and then reaches every live screen through
                    // onForceLogoutEvent.
                    App.postEvent(new ForceLogoutEvent());
                }
            });
        } else {
            // Only errors that carry a local exception are reported to Crashlytics; the rest are
            // just shown to the user.
            if (error.getLocalException() != null) {
                CrashlyticsHelper.logException(error.getLocalException());
            }
            showMessage(IntelliErrorMessageBuilder.build(App.getContext(), error));
        }
    }

    //
    // Blocking progress: one dialog at a time, replaced by the next one shown.
    //

    public void showBlockingIndeterminateProgressDialog(boolean cancelable, String title, String content) {
        // Any earlier dialog is dismissed first, so the field never loses track of a dialog that
        // is still on screen.
        hideBlockingProgressDialog();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        if (!TextUtils.isEmpty(title)) builder.title(title);
        // progress(true, 0) makes an indeterminate spinner. With outside taps disabled, Back is
        // the only way to close it, and only when cancelable is true.
        progressDialog = builder
                .content(TextUtils.isEmpty(content) ? "" : content)
                .progress(true, 0)
                .cancelable(cancelable)
                .canceledOnTouchOutside(false)
                .show();
    }

    /**
     * A progress bar from 0 to max, moved on by updateBlockingProgressDialog.
     */
    public void showBlockingProgressDialog(boolean cancelable, int title, int content, int max) {
        hideBlockingProgressDialog();
        // progress(false, max, true) makes a determinate bar and shows the count against max. For
        // example, with max 10 a later update to 4 fills four tenths of the bar.
        progressDialog = new MaterialDialog.Builder(this)
                .title(title)
                .content(content)
                .progress(false, max, true)
                .cancelable(cancelable)
                .canceledOnTouchOutside(false)
                .show();
    }

    public void updateBlockingProgressDialog(int content, int progress) {
        // Does nothing when no dialog is shown, so updates that arrive after
        // hideBlockingProgressDialog are ignored.
        if (progressDialog != null) {
            progressDialog.setContent(content);
            progressDialog.setProgress(progress);
        }
    }

    public void hideBlockingProgressDialog() {
        // The field is cleared after dismissal, so a second call does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    //
    // PIN gate
    //

    /**
     * Covers the screen with the PIN pad while a logged-in user with a PIN has not unlocked the
     * app yet; a correct PIN or fingerprint uncovers it. Three wrong PINs or "forgot PIN" log the
     * user out. Call after setContentView.
     */
    public void authenticate() {
        // On later calls the block is skipped, and the existing pad is only raised and asked to
        // check again.
        if (authenticatorView == null) {
            authenticatorView = new AuthenticatorView(this, new AuthenticatorView.Callback() {
                @Override
                public void onForceLogout() {
                    logoutAndRestart();
                }

                @Override
                public void onSwitchAccounts() {
                    // Logs out as logoutAndRestart does, but then opens the login screen in a
                    // fresh task instead of the main screen.
                    App.getSettings().getSystemSettings().logout(true);
                    finishAllInstances();
                    startActivity(new Intent(BaseActivity.this, AuthActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            });
            ((ViewGroup) findViewById(android.R.id.content)).addView(authenticatorView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // bringToFront keeps the pad above any views added to the content after it.
        authenticatorView.bringToFront();
        authenticatorView.authenticate();
    }

    /**
     * Posted when the server no longer accepts the session. Every live screen receives it; the
     * first one logs out and restarts the app, the others then find nobody logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForceLogoutEvent(ForceLogoutEvent event) {
        // Delivery is on the main thread, so the screens receive the event one after another and
        // this check already sees the first screen's logout.
        if (App.getSettings().getSystemSettings().isLoggedIn()) {
            logoutAndRestart();
        }
    }

    /**
     * The logout is silent because the restart already closes every screen that would react to
     * LogoutEvent.
     */
    private void logoutAndRestart() {
        // The logout comes before the restart so the new main screen starts with nobody logged in.
        App.getSettings().getSystemSettings().logout(true);
        restartApp();
    }
}
