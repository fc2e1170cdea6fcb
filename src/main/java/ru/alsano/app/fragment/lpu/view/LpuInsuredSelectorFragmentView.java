/*
 * Callbacks for picking an LpuInsured entry: progress toggling, delivery of the loaded LpuInsured
 * list, and AppError display.
 */
package ru.alsano.app.fragment.lpu.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.LpuInsured;
import ru.alsano.app.data.model.AppError;

public interface LpuInsuredSelectorFragmentView extends IView {
    void showProgress();
    void hideProgress();

    void onInsuredLoaded(List<LpuInsured> insured);
    void showError(AppError err);
}
