/*
 * Declares what a notifications screen must do for its view model: list notifications, open a
 * policy, open the letters, DMS visits or home-doctor screens for a selection, show progress and
 * report errors.
 */
package ru.alsano.app.fragment.dashboard.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.dto.med.MedEntry;
import ru.alsano.app.data.dto.med.MedInsured;
import ru.alsano.app.data.model.AppError;

public interface NotificationsFragmentView extends IView {



    void showNotifications(List<ResoNotification> resoNotifications);

    void openPolycy(ResoPolicy policy);

    /**
     * showGLetters and showEntryHomeDoctor carry a MedModeType with the selection, while
     * showDmsVisits gets only a policy.
     */
    void showGLetters(MedInsured selectedMed, MedModeType medMode);

    void showDmsVisits(ResoPolicy selectedMed);

    void showEntryHomeDoctor(MedEntry selectedMed, MedModeType medMode);

    void showProgress();
    void hideProgress();

    void showError(AppError error);

}
