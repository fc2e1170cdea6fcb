/*
 * Declares the callbacks an office list view receives: updated offices, progress shown or hidden,
 * and errors.
 */
package ru.alsano.app.fragment.geo.office.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.ResoAgency;
import ru.alsano.app.data.model.AppError;

public interface OfficesFragmetView extends IView {

    void onOfficesUpdated(List<ResoAgency> offices);

    void showProgress();

    void hideProgress();

    void showError(AppError error);
}
