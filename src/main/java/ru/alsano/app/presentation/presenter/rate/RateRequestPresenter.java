/*
 * Decides when to ask the user to rate the app, using counters kept in the "Rate" shared
 * preferences. The counters are launchCount, launchTime and the stored State under "launchSate".
 * install bumps the count and records the first time. request compares the count and elapsed time
 * against thresholds that depend on the stored state. The static show helpers build transparent
 * indefinite snackbars. They report button taps to an OnFeedbackListener, and this presenter
 * implements its callbacks. A positive first answer leads to the rate prompt, and a decline writes
 * a new state that restarts the longer wait.
 */
package ru.alsano.app.presentation.presenter.rate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import java.util.concurrent.TimeUnit;

import moxy.MvpPresenter;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.presentation.view.rate.RateRequestView;

/**
 * request to rate app
 */
public class RateRequestPresenter extends MvpPresenter<RateRequestView>
        implements RateRequestView.OnFeedbackListener {
    private static final long firstStartCount = 5; // launches needed before the first request
    private static final long firstStartTime = TimeUnit.DAYS.toMillis(5); // time since first launch before the first request, in millis

    private static final long firstStartCountNo = 60; // launches needed after the user declined
    private static final long firstStartTimeNo = TimeUnit.DAYS.toMillis(60); // time needed after the user declined, in millis

    /**
     * Guards one presenter instance against showing the request twice; it is never reset, so later
     * request calls only close the prompt.
     */
    private boolean allreadyShow = false;

    /**
     * Stored by name in preferences; Rate is final and stops both counting and requests.
     */
    enum State {None, DontLike, Rate, DontRate}

    @Override
    public void onRequestPositive() {
        // A positive first answer stores nothing and moves on to the second, rate prompt.
        getViewState().showRateRate();
    }

    @Override
    public void onRequestNegative() {
        setState(State.DontLike);
        getViewState().closeRate();
    }

    @Override
    public void onRatePositive() {
        setState(State.Rate);
        getViewState().closeRate();
        // Opens the store after Rate is saved, so even a failed store launch leaves no further
        // requests.
        showMarket(App.getContext());
    }

    @Override
    public void onRateNegative() {
        setState(State.DontRate);
        getViewState().closeRate();
    }

    /**
     * Counting happens only for logged-in users, once per presenter construction.
     */
    public RateRequestPresenter(){
        if (App.getSettings().getSystemSettings().isLoggedIn())
            install();
    }

    public static void install() {
        SharedPreferences sp = App.getContext().getSharedPreferences("Rate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Once the user has rated, the counters are left untouched.
        if ( State.valueOf(sp.getString("launchSate", State.None.name()))==State.Rate)
            return;

        long launchTime = sp.getLong("launchTime", 0);
        // Zero means no time has been stored yet, so the first call records now and later calls
        // keep it.
        if (launchTime == 0) {
            launchTime = System.currentTimeMillis();
            editor.putLong("launchTime", launchTime);
        }

        long launchCount = sp.getLong("launchCount", 0);
        // The count rises by one on every call that gets this far.
        editor.putLong("launchCount", launchCount + 1);

        // apply writes asynchronously; a request read in the same session may run before the write
        // lands.
        editor.apply();
    }

    public boolean getAllreadyShow() {
        return allreadyShow;
    }

    public boolean request(String appName) {
        // A second call on the same instance closes any prompt and returns false.
        if (allreadyShow){
            getViewState().closeRate();
            return false;
        }

        SharedPreferences sp = App.getContext().getSharedPreferences("Rate", Context.MODE_PRIVATE);

        State state = State.valueOf(sp.getString("launchSate", State.None.name()));
        // With no stored time, now is used, so the time check fails and nothing is shown until
        // install has run.
        long launchTime = sp.getLong("launchTime", System.currentTimeMillis());
        long launchCount = sp.getLong("launchCount", 0);
        boolean bShow = false;
        switch (state) {
            case None:
                // Both limits are strict, so with 6 launches and a first launch six days ago it
                // shows (6 > 5, elapsed > 5 days), while 5 launches does not.
                bShow = (launchCount > firstStartCount && System.currentTimeMillis() > launchTime + firstStartTime);
                break;
            case DontLike:
                // After a decline, setState reset the counters, so 61 launches and over 60 days
                // must pass from the decline.
                bShow = (launchCount > firstStartCountNo && System.currentTimeMillis() > launchTime + firstStartTimeNo);
                break;
            case DontRate:
                bShow = (launchCount > firstStartCountNo && System.currentTimeMillis() > launchTime + firstStartTimeNo);
                break;
            // Rate falls here and never shows.
            default:
                break;
        }

        if (bShow) {
            allreadyShow = true;
            getViewState().showRateRequest(appName);
        }
        return bShow;
    }

    /**
     * Only DontLike and DontRate reset the counters; Rate and None write just the state name.
     */
    public void setState(State state) {
        SharedPreferences sp = App.getContext().getSharedPreferences("Rate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("launchSate", state.name());
        switch (state) {
            case DontLike:
                // Restarting time and count from the decline makes the 60-launch, 60-day wait
                // count from this moment, not from first launch.
                editor.putLong("launchTime", System.currentTimeMillis());
                editor.putLong("launchCount", 0);
                break;
            case DontRate:
                editor.putLong("launchTime", System.currentTimeMillis());
                editor.putLong("launchCount", 0);
                break;
        }
        editor.apply();
    }

    /**
     * Anchors on the activity content view; LENGTH_INDEFINITE keeps the snackbar until a button
     * dismisses it.
     */
    public static void showRequest(Activity activity, String appName, final RateRequestView.OnFeedbackListener onFeedbackListener) {
        final Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "", Snackbar.LENGTH_INDEFINITE);

        Snackbar.SnackbarLayout snbLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        // A zero color is fully transparent, so only the inflated layout is visible.
        snbLayout.setBackgroundColor(0);
        TextView textView = snbLayout.findViewById(R.id.snackbar_text);
        // The default snackbar text is hidden but kept in the layout, so the custom content
        // supplies all text.
        textView.setVisibility(View.INVISIBLE);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, then inserted at index 0 of the snackbar layout below.
        View contentView = inflater.inflate(R.layout.content_rate_request, null);
        ((TextView) contentView.findViewById(R.id.text)).setText(App.getInstance().getString(R.string.request_rate, appName));

        ((Button) contentView.findViewById(R.id.bt_positive)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses first and then calls the listener; a null listener just
                // closes the snackbar.
                snackbar.dismiss();
                if (onFeedbackListener != null)
                    onFeedbackListener.onRequestPositive();
            }
        });
        ((TextView) contentView.findViewById(R.id.bt_negative)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
                if (onFeedbackListener != null)
                    onFeedbackListener.onRequestNegative();
            }
        });

        snbLayout.addView(contentView, 0);
        snackbar.show();

    }

    /**
     * Same snackbar setup as showRequest, but with the rate layout, no app name text, and the rate
     * callbacks.
     */
    public static void showRate(Activity activity, final RateRequestView.OnFeedbackListener onFeedbackListener) {
        final Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "", Snackbar.LENGTH_INDEFINITE);

        Snackbar.SnackbarLayout snbLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snbLayout.setBackgroundColor(0);
        TextView textView = snbLayout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.content_rate_rate, null);

        ((Button) contentView.findViewById(R.id.bt_positive)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
                if (onFeedbackListener != null)
                    onFeedbackListener.onRatePositive();
            }
        });
        ((TextView) contentView.findViewById(R.id.bt_negative)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
                if (onFeedbackListener != null)
                    onFeedbackListener.onRateNegative();
            }
        });

        snbLayout.addView(contentView, 0);
        snackbar.show();
    }

    /**
     * Any exception, such as no app handling the market scheme, is ignored, so the call then does
     * nothing.
     */
    public static void showMarket(Context context) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the
            // application context passed by callers here.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignore) {
        }
    }
}
