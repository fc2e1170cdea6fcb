/*
 * Holds the current location filter: a region, a metro station within it, and whether to show only
 * open entries.
 */
package ru.alsano.app.data.dto;

import android.text.TextUtils;

import org.parceler.Parcel;

@Parcel
public class GeoFilter {

    ClaimRegion region;
    MetroStation metroStation;
    boolean showOpenOnly;

    public MetroStation getMetroStation() {
        return metroStation;
    }

    public void setMetroStation(MetroStation metroStation) {
        this.metroStation = metroStation;
    }

    public ClaimRegion getRegion() {
        return region;
    }

    public void setRegion(ClaimRegion region) {
        this.region = region;
        // TextUtils.isEmpty is true for both null and an empty code, so either case also clears
        // the station.
        if (region == null || TextUtils.isEmpty(region.getCode()))
            metroStation = null;
    }

    public boolean isShowOpenOnly() {
        return showOpenOnly;
    }

    public void setShowOpenOnly(boolean showOpenOnly) {
        this.showOpenOnly = showOpenOnly;
    }
}
