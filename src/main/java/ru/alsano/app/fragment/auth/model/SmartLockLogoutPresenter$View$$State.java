/*
 * Implements the presenter's view interface as a state that forwards onSmartlockLogoffCompleted to
 * every attached view. The call is wrapped in a command registered with SkipStrategy.
 */
package ru.alsano.app.fragment.auth.model;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class SmartLockLogoutPresenter$View$$State extends MvpViewState<SmartLockLogoutPresenter.View> implements SmartLockLogoutPresenter.View {
  @Override
  public void onSmartlockLogoffCompleted() {
    OnSmartlockLogoffCompletedCommand command = new OnSmartlockLogoffCompletedCommand();
    viewCommands.beforeApply(command);

    // With no view attached, the method returns after beforeApply, so afterApply runs only when
    // the views were actually called.
    if(hasNotView()) {
      return;
    }

    for (SmartLockLogoutPresenter.View view : views) {
      view.onSmartlockLogoffCompleted();
    }

    viewCommands.afterApply(command);
  }

  public class OnSmartlockLogoffCompletedCommand extends ViewCommand<SmartLockLogoutPresenter.View> {
    OnSmartlockLogoffCompletedCommand() {
      super("onSmartlockLogoffCompleted", SkipStrategy.class);
    }

    @Override
    public void apply(SmartLockLogoutPresenter.View view) {
      view.onSmartlockLogoffCompleted();
    }
  }
}
