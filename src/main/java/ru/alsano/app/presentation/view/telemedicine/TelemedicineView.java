/*
 * Declares the screen callbacks a presenter drives; each annotation sets how the view state
 * replays a call: only the latest progress show is kept, hiding progress resets the queue, and
 * errors are not stored.
 */
package ru.alsano.app.presentation.view.telemedicine;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.model.AppError;

public interface TelemedicineView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(SkipStrategy.class)
    void showError(AppError e);

}
