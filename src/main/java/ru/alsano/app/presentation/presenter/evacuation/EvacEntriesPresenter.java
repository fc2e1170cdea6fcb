/*
 * Loads the evacuation request list for the shared entries screen. loadEntries runs the base logic
 * for the chosen tab, then asks the data controller for the list and passes this presenter to
 * receive it.
 */
package ru.alsano.app.presentation.presenter.evacuation;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.evacuation.EvacEntry;
import ru.alsano.app.presentation.presenter.base.EntriesPresenter;
import ru.alsano.app.presentation.view.base.EntriesView;

public class EvacEntriesPresenter extends EntriesPresenter<EvacEntry, EntriesView> {
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    //Загрузка списка заявок
    @Override
    public void loadEntries(int tab) {
        super.loadEntries(tab);

        App.getDataController().getEvacList(this);
    }
}
