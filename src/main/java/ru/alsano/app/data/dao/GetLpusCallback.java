/*
 * Callback contract for an Lpu list load, with a static list helper.
 */
package ru.alsano.app.data.dao;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.data.model.AppError;

public abstract class GetLpusCallback {

    public abstract void onLpusLoaded(List<Lpu> lpus);

    public abstract void onError(AppError error);

    /**
     * Returns a new list holding every given Lpu in the same order, so changing it leaves the
     * input untouched.
     */
    public static List<Lpu> filterAccordingToGlobalFilter(List<Lpu> allLpus) {
        List<Lpu> resultLpus = new ArrayList<>();
        App.getSettings().getGeoFilter();
        resultLpus.addAll(allLpus);

        return resultLpus;
    }
}
