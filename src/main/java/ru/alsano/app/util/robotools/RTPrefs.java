/*
 * Wraps one private SharedPreferences file with typed getters and setters, each setter writing a
 * single key through save, which either commits synchronously or applies in the background.
 * Doubles are stored as long bits and objects as JSON strings through one shared Gson; setting a
 * null object removes the key, so getObject then returns its default.
 */
package ru.alsano.app.util.robotools;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.StringRes;

import com.google.gson.Gson;

/**
 * Typed access to one preferences file. Keys are plain strings or string resources, whose text is
 * used as the key; objects and arrays are stored as JSON.
 */
public class RTPrefs {
    private static final Gson gson = new Gson();

    private final Context context;
    private final SharedPreferences prefs;
    /**
     * When set, every change is written to disk before the call returns, so values such as the
     * session tokens survive an immediate restart of the process.
     */
    private final boolean commitImmediately;

    public RTPrefs(Context context, String name) {
        this(context, name, false);
    }

    public RTPrefs(Context context, String name, boolean commitImmediately) {
        // The application context is kept when there is one, so an activity passed in is not held
        // for as long as this object lives.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.commitImmediately = commitImmediately;
    }

    /**
     * The key is the resource's text as resolved now, so an edited or locale-specific text reads
     * and writes a different key.
     */
    private String key(@StringRes int keyId) {
        return context.getString(keyId);
    }

    private void save(SharedPreferences.Editor editor) {
        // commit blocks the calling thread until the file is written; apply returns at once and
        // writes later.
        if (commitImmediately) editor.commit();
        else editor.apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public String getString(@StringRes int keyId, String defValue) {
        return getString(key(keyId), defValue);
    }

    public void setString(String key, String value) {
        save(prefs.edit().putString(key, value));
    }

    public void setString(@StringRes int keyId, String value) {
        setString(key(keyId), value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        save(prefs.edit().putBoolean(key, value));
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        save(prefs.edit().putInt(key, value));
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        save(prefs.edit().putLong(key, value));
    }

    /**
     * Doubles are kept as their raw long bits, so no precision is lost.
     */
    public double getDouble(String key, double defValue) {
        if (!prefs.contains(key)) return defValue;
        // A key written with setLong is read here as those bits: the long 1 comes back as
        // 4.9E-324.
        return Double.longBitsToDouble(prefs.getLong(key, Double.doubleToRawLongBits(defValue)));
    }

    public void setDouble(String key, double value) {
        save(prefs.edit().putLong(key, Double.doubleToRawLongBits(value)));
    }

    /**
     * An absent key or JSON that no longer fits the class gives defValue.
     */
    public <T> T getObject(Class<T> type, String key, T defValue) {
        String json = prefs.getString(key, null);
        if (json == null) return defValue;
        try {
            // Only the parse is guarded; the key must hold a string or nothing, and a stored JSON
            // null also yields defValue.
            T value = gson.fromJson(json, type);
            return value != null ? value : defValue;
        } catch (RuntimeException e) {
            return defValue;
        }
    }

    public <T> T getObject(Class<T> type, @StringRes int keyId, T defValue) {
        return getObject(type, key(keyId), defValue);
    }

    public void setObject(String key, Object value) {
        // Removing rather than storing makes a later getObject or getLongArray fall back to its
        // default.
        if (value == null) remove(key);
        else setString(key, gson.toJson(value));
    }

    public void setObject(@StringRes int keyId, Object value) {
        setObject(key(keyId), value);
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public long[] getLongArray(String key) {
        // The stored form is a JSON array of numbers, such as [1,2,3].
        return getObject(long[].class, key, null);
    }

    public void setLongArray(String key, long[] values) {
        setObject(key, values);
    }

    public void remove(String key) {
        save(prefs.edit().remove(key));
    }

    public void remove(@StringRes int keyId) {
        remove(key(keyId));
    }
}
