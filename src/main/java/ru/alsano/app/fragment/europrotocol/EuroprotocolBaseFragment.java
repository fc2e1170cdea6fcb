/*
 * Provides the shared behaviour for the europrotocol screen fragments, with each subclass
 * supplying its presenter and its step. Forward navigation goes through nextStep, which turns a
 * CurrentStep event into a ReturnStep when the fragment was opened in step mode. Photo tiles wire
 * camera launch, full-screen viewing and deletion to the presenter, and setPhotoFields switches
 * each tile between its empty and filled looks. A TakePhoto event reaches the presenter's
 * loadPhoto only when its step equals getStep(). Static helpers mark empty required EditText
 * fields through their TextInputLayout, and the ResultSDK callbacks map SDK outcomes to messages,
 * debug toasts or a cancelling error dialog.
 */
package ru.alsano.app.fragment.europrotocol;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.rsa.accident.osago.sdk.publicclasses.Image;
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import org.greenrobot.eventbus.Subscribe;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;
import ru.alsano.app.activity.europrotocol.EuroprotocolCameraActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.PhotoItemEuroprotocolBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.europrotocol.EuroprotocolBasePresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.europrotocol.EuroprotocolUtils;
import ru.alsano.app.util.europrotocol.SDKExecuter;
import ru.alsano.app.util.glide.GlideLoader;
import ru.alsano.app.util.robotools.RTKeyboard;

public abstract class EuroprotocolBaseFragment<T extends EuroprotocolBaseView>
        extends BaseFragment implements EuroprotocolBaseView {
    /**
     * Side length in pixels of a filled photo tile; setPhotoFields uses it for both width and
     * height.
     */
    protected int imageSide = EuroprotocolUtils.getSideForTwoMiniphotos();

    protected abstract EuroprotocolBasePresenter<T> getPresenter();

    protected abstract EuroprotocolConstants.Step getStep();

    /**
     * Reads the boolean "stepMode" argument. If there are no arguments or the key is absent, the
     * result is false.
     */
    protected boolean isStepMode() {
        Bundle bundle = getArguments();
        return bundle != null && bundle.getBoolean("stepMode", false);
    }

    /**
     * In step mode only the event's step is sent back, wrapped in ReturnStep. Otherwise the
     * CurrentStep event is posted as it is.
     */
    protected void nextStep(EuroprotocolEvents.CurrentStep event) {
        if (isStepMode()) {
            App.postEvent(new EuroprotocolEvents.ReturnStep(event.step));
        } else {
            App.postEvent(event);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * A tile click checks which image is visible. If the add icon is visible there is no photo
     * yet, so the camera opens for this PhotoParams and the fragment's step. If the photo is
     * visible, it opens full screen. Delete asks the presenter to remove the photo and then resets
     * the tile to its empty state.
     */
    protected void configurePhoto(PhotoItemEuroprotocolBinding binding, PhotoParams photo) {
        binding.cvPhoto.setOnClickListener(v -> {
            if (binding.ivAddPhoto.getVisibility() == View.VISIBLE) {
                EuroprotocolCameraActivity.startCamera(getActivity(), photo, getStep());
            } else if (binding.ivPhoto.getVisibility() == View.VISIBLE) {
                binding.ivPhoto.invalidate();
                // If the view has no drawable, icon stays null and no viewer opens.
                BitmapDrawable drawable = (BitmapDrawable) binding.ivPhoto.getDrawable();
                Bitmap icon = null;
                if (binding.ivPhoto.getDrawable() != null) {
                    icon = drawable.getBitmap();
                }
                if (icon != null) {
                    // The viewer gets a one-element bitmap array, and its loader hands each bitmap
                    // to GlideLoader for display.
                    new StfalconImageViewer.Builder<>(getContext(), new Bitmap[]{icon},
                            new ImageLoader<Bitmap>() {
                                @Override
                                public void loadImage(ImageView imageView, Bitmap image) {
                                    GlideLoader.loadImage(getContext(), image, imageView);
                                }
                            })
                            .withHiddenStatusBar(false)
                            .allowSwipeToDismiss(true)
                            .allowZooming(true)
                            .show();
                }
            }
        });

        binding.ivDeletePhoto.setOnClickListener(v -> {
            getPresenter().removePhoto(photo);
            setPhotoFields(null, binding);
        });
    }

    /**
     * A null bytes value means the tile is empty: the photo and delete icon are hidden, the add
     * icon is shown and the card wraps its content. Non-null bytes are decoded to a bitmap, and
     * the card becomes a square; for example, with imageSide of 300 it is 300 by 300.
     */
    protected void setPhotoFields(byte[] bytes, PhotoItemEuroprotocolBinding binding) {
        binding.ivPhoto.setImageBitmap(bytes == null ? null : EuroprotocolUtils.getBitmap(bytes, getResources()));
        binding.ivPhoto.setVisibility(bytes == null ? View.GONE : View.VISIBLE);
        binding.ivAddPhoto.setVisibility(bytes == null ? View.VISIBLE : View.GONE);
        binding.ivDeletePhoto.setVisibility(bytes == null ? View.GONE : View.VISIBLE);
        binding.cvPhoto.getLayoutParams().width = bytes == null ? ViewGroup.LayoutParams.WRAP_CONTENT : imageSide;
        binding.cvPhoto.getLayoutParams().height = bytes == null ? ViewGroup.LayoutParams.WRAP_CONTENT : imageSide;
    }

    /**
     * Validates on every text change without focusing or showing the keyboard. The error clears as
     * soon as text is typed and returns when the field is emptied.
     */
    protected static class TextFieldValidation implements TextWatcher {
        EditText editText;

        public TextFieldValidation(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            validateField(editText, false);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Looks two parents up for a TextInputLayout, the usual nesting of an EditText inside one.
     * Text that is only whitespace counts as empty: "  " trims to "" and returns false. With
     * showWarning, the field also takes focus and the keyboard opens.
     */
    static protected boolean validateField(EditText editText, boolean showWarning) {
        TextInputLayout til = null;
        if (editText != null && editText.getParent() != null && editText.getParent().getParent() instanceof TextInputLayout) {
            til = (TextInputLayout) editText.getParent().getParent();
        }
        if (editText.getText().toString().trim().isEmpty()) {
            editText.getParent().getParent();
            if (til != null) {
                til.setError("Обязательное поле");
            }
            if (showWarning) {
                editText.requestFocus();
                RTKeyboard.showKeyboard(editText);
            }
            return false;
        } else {
            if (til != null) {
                til.setErrorEnabled(false);
            }
            return true;
        }
    }

    /**
     * Stops at the first empty field, so only that field gets focus and the keyboard, and later
     * fields are not checked or marked.
     */
    static protected boolean validateEditorsEmpty(EditText... editTexts) {
        for (EditText editText : editTexts) {
            if (!validateField(editText, true)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gives each field its own watcher so that it re-validates live.
     */
    static protected void setupEditorsEmptyListeners(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new EuroprotocolBaseFragment.TextFieldValidation(editText));
        }
    }

    /**
     * Each fragment on the event bus sees every TakePhoto event. The step check makes sure only
     * the fragment that started the camera loads the photo.
     */
    @Subscribe
    public void onTakePhotoEvent(EuroprotocolEvents.TakePhoto event) {
        if (event.step == getStep()) {
            getPresenter().loadPhoto(event.photoParams);
        }
    }

    /**
     * Left empty so that subclasses override only the callbacks they need.
     */
    @Override
    public void onLoadDraftLocal() {

    }

    @Override
    public void onLoadPhoto(PhotoParams photoParams, Image photo) {

    }

    @Override
    public void showWarning(SDKExecuter.ResultSDK result) {
        showMessage(result.message);
    }

    /**
     * Ignored and successful SDK results appear only as toasts, and only when DEBUG_STATE is set.
     */
    @Override
    public void showIgnore(SDKExecuter.ResultSDK result) {
        if (EuroprotocolConstants.DEBUG_STATE) {
            App.showToast(result.message, false);
        }
    }

    @Override
    public void showSuccess(SDKExecuter.ResultSDK result) {
        if (EuroprotocolConstants.DEBUG_STATE) {
            App.showToast(result.message, false);
        }
    }

    @Override
    public void showError(SDKExecuter.ResultSDK result) {
        showMessage(result.message);
    }

    /**
     * After the error dialog closes, the flow is sent to the Cancel step with an Unknown scenario.
     */
    @Override
    public void onCriticalError(SDKExecuter.ResultSDK result) {
        showError(new AppError(result.message), new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                App.postEvent(new EuroprotocolEvents.CurrentStep(EuroprotocolConstants.Step.Cancel,EuroprotocolConstants.Scenario.Unknown));
            }
        });
    }

    /**
     * Does nothing if the view is not created yet or has no spinner. bringToFront draws the
     * spinner above its sibling views.
     */
    @Override
    public void showProgress() {
        View view = getView() != null? getView().findViewById(R.id.spinner): null;
        if (view != null){
            view.setVisibility(View.VISIBLE);
            view.bringToFront();
        }
    }

    @Override
    public void hideProgress() {
        View view = getView() != null? getView().findViewById(R.id.spinner): null;
        if (view != null){
            view.setVisibility(View.GONE);
        }
    }

}
