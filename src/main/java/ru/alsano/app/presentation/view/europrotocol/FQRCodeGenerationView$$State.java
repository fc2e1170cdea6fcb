/*
 * Moxy view state for FQRCodeGenerationView, standing between the presenter and the attached
 * views. Each view method wraps its arguments in a command, passes it to the command queue through
 * beforeApply(), forwards the call to every attached view, then calls afterApply(). The queue
 * keeps or drops commands according to each command's strategy, so a view that attaches later is
 * replayed into the right state. When no view is attached, the method returns before afterApply(),
 * so the command stays queued until a view appears.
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

public class FQRCodeGenerationView$$State extends MvpViewState<FQRCodeGenerationView> implements FQRCodeGenerationView {
  @Override
  public void onLoadQRCode(byte[] bytesPng) {
    // The PNG array is stored by reference in the command and stays reachable for as long as the
    // command is queued.
    OnLoadQRCodeCommand command = new OnLoadQRCodeCommand(bytesPng);
    viewCommands.beforeApply(command);
    // Returning here skips afterApply(), which is what keeps the command queued for replay once a
    // view attaches.
    if(hasNotView()) return;
    for (FQRCodeGenerationView view : views) {
      view.onLoadQRCode(bytesPng);
    }
    // For one-execution commands this is where the strategy removes the command, so it is not
    // replayed to a view that attaches later.
    viewCommands.afterApply(command);
  }

  @Override
  public void onErrorQRCode(String message) {
    OnErrorQRCodeCommand command = new OnErrorQRCodeCommand(message);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (FQRCodeGenerationView view : views) {
      view.onErrorQRCode(message);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void onLoadUrl(String url, boolean isNeedNewIntent) {
    // The flag travels into the command as forOpen and is passed back unchanged on replay.
    OnLoadUrlCommand command = new OnLoadUrlCommand(url, isNeedNewIntent);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (FQRCodeGenerationView view : views) {
      view.onLoadUrl(url, isNeedNewIntent);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showProgress() {
    // AddToEndSingleStrategy removes any earlier showProgress command before adding this one, so
    // at most one sits in the queue.
    ShowProgressCommand command = new ShowProgressCommand();
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (FQRCodeGenerationView view : views) {
      view.showProgress();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void hideProgress() {
    // SingleStateStrategy clears the whole queue before adding this command. Any showProgress,
    // error, QR, URL or photo command not yet delivered is discarded along with it.
    HideProgressCommand command = new HideProgressCommand();
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (FQRCodeGenerationView view : views) {
      view.hideProgress();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showError(ResultSDK resultSDK) {
    // The five ResultSDK methods from here to showSuccess use the same strategy, each under its
    // own tag.
    ShowErrorCommand command = new ShowErrorCommand(resultSDK);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (FQRCodeGenerationView view : views) {
      view.showError(resultSDK);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showWarning(ResultSDK resultSDK) {
    ShowWarningCommand command = new ShowWarningCommand(resultSDK);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (FQRCodeGenerationView view : views) {
      view.showWarning(resultSDK);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showIgnore(ResultSDK resultSDK) {
    ShowIgnoreCommand command = new ShowIgnoreCommand(resultSDK);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (FQRCodeGenerationView view : views) {
      view.showIgnore(resultSDK);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void onCriticalError(ResultSDK resultSDK) {
    OnCriticalErrorCommand command = new OnCriticalErrorCommand(resultSDK);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (FQRCodeGenerationView view : views) {
      view.onCriticalError(resultSDK);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showSuccess(ResultSDK resultSDK) {
    ShowSuccessCommand command = new ShowSuccessCommand(resultSDK);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (FQRCodeGenerationView view : views) {
      view.showSuccess(resultSDK);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void onLoadDraftLocal() {
    // Carries no arguments; only the tag and the strategy go into the queue.
    OnLoadDraftLocalCommand command = new OnLoadDraftLocalCommand();
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (FQRCodeGenerationView view : views) {
      view.onLoadDraftLocal();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void onLoadPhoto(PhotoParams photoParams, Image image) {
    // Both the parameters and the image stay referenced by the queued command until it is
    // delivered and removed.
    OnLoadPhotoCommand command = new OnLoadPhotoCommand(photoParams, image);
    viewCommands.beforeApply(command);
    if(hasNotView()) return;
    for (FQRCodeGenerationView view : views) {
      view.onLoadPhoto(photoParams, image);
    }
    viewCommands.afterApply(command);
  }

  /**
   * The tag "onLoadQRCode" passed to super is what the strategy matches on when deciding which
   * queued commands to drop.
   */
  public class OnLoadQRCodeCommand extends ViewCommand<FQRCodeGenerationView> {
    public final byte[] bytes;

    OnLoadQRCodeCommand(byte[] bytesPng) {
      // Under OneExecutionStateStrategy the command is appended, replayed only if it has not yet
      // reached a view, and removed after delivery.
      super("onLoadQRCode", OneExecutionStateStrategy.class);
      this.bytes = bytesPng;
    }

    @Override
    public void apply(FQRCodeGenerationView mvpView) {
      mvpView.onLoadQRCode(bytes);
    }
  }

  public class OnErrorQRCodeCommand extends ViewCommand<FQRCodeGenerationView> {
    public final String message;

    OnErrorQRCodeCommand(String message) {
      super("onErrorQRCode", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(FQRCodeGenerationView mvpView) {
      mvpView.onErrorQRCode(message);
    }
  }

  public class OnLoadUrlCommand extends ViewCommand<FQRCodeGenerationView> {
    public final String url;

    /**
     * Holds the isNeedNewIntent argument under another name.
     */
    public final boolean forOpen;

    OnLoadUrlCommand(String url, boolean isNeedNewIntent) {
      super("onLoadUrl", OneExecutionStateStrategy.class);
      this.url = url;
      this.forOpen = isNeedNewIntent;
    }

    @Override
    public void apply(FQRCodeGenerationView mvpView) {
      mvpView.onLoadUrl(url, forOpen);
    }
  }

  public class ShowProgressCommand extends ViewCommand<FQRCodeGenerationView> {
    ShowProgressCommand() {
      // Matches on the tag "showProgress", so a repeated call replaces the queued one instead of
      // stacking.
      super("showProgress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(FQRCodeGenerationView mvpView) {
      mvpView.showProgress();
    }
  }

  public class HideProgressCommand extends ViewCommand<FQRCodeGenerationView> {
    HideProgressCommand() {
      // Because this strategy empties the queue, calling hideProgress before a pending result has
      // reached a view loses that result.
      super("hideProgress", SingleStateStrategy.class);
    }

    @Override
    public void apply(FQRCodeGenerationView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class ShowErrorCommand extends ViewCommand<FQRCodeGenerationView> {
    public final ResultSDK resultSDK;

    ShowErrorCommand(ResultSDK resultSDK) {
      // The ResultSDK is held until the command leaves the queue, so a view attaching later still
      // receives the same result object.
      super("showError", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(FQRCodeGenerationView mvpView) {
      mvpView.showError(resultSDK);
    }
  }

  public class ShowWarningCommand extends ViewCommand<FQRCodeGenerationView> {
    public final ResultSDK resultSDK;

    ShowWarningCommand(ResultSDK resultSDK) {
      super("showWarning", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(FQRCodeGenerationView mvpView) {
      mvpView.showWarning(resultSDK);
    }
  }

  public class ShowIgnoreCommand extends ViewCommand<FQRCodeGenerationView> {
    public final ResultSDK resultSDK;

    ShowIgnoreCommand(ResultSDK resultSDK) {
      super("showIgnore", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(FQRCodeGenerationView mvpView) {
      mvpView.showIgnore(resultSDK);
    }
  }

  public class OnCriticalErrorCommand extends ViewCommand<FQRCodeGenerationView> {
    public final ResultSDK resultSDK;

    OnCriticalErrorCommand(ResultSDK resultSDK) {
      super("onCriticalError", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(FQRCodeGenerationView mvpView) {
      mvpView.onCriticalError(resultSDK);
    }
  }

  public class ShowSuccessCommand extends ViewCommand<FQRCodeGenerationView> {
    public final ResultSDK resultSDK;

    ShowSuccessCommand(ResultSDK resultSDK) {
      super("showSuccess", OneExecutionAddToEndSingleStrategy.class);
      this.resultSDK = resultSDK;
    }

    @Override
    public void apply(FQRCodeGenerationView mvpView) {
      mvpView.showSuccess(resultSDK);
    }
  }

  public class OnLoadDraftLocalCommand extends ViewCommand<FQRCodeGenerationView> {
    OnLoadDraftLocalCommand() {
      // A one-execution command: a late view gets it once, and it is gone afterward.
      super("onLoadDraftLocal", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FQRCodeGenerationView mvpView) {
      mvpView.onLoadDraftLocal();
    }
  }

  public class OnLoadPhotoCommand extends ViewCommand<FQRCodeGenerationView> {
    public final PhotoParams photoParams;

    public final Image image;

    OnLoadPhotoCommand(PhotoParams photoParams, Image image) {
      // Replayed with the same parameters and image references that the original call passed.
      super("onLoadPhoto", OneExecutionStateStrategy.class);
      this.photoParams = photoParams;
      this.image = image;
    }

    @Override
    public void apply(FQRCodeGenerationView mvpView) {
      mvpView.onLoadPhoto(photoParams, image);
    }
  }
}
