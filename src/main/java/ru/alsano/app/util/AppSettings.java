/*
 * Keeps app-level preferences in the "resouserconfig" store through RTPrefs: a payment throttle
 * keyed by code, a generated security GUID, the geo filter, an intro flag, the last location and a
 * list of favourite LPU ids kept as a long array. It also creates and owns an AppSystemSettings
 * for the system store.
 */
package ru.alsano.app.util;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.GeoFilter;
import ru.alsano.app.event.location.GeoFilterChangedEvent;
import ru.alsano.app.util.robotools.RTPrefs;

public class AppSettings extends RTPrefs {

    private final AppSystemSettings systemSettings;
    /**
     * This is the minimum gap between two payments with the same code: 5 minutes, or 300000 ms.
     */
    private static final long lastPaymentInterval = TimeUnit.MINUTES.toMillis(5);

    public AppSettings(Context context) {
        super(context, "resouserconfig");
        systemSettings = new AppSystemSettings(context);
    }

    public AppSystemSettings getSystemSettings() {
        return systemSettings;
    }

    public void saveLastPayment(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // The code itself is the preference key, and its value is the time of the last payment in
        // epoch milliseconds.
        setLong(code, System.currentTimeMillis());
    }

    public boolean checkLastPayment(String checkCode) {
        if (TextUtils.isEmpty(checkCode)) return true;
        long lasPayTime = getLong(checkCode, 0);
        // Returns true when no payment is stored or the interval has passed. E.g. saved at
        // 1000000, a check at 1200000 gives false and one at 1300001 gives true.
        return lasPayTime == 0 || lasPayTime + lastPaymentInterval < System.currentTimeMillis();
    }

    public String getAppSecurityGUID() {
        String GUID = getString("SecurityGUID", null);
        if (GUID == null) {
            // The GUID is created on the first request and persisted. It is 32 hex characters: the
            // UUID's 36 characters minus its four hyphens.
            GUID = UUID.randomUUID().toString().replace("-", "");
            setString("SecurityGUID", GUID);
        }
        return GUID;
    }

    public GeoFilter getGeoFilter() {
        GeoFilter geoFilter = getObject(GeoFilter.class, "geofilter2", new GeoFilter());
        // Falls back to an empty GeoFilter both when nothing is stored and when the stored read
        // yields null.
        if (geoFilter == null) geoFilter = new GeoFilter();
        return geoFilter;
    }

    public void setGeoFilter(GeoFilter filter) {
        setObject("geofilter2", filter);
        // Every save posts a GeoFilterChangedEvent, even when the filter has not changed.
        App.postEvent(new GeoFilterChangedEvent(filter));
    }

    //region Showing intro screen

    public boolean wasIntroScreenDemonstratedAlready() {
        return getBoolean("introshow", false);
    }

    public void markIntroScreenDemonstrated() {
        setBoolean("introshow", true);
    }

    //endregion

    public void setLastLoggedLocation(Location location) {
        setDouble("last_lg_lat", location.getLatitude());
        setDouble("last_lg_lon", location.getLongitude());
    }

    public double getLastLoggedLat() {
        // Both coordinates read 0 until setLastLoggedLocation has stored them.
        return getDouble("last_lg_lat", 0d);
    }

    public double getLastLoggedLon() {
        return getDouble("last_lg_lon", 0d);
    }

    public ArrayList<Long> getFavoriteLpus() {
        long[] ids = this.getLongArray("favorite_lpus");
        ArrayList<Long> idsList = new ArrayList<>();
        if (ids != null) {
            for (long id : ids)
                idsList.add(id);
        }
        return idsList;
    }

    public boolean isFavoriteLpu(long LpuId) {
        // A linear search over the stored list. Ids compare by value because each element is
        // unboxed against the long parameter.
        ArrayList<Long> ids = getFavoriteLpus();
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i) == LpuId) {
                ids.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Toggles the id: a present id is removed and an absent one goes to the front, and the method
     * returns true when it added the id. E.g. [5, 3] with 7 gives [7, 5, 3] and true, then with 5
     * gives [7, 3] and false.
     */
    public boolean updateFavoriteLpus(long LpuId) {
        ArrayList<Long> ids = getFavoriteLpus();
        boolean favorite = false;
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i) == LpuId) {
                favorite = true;
                ids.remove(i);
                break;
            }
        }

        if (!favorite) {
            ids.add(0, LpuId);
        }

        long array[] = new long[ids.size()];
        for (int i = 0; i < ids.size(); i++)
            array[i] = ids.get(i);
        this.setLongArray("favorite_lpus", array);

        return !favorite;
    }

}
