/*
 * Callbacks a KBM screen implements: show and hide progress, report an AppError, and take one
 * loaded KBMResponse.
 */
package ru.alsano.app.fragment.tools.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.dto.kbm.KBMResponse;
import ru.alsano.app.data.model.AppError;

public interface KBMFragmentView extends IView {
    void showProgress();

    void hideProgress();

    void showError(AppError error);

    void kbmLoaded(KBMResponse kbmResponse);
}
