/*
 * Connects to the Google Play services Credentials API when the first view attaches. Once
 * connected, it asks for a stored Google-account or password credential; it also saves new login
 * and password pairs, reporting each outcome through the SmartLockPresenter.View state. Control
 * runs from onFirstViewAttach to onConnected, which issues the request, while saveCredentials and
 * onCredentialResulutionResult are called from outside. The shared client field is null before the
 * first attach and after a connection failure, and saveCredentials does nothing while it is null.
 */
package ru.alsano.app.fragment.auth.model;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import moxy.MvpPresenter;
import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.UserProfile;

public class SmartLockPresenter extends MvpPresenter<SmartLockPresenter.View> implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    /**
     * Null until onFirstViewAttach runs, and set back to null by onConnectionFailed; read by
     * saveCredentials and by the request callback.
     */
    GoogleApiClient client;
    public static final int CREDENTIALS_RESOLUTION_REQUEST_CODE = 777;
    public static final int CREDENTIALS_SAVE_CONFORMATION_REQUEST_CODE = 771;

    @Override
    protected void onFirstViewAttach() {
        // Registers this presenter for both connection callbacks, so the credential request starts
        // only in onConnected.
        client = new GoogleApiClient.Builder(App.getContext())
                .addOnConnectionFailedListener(this)
                .addConnectionCallbacks(this)
                .addApi(Auth.CREDENTIALS_API)
                .build();
        client.connect();
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            try {
                // Any error from disconnecting is swallowed so super.onDestroy still runs.
                client.disconnect();
            } catch (Throwable ignored) {

            }
        }
        super.onDestroy();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Dropping the client turns later saveCredentials calls into no-ops.
        client = null;
    }

    @Override
    public void onConnected(Bundle bundle) {
        final CredentialRequest request = new CredentialRequest.Builder()
                .setAccountTypes("https://accounts.google.com")
                .setPasswordLoginSupported(true)
                .build();

        // On success the credential goes straight to the view. A failure with a resolution
        // forwards the client, request and result so the view can resolve it, and any other
        // failure sends nothing.
        Auth.CredentialsApi.request(client, request).setResultCallback(new ResultCallback<CredentialRequestResult>() {
            @Override
            public void onResult(CredentialRequestResult result) {
                if (result.getStatus().isSuccess()) {
                    getViewState().useStoredCredential(result.getCredential());
                } else {
                    if (result.getStatus().hasResolution()) {
                        getViewState().onResulutionRequired(client, request, result);
                    }
                }
            }
        });
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Takes the Intent returned from the resolution flow; a null Intent, a missing credential
     * extra or any exception ends with nothing sent to the view.
     */
    public void onCredentialResulutionResult(Intent data) {
        if (data != null) {
            try {
                Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                if (credential != null) {
                    getViewState().useStoredCredential(credential);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }


    }

    public void saveCredentials(String login, String password) {
        if (client != null) {
            try {
                UserProfile profile = App.getSettings().getSystemSettings().getProfile();
                // Uses the profile's full name as the display name, falling back to the login when
                // there is no profile or the name is empty; for example, a full name of "" with
                // login "user1" gives name "user1".
                String name = profile != null && !TextUtils.isEmpty(profile.getFullName()) ? profile.getFullName() : login;
                Credential credentials = new Credential.Builder(login).setPassword(password).setName(name).build();
                // The save outcome maps to exactly one of three view calls: saved, manual
                // confirmation via the status resolution, or failed.
                Auth.CredentialsApi.save(client, credentials).setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        if (status.isSuccess()) {
                            getViewState().onNewCredentialsSaved();
                        } else if (status.hasResolution()) {
                            getViewState().onManualSaveCredentialConfirmationRequired(status);
                        } else {
                            getViewState().onSaveNewCredentialFailed(status);
                        }
                    }
                });
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Matches the SkipStrategy given to every command in the view state.
     */
    @StateStrategyType(SkipStrategy.class)
    public  interface View extends MvpView {
        void useStoredCredential(Credential credential);

        void onResulutionRequired(GoogleApiClient client, CredentialRequest request, CredentialRequestResult result);

        void onNewCredentialsSaved();

        void onManualSaveCredentialConfirmationRequired(Status status);

        void onSaveNewCredentialFailed(Status status);
    }
}
