/*
 * Callbacks for an online appointment screen: showApptData presents the policy, risk and Lpu
 * together. Specialists, visit dates and time slots each arrive as a loaded list paired with a
 * callback for the selected item. onAppointmentCreated reports the new request id.
 */
package ru.alsano.app.fragment.lpu.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.DmsSignUpTime;
import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.data.dto.Risk;
import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.data.dto.med.MedVisitDate;
import ru.alsano.app.data.model.AppError;

public interface LpuOnlineAppointmentFragmentView extends IView {
    void showProgress();
    void hideProgress();

    void showFatalError(Throwable t);
    /**
     * The flag tells the view whether to close after showing the error, unlike showFatalError,
     * which takes a Throwable.
     */
    void showError(AppError err, boolean shouldFinish);

    void showApptData(ResoPolicyDetails policy, Risk risk, Lpu lpu);

    void onSpecialistsListLoaded(List<MedSpecialist> specialists);
    void onSpecialistSelected(MedSpecialist specialist);

    void onVisitDateListLoaded(List<MedVisitDate> visits);
    void onVisitDateSelected(MedVisitDate date);

    void onVisitTimeListLoaded(List<DmsSignUpTime> visits);
    void onVisitTimeSelected(DmsSignUpTime time);

    void onAppointmentCreated(long requestId);
}
