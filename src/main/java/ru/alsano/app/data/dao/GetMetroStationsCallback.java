/*
 * Callback contract for a metro station load, with a region filter.
 */
package ru.alsano.app.data.dao;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.data.dto.MetroStation;
import ru.alsano.app.data.model.AppError;

public abstract class GetMetroStationsCallback {

    public abstract void onMetroStationsLoaded(List<MetroStation> metroStations);

    public abstract void onError(AppError error);

    public static List<MetroStation> filter(long regionId, List<MetroStation> metroStations) {
        // Region id 0 means no filtering and returns the same list instance, not a copy.
        if (regionId == 0) {
            return metroStations;
        }

        // Otherwise a new list keeps the matching stations in input order, and may be empty.
        List<MetroStation> result = new ArrayList<>();
        for (MetroStation metroStation : metroStations) {
            if (metroStation.getRegionId() == regionId) {
                result.add(metroStation);
            }
        }

        return result;
    }
}
