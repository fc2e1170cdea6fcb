/*
 * Declares a view that receives an error message with a numeric code, or a success message, both
 * queued with AddToEndSingleStrategy.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface MCircumstances2EuroprotocolView extends MvpView {

    void showError(String message, int errorCode);

    void showSuccess(String message);
}
