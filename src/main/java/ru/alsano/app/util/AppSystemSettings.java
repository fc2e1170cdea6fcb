/*
 * Keeps session and device data in the "resosysconfig" store: tokens, profile, PIN hash, last
 * login, push token, read flags and device ids. Tokens live in memory and are written to
 * preferences only while autologin is on, so isLoggedIn reloads them from preferences whenever
 * memory is empty. login and logout also start the push-token delivery or cleanup services and
 * connect or disconnect the app's web socket. Local authentication is a memory flag: a PIN set or
 * setLocalAuthCompleted raises it, while lockLocalAuth and logout clear it.
 */
package ru.alsano.app.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.UUID;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.AuthorizeResponse;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.event.user.LogoutEvent;
import ru.alsano.app.service.GcmTokenCleanupService;
import ru.alsano.app.service.GcmTokenDeliveryService;
import ru.alsano.app.util.robotools.RTCryptUtil;
import ru.alsano.app.util.robotools.RTPrefs;

public class AppSystemSettings extends RTPrefs {

    public AppSystemSettings(Context context) {
        super(context, "resosysconfig", true);
    }

    /**
     * These are in-memory caches. login, appGUID and hashDevInfo stay null until they are first
     * read from preferences.
     */
    private String accessToken, refreshToken, login = null, appGUID = null;
    private Integer hashDevInfo = null;
    private boolean localAuthCompleted;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void logout() {
        logout(false);
    }

    public void logout(boolean silent) {
        // остановим службу раздачи PUSH-уведомлений, зарегистрировавшись на данном устройстве
        App.getContext().startService(new Intent(App.getContext(), GcmTokenCleanupService.class).putExtra("token", accessToken));

        if (App.getClientWebSocket() != null) App.getClientWebSocket().disconnect();

        // Removes the stored tokens, profile and PIN, so isLoggedIn has nothing to reload
        // afterwards.
        remove(R.string.prefs_system_auth_token);
        remove(R.string.prefs_system_auth_refreshtoken);
        remove(R.string.prefs_system_profile);
        remove(R.string.prefs_system_pin);
        this.accessToken = null;
        this.refreshToken = null;
        localAuthCompleted = false;
        // возобновим службу раздачи PUSH-уведомлений
        App.getContext().startService(new Intent(App.getContext(), GcmTokenDeliveryService.class).putExtra("forceDelivery", true));

        // With silent set, logout skips LogoutEvent and is otherwise the same.
        if (!silent) App.postEvent(new LogoutEvent());
    }

    public void login(AuthorizeResponse result, boolean autologin) {
        if (result != null) {
            this.accessToken = result.getAccessToken();
            this.refreshToken = result.getRefreshToken();
            // Every successful login discards any stored PIN.
            remove(R.string.prefs_system_pin);

            // Tokens are persisted only for autologin; otherwise they exist only in this object's
            // fields.
            if (autologin) {
                setString(R.string.prefs_system_auth_token, result.getAccessToken());
                setString(R.string.prefs_system_auth_refreshtoken, result.getRefreshToken());
            }
            App.getContext().startService(new Intent(App.getContext(), GcmTokenDeliveryService.class).putExtra("forceDelivery", true));

            if (App.getClientWebSocket() != null) App.getClientWebSocket().connect();
        }
    }

    public void updateAutologinMode(boolean enable) {
        if (isLoggedIn()) {
            if (enable) {
                // Enabling writes the in-memory tokens and disabling removes the stored ones.
                // Nothing happens while logged out.
                setString(R.string.prefs_system_auth_token, this.accessToken);
                setString(R.string.prefs_system_auth_refreshtoken, this.refreshToken);
            } else {
                remove(R.string.prefs_system_auth_token);
                remove(R.string.prefs_system_auth_refreshtoken);
            }
        }
    }

    public boolean isLoggedIn() {
        // When either in-memory token is empty, both are reloaded from preferences. This restores
        // a session after lockLocalAuth, or in a fresh instance, whenever autologin stored the
        // tokens.
        if (TextUtils.isEmpty(this.accessToken) || TextUtils.isEmpty(refreshToken)) {
            this.accessToken = getString(R.string.prefs_system_auth_token, null);
            this.refreshToken = getString(R.string.prefs_system_auth_refreshtoken, null);
        }
        return !TextUtils.isEmpty(this.accessToken) && !TextUtils.isEmpty(refreshToken);
    }

    public void updateLogin(String accessToken, String refreshToken) {
        if (isLoggedIn()) {
            // Stored tokens are replaced only if autologin had already stored some, so the choice
            // made at login is kept.
            if (isAutologinEnabled()) {
                setString(R.string.prefs_system_auth_token, accessToken);
                setString(R.string.prefs_system_auth_refreshtoken, refreshToken);
            }
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
        }
    }

    public UserProfile getProfile() {
        if (isLoggedIn()) {
            // Returns null when logged out; when logged in and nothing is stored, a new empty
            // UserProfile is returned.
            UserProfile arr = getObject(UserProfile.class, R.string.prefs_system_profile, new UserProfile());
            return arr != null ? arr : new UserProfile();
        } else return null;
    }

    public void setProfile(UserProfile profile) {
        setObject(R.string.prefs_system_profile, profile);
    }

    // region PIN related code
    public boolean setPin(String pin, String salt) {
        if (verifyPin(pin)) {
            String prefix = UUID.randomUUID().toString();
            // Stores a random 36-character UUID prefix followed by the MD5 of the prefix plus
            // salt. verifyPin later hashes the prefix plus its pin argument, so this salt value is
            // what verifyPin must be given. Setting needs verifyPin(pin) to pass, which is always
            // true while no PIN is stored.
            setString(R.string.prefs_system_pin, prefix + RTCryptUtil.md5(prefix + salt));
            localAuthCompleted = true;
            return true;
        }
        return false;
    }

    public boolean verifyPin(String pin) {
        if (isPinInstalled()) {
            // only the length of a UUID string is needed to split the stored prefix from the hash
            String prefixSalt = UUID.randomUUID().toString();
            String pinDefinition = getString(R.string.prefs_system_pin, "");
            // The first 36 characters are the prefix and the rest is the hash. E.g. substring(0,
            // 36) gives the prefix and substring(36) the hash, which is compared
            // case-insensitively.
            String prefixT = pinDefinition.substring(0, prefixSalt.length());
            return pinDefinition.substring(prefixSalt.length()).equalsIgnoreCase(RTCryptUtil.md5(prefixT + pin));
        } else
            return true;
    }

    public boolean isPinInstalled() {
        return !TextUtils.isEmpty(getString(R.string.prefs_system_pin, null));
    }

    public boolean removePin(String pin) {
        if (verifyPin(pin)) {
            remove(R.string.prefs_system_pin);
            return true;
        }
        return false;
    }

    public boolean isLocalAuthCompleted() {
        // Local auth counts as completed whenever no PIN exists.
        return !isPinInstalled() || localAuthCompleted;
    }

    public void setLocalAuthCompleted() {
        localAuthCompleted = true;
    }


    public String getLastUsedLogin() {
        // Returns an empty string, never null, when no login was stored.
        if (login == null)
            login = getString(R.string.prefs_system_last_used_login, "");
        return login;
    }

    public void setLastUsedLogin(String login) {
        this.login = login;

        setString(R.string.prefs_system_last_used_login, login);
    }

    public void clearLastUsedLoginNumber() {
        this.login = null;
        remove(R.string.prefs_system_last_used_login);
    }

    public boolean isAutologinEnabled() {
        // Autologin is on only when the auth token is in preferences, not just in memory.
        return isLoggedIn() && !TextUtils.isEmpty(getString(R.string.prefs_system_auth_token, null));
    }

    // endregion

    // region Object viewing status

    public boolean getObjectReadFlag(String objclass, String GUID) {
        // Flags are keyed by the class name and the GUID joined with no separator.
        return getBoolean(objclass + GUID, false);
    }

    public void setObjectReadFlag(String objclass, String GUID, boolean isReaded) {
        setBoolean(objclass + GUID, isReaded);
    }
    // endregion Object viewing status

    public String getPushToken() {
        return getString(R.string.prefs_system_last_used_pushtoken, null);
    }

    public void setPushToken(String pushToken) {
        setString(R.string.prefs_system_last_used_pushtoken, pushToken);
    }

    public void lockLocalAuth() {
        // Clears memory only. Stored autologin tokens remain, so the next isLoggedIn can reload
        // them.
        localAuthCompleted = false;
        accessToken = null;
        refreshToken = null;
    }

    // region DEV_INFO identification

    public String getDevGUID() {
        // The GUID is generated once, persisted and then cached in appGUID. Unlike
        // getAppSecurityGUID, it keeps the hyphens.
        if (appGUID == null)
            if ((appGUID = getString("DevGUID", null)) == null) {
                setString("DevGUID", appGUID = UUID.randomUUID().toString());
            }

        return appGUID;
    }

    public int getDevInfo() {
        if (hashDevInfo == null)
            hashDevInfo = getInt("hashDevInfo", 0);

        return hashDevInfo;
    }

    public void setDevInfo(int hashDevInfo) {
        this.hashDevInfo = hashDevInfo;
        setInt("hashDevInfo", hashDevInfo);
    }
    // endregion
}
