/*
 * Shows a full-screen dialog that previews a picture given as a Bitmap, raw bytes or a Uri, with
 * title, OK and Cancel labels and an optional signature field. Each static showPictureDialog
 * factory puts the labels in the arguments bundle and the source plus its mode in plain fields,
 * then shows the dialog under a tag built from TAG and the caller's tag. Moxy builds
 * PictureDialogPresenter from those fields through providePictureDialogPresenter, and the
 * presenter drives the view through the setPicture, setFile and progress methods. On OK, Cancel or
 * a cancel of the dialog, the presenter is handed to the SelectPictureDialog callback, which reads
 * the result from it.
 */
package ru.alsano.app.ui.picture;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.alsano.app.R;
import ru.alsano.app.core.base.FullScreenMvpDialogFragment;
import ru.alsano.app.databinding.FragmentPictureBinding;
import ru.alsano.app.presentation.presenter.picture.PictureDialogPresenter;
import ru.alsano.app.presentation.view.picture.PictureDialogView;
import ru.alsano.app.util.FormatingUtils;
import ru.alsano.app.util.MimeUtils;
import ru.alsano.app.util.glide.GlideLoader;

public class PictureDialog
        extends FullScreenMvpDialogFragment
        implements PictureDialogView, DialogInterface.OnClickListener {
    @InjectPresenter
    PictureDialogPresenter mPresenter;
    /**
     * Receives the button result and may be null, in which case clicks only close the dialog. It
     * is not put in the arguments bundle, which is why setSelectUriListener exists to attach it
     * again to a dialog already shown.
     */
    private SelectPictureDialog selectPictureDialog;
    private Uri uri;
    private Bitmap bitmap;
    private byte[] binary;
    /**
     * Tells the presenter which field is the source: Bitmap means bitmap, Image means binary and
     * Uri means uri. The other two fields stay null.
     */
    private PictureDialogPresenter.PictireMode pictireMode;
    FragmentPictureBinding binding;
    private static final String TAG = "PictureDialogUri_";

    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_OK = "ARG_OK";
    private static final String ARG_CANCEL = "ARG_CANCEL";
    private static final String ARG_SIGNATURE_HINT = "ARG_SIGNATURE_HINT";

    @ProvidePresenter
    PictureDialogPresenter providePictureDialogPresenter() {
        // Moxy calls this when it creates the presenter, so every factory sets the source fields
        // before show() attaches the dialog. These fields are read nowhere else.
        return new PictureDialogPresenter(bitmap, uri, binary, pictireMode);
    }

    /**
     * The Bitmap variant stores a null hint, so the signature field stays hidden.
     */
    public static void showPictureDialog(AppCompatActivity activity, String tag, Bitmap bitmap, String title, String ok, String cancel, SelectPictureDialog selectPictureDialog) {
        PictureDialog dialog = new PictureDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_OK, ok);
        bundle.putString(ARG_CANCEL, cancel);
        bundle.putString(ARG_SIGNATURE_HINT, null);
        dialog.setArguments(bundle);
        dialog.bitmap = bitmap;
        dialog.pictireMode = PictureDialogPresenter.PictireMode.Bitmap;
        dialog.selectPictureDialog = selectPictureDialog;
        // The fragment tag is TAG plus the caller's tag, e.g. "photo" gives
        // "PictureDialogUri_photo". setSelectUriListener must be given the same caller tag to find
        // this dialog.
        dialog.show(activity.getSupportFragmentManager(), TAG + tag);
    }

    public static void showPictureDialog(AppCompatActivity activity, String tag, Bitmap bitmap, String title, String ok, String cancel) {
        showPictureDialog(activity, tag, bitmap, title, ok, cancel, null);
    }

    /**
     * The byte-array variant is the only one that sets binary, and it pairs it with mode Image.
     * The signature field stays hidden here as well.
     */
    public static void showPictureDialog(AppCompatActivity activity, String tag, byte[] binary, String title, String ok, String cancel, SelectPictureDialog selectPictureDialog) {
        PictureDialog dialog = new PictureDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_OK, ok);
        bundle.putString(ARG_CANCEL, cancel);
        bundle.putString(ARG_SIGNATURE_HINT, null);
        dialog.setArguments(bundle);
        dialog.binary = binary;
        dialog.pictireMode = PictureDialogPresenter.PictireMode.Image;
        dialog.selectPictureDialog = selectPictureDialog;
        dialog.show(activity.getSupportFragmentManager(), TAG + tag);
    }

    public static void showPictureDialog(AppCompatActivity activity, String tag, byte[] binary, String title, String ok, String cancel) {
        showPictureDialog(activity, tag, binary, title, ok, cancel, null);
    }

    public static void showPictureDialog(AppCompatActivity activity, String tag, Uri uri, String title, String ok, String cancel, SelectPictureDialog selectPictureDialog) {
        showPictureDialog(activity, tag, uri, title, ok, cancel, null, selectPictureDialog);
    }

    /**
     * This is the only overload that takes a signature hint. A non-null hint makes the signature
     * field visible, and its text is then copied into the presenter's UriInfo on OK or Cancel.
     */
    public static void showPictureDialog(AppCompatActivity activity, String tag, Uri uri, String title, String ok, String cancel, String signatureHint, SelectPictureDialog selectPictureDialog) {
        PictureDialog dialog = new PictureDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_OK, ok);
        bundle.putString(ARG_CANCEL, cancel);
        bundle.putString(ARG_SIGNATURE_HINT, signatureHint);
        dialog.setArguments(bundle);
        dialog.uri = uri;
        dialog.selectPictureDialog = selectPictureDialog;
        dialog.pictireMode = PictureDialogPresenter.PictireMode.Uri;
        dialog.show(activity.getSupportFragmentManager(), TAG + tag);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // A back press or a touch outside is reported to the callback as BUTTON_NEGATIVE, the same
        // code the Cancel button sends.
        if (selectPictureDialog != null)
            selectPictureDialog.onSelectPictureDialog(mPresenter, DialogInterface.BUTTON_NEGATIVE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is not retained across configuration changes, and with it go the callback
        // and the source fields set by the factories.
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class builds the frame with title and buttons. The inflated layout is placed
        // into it with setCustomView, and the base view is what gets returned.
        View baseView = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(getArguments().getString(ARG_TITLE));
        setOk(getArguments().getString(ARG_OK), this);
        setCancel(getArguments().getString(ARG_CANCEL), this);

        binding = FragmentPictureBinding.inflate(inflater);

        binding.swipeRefreshLayout.setColorSchemeResources(
                R.color.material_color_green_400,
                R.color.material_color_pink_300,
                R.color.material_color_teal_300,
                R.color.material_color_deep_orange_300);

        setCustomView(binding.getRoot());
        String signatureHint = getArguments().getString(ARG_SIGNATURE_HINT);
        // The field is shown only when a hint was passed, which happens only through the
        // eight-argument Uri factory.
        binding.signature.setVisibility((signatureHint == null) ? View.GONE : View.VISIBLE);
        binding.signature.setHint(signatureHint);

        binding.fileInfo.setOnClickListener(view -> {
            // Tapping the file card opens the presenter's file with its MIME type. Nothing happens
            // while the presenter has no UriInfo.
            if (mPresenter.getUriInfo() != null) {
                MimeUtils.openFile(mPresenter.getUriInfo().getUri(), mPresenter.getUriInfo().getMimeType());
            }
        });


        return baseView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setPicture(Bitmap bitmap) {
        if (bitmap != null) {
            // Every setPicture and setFile call shows exactly one of the picture and the file card
            // and hides the empty-data placeholder. A null argument leaves all views as they were.
            binding.fileInfo.setVisibility(View.INVISIBLE);
            binding.picture.setVisibility(View.VISIBLE);
            binding.picture.setImageBitmap(bitmap);
            binding.emptyData.emptyData.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setPicture(byte[] binary) {
        if (binary != null) {
            binding.picture.setVisibility(View.VISIBLE);
            binding.emptyData.emptyData.setVisibility(View.INVISIBLE);
            binding.fileInfo.setVisibility(View.INVISIBLE);

            // The bytes are decoded by Glide with DiskCacheStrategy.NONE, so nothing from this
            // image is written to Glide's disk cache.
            GlideLoader.loadImage(
                    getContext(),
                    binary,
                    binding.picture,
                    65,
                    Color.GRAY,
                    128,
                    Color.GRAY,
                    true,
                    DiskCacheStrategy.NONE
            );
        }
    }

    @Override
    public void setPicture(MimeUtils.UriInfo uriInfo) {
        if (uriInfo != null) {
            binding.picture.setVisibility(View.VISIBLE);
            binding.emptyData.emptyData.setVisibility(View.INVISIBLE);
            binding.fileInfo.setVisibility(View.INVISIBLE);

            // Loads the same way as the byte-array variant, but from the Uri held in the UriInfo.
            GlideLoader.loadImage(
                    getContext(),
                    uriInfo.getUri(),
                    binding.picture,
                    65,
                    Color.GRAY,
                    128,
                    Color.GRAY,
                    true,
                    DiskCacheStrategy.NONE
            );
        }
    }

    @Override
    public void setFile(MimeUtils.UriInfo uriInfo) {
        if (uriInfo != null) {
            binding.fileName.setText(uriInfo.getFileName());
            // The size in bytes is turned into display text by FormatingUtils.
            binding.fileSize.setText(FormatingUtils.humanReadableByteCount(uriInfo.getSize(), false));
            // The UriInfo is also kept as the card's view tag.
            binding.fileInfo.setTag(uriInfo);
            binding.fileInfo.setVisibility(View.VISIBLE);
            binding.picture.setVisibility(View.INVISIBLE);
            binding.emptyData.emptyData.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showProgress() {
        // The swipe layout's refresh spinner serves as the loading indicator.
        binding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_NEGATIVE || i == DialogInterface.BUTTON_POSITIVE) {
            // Runs for both OK and Cancel, and before the callback, so the callback finds the
            // signature on the presenter's UriInfo.
            if (binding.signature.getVisibility() == View.VISIBLE && binding.signature.getText() != null) {
                mPresenter.getUriInfo().setSignature(binding.signature.getText().toString());
            }
            if (selectPictureDialog != null)
                selectPictureDialog.onSelectPictureDialog(mPresenter, i);
        }

        // Dismissing comes after the callback, so the callback runs while the dialog is still
        // shown. Other button codes, such as neutral, neither notify nor dismiss.
        if (i == DialogInterface.BUTTON_NEGATIVE || i == DialogInterface.BUTTON_POSITIVE)
            dismiss();
    }

    /**
     * Receives the presenter and the DialogInterface button code, which is always BUTTON_POSITIVE
     * or BUTTON_NEGATIVE.
     */
    public interface SelectPictureDialog {
        void onSelectPictureDialog(PictureDialogPresenter presenter, int button_status);
    }

    /**
     * Replaces the callback of a dialog already registered in the activity's fragment manager
     * under TAG plus tag, and does nothing when no such dialog is found.
     */
    public static void setSelectUriListener(AppCompatActivity activity, String tag, SelectPictureDialog selectPictureDialog) {
        PictureDialog pictureDialog = (PictureDialog) activity.getSupportFragmentManager().findFragmentByTag(TAG + tag);
        if (pictureDialog != null) {
            pictureDialog.selectPictureDialog = selectPictureDialog;
        }
    }
}
