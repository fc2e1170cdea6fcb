/*
 * Authorization screen events on top of EuroprotocolBaseView. Every method declared here except
 * showError(AppError) is a one-shot event kept until delivered, while that showError is never
 * queued.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;
import ru.alsano.app.data.dto.europrotocol.EsiaLoginUrl;
import ru.alsano.app.data.model.AppError;

public interface BAuthorizationView extends EuroprotocolBaseView {

    /**
     * An AppError shown while no view is attached is dropped, not replayed.
     */
    @StateStrategyType(SkipStrategy.class)
    void showError(AppError error);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void securityGuidLoaded();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void esiaMarkerLoaded();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void esiaLoginUrlLoaded(EsiaLoginUrl esiaLoginUrl);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInfo();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onInitSDK();
}
