/*
 * Keeps one shared profile document and one form-data document, both JSON and both mirrored in app
 * settings. The profile (json, key esia_data) holds status fields, a marker object with tokens,
 * and a data tree of personal details, contacts, addresses, documents and vehicles. Its read-only
 * getters walk that tree and fall back to empty objects or strings instead of failing. The form
 * document (jsonData, key euro_data) takes arbitrary fields, optionally grouped under a module
 * name, and its setters rewrite the whole document to settings on every call. Many string getters
 * memoize into cache, which is emptied only when setEsiaData replaces the profile; callers get the
 * instance through getInstance, whose constructor reloads both documents from settings.
 */
package ru.alsano.app.data.dto.europrotocol;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.alsano.app.core.App;

public class EsiaData {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static EsiaData esiaData;
    /**
     * Profile document; setEsiaData replaces it whole, while setMarker and setAccessToken change
     * it in place under its marker key.
     */
    JSONObject json;
    /**
     * Form-data document; never null after construction, because setData falls back to an empty
     * object.
     */
    JSONObject jsonData;
    /**
     * Memo of profile getter results, keyed by field name. optString returns an empty string
     * rather than null, so a missing field is cached as empty and is not looked up again until
     * setEsiaData installs a new map.
     */
    ArrayMap<String, String> cache = new ArrayMap<>();

    /**
     * The raw text is saved before parsing, so unparseable text stays in settings as given while
     * memory holds an empty object; the next construction parses it again and gets the same empty
     * result.
     */
    private void setData(String data) {
        App.getSettings().setString("euro_data", data);
        try {
            jsonData = new JSONObject(data);
        } catch (JSONException e) {
            jsonData = new JSONObject();
        }
    }

    /**
     * Writes pairs keys[i]=values[i] up to the shorter array, so three keys and two values store
     * two fields. An empty or null module writes at the top level. A named module gets a fresh
     * object that replaces any earlier one under that name, so fields from an earlier call for
     * that module are dropped. putOpt skips a pair whose key or value is null. A JSONException
     * stops the loop, but pairs already written are still saved.
     */
    public void setDataFields(String module, String[] keys, String[] values){
        JSONObject json = null;
        try{
            if(TextUtils.isEmpty(module)){
                json = jsonData;
            }
            else {
                json = new JSONObject();
                // Attached before the loop fills it, so the filled object is the one held in
                // jsonData.
                jsonData.put(module, json);
            }
            for (int i = 0; i < Math.min(keys.length, values.length); i++) {
                json.putOpt(keys[i], values[i]);
            }
        } catch(JSONException e){
        }
        // Saved even when no pair was written, which keeps settings equal to memory.
        App.getSettings().setString("euro_data", jsonData.toString());
    }

    public void setDataField(String key, String value){
        try{
            jsonData.put(key, value);
        } catch(JSONException e){
        }
        App.getSettings().setString("euro_data", jsonData.toString());
    }

    /**
     * Stores the array as its JSON text in a string field, not as a nested array, so {"a","b"}
     * becomes the string ["a","b"]. getDataArrayField parses that text back.
     */
    public void setDataArrayField(String key, String[] values){
        JSONArray ja = new JSONArray();
        for(String value:values){
            ja.put(value);
        }
        try{
            jsonData.put(key, ja.toString());
        } catch(JSONException e){
            e.printStackTrace();
        }
        App.getSettings().setString("euro_data", jsonData.toString());
    }

    /**
     * A missing key gives an empty string, which JSONArray cannot parse; the exception is logged
     * and an empty array is returned. Entries are read with optString, so non-string items come
     * back as their text.
     */
    public String[] getDataArrayField(String key){
        String str = jsonData.optString(key);
        ArrayList<String> res = new ArrayList<>();
        try{
            JSONArray json = new JSONArray(str);

            for(int i=0; i< json.length(); i++){
                res.add(json.optString(i));
            }
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        return res.toArray(new String[0]);
    }

    /**
     * Looks up the key at the top level when module is empty or null, otherwise inside the module
     * object. A missing module, or one that is not an object, yields an empty string.
     */
    public String getDataField(String module, String key){
        JSONObject json = null;
        if(TextUtils.isEmpty(module)){
            json = jsonData;
        }
        else {
            json = jsonData.optJSONObject(module);
        }
        return (json == null) ? "" : json.optString(key);
    }

    public String getDataField(String key){
        return jsonData.optString(key);
    }
    /**
     * setEsiaData both parses and re-saves esia_data, so a corrupt stored value is replaced by {}
     * right away; euro_data is only parsed.
     */
    private EsiaData() {
        setEsiaData(App.getSettings().getString("esia_data", "{}"));
        setData(App.getSettings().getString("euro_data", "{}"));
    }

    /**
     * The cache is replaced first because its entries were read from the old profile. Unparseable
     * text becomes an empty object, and that normalized form, not the input, is what gets saved.
     */
    public void setEsiaData(String data) {
        cache = new ArrayMap<>();
        try {
            json = new JSONObject(data);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        App.getSettings().setString("esia_data", json.toString());
    }

    /**
     * Empties both documents in memory and in settings, and drops the cache.
     */
    public void clear() {
        setEsiaData("{}");
        setData("{}");
    }

    /**
     * optInt yields 0 when CODE is missing or not numeric, so a profile without a code is invalid;
     * only 200 counts as success.
     */
    public boolean isValid() {
        return getCode() != 0;
    }

    public boolean isSuccess() {
        return getCode() == 200;
    }

    public int getCode() {
        return json.optInt("CODE");
    }

    /**
     * A missing oid reads as 0, so the result is "0" rather than empty.
     */
    public String getSubjId() {
        return "" + json.optInt("oid");
    }

    public String getMessage() {
        return json.optString("MESSAGE");
    }

    public String getRefreshToken() {
        return getMarker().optString("refresh_token");
    }

    public String getAccessToken() {
        return getMarker().optString("access_token");
    }

    /**
     * Changes only the in-memory profile; nothing is saved here. When the profile has no marker,
     * getMarker hands back a detached empty object, and the token is not kept.
     */
    public void setAccessToken(String token) {
        try {getMarker().put("access_token", token);} catch (JSONException e) {e.printStackTrace();}
    }

    /**
     * Expects text whose marker key holds an object, stores that object in the profile and saves
     * the whole profile. Unparseable text throws before anything changes, so neither memory nor
     * settings is touched.
     */
    public void setMarker(String marker) {
        try {
            setMarker(new JSONObject(marker).optJSONObject("marker"));
            App.getSettings().setString("esia_data", json.toString());
        } catch (JSONException e) {
        }
    }

    private void setMarker(JSONObject data) {
        try {json.put("marker", data);} catch (JSONException e) {}
    }

    /**
     * Returns the live marker when present, so writes to it change the profile; otherwise returns
     * a new empty object that is not attached.
     */
    public JSONObject getMarker() {
        try {
            return json.getJSONObject("marker");
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * This getter and the section getters below return an empty object for any missing or
     * non-object node, so chained reads such as getPersonal().optString(...) never see null.
     */
    public JSONObject getData() {
        try {
            return json.getJSONObject("data");
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public JSONObject getPersonal() {
        try {
            return getData().getJSONObject("prns");
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public JSONObject getContacts() {
        try {
            return getData().getJSONObject("ctts");
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Returns the value of the first contact element whose type equals the argument. It returns an
     * empty string when none matches or the contacts tree is missing; getPhone passes MBT and
     * getEmail passes EML.
     */
    public String getContactElement(String type) {
        try {
            final JSONArray elements = getContacts().getJSONArray("elements");
            for (int i = 0; i < elements.length(); i++) {
                JSONObject c = elements.getJSONObject(i);
                if (TextUtils.equals(type, c.optString("type"))) {
                    return c.optString("value");
                }
            }
        } catch (JSONException e) {
        }
        return "";
    }

    public JSONObject getAddresses() {
        try {
            return getData().getJSONObject("addrs");
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Builds one string from PRG entries and one from PLV entries: zip code, then addressStr, then
     * house and flat with their labels, each part added only if non-empty. The PRG text wins when
     * non-empty, then the PLV text; otherwise the result is null. For a PRG entry with zipCode
     * 123456, addressStr A, house 5 and no flat, the result is "123456, A, д. 5". Several entries
     * of one type are appended with no separator. A malformed element discards the partial text
     * and also yields null.
     */
    public String getAddress() {
        try {
            final StringBuilder actualAddressValue = new StringBuilder();
            final StringBuilder registrationAddressValue = new StringBuilder();
            final JSONArray addresses = getAddresses().getJSONArray("elements");
            for (int i = 0; i < addresses.length(); i++) {
                JSONObject address = addresses.getJSONObject(i);
                if (TextUtils.equals("PLV", address.optString("type"))) {
                    if (!address.optString("zipCode").isEmpty()) {
                        actualAddressValue.append(address.optString("zipCode"));
                        actualAddressValue.append(", ");
                    }
                    actualAddressValue.append(address.optString("addressStr"));
                    if (!address.optString("house").isEmpty()) {
                        actualAddressValue.append(", д. ");
                        actualAddressValue.append(address.optString("house"));
                    }
                    if (!address.optString("flat").isEmpty()) {
                        actualAddressValue.append(", кв. ");
                        actualAddressValue.append(address.optString("flat"));
                    }
                }
                if (TextUtils.equals("PRG", address.optString("type"))) {
                    if (!address.optString("zipCode").isEmpty()) {
                        registrationAddressValue.append(address.optString("zipCode"));
                        registrationAddressValue.append(", ");
                    }
                    registrationAddressValue.append(address.optString("addressStr"));
                    if (!address.optString("house").isEmpty()) {
                        registrationAddressValue.append(", д. ");
                        registrationAddressValue.append(address.optString("house"));
                    }
                    if (!address.optString("flat").isEmpty()) {
                        registrationAddressValue.append(", кв. ");
                        registrationAddressValue.append(address.optString("flat"));
                    }
                }
            }
            if (registrationAddressValue.length() > 0) {
                return registrationAddressValue.toString();
            }
            if (actualAddressValue.length() > 0) {
                return actualAddressValue.toString();
            }
        } catch (JSONException e) {
        }
        return null;
    }

    public JSONObject getDocs() {
        try {
            return getData().getJSONObject("docs");
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Returns the first document whose type matches, or an empty object; callers test for presence
     * with length().
     */
    public JSONObject getDoc(String type) {
        try {
            final JSONArray docs = getDocs().getJSONArray("elements");
            for (int i = 0; i < docs.length(); i++) {
                JSONObject d = docs.getJSONObject(i);
                if (TextUtils.equals(type, d.optString("type")))
                    return d;
            }
        } catch (JSONException e) {
        }
        return new JSONObject();
    }

    public JSONObject getVehicles() {
        try {
            return getData().getJSONObject("vhls");
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Memoized getter: reads series from the first RF_PASSPORT document once and reuses the cached
     * text, empty if absent, until setEsiaData resets the cache. The getters that follow use the
     * same pattern.
     */
    public String getPassSeries() {
        if (cache.get("passSeries") == null)
            cache.put("passSeries", getDoc("RF_PASSPORT").optString("series"));
        return cache.get("passSeries");
    }

    public String getPassNumber() {
        if (cache.get("passNumber") == null)
            cache.put("passNumber", getDoc("RF_PASSPORT").optString("number"));
        return cache.get("passNumber");
    }

    public String getPassIssueDate() {
        if (cache.get("passIssueDate") == null)
            cache.put("passIssueDate", getDoc("RF_PASSPORT").optString("issueDate"));
        return cache.get("passIssueDate");
    }

    /**
     * True when an RF_PASSPORT document exists, since any matched document has at least its type
     * key.
     */
    public boolean isPassRussian() {
        return getDoc("RF_PASSPORT").length() > 0;
    }

    /**
     * True only when vrfStu equals VERIFIED exactly; a missing passport gives an empty status and
     * false.
     */
    public boolean isPassVerified() {
        return "VERIFIED".equals(getDoc("RF_PASSPORT").optString("vrfStu"));
    }

    public String getLicSeries() {
        if (cache.get("licSeries") == null)
            cache.put("licSeries", getDoc("RF_DRIVING_LICENSE").optString("series"));
        return cache.get("licSeries");
    }

    public String getLicNumber() {
        if (cache.get("licNumber") == null)
            cache.put("licNumber", getDoc("RF_DRIVING_LICENSE").optString("number"));
        return cache.get("licNumber");
    }

    public String getLicIssueDate() {
        if (cache.get("licIssueDate") == null)
            cache.put("licIssueDate", getDoc("RF_DRIVING_LICENSE").optString("issueDate"));
        return cache.get("licIssueDate");
    }

    public String getLicExpiryDate() {
        if (cache.get("licExpiryDate") == null)
            cache.put("licExpiryDate", getDoc("RF_DRIVING_LICENSE").optString("expiryDate"));
        return cache.get("licExpiryDate");
    }

    public String getLastName() {
        if (cache.get("lastName") == null)
            cache.put("lastName", getPersonal().optString("lastName"));
        return cache.get("lastName");
    }

    public String getFirstName() {
        if (cache.get("firstName") == null)
            cache.put("firstName", getPersonal().optString("firstName"));
        return cache.get("firstName");
    }

    public String getMiddleName() {
        if (cache.get("middleName") == null)
            cache.put("middleName", getPersonal().optString("middleName"));
        return cache.get("middleName");
    }

    public String getBirthDate() {
        if (cache.get("birthDate") == null)
            cache.put("birthDate", getPersonal().optString("birthDate"));
        return cache.get("birthDate");
    }

    public String getTrusted() {
        if (cache.get("trusted") == null)
            cache.put("trusted", getPersonal().optString("trusted"));
        return cache.get("trusted");
    }

    public String getPhone() {
        if (cache.get("phone") == null)
            cache.put("phone", getContactElement("MBT"));
        return cache.get("phone");
    }

    public String getEmail() {
        if (cache.get("email") == null)
            cache.put("email", getContactElement("EML"));
        return cache.get("email");
    }

    /*
    *  Проверяет, какие обязательные поля профиля на госуслугах не заполнены
    *  @return - String содержащую сообщение для пользователя или null, если всё заполнено
    */
    public String checkEpguDataStatus(){
        // Each missing item adds a fragment with its own leading space, and the birth date and
        // passport fragments end with a comma. With only the birth date and email empty, the
        // result is the prefix followed by " дата рождения, email".
        ArrayList<String> lackFields = new ArrayList<>();
        StringBuilder message = new StringBuilder("В своём профиле на госуслугах вам необходимо заполнить поля: ");
        if(TextUtils.isEmpty(getBirthDate()))
            lackFields.add(" дата рождения,");
        // If any one of series, number or issue date is empty, a single passport fragment is
        // added.
        if(TextUtils.isEmpty(getPassSeries()) || TextUtils.isEmpty(getPassNumber()) || TextUtils.isEmpty(getPassIssueDate()))
            lackFields.add(" паспортные данные,");
        if(TextUtils.isEmpty(getEmail()))
            lackFields.add(" email");
        if (lackFields.size() > 0) {
            for(int i = 0; i < lackFields.size(); i++){
                message.append(lackFields.get(i));
            }
        } else return null;

        return  message.toString();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; the constructor reads
     * settings.
     */
    public static synchronized EsiaData getInstance(){
        if(esiaData == null){
            esiaData = new EsiaData();
        }
        return esiaData;
    }

    @Override
    public String toString() {
        return "EsiaData{" +
                "jsonData=" + jsonData +
                ", json=" + json +
                ", cache=" + cache +
                '}';
    }
}
