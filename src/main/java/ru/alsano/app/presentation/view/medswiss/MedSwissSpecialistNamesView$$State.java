/*
 * Records each call made to a MedSwissSpecialistNamesView as a Moxy ViewCommand and forwards it to
 * every attached view. This lets the presenter call the view even while no view is attached. Each
 * method builds a command and lets its strategy update the queue held in viewCommands. It then
 * returns early if no view is attached; otherwise it calls every view and finishes with
 * afterApply. Commands left in the queue are replayed to views that attach later.
 */
package ru.alsano.app.presentation.view.medswiss;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

import ru.alsano.app.data.model.AppError;

public class MedSwissSpecialistNamesView$$State extends MvpViewState<MedSwissSpecialistNamesView> implements MedSwissSpecialistNamesView {
  @Override
  public void showProgress() {
    // The command is queued before any view is checked, so a call made while detached still
    // reaches a view that attaches afterwards.
    ShowProgressCommand showProgressCommand = new ShowProgressCommand();
    viewCommands.beforeApply(showProgressCommand);
    if (hasNotView()) {
      return;
    }
    for (MedSwissSpecialistNamesView view : views) {
      view.showProgress();
    }
    // afterApply runs only after the views have received the call. On the early return it is
    // skipped, so a command that its strategy discards after one execution stays queued until some
    // view has actually shown it.
    viewCommands.afterApply(showProgressCommand);
  }
  @Override
  public void hideProgress() {
    HideProgressCommand hideProgressCommand = new HideProgressCommand();
    viewCommands.beforeApply(hideProgressCommand);
    if (hasNotView()) {
      return;
    }
    for (MedSwissSpecialistNamesView view : views) {
      view.hideProgress();
    }
    viewCommands.afterApply(hideProgressCommand);
  }
  @Override
  public void showError(AppError error) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
    viewCommands.beforeApply(showErrorCommand);
    if (hasNotView()) {
      return;
    }
    for (MedSwissSpecialistNamesView view : views) {
      view.showError(error);
    }
    viewCommands.afterApply(showErrorCommand);
  }
  @Override
  public void specialistNamesLoaded() {
    SpecialistNamesLoadedCommand specialistNamesLoadedCommand = new SpecialistNamesLoadedCommand();
    viewCommands.beforeApply(specialistNamesLoadedCommand);
    if (hasNotView()) {
      return;
    }
    for (MedSwissSpecialistNamesView view : views) {
      view.specialistNamesLoaded();
    }
    viewCommands.afterApply(specialistNamesLoadedCommand);
  }
  public class ShowProgressCommand extends ViewCommand<MedSwissSpecialistNamesView> {
    ShowProgressCommand() {
      // AddToEndSingleStrategy removes an earlier queued command of this same class and appends
      // this one, so the queue never holds two showProgress commands.
      super("showProgress", AddToEndSingleStrategy.class);
    }
    @Override
    public void apply(MedSwissSpecialistNamesView view) {
      view.showProgress();
    }
  }
  public class HideProgressCommand extends ViewCommand<MedSwissSpecialistNamesView> {
    HideProgressCommand() {
      // SingleStateStrategy empties the whole queue before adding this command. After
      // hideProgress, a reattached view replays only hideProgress, and a showError or
      // specialistNamesLoaded still waiting in the queue is dropped.
      super("hideProgress", SingleStateStrategy.class);
    }
    @Override
    public void apply(MedSwissSpecialistNamesView view) {
      view.hideProgress();
    }
  }
  public class ShowErrorCommand extends ViewCommand<MedSwissSpecialistNamesView> {
    /**
     * Holds the error so the same object can be passed to a view that attaches after showError was
     * called.
     */
    public final AppError error;
    ShowErrorCommand(AppError error) {
      super("showError", OneExecutionAddToEndSingleStrategy.class);
      this.error = error;
    }
    @Override
    public void apply(MedSwissSpecialistNamesView view) {
      view.showError(error);
    }
  }
  public class SpecialistNamesLoadedCommand extends ViewCommand<MedSwissSpecialistNamesView> {
    SpecialistNamesLoadedCommand() {
      super("specialistNamesLoaded", OneExecutionAddToEndSingleStrategy.class);
    }
    @Override
    public void apply(MedSwissSpecialistNamesView view) {
      view.specialistNamesLoaded();
    }
  }
}
