/*
 * Declares the callbacks a presenter drives while loading a list of entries: showing and hiding
 * progress, showing an error, and reporting that loading or refreshing finished. Each annotation
 * picks how the view state keeps the call for views that attach later.
 */
package ru.alsano.app.presentation.view.base;

import moxy.MvpView;
import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.model.AppError;

public interface EntriesView extends MvpView  {

	@StateStrategyType(AddToEndSingleStrategy.class)
	void showProgress();

	@StateStrategyType(SingleStateStrategy.class)
	void hideProgress();

	@StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
	void showError(AppError error);

	@StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
	void entriesLoaded();

	@StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
	void entriesRefreshed();

}
