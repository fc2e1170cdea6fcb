/*
 * Shows either a picture or a plain file in a dialog, depending on the mode chosen at
 * construction. The first view attach triggers the load. Bitmap and Image modes hand their data
 * straight to the view. Uri mode shows progress and runs a background task. That task returns a
 * new UriInfo for an image, or null otherwise. The presenter then shows that result as a picture,
 * or falls back to showing the original uri as a file.
 */
package ru.alsano.app.presentation.presenter.picture;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import moxy.MvpPresenter;

import org.apache.commons.io.FilenameUtils;

import ru.alsano.app.presentation.view.picture.PictureDialogView;
import ru.alsano.app.util.GraphicUtils;
import ru.alsano.app.util.MimeUtils;

/**
 * dialog to show a picture, or the file itself when it is not an image
 */
public class PictureDialogPresenter extends MvpPresenter<PictureDialogView>
        implements PictureDialogView.AsyncLoadPhotoListener {
    private Bitmap picture;
    /**
     * Starts as the info built from the constructor uri, and is replaced by the task's result once
     * an image is loaded.
     */
    private MimeUtils.UriInfo uriInfo;
    private byte[] binary;
    /**
     * Picks which of picture, binary or uriInfo loadPicture reads; the other two are not used for
     * display.
     */
    private PictireMode mode;

    public PictureDialogPresenter(Bitmap picture, Uri uri, byte[] binary, PictireMode mode) {
        this.picture = picture;
        this.binary = binary;
        this.mode = mode;
        uriInfo = MimeUtils.UriInfo.newUriInfo(uri);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadPicture();
    }

    /**
     * Any mode other than Bitmap or Image, including null, takes the Uri branch.
     */
    private void loadPicture() {
        if (mode == PictireMode.Bitmap) {
            getViewState().setPicture(picture);
        } else if (mode == PictireMode.Image) {
            getViewState().setPicture(binary);
        } else { // Uri
            getViewState().showProgress();
            // The task holds the presenter as its listener, so onLoadedPicture receives the result
            // after the background work ends.
            new AsyncLoadPhoto(this).execute(uriInfo);
        }
    }

    /**
     * A null result means the uri was not an image or the conversion threw, so the original
     * uriInfo is kept and shown as a file.
     */
    @Override
    public void onLoadedPicture(MimeUtils.UriInfo ui) {
        if (ui != null) {
            uriInfo = ui;
            getViewState().setPicture(uriInfo);
        } else {
            getViewState().setFile(uriInfo);
        }
        // Progress is hidden on both branches, matching the showProgress call made before the task
        // started.
        getViewState().hideProgress();
    }

    public Bitmap getPicture() {
        return picture;
    }

    public MimeUtils.UriInfo getUriInfo() {
        return uriInfo;
    }

    public byte[] getBinary() {
        return binary;
    }

    public PictireMode getMode() {
        return mode;
    }

    /**
     * Static, so it holds only the listener it is given and no implicit reference to the enclosing
     * presenter.
     */
    private static class AsyncLoadPhoto extends AsyncTask<MimeUtils.UriInfo, Void, MimeUtils.UriInfo> {
        PictureDialogView.AsyncLoadPhotoListener asyncLoadPhotoListener;

        public AsyncLoadPhoto(PictureDialogView.AsyncLoadPhotoListener l) {
            this.asyncLoadPhotoListener = l;
        }

        @Override
        protected MimeUtils.UriInfo doInBackground(MimeUtils.UriInfo... params) {
            MimeUtils.UriInfo ui = null;
            try {
                // A non-image returns null before any conversion, which sends the presenter down
                // the file branch.
                if (!params[0].isImage())
                    return null;

                // The source goes through GraphicUtils.savePhoto and MimeUtils.uriForFile, then is
                // wrapped in a new UriInfo.
                MimeUtils.UriInfo uriInfo = MimeUtils.UriInfo.newUriInfo(MimeUtils.uriForFile(GraphicUtils.savePhoto(params[0])));
                if (uriInfo != null) {
                    // The new info keeps the saved uri, size and mime type, but takes its name
                    // from the source display name with a .jpg extension, so "scan.png" becomes
                    // "scan.jpg".
                    ui = new MimeUtils.UriInfo(uriInfo.getUri(),
                            FilenameUtils.removeExtension(params[0].getDisplayName())
                                    + ".jpg",
                            uriInfo.getSize(),
                            uriInfo.getMimeType());
                }
            } catch (Exception ignore) {
            }
            // Any exception is swallowed and leaves ui null, so failures look the same as
            // non-images to the listener.
            return ui;
        }

        @Override
        protected void onPostExecute(MimeUtils.UriInfo uriInfo) {
            super.onPostExecute(uriInfo);
            asyncLoadPhotoListener.onLoadedPicture(uriInfo);
        }
    }

    public enum PictireMode {Uri, Bitmap, Image}
}
