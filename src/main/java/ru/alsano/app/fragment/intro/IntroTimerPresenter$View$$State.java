/*
 * Stands between IntroTimerPresenter and its views. Each call becomes a command that the skip
 * strategy sees before and after it is forwarded to every attached view.
 */
package ru.alsano.app.fragment.intro;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class IntroTimerPresenter$View$$State extends MvpViewState<IntroTimerPresenter.View> implements IntroTimerPresenter.View {
  @Override
  public void onTimerTriggered() {
    OnTimerTriggeredCommand command = new OnTimerTriggeredCommand();
    // The strategy is told before any view is touched, so it runs even when the call is then
    // dropped.
    viewCommands.beforeApply(command);

    // With no view attached, the call is dropped, because SkipStrategy never replays it.
    if(hasNotView()) {
      return;
    }

    for (IntroTimerPresenter.View view : views) {
      view.onTimerTriggered();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Command named onTimerTriggered with the skip strategy; apply forwards it to a single view.
   */
  public class OnTimerTriggeredCommand extends ViewCommand<IntroTimerPresenter.View> {
    OnTimerTriggeredCommand() {
      super("onTimerTriggered", SkipStrategy.class);
    }

    @Override
    public void apply(IntroTimerPresenter.View view) {
      view.onTimerTriggered();
    }
  }
}
