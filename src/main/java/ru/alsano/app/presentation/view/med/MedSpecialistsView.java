/*
 * Declares the callbacks for the specialists screen. Progress is stored for views that attach
 * later, hideProgress resets the stored state, and both an error and the data-less
 * specialistsLoaded signal are delivered once to one view.
 */
package ru.alsano.app.presentation.view.med;

import moxy.MvpView;
import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.model.AppError;

public interface MedSpecialistsView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void showError(AppError error);

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void specialistsLoaded();
}
