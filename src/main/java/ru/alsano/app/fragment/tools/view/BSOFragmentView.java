/*
 * Callbacks a BSO screen implements: show and hide progress, report an AppError, and take the
 * loaded list of BSO items.
 */
package ru.alsano.app.fragment.tools.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.BSO;
import ru.alsano.app.data.model.AppError;

public interface BSOFragmentView extends IView {
    void showProgress();
    void hideProgress();
    void showError(AppError error);
    void bsoLoaded(List<BSO> bsos);
}
