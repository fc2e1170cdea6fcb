/*
 * Drives the accident-scheme step: the user photographs the scheme, can open four bundled example
 * images full screen, and moves on only once a photo is shown. On view creation the photo block is
 * configured and the presenter loads the local draft. onLoadDraftLocal then asks the presenter to
 * load any saved scheme photo, and onLoadPhoto puts it into the photo block. The Next button
 * reports the current step through nextStep.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rsa.accident.osago.sdk.publicclasses.AccidentSchemeParams;
import com.rsa.accident.osago.sdk.publicclasses.Image;
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.databinding.FragmentKAssidentSchemeEuroprotocolBinding;
import ru.alsano.app.presentation.presenter.europrotocol.KAssidentSchemePresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.KAssidentSchemeView;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.glide.GlideLoader;

public class KAssidentSchemeFragment extends EuroprotocolBaseFragment<KAssidentSchemeView> implements KAssidentSchemeView {

    @InjectPresenter
    KAssidentSchemePresenter mPresenter;
    private FragmentKAssidentSchemeEuroprotocolBinding binding;
    private static final EuroprotocolConstants.Step step = EuroprotocolConstants.Step.AssidentScheme;

    @Override
    protected KAssidentSchemePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return step;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentKAssidentSchemeEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Configures the shared photo block with the SDK's accident-scheme parameters. This runs
        // before loadDraftLocal, whose callback may fill the block with a saved photo.
        configurePhoto(binding.photo, AccidentSchemeParams.INSTANCE);
        mPresenter.loadDraftLocal();
        binding.ivOne.setOnClickListener(this::showExample);
        binding.ivTwo.setOnClickListener(this::showExample);
        binding.ivThree.setOnClickListener(this::showExample);
        binding.ivFour.setOnClickListener(this::showExample);
        binding.btnNext.setOnClickListener(view1 -> next());
        // Only the label depends on isStepMode; the click handler is the same in both modes.
        binding.btnNext.setText((isStepMode()) ? "Сохранить" : "Продолжить");
    }

    private void next() {
        // Photo visibility is the only check that a scheme picture exists. Any state other than
        // VISIBLE (INVISIBLE or GONE) shows the prompt and blocks the step.
        if (binding.photo.ivPhoto.getVisibility() != View.VISIBLE) {
            showMessage(getResources().getString(R.string.take_a_picture_of_the_scheme));
        } else {
            // Wraps this fragment's step in a CurrentStep event and passes it to the inherited
            // navigation.
            nextStep(EuroprotocolEvents.CurrentStep.updateStep(getStep()));
        }
    }

    @Override
    public void onLoadPhoto(PhotoParams params, @NonNull Image image) {
        // params is not used; the image's photo always goes into the single photo block.
        setPhotoFields(image.getPhoto(), binding.photo);
    }

    private void showExample(View view) {
        // Maps the tapped example thumbnail to its drawable; a view that is none of the four
        // returns without opening anything.
        @DrawableRes int imgRes;
        if (view == binding.ivOne) {
            imgRes = R.drawable.iv_scheme_1;
        } else if (view == binding.ivTwo) {
            imgRes = R.drawable.iv_scheme_2;
        } else if (view == binding.ivThree) {
            imgRes = R.drawable.iv_scheme_3;
        } else if (view == binding.ivFour) {
            imgRes = R.drawable.iv_scheme_4;
        } else {
            return;
        }

        // The viewer is given drawable resource IDs, and this loader hands each one to Glide for
        // the target ImageView.
        ImageLoader<Integer> imageLoader = new ImageLoader<Integer>() {
            @Override
            public void loadImage(ImageView imageView, Integer image) {
                GlideLoader.loadImage(getContext(), image, imageView);
            }
        };
        // Opens a one-image full-screen viewer with the status bar kept visible, swipe-to-dismiss
        // and zooming enabled.
        new StfalconImageViewer.Builder<>(getContext(), new Integer[]{imgRes}, imageLoader)
                .withHiddenStatusBar(false)
                .allowSwipeToDismiss(true)
                .allowZooming(true)
                .show();
    }

    @Override
    public void onLoadDraftLocal() {
        // With no saved scheme photo nothing is requested, so onLoadPhoto is not triggered from
        // here.
        if (mPresenter.getDraftLocal().getNoticeInfo().getSchemePhoto() != null) {
            mPresenter.loadPhoto(mPresenter.getDraftLocal().getNoticeInfo().getSchemePhoto());
        }
    }
}
