/*
 * Listener for an office list, plus a static filter that trims such a list using the GeoFilter
 * read from App settings at call time. With no filter or no region, the input list is returned
 * unchanged. Otherwise a new list is built, matched by metro station when one is set and by open
 * state when showOpenOnly is on.
 */
package ru.alsano.app.data.dao;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.GeoFilter;
import ru.alsano.app.data.dto.MetroStationRef;
import ru.alsano.app.data.dto.ResoAgency;
import ru.alsano.app.data.model.AppError;

public abstract class OfficesCallback {
    public abstract void onOfficesList(List<ResoAgency> offices);
    public abstract void onError(AppError error);

    public static List<ResoAgency> filter (List<ResoAgency> officesList){
        GeoFilter geoFilter = App.getSettings().getGeoFilter();
        // A null region means no filtering at all, even when a metro station or the open-only flag
        // is set.
        if (geoFilter == null || geoFilter.getRegion() == null){
            return officesList;
        }
        else {
            List<ResoAgency> resoAgencies = new ArrayList<>();
            for (ResoAgency item: officesList){

                if (geoFilter.getMetroStation() != null){
                    // Offices are matched by comparing station ids. An office with no matching
                    // station reference is dropped, whatever its open state.
                    for (MetroStationRef metroStationRef : item.getMetroStations()) {
                        if (metroStationRef.getId() == geoFilter.getMetroStation().getId()){
                            if (!geoFilter.isShowOpenOnly() || (geoFilter.isShowOpenOnly() && item.isOpen())) {
                                resoAgencies.add(item);
                            }
                        }
                    }
                }
                else if (!geoFilter.isShowOpenOnly() || (geoFilter.isShowOpenOnly() && item.isOpen())) {
                    resoAgencies.add(item);
                }
            }
            return resoAgencies;
        }
    }
}
