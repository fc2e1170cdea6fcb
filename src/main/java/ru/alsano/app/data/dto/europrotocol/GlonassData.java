/*
 * Holds mpGuid, securityGUID, login and password in memory and mirrors them as one JSON object
 * under the glonass_data setting. The constructor loads them once, defaulting each to an empty
 * string. setData replaces all four and saves them together, and clear stores four empty strings.
 * getInstance returns the single lazily created instance.
 */
package ru.alsano.app.data.dto.europrotocol;

import org.json.JSONException;
import org.json.JSONObject;

import ru.alsano.app.core.App;

public class GlonassData {
    private static GlonassData glonassData;
    String mpGuid;
    String securityGUID;
    String login;
    String password;

    /**
     * Unparseable stored text is treated as {}, so every field starts as an empty string rather
     * than null.
     */
    private GlonassData() {
        JSONObject json;
        try {
            json = new JSONObject(App.getSettings().getString("glonass_data", "{}"));
        } catch (JSONException e) {
            json = new JSONObject();
        }
        mpGuid = json.optString("mpGuid", "");
        securityGUID = json.optString("securityGUID", "");
        login = json.optString("login", "");
        password = json.optString("password", "");
    }

    public void clear() {
        setData("", "", "", "");
    }

    /**
     * Fields are assigned before saving, so memory changes even if building the JSON throws and
     * nothing is saved.
     */
    public void setData(String mpGuid, String securityGUID, String login, String password) {
        this.mpGuid = mpGuid;
        this.securityGUID = securityGUID;
        this.login = login;
        this.password = password;
        try {
            App.getSettings().setString("glonass_data", new JSONObject()
                    .put("mpGuid", mpGuid)
                    .put("securityGUID", securityGUID)
                    .put("login", login)
                    .put("password", password)
                    .toString());
        } catch (JSONException e) {
        }
    }

    public String getMpGuid() {
        return mpGuid;
    }

    public String getSecurityGUID() {
        return securityGUID;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public static synchronized GlonassData getInstance(){
        if(glonassData == null) {
            glonassData = new GlonassData();
        }
        return glonassData;
    }

}
