/*
 * Queues every call made to a PictureDialogView as a Moxy ViewCommand and forwards it to all
 * attached views, so a view that attaches later can be brought up to date. Each method creates a
 * command carrying its argument and passes it through beforeApply. It stops there while no view is
 * attached; otherwise it calls each view and then afterApply. The three setPicture overloads and
 * setFile all replace the queued state, while the progress calls accumulate at most one command of
 * each kind.
 */
package ru.alsano.app.presentation.view.picture;

import android.graphics.Bitmap;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

import ru.alsano.app.util.MimeUtils;

public class PictureDialogView$$State extends MvpViewState<PictureDialogView> implements PictureDialogView {
  @Override
  public void setPicture(Bitmap bm) {
    // The Bitmap is stored by reference, so a later replay hands the same Bitmap object to the new
    // view.
    SetPictureCommand setPictureCommand = new SetPictureCommand(bm);
    viewCommands.beforeApply(setPictureCommand);
    if (hasNotView()) {
      return;
    }
    for (PictureDialogView view : views) {
      view.setPicture(bm);
    }
    viewCommands.afterApply(setPictureCommand);
  }
  @Override
  public void setPicture(byte[] bytes) {
    // The command stores the array reference itself. Any change made to that array before replay
    // is what a later view receives.
    SetPicture1Command setPictureCommand1 = new SetPicture1Command(bytes);
    viewCommands.beforeApply(setPictureCommand1);
    if (hasNotView()) {
      return;
    }
    for (PictureDialogView view : views) {
      view.setPicture(bytes);
    }
    viewCommands.afterApply(setPictureCommand1);
  }
  @Override
  public void setPicture(MimeUtils.UriInfo uri) {
    SetPicture2Command setPictureCommand2 = new SetPicture2Command(uri);
    viewCommands.beforeApply(setPictureCommand2);
    if (hasNotView()) {
      return;
    }
    for (PictureDialogView view : views) {
      view.setPicture(uri);
    }
    viewCommands.afterApply(setPictureCommand2);
  }
  @Override
  public void setFile(MimeUtils.UriInfo uri) {
    SetFileCommand setFileCommand = new SetFileCommand(uri);
    viewCommands.beforeApply(setFileCommand);
    if (hasNotView()) {
      return;
    }
    for (PictureDialogView view : views) {
      view.setFile(uri);
    }
    viewCommands.afterApply(setFileCommand);
  }
  @Override
  public void showProgress() {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand();
    viewCommands.beforeApply(showProgressCommand);
    if (hasNotView()) {
      return;
    }
    for (PictureDialogView view : views) {
      view.showProgress();
    }
    viewCommands.afterApply(showProgressCommand);
  }
  @Override
  public void hideProgress() {
    HideProgressCommand hideProgressCommand = new HideProgressCommand();
    viewCommands.beforeApply(hideProgressCommand);
    if (hasNotView()) {
      return;
    }
    for (PictureDialogView view : views) {
      view.hideProgress();
    }
    viewCommands.afterApply(hideProgressCommand);
  }
  public class SetPictureCommand extends ViewCommand<PictureDialogView> {
    public final Bitmap bitmap;
    SetPictureCommand(Bitmap bm) {
      // The three picture commands share the tag "setPicture" and use SingleStateStrategy, which
      // empties the queue first. Only the most recent picture or file call survives, and any
      // queued progress command is dropped with it.
      super("setPicture", SingleStateStrategy.class);
      this.bitmap = bm;
    }
    @Override
    public void apply(PictureDialogView view) {
      view.setPicture(bitmap);
    }
  }
  public class SetPicture1Command extends ViewCommand<PictureDialogView> {
    public final byte[] image;
    SetPicture1Command(byte[] bytes) {
      super("setPicture", SingleStateStrategy.class);
      this.image = bytes;
    }
    @Override
    public void apply(PictureDialogView view) {
      view.setPicture(image);
    }
  }
  public class SetPicture2Command extends ViewCommand<PictureDialogView> {
    public final MimeUtils.UriInfo uriInfo;
    SetPicture2Command(MimeUtils.UriInfo uri) {
      super("setPicture", SingleStateStrategy.class);
      this.uriInfo = uri;
    }
    @Override
    public void apply(PictureDialogView view) {
      view.setPicture(uriInfo);
    }
  }
  public class SetFileCommand extends ViewCommand<PictureDialogView> {
    public final MimeUtils.UriInfo uriInfo;
    SetFileCommand(MimeUtils.UriInfo uri) {
      // setFile also clears the queue, so setting a file discards a previously set picture from
      // replay, and setting a picture afterwards discards the file.
      super("setFile", SingleStateStrategy.class);
      this.uriInfo = uri;
    }
    @Override
    public void apply(PictureDialogView view) {
      view.setFile(uriInfo);
    }
  }
  public class ShowProgressCommand extends ViewCommand<PictureDialogView> {
    ShowProgressCommand() {
      // Both progress commands use AddToEndSingleStrategy but are different classes, so the queue
      // can hold one of each and their order decides the replayed result. For example, show, hide,
      // show leaves the queue as hide then show, so a reattached view ends with progress visible.
      super("showProgress", AddToEndSingleStrategy.class);
    }
    @Override
    public void apply(PictureDialogView view) {
      view.showProgress();
    }
  }
  public class HideProgressCommand extends ViewCommand<PictureDialogView> {
    HideProgressCommand() {
      super("hideProgress", AddToEndSingleStrategy.class);
    }
    @Override
    public void apply(PictureDialogView view) {
      view.hideProgress();
    }
  }
}
