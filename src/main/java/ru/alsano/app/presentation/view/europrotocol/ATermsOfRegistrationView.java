/*
 * Screen contract whose only event, showInfo, is delivered once and then dropped from the Moxy
 * replay queue.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface ATermsOfRegistrationView extends MvpView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInfo();
}
