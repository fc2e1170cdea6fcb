/*
 * Callbacks for a photo screen: show or hide progress, and show an AppError.
 */
package ru.alsano.app.fragment.misc.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.model.AppError;

public interface PhotoViewFragmentView extends IView {
    void showProgress();
    void hideProgress();
    void showError(AppError message);

}
