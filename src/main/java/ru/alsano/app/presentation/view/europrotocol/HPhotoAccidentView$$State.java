/*
 * Moxy view state for HPhotoAccidentView that records view calls as commands and replays them to
 * views that attach later. Each method builds a command, queues it with beforeApply(), delivers it
 * to all attached views, and finishes with afterApply(). If no view is attached, the method
 * returns early and skips afterApply(), leaving the command queued. What stays in the queue
 * depends on each command's strategy; the hideProgress command clears it completely.
 */
package ru.alsano.app.presentation.view.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.Image;
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

import ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK;

public class HPhotoAccidentView$$State extends MvpViewState<HPhotoAccidentView> implements HPhotoAccidentView {
  @Override
  public void showProgress() {
    // AddToEndSingleStrategy keeps only the latest showProgress command, at the end of the queue.
    ShowProgressCommand command = new ShowProgressCommand();
    viewCommands.beforeApply(command);
    // The early return leaves the command in the queue so that the next view to attach receives
    // it.
    if(hasNotView()) return;
    for (HPhotoAccidentView view : views) {
      view.showProgress();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void hideProgress() {
    // SingleStateStrategy wipes every queued command, including undelivered info, result and photo
    // commands, before adding this one.
    HideProgressCommand command = new HideProgressCommand();
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (HPhotoAccidentView view : views) {
      view.hideProgress();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showInfo() {
    // Queued once under OneExecutionStateStrategy; afterApply() drops it after any attached view
    // has shown it.
    ShowInfoCommand command = new ShowInfoCommand();
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (HPhotoAccidentView view : views) {
      view.showInfo();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showError(ResultSDK resultSDK) {
    // Each of the five ResultSDK calls follows the same sequence and keeps its result object in
    // the command until it is removed.
    ShowErrorCommand command = new ShowErrorCommand(resultSDK);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (HPhotoAccidentView view : views) {
      view.showError(resultSDK);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showWarning(ResultSDK resultSDK) {
    ShowWarningCommand command = new ShowWarningCommand(resultSDK);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (HPhotoAccidentView view : views) {
      view.showWarning(resultSDK);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showIgnore(ResultSDK resultSDK) {
    ShowIgnoreCommand command = new ShowIgnoreCommand(resultSDK);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (HPhotoAccidentView view : views) {
      view.showIgnore(resultSDK);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void onCriticalError(ResultSDK resultSDK) {
    OnCriticalErrorCommand command = new OnCriticalErrorCommand(resultSDK);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (HPhotoAccidentView view : views) {
      view.onCriticalError(resultSDK);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showSuccess(ResultSDK resultSDK) {
    ShowSuccessCommand command = new ShowSuccessCommand(resultSDK);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (HPhotoAccidentView view : views) {
      view.showSuccess(resultSDK);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void onLoadDraftLocal() {
    // Has no arguments; only the tag and the strategy go into the queue.
    OnLoadDraftLocalCommand command = new OnLoadDraftLocalCommand();
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (HPhotoAccidentView view : views) {
      view.onLoadDraftLocal();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void onLoadPhoto(PhotoParams photoParams, Image image) {
    // The image and parameters stay referenced by the queued command until it is delivered.
    OnLoadPhotoCommand command = new OnLoadPhotoCommand(photoParams, image);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (HPhotoAccidentView view : views) {
      view.onLoadPhoto(photoParams, image);
    }
    viewCommands.afterApply(command);
  }

  /**
   * The tag "showProgress" lets the strategy find and replace an earlier copy of this command.
   */
  public class ShowProgressCommand extends ViewCommand<HPhotoAccidentView> {
    ShowProgressCommand() {
      super("showProgress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(HPhotoAccidentView mvpView) {
      mvpView.showProgress();
    }
  }

  public class HideProgressCommand extends ViewCommand<HPhotoAccidentView> {
    HideProgressCommand() {
      // This is the one command here whose strategy clears the queue, so calling it while a result
      // is still undelivered loses that result.
      super("hideProgress", SingleStateStrategy.class);
    }

    @Override
    public void apply(HPhotoAccidentView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class ShowInfoCommand extends ViewCommand<HPhotoAccidentView> {
    ShowInfoCommand() {
      // A view attaching after delivery does not see this again, because the strategy removed it
      // in afterApply().
      super("showInfo", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(HPhotoAccidentView mvpView) {
      mvpView.showInfo();
    }
  }

  public class ShowErrorCommand extends ViewCommand<HPhotoAccidentView> {
    public final ResultSDK resultSDK;

    ShowErrorCommand(ResultSDK resultSDK) {
      // Each ResultSDK command class stores its argument in a public final field that apply()
      // reads back on replay.
      super("showError", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(HPhotoAccidentView mvpView) {
      mvpView.showError(resultSDK);
    }
  }

  public class ShowWarningCommand extends ViewCommand<HPhotoAccidentView> {
    public final ResultSDK resultSDK;

    ShowWarningCommand(ResultSDK resultSDK) {
      super("showWarning", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(HPhotoAccidentView mvpView) {
      mvpView.showWarning(resultSDK);
    }
  }

  public class ShowIgnoreCommand extends ViewCommand<HPhotoAccidentView> {
    public final ResultSDK resultSDK;

    ShowIgnoreCommand(ResultSDK resultSDK) {
      super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(HPhotoAccidentView mvpView) {
      mvpView.showIgnore(resultSDK);
    }
  }

  public class OnCriticalErrorCommand extends ViewCommand<HPhotoAccidentView> {
    public final ResultSDK resultSDK;

    OnCriticalErrorCommand(ResultSDK resultSDK) {
      super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(HPhotoAccidentView mvpView) {
      mvpView.onCriticalError(resultSDK);
    }
  }

  public class ShowSuccessCommand extends ViewCommand<HPhotoAccidentView> {
    public final ResultSDK resultSDK;

    ShowSuccessCommand(ResultSDK resultSDK) {
      super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(HPhotoAccidentView mvpView) {
      mvpView.showSuccess(resultSDK);
    }
  }

  public class OnLoadDraftLocalCommand extends ViewCommand<HPhotoAccidentView> {
    OnLoadDraftLocalCommand() {
      // One-execution: replayed to a late view once, then removed.
      super("onLoadDraftLocal", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(HPhotoAccidentView mvpView) {
      mvpView.onLoadDraftLocal();
    }
  }

  public class OnLoadPhotoCommand extends ViewCommand<HPhotoAccidentView> {
    public final PhotoParams photoParams;

    public final Image image;

    OnLoadPhotoCommand(PhotoParams photoParams, Image image) {
      // The strategy appends the command and removes it once it has reached a view.
      super("onLoadPhoto", OneExecutionStateStrategy.class);
      this.photoParams = photoParams;
      this.image = image;
    }

    @Override
    public void apply(HPhotoAccidentView mvpView) {
      mvpView.onLoadPhoto(photoParams, image);
    }
  }
}
