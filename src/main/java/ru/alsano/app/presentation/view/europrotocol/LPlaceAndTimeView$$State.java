/*
 * Records each call made on the place-and-time view as a command and queues it under the strategy
 * tied to that method. It then delivers the call to every attached view, and the queue catches up
 * any view that attaches later. Besides the base-view calls it handles onSaveCoordAntTime. Each
 * method runs beforeApply first, then returns early if no view is attached, then calls each view,
 * and finally runs afterApply. Because of that order, any command that could not be delivered
 * stays in the shared viewCommands queue.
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

import ru.alsano.app.util.europrotocol.SDKExecuter;

/**
 * Covers onSaveCoordAntTime and the methods LPlaceAndTimeView inherits, keeping all state in the
 * MvpViewState queue and views set.
 */
public class LPlaceAndTimeView$$State extends MvpViewState<LPlaceAndTimeView> implements LPlaceAndTimeView {
  @Override
  public void onSaveCoordAntTime() {
     OnSaveCoordAntTimeCommand onSaveCoordAntTimeCommand = new OnSaveCoordAntTimeCommand();
     // Queues the save signal first, so it is not lost when the screen has no view attached at the
     // moment of the call.
     viewCommands.beforeApply(onSaveCoordAntTimeCommand);

    // Returning here skips afterApply, so the save command waits in the queue and runs when a view
    // attaches.
    if (hasNotView()) return;

    for(LPlaceAndTimeView view : views) {
      view.onSaveCoordAntTime();
    }

    // The one-time command is removed only after every attached view has run it.
    viewCommands.afterApply(onSaveCoordAntTimeCommand);
  }

  public class OnSaveCoordAntTimeCommand extends ViewCommand<LPlaceAndTimeView> {
    OnSaveCoordAntTimeCommand() {
      // Matches the OneExecutionStateStrategy annotation on the interface method, so each call is
      // delivered once and is not repeated on later reattaches.
      super("onSaveCoordAntTime", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(LPlaceAndTimeView mvpView) {
        mvpView.onSaveCoordAntTime();
    }
  }

  @Override
  public void showProgress() {
     ShowProgressCommand showProgressCommand = new ShowProgressCommand();
     // An earlier showProgress entry is dropped and this one goes to the end, so the queue holds
     // at most one showProgress.
     viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) return;

    for(LPlaceAndTimeView view : views) {
      view.showProgress();
    }

    // Nothing is removed here, so a view that reattaches later is shown progress again.
    viewCommands.afterApply(showProgressCommand);
  }

  public class ShowProgressCommand extends ViewCommand<LPlaceAndTimeView> {
    ShowProgressCommand() {
      super("showProgress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(LPlaceAndTimeView mvpView) {
        mvpView.showProgress();
    }
  }

  @Override
  public void hideProgress() {
     HideProgressCommand hideProgressCommand = new HideProgressCommand();
     // SingleStateStrategy wipes the whole queue before adding hideProgress. For example, an
     // onSaveCoordAntTime queued with no view attached is discarded if hideProgress follows before
     // a view attaches.
     viewCommands.beforeApply(hideProgressCommand);

    if (hasNotView()) return;

    for(LPlaceAndTimeView view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(hideProgressCommand);
  }

  public class HideProgressCommand extends ViewCommand<LPlaceAndTimeView> {
    HideProgressCommand() {
      // This is the only strategy in the class that clears entries with other tags.
      super("hideProgress", SingleStateStrategy.class);
    }

    @Override
    public void apply(LPlaceAndTimeView mvpView) {
        mvpView.hideProgress();
    }
  }

  @Override
  public void showError(SDKExecuter.ResultSDK resultSDK1) {
     ShowErrorCommand showErrorCommand = new ShowErrorCommand(resultSDK1);
     // The result reference is captured in the command so a replay hands the view the same object.
     viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) return;

    for(LPlaceAndTimeView view : views) {
      view.showError(resultSDK1);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  public class ShowErrorCommand extends ViewCommand<LPlaceAndTimeView> {
    public final SDKExecuter.ResultSDK resultSDK;
    ShowErrorCommand(SDKExecuter.ResultSDK resultSDK1) {
      // The tag and strategy class are passed to ViewCommand, and that strategy decides the
      // entry's place in the queue in beforeApply and afterApply.
      super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK1;
    }

    @Override
    public void apply(LPlaceAndTimeView mvpView) {
        // Uses the captured result, so replay matches the original call whatever happens to the
        // caller's variable afterwards.
        mvpView.showError(resultSDK);
    }
  }

  @Override
  public void showWarning(SDKExecuter.ResultSDK resultSDK1) {
     ShowWarningCommand showWarningCommand = new ShowWarningCommand(resultSDK1);
     viewCommands.beforeApply(showWarningCommand);

    if (hasNotView()) return;

    for(LPlaceAndTimeView view : views) {
      view.showWarning(resultSDK1);
    }

    viewCommands.afterApply(showWarningCommand);
  }

  public class ShowWarningCommand extends ViewCommand<LPlaceAndTimeView> {
    public final SDKExecuter.ResultSDK resultSDK;
    ShowWarningCommand(SDKExecuter.ResultSDK resultSDK1) {
      super("showWarning", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK1;
    }

    @Override
    public void apply(LPlaceAndTimeView mvpView) {
        mvpView.showWarning(resultSDK);
    }
  }

  @Override
  public void showIgnore(SDKExecuter.ResultSDK resultSDK1) {
     ShowIgnoreCommand showIgnoreCommand = new ShowIgnoreCommand(resultSDK1);
     // The ignore case is queued and delivered the same way as warnings, under its own tag.
     viewCommands.beforeApply(showIgnoreCommand);

    if (hasNotView()) return;

    for(LPlaceAndTimeView view : views) {
      view.showIgnore(resultSDK1);
    }

    viewCommands.afterApply(showIgnoreCommand);
  }

  public class ShowIgnoreCommand extends ViewCommand<LPlaceAndTimeView> {
    public final SDKExecuter.ResultSDK resultSDK;
    ShowIgnoreCommand(SDKExecuter.ResultSDK resultSDK1) {
      super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK1;
    }

    @Override
    public void apply(LPlaceAndTimeView mvpView) {
        mvpView.showIgnore(resultSDK);
    }
  }

  @Override
  public void onCriticalError(SDKExecuter.ResultSDK resultSDK1) {
     OnCriticalErrorCommand onCriticalErrorCommand = new OnCriticalErrorCommand(resultSDK1);
     // Kept under a tag separate from showError, so a queued critical error and a queued plain
     // error do not replace each other.
     viewCommands.beforeApply(onCriticalErrorCommand);

    if (hasNotView()) return;

    for(LPlaceAndTimeView view : views) {
      view.onCriticalError(resultSDK1);
    }

    viewCommands.afterApply(onCriticalErrorCommand);
  }

  public class OnCriticalErrorCommand extends ViewCommand<LPlaceAndTimeView> {
    public final SDKExecuter.ResultSDK resultSDK;
    OnCriticalErrorCommand(SDKExecuter.ResultSDK resultSDK1) {
      super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK1;
    }

    @Override
    public void apply(LPlaceAndTimeView mvpView) {
        mvpView.onCriticalError(resultSDK);
    }
  }

  @Override
  public void showSuccess(SDKExecuter.ResultSDK resultSDK1) {
     ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(resultSDK1);
     // Success results follow the same queue-then-deliver path as errors.
     viewCommands.beforeApply(showSuccessCommand);

    if (hasNotView()) return;

    for(LPlaceAndTimeView view : views) {
      view.showSuccess(resultSDK1);
    }

    viewCommands.afterApply(showSuccessCommand);
  }

  public class ShowSuccessCommand extends ViewCommand<LPlaceAndTimeView> {
    public final SDKExecuter.ResultSDK resultSDK;
    ShowSuccessCommand(SDKExecuter.ResultSDK resultSDK1) {
      super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK1;
    }

    @Override
    public void apply(LPlaceAndTimeView mvpView) {
        mvpView.showSuccess(resultSDK);
    }
  }

  @Override
  public void onLoadDraftLocal() {
     OnLoadDraftLocalCommand onLoadDraftLocalCommand = new OnLoadDraftLocalCommand();
     viewCommands.beforeApply(onLoadDraftLocalCommand);

    if (hasNotView()) return;

    for(LPlaceAndTimeView view : views) {
      view.onLoadDraftLocal();
    }

    viewCommands.afterApply(onLoadDraftLocalCommand);
  }

  public class OnLoadDraftLocalCommand extends ViewCommand<LPlaceAndTimeView> {
    OnLoadDraftLocalCommand() {
      // Appended in beforeApply and removed in afterApply, so a draft load runs once per call on
      // attached views or waits for the next attach.
      super("onLoadDraftLocal", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(LPlaceAndTimeView mvpView) {
        mvpView.onLoadDraftLocal();
    }
  }

  @Override
  public void onLoadPhoto(PhotoParams photoParams1, Image image1) {
     // The photo parameters and image are captured as a pair for replay.
     OnLoadPhotoCommand onLoadPhotoCommand = new OnLoadPhotoCommand(photoParams1, image1);
     viewCommands.beforeApply(onLoadPhotoCommand);

    if (hasNotView()) return;

    for(LPlaceAndTimeView view : views) {
      view.onLoadPhoto(photoParams1, image1);
    }

    viewCommands.afterApply(onLoadPhotoCommand);
  }

  public class OnLoadPhotoCommand extends ViewCommand<LPlaceAndTimeView> {
    public final PhotoParams photoParams;
    public final Image image;
    OnLoadPhotoCommand(PhotoParams photoParams1, Image image1) {
      // OneExecutionStateStrategy keeps every call: two photo loads queued with no view attached
      // both run once when a view attaches.
      super("onLoadPhoto", OneExecutionStateStrategy.class);
            this.photoParams = photoParams1;
            this.image = image1;
    }

    @Override
    public void apply(LPlaceAndTimeView mvpView) {
        mvpView.onLoadPhoto(photoParams, image);
    }
  }
}
