/*
 * Shows the extra-photos step of the europrotocol flow as a list of photos with comments. When the
 * view is created, the presenter loads the local draft. onLoadDraftLocal then builds the adapter
 * from the draft's other photos and asks the presenter for each image, which comes back through
 * onLoadPhoto. Adding a photo asks for a comment and opens the camera for this step. The resulting
 * TakePhoto event inserts a new item at the front and loads its image. Deleting removes the item
 * from the adapter and tells the presenter.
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rsa.accident.osago.sdk.publicclasses.Image;
import com.rsa.accident.osago.sdk.publicclasses.OtherParams;
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.activity.europrotocol.EuroprotocolCameraActivity;
import ru.alsano.app.databinding.FragmentROtherPhotosEuroprotocolBinding;
import ru.alsano.app.fragment.europrotocol.adapters.PhotoAdapter;
import ru.alsano.app.fragment.products.dialog.BottomDialog;
import ru.alsano.app.presentation.presenter.europrotocol.ROtherPhotosPresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.ROtherPhotosView;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.glide.GlideLoader;

public class ROtherPhotosFragment extends EuroprotocolBaseFragment<ROtherPhotosView> implements ROtherPhotosView, PhotoAdapter.OnPhotoSelectListener {

    @InjectPresenter
    ROtherPhotosPresenter mPresenter;
    private FragmentROtherPhotosEuroprotocolBinding binding;

    /**
     * Every event handler compares against this value, so photos taken for other steps are
     * ignored. It is also passed to the camera so the returned photo carries this step.
     */
    private static final EuroprotocolConstants.Step step = EuroprotocolConstants.Step.OtherPhotos;

    @Override
    protected ROtherPhotosPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return step;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept because every later callback reaches the RecyclerView through it.
        binding = FragmentROtherPhotosEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setLayoutManager(PhotoAdapter.getLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is only installed in onLoadDraftLocal. Until then getAdapter returns null,
        // and the photo callbacks return early.
        mPresenter.loadDraftLocal();

        // The label depends on isStepMode, but the click always goes to next.
        binding.btnNext.setText(isStepMode() ? "Сохранить" : "Продолжить");
        binding.btnNext.setOnClickListener(v -> next());
    }

    @Override
    public void showInfo() {
        // In step mode the hint dialog is skipped.
        if (isStepMode())
            return;

        BottomDialog.showBottomDialog(getChildFragmentManager(),"При необходимости, сделайте дополнительные фотографии и заполните комментарии к ним.");
    }

    private void next() {
        nextStep(EuroprotocolEvents.CurrentStep.updateStep(step));
    }

    @Override
    public void onLoadDraftLocal() {
        initAdapter(mPresenter.getDraftLocal().getOtherPhotos());
    }

    @Override
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        if (getAdapter() == null)
            return;

        // The image is routed to its item by the PhotoParams id, not by list position.
        getAdapter().setPhoto(photoParams.getId(), image);
    }

    @Override
    public void onTakePhotoEvent(EuroprotocolEvents.TakePhoto event) {
        if (event.step != step)
            return;

        if (getAdapter() == null)
            return;

        // Index 0 puts the newest photo first. Its image stays null until loadPhoto answers
        // through onLoadPhoto.
        getAdapter().addItem(0, new PhotoAdapter.PhotoItem(null, event.photoParams));
        mPresenter.loadPhoto(event.photoParams);
    }

    private void initAdapter(List<OtherParams> items) {
        List<PhotoAdapter.PhotoItem> photoItems = new ArrayList<>();
        // Each OtherParams is used as PhotoParams. For example, two saved photos give three items:
        // the two photos, then the empty item appended below.
        for (PhotoParams photoParams : items) {
            photoItems.add(new PhotoAdapter.PhotoItem(null, photoParams));
        }

        // The trailing item has no params or image, so the select and delete handlers refuse it.
        photoItems.add(new PhotoAdapter.PhotoItem());

        PhotoAdapter adapter = new PhotoAdapter(photoItems, this);

        binding.recyclerView.setAdapter(adapter);

        //загрузка тумбнейлов
        for (PhotoParams photoParams : items) {
            // Image loads are requested only after setAdapter, so onLoadPhoto finds an adapter to
            // fill.
            mPresenter.loadPhoto(photoParams);
        }
    }

    private PhotoAdapter getAdapter() {
        return (PhotoAdapter) binding.recyclerView.getAdapter();
    }

    //открыть оригинал фото при тапе
    @Override
    public boolean onSelectPhoto(PhotoAdapter.PhotoItem item, int position) {
        if (getAdapter() == null)
            return false;

        // Items whose image has not arrived yet cannot be opened, and false is returned.
        if (item == null || item.getImage() == null)
            return false;

        // The viewer gets a one-element array holding the full photo bytes and draws it with
        // GlideLoader.
        new StfalconImageViewer.Builder<>(getContext(), new byte[][]{item.getImage().getPhoto()}, new ImageLoader<byte[]>() {
            @Override
            public void loadImage(ImageView imageView, byte[] image) {
                GlideLoader.loadImage(getContext(), image, imageView);
            }
        })
                .withHiddenStatusBar(false)
                .allowSwipeToDismiss(true)
                .allowZooming(true)
                .show();

        return true;
    }

    //добавить фото с комментарием
    @Override
    public boolean onAddPhoto(PhotoAdapter.PhotoItem item, int position) {
        if (getAdapter() == null)
            return false;

        new MaterialDialog.Builder(getContext())
                .input("Комментарий к фото", "", true, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                    }
                })
                .positiveText("Ok")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The comment text is wrapped in OtherParams, and the step is passed so
                        // that onTakePhotoEvent accepts the photo when it comes back.
                        EuroprotocolCameraActivity.startCamera(getActivity(), new OtherParams(dialog.getInputEditText().getText().toString()), step);
                    }
                })
                .negativeText("Отменить")
                .inputRange(1, 200)
                .show();

        return true;
    }

    //удалить фото
    @Override
    public boolean onDeletePhoto(PhotoAdapter.PhotoItem item, int position) {
        // Items without an image are not deleted, including the empty trailing item and photos
        // still loading.
        if (item == null || item.getImage() == null)
            return false;

        getAdapter().removeItem(position);

        // The item leaves the list first. The presenter is told only when the item has params to
        // remove.
        if (item.getPhotoParams() != null)
            mPresenter.removePhoto(item.getPhotoParams());

        return true;
    }
}
