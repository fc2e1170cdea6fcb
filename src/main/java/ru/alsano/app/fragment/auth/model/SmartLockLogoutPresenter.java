/*
 * Removes the last used login from the Google smart lock credential store and tells the view when
 * that is done, whatever the outcome. The client connection callbacks drive it. Once connected, a
 * credential built from the last used login is deleted and the view is notified on the result. A
 * failed connection, or any exception, notifies the view at once, and logoffFromSmartlock only
 * notifies the view.
 */
package ru.alsano.app.fragment.auth.model;

import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import moxy.MvpPresenter;
import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.core.App;

public class SmartLockLogoutPresenter extends MvpPresenter<SmartLockLogoutPresenter.View> implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    GoogleApiClient client;

    public void logoffFromSmartlock() {
        getViewState().onSmartlockLogoffCompleted();
    }


    @Override
    public void onDestroy() {

        // Disconnect errors are swallowed so that destruction always reaches super.onDestroy.
        if (client != null){
            try {
                client.disconnect();
            } catch (Throwable t) {
            }
        }

        super.onDestroy();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Cleared so that onDestroy does not disconnect a client that failed to connect.
        client = null;
        getViewState().onSmartlockLogoffCompleted();
    }

    @Override
    public void onConnected(Bundle bundle) {
        try {
            Auth.CredentialsApi.delete(client, new Credential.Builder(App.getSettings().getSystemSettings().getLastUsedLogin()).build())
                    .setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            // The view is notified whatever the status, so a failed delete still
                            // completes the logout.
                            getViewState().onSmartlockLogoffCompleted();
                        }
                    });
        }catch (Throwable t){
            t.printStackTrace();
            getViewState().onSmartlockLogoffCompleted();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @StateStrategyType(SkipStrategy.class)
    public interface View extends MvpView {
        void onSmartlockLogoffCompleted();
    }
}
