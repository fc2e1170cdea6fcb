/*
 * Declares the calls for a rating dialog, which asks for feedback and then asks for a rating,
 * along with the listener for the user's answers. All three calls are annotated with the same tag
 * so their replay strategies treat them as one group.
 */
package ru.alsano.app.presentation.view.rate;

import moxy.MvpView;
import moxy.strategy.AddToEndSingleStrategyByTag;
import moxy.strategy.OneExecutionAddToEndSingleStrategyByTag;
import moxy.viewstate.strategy.StateStrategyType;

public interface RateRequestView extends MvpView {
    /**
     * The tag value must match across all three methods, and it must match the tag passed by the
     * generated commands.
     */
    @StateStrategyType(value = AddToEndSingleStrategyByTag.class, tag = "RateRequest")
    void showRateRequest(String clinicName);

    @StateStrategyType(value = AddToEndSingleStrategyByTag.class, tag = "RateRequest")
    void showRateRate();

    @StateStrategyType(value = OneExecutionAddToEndSingleStrategyByTag.class, tag = "RateRequest")
    void closeRate();

    /**
     * Receives the positive and negative answers from both dialog steps: the request step and the
     * rate step.
     */
    interface OnFeedbackListener {

        void onRequestPositive();

        void onRequestNegative();

        void onRatePositive();

        void onRateNegative();
    }
}
