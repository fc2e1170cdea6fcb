/*
 * View contract that adds three callbacks to EuroprotocolBaseView, for PNG bytes, an error message
 * and a URL with a new-intent flag. Each callback reaches a view only once and is not replayed
 * afterward.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;

public interface FQRCodeGenerationView extends EuroprotocolBaseView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onLoadQRCode(byte[] bytesPng);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onErrorQRCode(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onLoadUrl(String url, boolean isNeedNewIntent);
}
