/*
 * Records each call a presenter makes on an MCircumstancesView and forwards it to every attached
 * view, so that a view which detaches and later reattaches can be brought back to the right screen
 * state. Each public method wraps its call and arguments in a command object and hands it to the
 * inherited viewCommands queue through beforeApply. If any view is attached, it then invokes the
 * same method on each one and finishes with afterApply. The strategy class given to each command
 * decides whether that command is kept for replay, replaces an earlier one, wipes the queue, or is
 * not kept at all. The inner command classes hold the call's arguments in final fields, so a
 * replay passes the values from the original call.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

/**
 * MvpViewState supplies the views collection, the viewCommands queue and hasNotView; implementing
 * the view interface as well lets a presenter call this object exactly as it would call a real
 * view.
 */
public class MCircumstancesView$$State extends MvpViewState<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> implements ru.alsano.app.presentation.view.europrotocol.MCircumstancesView {
  @Override
  public void onSaveAccidentCircumstances() {
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> viewCommand = new OnSaveAccidentCircumstancesCommand();
    // beforeApply runs before the attached check so the queue is updated even with no view
    // present; this command's one-execution strategy keeps nothing, so if no view is attached the
    // save notice is simply lost.
    viewCommands.beforeApply(viewCommand);

    // Returning here skips afterApply, so a command is only reported as delivered when at least
    // one view actually received it.
    if(hasNotView()) {
      return;
    }

    // Every attached view gets the call in turn; with two views attached,
    // onSaveAccidentCircumstances runs twice, once on each.
    for(ru.alsano.app.presentation.view.europrotocol.MCircumstancesView view : views) {
      view.onSaveAccidentCircumstances();
    }

    // afterApply gives the strategy its chance to react to delivery, after all views have run the
    // method.
    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void showProgress() {
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> viewCommand = new ShowProgressCommand();
    // AddToEndSingleStrategy removes an earlier showProgress command from the queue and appends
    // this one, so repeated calls leave one entry for a reattaching view to replay.
    viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for(ru.alsano.app.presentation.view.europrotocol.MCircumstancesView view : views) {
      view.showProgress();
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void hideProgress() {
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> viewCommand = new HideProgressCommand();
    // SingleStateStrategy clears the whole queue before adding this command, so a view that
    // reattaches afterwards receives only hideProgress and none of the earlier queued calls.
    viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for(ru.alsano.app.presentation.view.europrotocol.MCircumstancesView view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void showError(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
    // resultSDK is captured in the command before delivery, so a later replay shows the same
    // result object; it is passed on unchanged with no null check here.
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> viewCommand = new ShowErrorCommand(resultSDK);
    viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for(ru.alsano.app.presentation.view.europrotocol.MCircumstancesView view : views) {
      view.showError(resultSDK);
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void showWarning(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
    // Same flow as showError, with the warning result stored in its own command type.
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> viewCommand = new ShowWarningCommand(resultSDK);
    viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for(ru.alsano.app.presentation.view.europrotocol.MCircumstancesView view : views) {
      view.showWarning(resultSDK);
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void showIgnore(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> viewCommand = new ShowIgnoreCommand(resultSDK);
    viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for(ru.alsano.app.presentation.view.europrotocol.MCircumstancesView view : views) {
      view.showIgnore(resultSDK);
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void onCriticalError(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
    // A critical error goes through the same queue as the other result messages; nothing here
    // treats it differently from showError.
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> viewCommand = new OnCriticalErrorCommand(resultSDK);
    viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for(ru.alsano.app.presentation.view.europrotocol.MCircumstancesView view : views) {
      view.onCriticalError(resultSDK);
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void showSuccess(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> viewCommand = new ShowSuccessCommand(resultSDK);
    viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for(ru.alsano.app.presentation.view.europrotocol.MCircumstancesView view : views) {
      view.showSuccess(resultSDK);
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void onLoadDraftLocal() {
    // Like onSaveAccidentCircumstances, this uses OneExecutionStateStrategy, so a draft-load
    // notice raised while no view is attached is dropped, not replayed.
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> viewCommand = new OnLoadDraftLocalCommand();
    viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for(ru.alsano.app.presentation.view.europrotocol.MCircumstancesView view : views) {
      view.onLoadDraftLocal();
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void onLoadPhoto(com.rsa.accident.osago.sdk.publicclasses.PhotoParams photoParams, com.rsa.accident.osago.sdk.publicclasses.Image image) {
    // photoParams and image are both stored in the command, but under its one-execution strategy
    // the command is not kept in the queue, so only views attached right now see the photo.
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> viewCommand = new OnLoadPhotoCommand(photoParams, image);
    viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for(ru.alsano.app.presentation.view.europrotocol.MCircumstancesView view : views) {
      view.onLoadPhoto(photoParams, image);
    }

    viewCommands.afterApply(viewCommand);
  }

  /**
   * Carries no arguments, so apply just repeats the call on the view it is given.
   */
  public class OnSaveAccidentCircumstancesCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> {
    OnSaveAccidentCircumstancesCommand() {
      // This strategy is taken from the method's own annotation, so the call is not replayed.
      super("onSaveAccidentCircumstances", OneExecutionStateStrategy.class);
    }

    /**
     * apply is what the queue invokes when replaying to a view that attaches later; strategies
     * that keep nothing never reach it that way.
     */
    @Override
    public void apply(MCircumstancesView mvpView) {
      mvpView.onSaveAccidentCircumstances();
    }
  }

  public class ShowProgressCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> {
    ShowProgressCommand() {
      // The first argument is the command's tag and the second the strategy class that decides how
      // the queue treats it.
      super("showProgress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(MCircumstancesView mvpView) {
      mvpView.showProgress();
    }
  }

  public class HideProgressCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> {
    HideProgressCommand() {
      super("hideProgress", SingleStateStrategy.class);
    }

    @Override
    public void apply(MCircumstancesView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class ShowErrorCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> {
    /**
     * Public and final, so the value recorded at call time is exactly what a replay delivers.
     */
    public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

    ShowErrorCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
      // OneExecutionAddToEndSingleStrategy is imported from moxy.strategy, unlike the other
      // strategies here, which come from moxy.viewstate.strategy.
      super("showError", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(MCircumstancesView mvpView) {
      mvpView.showError(resultSDK);
    }
  }

  public class ShowWarningCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> {
    public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

    ShowWarningCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
      super("showWarning", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(MCircumstancesView mvpView) {
      mvpView.showWarning(resultSDK);
    }
  }

  public class ShowIgnoreCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> {
    public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

    ShowIgnoreCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
      super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(MCircumstancesView mvpView) {
      mvpView.showIgnore(resultSDK);
    }
  }

  public class OnCriticalErrorCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> {
    public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

    OnCriticalErrorCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
      // Same strategy as the other result messages, so a critical error is queued the same way as
      // a warning or success.
      super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(MCircumstancesView mvpView) {
      mvpView.onCriticalError(resultSDK);
    }
  }

  public class ShowSuccessCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> {
    public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

    ShowSuccessCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
      super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(MCircumstancesView mvpView) {
      mvpView.showSuccess(resultSDK);
    }
  }

  public class OnLoadDraftLocalCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> {
    OnLoadDraftLocalCommand() {
      // One-execution: not stored, so a view attaching later never sees this call.
      super("onLoadDraftLocal", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MCircumstancesView mvpView) {
      mvpView.onLoadDraftLocal();
    }
  }

  public class OnLoadPhotoCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.MCircumstancesView> {
    /**
     * photoParams and image are held together so apply passes the pair back in the original order.
     */
    public final com.rsa.accident.osago.sdk.publicclasses.PhotoParams photoParams;

    public final com.rsa.accident.osago.sdk.publicclasses.Image image;

    OnLoadPhotoCommand(com.rsa.accident.osago.sdk.publicclasses.PhotoParams photoParams, com.rsa.accident.osago.sdk.publicclasses.Image image) {
      // One-execution strategy, so these fields are read only by the direct call, never by a
      // replay.
      super("onLoadPhoto", OneExecutionStateStrategy.class);
      this.photoParams = photoParams;
      this.image = image;
    }

    @Override
    public void apply(MCircumstancesView mvpView) {
      mvpView.onLoadPhoto(photoParams, image);
    }
  }
}
