/*
 * Lists the calls an evacuation-parameters screen accepts, each annotated with the strategy that
 * controls how the call is kept for replay. Progress is kept once at the end of the queue; hide,
 * error and result reset the stored queue; and the loaded type list is delivered once.
 */
package ru.alsano.app.presentation.view.evacuation;

import java.util.List;

import moxy.MvpView;
import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.dto.evacuation.EvacType;
import ru.alsano.app.data.model.AppError;

public interface EvacParamsView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    @StateStrategyType(SingleStateStrategy.class)
    void showError(AppError error);

    @StateStrategyType(SingleStateStrategy.class)
    void showResult(String result);

    @StateStrategyType(value = OneExecutionAddToEndSingleStrategy.class)
    void evacTypeLoaded(List<EvacType> result);

}
