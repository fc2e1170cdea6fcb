/*
 * Callbacks for a list of Lpu entries: progress toggling, AppError display, and a refreshed list
 * via onLpusUpdated.
 */
package ru.alsano.app.fragment.lpu.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.data.model.AppError;

public interface LpusListView extends IView {
    void showProgress();

    void hideProgress();

    void showError(AppError err);

    void onLpusUpdated(List<Lpu> lpuList);
}
