/*
 * Callbacks the main screen's view model drives: offer phones to call, show an error, react to
 * restart after logout.
 */
package ru.alsano.app.activity.main;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.model.AppError;

public interface MainActivityView extends IView {

    void showPhonesToCallChooser(List<CallPhone> data);

    void showError(AppError error);

    void onRestartAfterLogout();

}
