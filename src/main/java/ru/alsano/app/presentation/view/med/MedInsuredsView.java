/*
 * Declares the callbacks for the screen that lists insured people. Progress is kept across
 * attaches, hideProgress resets what is stored, and both an error and the loaded list of
 * MedInsured are delivered to one view once. Any of these can be called before a view exists.
 */
package ru.alsano.app.presentation.view.med;

import java.util.List;

import moxy.MvpView;
import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.dto.med.MedInsured;
import ru.alsano.app.data.model.AppError;

public interface MedInsuredsView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void showError(AppError error);

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void insuredsLoaded(List<MedInsured> insureds);
}
