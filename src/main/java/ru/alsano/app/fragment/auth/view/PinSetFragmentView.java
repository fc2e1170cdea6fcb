/*
 * Lets the PIN setup screen be told about an AppError.
 */
package ru.alsano.app.fragment.auth.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.model.AppError;

public interface PinSetFragmentView extends IView {
    void showError(AppError appError);
}
