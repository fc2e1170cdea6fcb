/*
 * Records each call made on this view as a command object, queues it under a Moxy strategy, and
 * passes it on to every attached view. A view that attaches later can then be brought up to date
 * from the queue. Each method follows the same order. It builds the command, hands it to the queue
 * with beforeApply, and returns early if no view is attached. Otherwise it calls each attached
 * view and then runs afterApply. All commands share the viewCommands queue and the views set
 * inherited from MvpViewState.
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
 * Implements every method that KAssidentSchemeView inherits, since the interface declares none of
 * its own, and adds no fields beyond those of MvpViewState.
 */
public class KAssidentSchemeView$$State extends MvpViewState<KAssidentSchemeView> implements KAssidentSchemeView {
  @Override
  public void showProgress() {
     ShowProgressCommand showProgressCommand = new ShowProgressCommand();
     // The command is queued before the view check, so it is kept even when no view is attached.
     // With AddToEndSingleStrategy, an earlier showProgress entry with the same tag is replaced
     // and this one goes to the end.
     viewCommands.beforeApply(showProgressCommand);

    // The early return also skips afterApply, so the command stays queued for the next view that
    // attaches.
    if (hasNotView()) return;

    // Calls the view method directly rather than going through command.apply, and both paths end
    // in the same view call.
    for(KAssidentSchemeView view : views) {
      view.showProgress();
    }

    // AddToEndSingleStrategy does nothing here, so showProgress stays queued and a view that
    // reattaches shows progress again.
    viewCommands.afterApply(showProgressCommand);
  }

  public class ShowProgressCommand extends ViewCommand<KAssidentSchemeView> {
    ShowProgressCommand() {
      // The tag is how tag-based strategies find earlier entries of the same command.
      super("showProgress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(KAssidentSchemeView mvpView) {
        mvpView.showProgress();
    }
  }

  @Override
  public void hideProgress() {
     HideProgressCommand hideProgressCommand = new HideProgressCommand();
     // SingleStateStrategy clears the whole queue before adding this command. Say showError is
     // queued while no view is attached and hideProgress follows: a view attaching next receives
     // only hideProgress.
     viewCommands.beforeApply(hideProgressCommand);

    if (hasNotView()) return;

    for(KAssidentSchemeView view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(hideProgressCommand);
  }

  public class HideProgressCommand extends ViewCommand<KAssidentSchemeView> {
    HideProgressCommand() {
      // Unlike showProgress, this strategy empties every other entry, not just earlier
      // hideProgress ones.
      super("hideProgress", SingleStateStrategy.class);
    }

    @Override
    public void apply(KAssidentSchemeView mvpView) {
        mvpView.hideProgress();
    }
  }

  @Override
  public void showError(SDKExecuter.ResultSDK resultSDK1) {
     // The command holds the resultSDK1 reference, so a replay later hands the view the same
     // result object.
     ShowErrorCommand showErrorCommand = new ShowErrorCommand(resultSDK1);
     viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) return;

    for(KAssidentSchemeView view : views) {
      view.showError(resultSDK1);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  public class ShowErrorCommand extends ViewCommand<KAssidentSchemeView> {
    public final SDKExecuter.ResultSDK resultSDK;
    ShowErrorCommand(SDKExecuter.ResultSDK resultSDK1) {
      // The tag and the strategy class go to ViewCommand, and that strategy decides where this
      // entry sits in the queue when beforeApply and afterApply run.
      super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK1;
    }

    @Override
    public void apply(KAssidentSchemeView mvpView) {
        // Uses the stored field rather than any newer value, so a late-attaching view sees the
        // result of the original call.
        mvpView.showError(resultSDK);
    }
  }

  @Override
  public void showWarning(SDKExecuter.ResultSDK resultSDK1) {
     ShowWarningCommand showWarningCommand = new ShowWarningCommand(resultSDK1);
     viewCommands.beforeApply(showWarningCommand);

    if (hasNotView()) return;

    for(KAssidentSchemeView view : views) {
      view.showWarning(resultSDK1);
    }

    viewCommands.afterApply(showWarningCommand);
  }

  public class ShowWarningCommand extends ViewCommand<KAssidentSchemeView> {
    public final SDKExecuter.ResultSDK resultSDK;
    ShowWarningCommand(SDKExecuter.ResultSDK resultSDK1) {
      super("showWarning", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK1;
    }

    @Override
    public void apply(KAssidentSchemeView mvpView) {
        mvpView.showWarning(resultSDK);
    }
  }

  @Override
  public void showIgnore(SDKExecuter.ResultSDK resultSDK1) {
     ShowIgnoreCommand showIgnoreCommand = new ShowIgnoreCommand(resultSDK1);
     viewCommands.beforeApply(showIgnoreCommand);

    if (hasNotView()) return;

    for(KAssidentSchemeView view : views) {
      // Delivery follows the same path as showError and showWarning and differs only in the view
      // method it reaches.
      view.showIgnore(resultSDK1);
    }

    viewCommands.afterApply(showIgnoreCommand);
  }

  public class ShowIgnoreCommand extends ViewCommand<KAssidentSchemeView> {
    public final SDKExecuter.ResultSDK resultSDK;
    ShowIgnoreCommand(SDKExecuter.ResultSDK resultSDK1) {
      super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK1;
    }

    @Override
    public void apply(KAssidentSchemeView mvpView) {
        mvpView.showIgnore(resultSDK);
    }
  }

  @Override
  public void onCriticalError(SDKExecuter.ResultSDK resultSDK1) {
     // Critical errors are queued under the same strategy as ordinary errors but keep their own
     // tag, so the two do not share queue entries.
     OnCriticalErrorCommand onCriticalErrorCommand = new OnCriticalErrorCommand(resultSDK1);
     viewCommands.beforeApply(onCriticalErrorCommand);

    if (hasNotView()) return;

    for(KAssidentSchemeView view : views) {
      view.onCriticalError(resultSDK1);
    }

    viewCommands.afterApply(onCriticalErrorCommand);
  }

  public class OnCriticalErrorCommand extends ViewCommand<KAssidentSchemeView> {
    public final SDKExecuter.ResultSDK resultSDK;
    OnCriticalErrorCommand(SDKExecuter.ResultSDK resultSDK1) {
      super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK1;
    }

    @Override
    public void apply(KAssidentSchemeView mvpView) {
        mvpView.onCriticalError(resultSDK);
    }
  }

  @Override
  public void showSuccess(SDKExecuter.ResultSDK resultSDK1) {
     ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(resultSDK1);
     viewCommands.beforeApply(showSuccessCommand);

    if (hasNotView()) return;

    for(KAssidentSchemeView view : views) {
      view.showSuccess(resultSDK1);
    }

    viewCommands.afterApply(showSuccessCommand);
  }

  public class ShowSuccessCommand extends ViewCommand<KAssidentSchemeView> {
    public final SDKExecuter.ResultSDK resultSDK;
    ShowSuccessCommand(SDKExecuter.ResultSDK resultSDK1) {
      super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
            this.resultSDK = resultSDK1;
    }

    @Override
    public void apply(KAssidentSchemeView mvpView) {
        mvpView.showSuccess(resultSDK);
    }
  }

  @Override
  public void onLoadDraftLocal() {
     OnLoadDraftLocalCommand onLoadDraftLocalCommand = new OnLoadDraftLocalCommand();
     viewCommands.beforeApply(onLoadDraftLocalCommand);

    if (hasNotView()) return;

    for(KAssidentSchemeView view : views) {
      view.onLoadDraftLocal();
    }

    viewCommands.afterApply(onLoadDraftLocalCommand);
  }

  public class OnLoadDraftLocalCommand extends ViewCommand<KAssidentSchemeView> {
    OnLoadDraftLocalCommand() {
      // With OneExecutionStateStrategy, beforeApply appends the command and afterApply removes it.
      // The command therefore runs once on the attached views, or stays queued after an early
      // return until a view attaches.
      super("onLoadDraftLocal", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(KAssidentSchemeView mvpView) {
        mvpView.onLoadDraftLocal();
    }
  }

  @Override
  public void onLoadPhoto(PhotoParams photoParams1, Image image1) {
     // Both arguments are captured together, so a replay passes the same photo parameters and
     // image as a pair.
     OnLoadPhotoCommand onLoadPhotoCommand = new OnLoadPhotoCommand(photoParams1, image1);
     viewCommands.beforeApply(onLoadPhotoCommand);

    if (hasNotView()) return;

    for(KAssidentSchemeView view : views) {
      view.onLoadPhoto(photoParams1, image1);
    }

    // Reached only when a view was attached, which is why an undelivered photo command remains
    // queued.
    viewCommands.afterApply(onLoadPhotoCommand);
  }

  public class OnLoadPhotoCommand extends ViewCommand<KAssidentSchemeView> {
    public final PhotoParams photoParams;
    public final Image image;
    OnLoadPhotoCommand(PhotoParams photoParams1, Image image1) {
      // OneExecutionStateStrategy does not merge entries by tag. For example, two onLoadPhoto
      // calls made while no view is attached queue two commands, and each is replayed once.
      super("onLoadPhoto", OneExecutionStateStrategy.class);
            this.photoParams = photoParams1;
            this.image = image1;
    }

    @Override
    public void apply(KAssidentSchemeView mvpView) {
        mvpView.onLoadPhoto(photoParams, image);
    }
  }
}
