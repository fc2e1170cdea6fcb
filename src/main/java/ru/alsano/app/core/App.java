/*
 * Application class that, unless required split APKs are missing, builds shared services in
 * onCreate and hands them out through static getters that cast BaseApp.getInstance() to App. It
 * counts resumed activities to answer isInForeground. Static helpers show one Snackbar at a time,
 * tracked in a single static field. Registered LifecycleAppListeners receive process-wide
 * lifecycle events, because adding a listener subscribes this object to ProcessLifecycleOwner;
 * onCreate registers the chat socket this way.
 */
package ru.alsano.app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import mdw.utils.drawable.DrawableUtils;

import moxy.MvpFacade;

import net.danlew.android.joda.JodaTimeAndroid;

import ru.alsano.app.R;
import ru.alsano.app.activity.main.MainActivity;
import ru.alsano.app.api.DataController;
import ru.alsano.app.core.base.BaseApp;
import ru.alsano.app.data.chat.ClientWebSocket;
import ru.alsano.app.data.dto.db.ObjectBox;

import taldavel.sdk.sberpaysdk.domain.SberbankOnlineManager;

import sbp.payments.sdk.SBP;

public class App extends BaseApp implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * The Snackbar currently shown by showInfo, or null; it is shared across activities and
     * cleared by hideInfo before each new one.
     */
    private static Snackbar snackbar;

    private DataController controller;
    private ClientWebSocket clientWebSocket;
    private SberbankOnlineManager sberbankOnlineManager;
    /**
     * Number of resumed activities, incremented on resume and decremented on pause; isInForeground
     * reads it.
     */
    private final AtomicInteger activitiesUp = new AtomicInteger(0);
    /**
     * MainActivity instances created and not yet destroyed, kept at or above zero.
     */
    private final AtomicInteger mainActivityCount = new AtomicInteger(0);

    /**
     * These getters return null until onCreate has run its setup branch, and they stay null if the
     * split check disabled the app.
     */
    public static DataController getDataController() {
        return ((App) BaseApp.getInstance()).controller;
    }
    public static ClientWebSocket getClientWebSocket() {
        return ((App) BaseApp.getInstance()).clientWebSocket;
    }
    public static SberbankOnlineManager getSberbankOnlineManager() {
        return ((App) BaseApp.getInstance()).sberbankOnlineManager;
    }

    @Override
    public void onCreate() {
        // When required splits are missing, the app is disabled and only a toast is shown:
        // super.onCreate and all setup below are skipped.
        if(MissingSplitsManagerFactory.create(this).disableAppIfMissingRequiredSplits()) {
            showToast("Обнаружена некорректная установка SampleApp. Переустановите приложение из Google Play.", true);
        }
        else {
            super.onCreate();
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            ObjectBox.init(this);
            JodaTimeAndroid.init(this);
            EventService.setEnabled(true);
            MvpFacade.init();
            sberbankOnlineManager = new SberbankOnlineManager();
            controller = new DataController();
            clientWebSocket = new ClientWebSocket(getString(R.string.reso_api_chat_socket));
            // Adding the socket as a listener also subscribes this App to the process lifecycle,
            // so the socket receives the ON_* events forwarded below.
            addLifecycleAppListener(clientWebSocket);
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            // Feeds activitiesUp and mainActivityCount through the callbacks below.
            registerActivityLifecycleCallbacks(this);
            initSBP();
        }
    }

    private void initSBP() {
        SBP.INSTANCE.init(this);
    }

    /**
     * Получить разрешение экрана
     * @return объект с разрешением экрана
     */
    public static Point getDisplaySize() {
        WindowManager wm = (WindowManager) BaseApp.getContext().getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * Перевод dp в px
     * @param dp значение парраметра
     * @return значение в px
     */
    public static int dpToPx(float dp) {
        // Scales by display density and truncates: 16 dp at density 2.0 gives 32, and 1.5 dp at
        // density 1.5 gives 2.25, returned as 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, BaseApp.getContext().getResources().getDisplayMetrics());
    }

    public static boolean isInForeground() {
        // True while at least one activity is between onResume and onPause. During a switch, the
        // old activity pauses before the new one resumes, so the count briefly reads 0.
        return ((App) BaseApp.getInstance()).activitiesUp.get() > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if(activity instanceof MainActivity)
            mainActivityCount.incrementAndGet();
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        activitiesUp.incrementAndGet();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activitiesUp.decrementAndGet();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof MainActivity) {
            // Decrement, then clamp: a count of 0 would become -1 and is reset to 0.
            mainActivityCount.set(Math.max(0, mainActivityCount.decrementAndGet()));
        }
    }

    /**
     * Picks the Snackbar anchor: the content root's first child if it is a CoordinatorLayout;
     * otherwise the first CoordinatorLayout directly inside a DrawerLayout first child; otherwise
     * the content root itself.
     */
    private static View getCoordLayout(Activity activity) {
        View rootView = activity.findViewById(android.R.id.content);
        // Assumes the content view is a ViewGroup; when it has no children, the content root is
        // returned.
        if (((ViewGroup) rootView).getChildCount() > 0) {
            View childView = ((ViewGroup) rootView).getChildAt(0);
            if (childView instanceof CoordinatorLayout)
                return childView;
            if (childView instanceof DrawerLayout) {
                for (int i = 0; i < ((DrawerLayout) childView).getChildCount(); i++) {
                    View c = ((DrawerLayout) childView).getChildAt(i);
                    if (c instanceof CoordinatorLayout)
                        return c;
                }
            }
        }
        return rootView;
    }

    public static Snackbar showInfo(Activity activity, String msg, ShowInfoType type) {
        // Uses the system OK text with no listener, so no action button appears unless the type is
        // CriticalError.
        return showInfo(activity, msg, type, BaseApp.getContext().getString(android.R.string.ok), null);
    }

    public static Snackbar showInfo(Activity activity, String msg, ShowInfoType type, String actionText, View.OnClickListener listener) {
        // A null action text shows nothing and returns null, leaving any current Snackbar in
        // place.
        if(actionText == null)
            return null;
        // A CriticalError with a listener anchors on the content root directly; every other case
        // goes through getCoordLayout.
        return showInfo(type == ShowInfoType.CriticalError && listener != null ? activity.findViewById(android.R.id.content) : getCoordLayout(activity), msg, type, actionText, listener);
    }

    public static Snackbar showInfo(View view, String msg, ShowInfoType type) {
        return showInfo(view, msg, type, BaseApp.getContext().getString(android.R.string.ok), null);
    }

    public static Snackbar showInfo(View v, String msg, ShowInfoType type, String actionText, View.OnClickListener listener) {
        // Dismisses the previous Snackbar first, so at most one is tracked at a time.
        hideInfo();
        int duration;
        // MessageLong and Error show long, CriticalError stays until dismissed, and the rest show
        // short.
        switch (type) {
            case MessageLong:
            case Error:
                duration = Snackbar.LENGTH_LONG;
                break;
            case CriticalError:
                duration = Snackbar.LENGTH_INDEFINITE;
                break;
            case Message:
            case ErrorShort:
            default:
                duration = Snackbar.LENGTH_SHORT;
        }
        // A listener turns a short duration into indefinite; long and indefinite durations stay as
        // they are. For example, Message with a listener becomes indefinite, while Error with a
        // listener stays long.
        snackbar = Snackbar.make(v, msg, (listener != null && duration == Snackbar.LENGTH_SHORT ? Snackbar.LENGTH_INDEFINITE : duration));
        View sView = snackbar.getView();
        // Red for Error, ErrorShort and CriticalError; the theme's primary dark colour for Message
        // and MessageLong.
        sView.setBackgroundColor(type != ShowInfoType.Error && type != ShowInfoType.ErrorShort && type != ShowInfoType.CriticalError ? DrawableUtils.primaryDarkColor(v.getContext()) : Color.RED);
        TextView textView = sView.findViewById(R.id.snackbar_text);
        textView.setSingleLine(false);
        textView.setMaxLines(10);
        // CriticalError always gets a yellow action. Without a listener it gets an empty one,
        // because tapping an action dismisses the Snackbar, which gives the indefinite bar a way
        // to close.
        if (type == ShowInfoType.CriticalError) {
            snackbar.setActionTextColor(Color.YELLOW);
            if (listener == null)
                listener = new View.OnClickListener() {
                    public void onClick(View view) {
                    }
                };
            snackbar.setAction(actionText, listener);
        } else if (listener != null)
            snackbar.setAction(actionText, listener);

        snackbar.show();
        return snackbar;
    }

    public static void hideInfo() {
        // Does nothing when no Snackbar is tracked; otherwise dismisses it and drops the
        // reference.
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    public static void hideInput(Activity activity) {
        if(activity == null)
            return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm == null)
            return;
        View view = activity.getCurrentFocus();
        // With no focused view, a new unattached View stands in for the window-token lookup.
        if(view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Only logs; ON_DESTROY is not forwarded to listeners, and the listener interface has no
     * matching method.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDESTROYEvent() {
        Log.e("!!!!!!! App","ON_DESTROY");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreateEvent() {
        // Listeners are called in the order they were added; adding or removing a listener from
        // inside a callback would make this loop throw ConcurrentModificationException.
        for(LifecycleAppListener listener : lifecycleAppListenerListeners)
            listener.onCreateEvent();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStartEvent() {
        for(LifecycleAppListener listener : lifecycleAppListenerListeners)
            listener.onStartEvent();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResumeEvent() {
        for(LifecycleAppListener listener : lifecycleAppListenerListeners)
            listener.onResumeEvent();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPauseEvent() {
        for(LifecycleAppListener listener : lifecycleAppListenerListeners)
            listener.onPauseEvent();

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStopEvent() {
        for(LifecycleAppListener listener : lifecycleAppListenerListeners)
            listener.onStopEvent();
    }

    /**
     * Duplicates are kept, so a listener added twice gets each event twice, and one remove call
     * drops one copy.
     */
    private final List<LifecycleAppListener> lifecycleAppListenerListeners = new ArrayList<>();
    public void addLifecycleAppListener(LifecycleAppListener listener) {
        if(listener != null)
            lifecycleAppListenerListeners.add(listener);
        // Adding the same observer again has no effect. A newly added observer is brought up to
        // the current lifecycle state, so listeners may receive events right away.
        if(lifecycleAppListenerListeners.size() > 0)
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }
    public void removeLifecycleAppListener(LifecycleAppListener listener) {
        if(listener != null)
            lifecycleAppListenerListeners.remove(listener);
        // Unsubscribes from the process lifecycle once no listener is left, even when the argument
        // was null.
        if(lifecycleAppListenerListeners.size() == 0)
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    public enum ShowInfoType {
        Message,
        MessageLong,
        Error,
        ErrorShort,
        CriticalError
    }

    /**
     * Receives the process-wide events that App's lifecycle handlers forward; there is no destroy
     * callback.
     */
    public interface LifecycleAppListener {
        public void onCreateEvent();
        public void onStartEvent();
        public void onResumeEvent();
        public void onPauseEvent();
        public void onStopEvent();
    }
}
