/*
 * Queues the rating-dialog calls made to a RateRequestView and forwards them to every attached
 * view. Each method creates a command, lets beforeApply update the queue, returns while no view is
 * attached, and otherwise calls each view before afterApply. All three commands share the tag
 * "RateRequest", so the tag-based strategies act on them together rather than one method at a
 * time.
 */
package ru.alsano.app.presentation.view.rate;

import moxy.strategy.AddToEndSingleStrategyByTag;
import moxy.strategy.OneExecutionAddToEndSingleStrategyByTag;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public class RateRequestView$$State extends MvpViewState<RateRequestView> implements RateRequestView {
  @Override
  public void showRateRequest(String clinicName) {
    ShowRateRequestCommand showRateRequestCommand = new ShowRateRequestCommand(clinicName);
    viewCommands.beforeApply(showRateRequestCommand);
    if (hasNotView()) {
      return;
    }
    for (RateRequestView view : views) {
      view.showRateRequest(clinicName);
    }
    viewCommands.afterApply(showRateRequestCommand);
  }
  @Override
  public void showRateRate() {
    ShowRateRateCommand showRateRateCommand = new ShowRateRateCommand();
    viewCommands.beforeApply(showRateRateCommand);
    if (hasNotView()) {
      return;
    }
    for (RateRequestView view : views) {
      view.showRateRate();
    }
    viewCommands.afterApply(showRateRateCommand);
  }
  @Override
  public void closeRate() {
    CloseRateCommand closeRateCommand = new CloseRateCommand();
    viewCommands.beforeApply(closeRateCommand);
    if (hasNotView()) {
      return;
    }
    for (RateRequestView view : views) {
      view.closeRate();
    }
    viewCommands.afterApply(closeRateCommand);
  }
  public class ShowRateRequestCommand extends ViewCommand<RateRequestView> {
    /**
     * Holds the clinic name passed to showRateRequest, so a view attached later gets the same
     * text.
     */
    public final String name;
    ShowRateRequestCommand(String clinicName) {
      // The tag is "RateRequest", not the method name. This tag must stay identical to the one
      // used by the other two commands and to the interface annotations for them to be treated as
      // one group.
      super("RateRequest", AddToEndSingleStrategyByTag.class);
      this.name = clinicName;
    }
    @Override
    public void apply(RateRequestView view) {
      view.showRateRequest(name);
    }
  }
  public class ShowRateRateCommand extends ViewCommand<RateRequestView> {
    ShowRateRateCommand() {
      // This command shares the "RateRequest" tag with showRateRequest, so a strategy comparing
      // tags treats the two screens as the same slot in the queue.
      super("RateRequest", AddToEndSingleStrategyByTag.class);
    }
    @Override
    public void apply(RateRequestView view) {
      view.showRateRate();
    }
  }
  public class CloseRateCommand extends ViewCommand<RateRequestView> {
    CloseRateCommand() {
      // closeRate uses the same tag with a one-execution variant of the strategy. Because
      // afterApply is skipped while no view is attached, the command stays queued until a view has
      // received it.
      super("RateRequest", OneExecutionAddToEndSingleStrategyByTag.class);
    }
    @Override
    public void apply(RateRequestView view) {
      view.closeRate();
    }
  }
}
