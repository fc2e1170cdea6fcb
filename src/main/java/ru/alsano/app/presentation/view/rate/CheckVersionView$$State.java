/*
 * Queues the two version-notice calls made to a CheckVersionView and forwards them to all attached
 * views. Each method follows the same steps: create a command, pass it to beforeApply, return if
 * no view is attached, call every view, then call afterApply. Queued commands are replayed when a
 * view attaches.
 */
package ru.alsano.app.presentation.view.rate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

public class CheckVersionView$$State extends MvpViewState<CheckVersionView> implements CheckVersionView {
  @Override
  public void showNewVersion() {
    ShowNewVersionCommand showNewVersionCommand = new ShowNewVersionCommand();
    viewCommands.beforeApply(showNewVersionCommand);
    if (hasNotView()) {
      return;
    }
    for (CheckVersionView view : views) {
      view.showNewVersion();
    }
    viewCommands.afterApply(showNewVersionCommand);
  }
  @Override
  public void hideNewVersion() {
    HideNewVersionCommand hideNewVersionCommand = new HideNewVersionCommand();
    viewCommands.beforeApply(hideNewVersionCommand);
    if (hasNotView()) {
      return;
    }
    for (CheckVersionView view : views) {
      view.hideNewVersion();
    }
    viewCommands.afterApply(hideNewVersionCommand);
  }
  public class ShowNewVersionCommand extends ViewCommand<CheckVersionView> {
    ShowNewVersionCommand() {
      // AddToEndSingleStrategy keeps a single showNewVersion at the end of the queue, no matter
      // how many times it is called.
      super("showNewVersion", AddToEndSingleStrategy.class);
    }
    @Override
    public void apply(CheckVersionView view) {
      view.showNewVersion();
    }
  }
  public class HideNewVersionCommand extends ViewCommand<CheckVersionView> {
    HideNewVersionCommand() {
      // SingleStateStrategy clears the queue first, so hideNewVersion removes a pending
      // showNewVersion, and a reattached view replays only the hide.
      super("hideNewVersion", SingleStateStrategy.class);
    }
    @Override
    public void apply(CheckVersionView view) {
      view.hideNewVersion();
    }
  }
}
