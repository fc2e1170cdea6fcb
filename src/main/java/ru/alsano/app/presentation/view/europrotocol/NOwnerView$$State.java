/*
 * Mirrors the presenter's calls on an NOwnerView: each call becomes a command object, the
 * inherited viewCommands queue updates its state through beforeApply, and the same method is then
 * run on every attached view before afterApply closes the step. When no view is attached the
 * method returns early, and only commands whose strategy stored them in beforeApply survive to be
 * replayed on reattach. onSaveOwner, onLoadDraftLocal and onLoadPhoto use
 * OneExecutionStateStrategy and so reach only views present at call time. hideProgress resets the
 * queue, while showProgress replaces its own earlier entry.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

/**
 * Acts as the view for the presenter while holding the real views and the replay queue inherited
 * from MvpViewState.
 */
public class NOwnerView$$State extends MvpViewState<ru.alsano.app.presentation.view.europrotocol.NOwnerView> implements ru.alsano.app.presentation.view.europrotocol.NOwnerView {
  @Override
  public void onSaveOwner() {
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> viewCommand = new OnSaveOwnerCommand();
    // The queue sees the command first; for onSaveOwner's one-execution strategy this keeps
    // nothing, so the save notice is lost when no view is attached.
    viewCommands.beforeApply(viewCommand);

    // With no attached view the command is neither delivered nor passed to afterApply.
    if(hasNotView()) {
      return;
    }

    // The loop calls each attached view; with none attached, the check above has already returned.
    for(ru.alsano.app.presentation.view.europrotocol.NOwnerView view : views) {
      view.onSaveOwner();
    }

    // Runs only after every view has handled onSaveOwner.
    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void showProgress() {
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> viewCommand = new ShowProgressCommand();
    // A second showProgress replaces the first in the queue instead of adding another entry.
    viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for(ru.alsano.app.presentation.view.europrotocol.NOwnerView view : views) {
      view.showProgress();
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void hideProgress() {
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> viewCommand = new HideProgressCommand();
    // SingleStateStrategy empties the queue, so any queued showProgress or result message is
    // discarded and a reattaching view only receives hideProgress.
    viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for(ru.alsano.app.presentation.view.europrotocol.NOwnerView view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void showError(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
    // resultSDK is stored in the command before any view sees it, so a replay reuses the same
    // object.
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> viewCommand = new ShowErrorCommand(resultSDK);
    viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for(ru.alsano.app.presentation.view.europrotocol.NOwnerView view : views) {
      view.showError(resultSDK);
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void showWarning(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> viewCommand = new ShowWarningCommand(resultSDK);
    viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for(ru.alsano.app.presentation.view.europrotocol.NOwnerView view : views) {
      view.showWarning(resultSDK);
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void showIgnore(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
    // Same queue handling as showError and showWarning; only the view method called differs.
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> viewCommand = new ShowIgnoreCommand(resultSDK);
    viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for(ru.alsano.app.presentation.view.europrotocol.NOwnerView view : views) {
      view.showIgnore(resultSDK);
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void onCriticalError(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> viewCommand = new OnCriticalErrorCommand(resultSDK);
    viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for(ru.alsano.app.presentation.view.europrotocol.NOwnerView view : views) {
      view.onCriticalError(resultSDK);
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void showSuccess(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
    // A success result uses the same strategy as errors and warnings.
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> viewCommand = new ShowSuccessCommand(resultSDK);
    viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for(ru.alsano.app.presentation.view.europrotocol.NOwnerView view : views) {
      view.showSuccess(resultSDK);
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void onLoadDraftLocal() {
    // One-execution: a draft-load notice with no view attached is dropped.
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> viewCommand = new OnLoadDraftLocalCommand();
    viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for(ru.alsano.app.presentation.view.europrotocol.NOwnerView view : views) {
      view.onLoadDraftLocal();
    }

    viewCommands.afterApply(viewCommand);
  }

  @Override
  public void onLoadPhoto(com.rsa.accident.osago.sdk.publicclasses.PhotoParams photoParams, com.rsa.accident.osago.sdk.publicclasses.Image image) {
    // The photo pair is delivered only to views attached now; the one-execution strategy keeps no
    // copy for replay.
    moxy.viewstate.ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> viewCommand = new OnLoadPhotoCommand(photoParams, image);
    viewCommands.beforeApply(viewCommand);

    if(hasNotView()) {
      return;
    }

    for(ru.alsano.app.presentation.view.europrotocol.NOwnerView view : views) {
      view.onLoadPhoto(photoParams, image);
    }

    viewCommands.afterApply(viewCommand);
  }

  /**
   * No fields, since onSaveOwner takes no arguments.
   */
  public class OnSaveOwnerCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> {
    OnSaveOwnerCommand() {
      // This strategy matches the annotation on onSaveOwner in NOwnerView, overriding that
      // interface's AddToEndSingleStrategy default.
      super("onSaveOwner", OneExecutionStateStrategy.class);
    }

    /**
     * Called by the queue when it replays stored commands to a newly attached view.
     */
    @Override
    public void apply(NOwnerView mvpView) {
      mvpView.onSaveOwner();
    }
  }

  public class ShowProgressCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> {
    ShowProgressCommand() {
      // AddToEndSingleStrategy keeps at most one showProgress command, at the end of the queue.
      super("showProgress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(NOwnerView mvpView) {
      mvpView.showProgress();
    }
  }

  public class HideProgressCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> {
    HideProgressCommand() {
      // Clears the queue on every call, as in MCircumstancesView$$State.
      super("hideProgress", SingleStateStrategy.class);
    }

    @Override
    public void apply(NOwnerView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class ShowErrorCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> {
    /**
     * Final so the recorded result cannot change between the original call and a replay.
     */
    public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

    ShowErrorCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
      // Strategy imported from moxy.strategy rather than moxy.viewstate.strategy like the others
      // here.
      super("showError", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(NOwnerView mvpView) {
      mvpView.showError(resultSDK);
    }
  }

  public class ShowWarningCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> {
    public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

    ShowWarningCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
      super("showWarning", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(NOwnerView mvpView) {
      mvpView.showWarning(resultSDK);
    }
  }

  public class ShowIgnoreCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> {
    public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

    ShowIgnoreCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
      super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(NOwnerView mvpView) {
      mvpView.showIgnore(resultSDK);
    }
  }

  public class OnCriticalErrorCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> {
    public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

    OnCriticalErrorCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
      // Treated the same as any other result message; the name alone adds no special handling.
      super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(NOwnerView mvpView) {
      mvpView.onCriticalError(resultSDK);
    }
  }

  public class ShowSuccessCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> {
    public final ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK;

    ShowSuccessCommand(ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK resultSDK) {
      super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(NOwnerView mvpView) {
      mvpView.showSuccess(resultSDK);
    }
  }

  public class OnLoadDraftLocalCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> {
    OnLoadDraftLocalCommand() {
      // Not stored by the queue, so it never reaches apply through a replay.
      super("onLoadDraftLocal", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(NOwnerView mvpView) {
      mvpView.onLoadDraftLocal();
    }
  }

  public class OnLoadPhotoCommand extends ViewCommand<ru.alsano.app.presentation.view.europrotocol.NOwnerView> {
    /**
     * Both values are taken from the call and handed to onLoadPhoto unchanged.
     */
    public final com.rsa.accident.osago.sdk.publicclasses.PhotoParams photoParams;

    public final com.rsa.accident.osago.sdk.publicclasses.Image image;

    OnLoadPhotoCommand(com.rsa.accident.osago.sdk.publicclasses.PhotoParams photoParams, com.rsa.accident.osago.sdk.publicclasses.Image image) {
      // One-execution strategy: only the direct call in onLoadPhoto uses these fields.
      super("onLoadPhoto", OneExecutionStateStrategy.class);
      this.photoParams = photoParams;
      this.image = image;
    }

    /**
     * Passes the stored pair back in the same order the presenter supplied it.
     */
    @Override
    public void apply(NOwnerView mvpView) {
      mvpView.onLoadPhoto(photoParams, image);
    }
  }
}
