/*
 * Screen for photographing the accident place. The presenter loads the local draft;
 * onLoadDraftLocal then fills a RecyclerView with the draft's place photos plus a trailing "add"
 * item, and asks the presenter to load each image. Loaded images come back through onLoadPhoto and
 * are matched by photo id. The add item opens the camera activity, and the photo taken arrives as
 * a TakePhoto event, which is inserted and loaded the same way. Next advances only when at least
 * photoCount photos are present; otherwise a hint dialog is shown.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.rsa.accident.osago.sdk.publicclasses.AccidentPlace;
import com.rsa.accident.osago.sdk.publicclasses.Image;
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.activity.europrotocol.EuroprotocolCameraActivity;
import ru.alsano.app.databinding.FragmentHPicturesAccidentEuroprotocolBinding;
import ru.alsano.app.fragment.europrotocol.adapters.PhotoAdapter;
import ru.alsano.app.fragment.products.dialog.BottomDialog;
import ru.alsano.app.presentation.presenter.europrotocol.HPhotoAccidentPresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.HPhotoAccidentView;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.glide.GlideLoader;

public class HPhotoAccidentFragment extends EuroprotocolBaseFragment<HPhotoAccidentView>
                                    implements HPhotoAccidentView, PhotoAdapter.OnPhotoSelectListener {

    /**
     * Minimum number of photos checked in next(); also handed to PhotoAdapter.
     */
    private static final int photoCount = 3;
    private static final EuroprotocolConstants.Step step = EuroprotocolConstants.Step.PhotoAccident;

    private FragmentHPicturesAccidentEuroprotocolBinding binding;

    @InjectPresenter
    HPhotoAccidentPresenter mPresenter;

    @Override
    protected HPhotoAccidentPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return step;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHPicturesAccidentEuroprotocolBinding.inflate(inflater,container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setLayoutManager(PhotoAdapter.getLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is only set in initAdapter, so getAdapter returns null until the draft is
        // shown. This is why every handler checks it first.
        mPresenter.loadDraftLocal();
        // Step mode is used when this screen is edited on its own, so the button saves instead of
        // continuing.
        binding.btnNext.setText(isStepMode() ?  "Сохранить" : "Продолжить");
        binding.btnNext.setOnClickListener(view1 -> next() );
    }

    @Override
    public void showInfo() {
        // In step mode the hint dialog is suppressed here and in showInfoError.
        if(isStepMode()) return;
        showInfoError();
    }

    public void showInfoError(){
        if(isStepMode()) return;
        String message = "Сделайте три фотографии общего плана ДТП с разных ракурсов.\n\n" +
                "В кадр должны попасть автомобили участников ДТП, названия улиц, номера домов и/или другие значимые объекты.";
        BottomDialog.showBottomDialog(getChildFragmentManager(),message);
    }

    private void next() {
        if(getAdapter() == null) return;
        // the adapter holds one extra "add photo" item besides the photos
        if(getAdapter().getItemCount() < photoCount + 1) {
            // Two photos give an item count of 3, which is below 4, so the hint is shown and
            // nothing advances. Three photos give 4, which passes.
            showInfoError();
            return;
        };
        // Either mode hands nextStep the same update for this step.
        if(isStepMode())
            nextStep(EuroprotocolEvents.CurrentStep.updateStep(step));
        else
            nextStep(EuroprotocolEvents.CurrentStep.updateStep(step));
    }

    @Override
    public void onLoadDraftLocal() {
        // The screen's photos are the place photos from the draft's notice info.
        initAdapter(mPresenter.getDraftLocal().getNoticeInfo().getPlacePhotos());

    }

    @Override
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        if(getAdapter() == null) return;
        // The loaded image is attached to the item whose id matches the params.
        getAdapter().setPhoto(photoParams.getId() ,image);
    }

    @Override
    public void onTakePhotoEvent(EuroprotocolEvents.TakePhoto event) {
        // TakePhoto events can carry any step; only those tagged with this screen's step are
        // handled.
        if(event.step == step){
            if(getAdapter() == null) return;
            // Inserting at index 0 keeps the add item last. The new item has params but no image
            // until loadPhoto delivers it through onLoadPhoto.
            getAdapter().addItem( 0, new PhotoAdapter.PhotoItem(null, event.photoParams));
            mPresenter.loadPhoto(event.photoParams);
        }

    }

    //region photo

    private void initAdapter(List<AccidentPlace> photos) {
        List<PhotoAdapter.PhotoItem> items = new ArrayList<>();

        for (AccidentPlace photo : photos) {
            items.add(new PhotoAdapter.PhotoItem(null, photo));
        }
        // The no-argument PhotoItem is the "add photo" entry, always appended after the saved
        // photos.
        items.add(new PhotoAdapter.PhotoItem());

        PhotoAdapter driverLicenseAdapter = new PhotoAdapter(items, this, photoCount);
        binding.recyclerView.setAdapter(driverLicenseAdapter);

        // Loading starts only after the adapter is set, so onLoadPhoto can find the items to
        // update.
        for (AccidentPlace p: photos) {
            mPresenter.loadPhoto(p);
        }
    }

    private PhotoAdapter getAdapter() {
        return (PhotoAdapter) binding.recyclerView.getAdapter();
    }

    @Override
    public boolean onSelectPhoto(PhotoAdapter.PhotoItem photo, int position) {
        if(getAdapter() == null) return false;
        // Only items whose image has loaded open the viewer. The add item, or a photo still
        // loading, returns false.
        if (photo != null && photo.getImage() != null) {
            byte[] data = photo.getImage().getPhoto();
            new StfalconImageViewer
                    .Builder<>(getContext(), new byte[][]{data}, new ImageLoader<byte[]>() {
                @Override
                public void loadImage(ImageView imageView, byte[] image) {
                    GlideLoader.loadImage(getContext(), image, imageView);
                }
            }).withHiddenStatusBar(false)
                    .allowSwipeToDismiss(true)
                    .allowZooming(true)
                    .show();
            return true;
        }
        return false;
    }

    @Override
    public boolean onAddPhoto(PhotoAdapter.PhotoItem photo, int position) {
        if(getAdapter() == null) return false;
        // The new place gets its id from the adapter. The step passed along with it is the one
        // onTakePhotoEvent checks before accepting the result.
        EuroprotocolCameraActivity.startCamera(getActivity() ,new AccidentPlace(getAdapter().getNewId()), step);
        return true;
    }

    @Override
    public boolean onDeletePhoto(PhotoAdapter.PhotoItem photo, int position) {
        // Only items with an image can be deleted. The item leaves the list first, then the
        // presenter is asked to remove its params if it has any.
        if (photo != null && photo.getImage() != null) {

            getAdapter().removeItem(position);
            if(photo.getPhotoParams() != null)
                mPresenter.removePhoto( photo.getPhotoParams());
            return true;
        }
        return false;
    }

    //endregion

}
