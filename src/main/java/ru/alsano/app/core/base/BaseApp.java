/*
 * Keeps the application object in a static field set by the constructor, and routes every static
 * helper through it: context lookup, settings built on first use, the default event bus, toasts,
 * the debuggable flag and permission checks. Callers need no reference to the application, but the
 * helpers that read instance only work after it is constructed. Until then instance is null and
 * they throw NullPointerException. Posting, subscribing and unsubscribing all use the one default
 * bus, so every sender and receiver in the process meets on it.
 */
package ru.alsano.app.core.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import ru.alsano.app.util.AppSettings;

/**
 * Base of the application class: keeps the process-wide instance, the settings over the app's
 * preferences and the event bus that screens, models and services talk through.
 */
public class BaseApp extends Application {
    private static BaseApp instance;
    private static AppSettings settings;

    /**
     * Set at construction, so the getters work even on paths of App.onCreate that skip
     * super.onCreate(). The settings are made again for each application object.
     */
    public BaseApp() {
        instance = this;
        settings = null;
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        // Returns the application-level context, not an activity, so keeping it in a long-lived
        // object holds no screen.
        return instance.getApplicationContext();
    }

    /**
     * Made on first use, so the preference files are opened only once per process.
     */
    public static synchronized AppSettings getSettings() {
        // The null check runs under the class lock, so two threads asking at the same time still
        // build only one AppSettings.
        if (settings == null) {
            settings = new AppSettings(getContext());
        }
        return settings;
    }

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Registering twice is skipped, because the bus throws for an object it already holds. The
     * object needs at least one @Subscribe method.
     */
    public static void subscribe(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unsubscribe(Object subscriber) {
        // This has the same guard as subscribe, so calling it twice, or for an object never
        // registered, does nothing instead of failing.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void showToast(String message, boolean longDuration) {
        // Uses the application as the context, so it can be called with no activity. The calling
        // thread still needs a Looper, as Toast requires.
        Toast.makeText(instance, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static boolean isDebuggable() {
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean checkPermissions(String permission) {
        // Reports the state at the moment of the call; nothing is requested here, so a permission
        // not yet granted returns false.
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
