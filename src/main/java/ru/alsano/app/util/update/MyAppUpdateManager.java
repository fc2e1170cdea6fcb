/*
 * Checks Play for an update when start is called: an update already downloaded is installed,
 * otherwise an available flexible update is offered through Play's own dialog, and a listener
 * waits for its download to finish before installing it. The listener is registered before the
 * flow starts and removed when the download ends or the flow cannot be started.
 */
package ru.alsano.app.util.update;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * In-app update through Google Play: when a newer version is published, Play offers a flexible
 * update that downloads in the background and is installed as soon as the download is complete.
 * Without Play (or with no update) nothing happens.
 */
public class MyAppUpdateManager {
    /**
     * Play hands the dialog's outcome back to the activity's onActivityResult under this code.
     */
    private static final int REQUEST_CODE_UPDATE = 1201;

    private final Activity activity;
    private final AppUpdateManager appUpdateManager;

    private final InstallStateUpdatedListener installListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // The listener removes itself first, so later state changes no longer reach it;
                // completeUpdate then installs the update and restarts the app.
                appUpdateManager.unregisterListener(this);
                appUpdateManager.completeUpdate();
            }
        }
    };

    /**
     * A static factory named Builder; it returns a ready instance, and nothing is checked until
     * start is called.
     */
    public static MyAppUpdateManager Builder(Activity activity) {
        return new MyAppUpdateManager(activity);
    }

    private MyAppUpdateManager(Activity activity) {
        this.activity = activity;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    /**
     * An update downloaded earlier but not yet installed is installed now.
     */
    public void start() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo info) {
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    appUpdateManager.completeUpdate();
                } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    // Registering before the flow starts means a download that finishes quickly is
                    // not missed.
                    appUpdateManager.registerListener(installListener);
                    try {
                        appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, REQUEST_CODE_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        appUpdateManager.unregisterListener(installListener);
                    }
                }
            }
        });
    }
}
