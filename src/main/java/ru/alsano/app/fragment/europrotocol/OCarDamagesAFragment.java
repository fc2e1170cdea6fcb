/*
 * Screen where participant A lists the damaged parts of a car and photographs each one. The
 * presenter loads the local draft first, and that callback builds the photo list from the saved
 * damages. Adding, photographing, viewing and deleting parts go through the adapter's listener
 * callbacks. Photos come back from the camera activity as events and are loaded through the
 * presenter. On continue, the fragment checks the list and hands the parts to the presenter, whose
 * save callback moves to the next step. The subclass for participant B reuses all of this by
 * overriding the step, the damage source and the fields set in onCreate.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rsa.accident.osago.sdk.publicclasses.DamageParams;
import com.rsa.accident.osago.sdk.publicclasses.Image;
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.PhotoOwner;
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;
import com.rsa.accident.osago.sdk.publicclasses.references.DetailType;
import com.rsa.accident.osago.sdk.publicclasses.references.OtherDetail;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.activity.europrotocol.EuroprotocolCameraActivity;
import ru.alsano.app.databinding.FragmentODamagesEuroprotocolBinding;
import ru.alsano.app.fragment.europrotocol.adapters.PhotoAdapter;
import ru.alsano.app.fragment.products.dialog.BottomDialog;
import ru.alsano.app.presentation.presenter.europrotocol.OCarDamagesPresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.OCarDamagesView;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.glide.GlideLoader;

public class OCarDamagesAFragment extends EuroprotocolBaseFragment<OCarDamagesView> implements OCarDamagesView, PhotoAdapter.OnPhotoSelectListener {

    @InjectPresenter
    OCarDamagesPresenter mPresenter;
    /**
     * Set in onCreate and overwritten by the B subclass. It tags every DamageParams created here,
     * both picked and custom parts.
     */
    PhotoOwner photoOwner;
    /**
     * Set in onCreate and overwritten by the B subclass. It is the participant whose damaged parts
     * are saved in next().
     */
    ParticipantType participantType;

    protected FragmentODamagesEuroprotocolBinding binding;

    @Override
    protected OCarDamagesPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return EuroprotocolConstants.Step.CarDamagesA;
    }


    /**
     * Reads the draft from the presenter, so it is only meaningful after loadDraftLocal has called
     * back onLoadDraftLocal. The B subclass returns vehicle B's damages instead.
     */
    protected List<DamageParams> getDamage(){
        return mPresenter.getDraftLocal().getTsA().getDamage();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoOwner = PhotoOwner.PERSON_A;
        participantType = ParticipantType.A;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentODamagesEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(PhotoAdapter.getLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter does not exist until the presenter answers with onLoadDraftLocal. Until
        // then, getAdapter() returns null and the photo and continue handlers return early.
        mPresenter.loadDraftLocal();

        // In step mode a single step is being edited, so the button saves rather than continues.
        binding.btnNext.setText(isStepMode() ? "Сохранить" : "Продолжить");
        binding.btnNext.setOnClickListener(v -> next());


        binding.tvHead.setText(Html.fromHtml("Повреждения автомобиля" + EuroprotocolConstants.coloredParticipantA));

    }

    /**
     * Validates before saving. The list must contain at least one damaged part, and at least one
     * item must already have a photo. Only then are the parts handed to the presenter. Items whose
     * PhotoParams are not DamageParams are ignored when collecting parts.
     */
    private void next() {
        if (getAdapter() == null) return;
        List<PhotoParams> photos = getAdapter().getPhotoParams();

        List<DetailType> parts = new ArrayList<>();
        for (PhotoParams photo : photos) {
            if (photo instanceof DamageParams)
                parts.add(((DamageParams) photo).getDetail());
        }

        if (parts.size() == 0) {
            showMessage("Необходимо добавить хотя бы одну поврежденную деталь.");
            return;
        }

        // Scans every adapter row, including the trailing add cell. That cell has no image, so it
        // never satisfies the check on its own.
        boolean isPhotoTaken = false;
        for (int i = 0; i < getAdapter().getItemCount(); i++) {
            PhotoAdapter.PhotoItem photoItem = getAdapter().getItem(i);
            if (photoItem != null && photoItem.getImage() != null) {
                isPhotoTaken = true;
                break;
            }
        }

        if (!isPhotoTaken) {
            showMessage("Необходимо сфотографировать хотя бы одну поврежденную деталь.");
            return;
        }

        // Saving is asynchronous, and navigation happens only when the presenter calls
        // onSaveAccidentDamagedParts.
        mPresenter.setAccidentDamagedParts(participantType, parts);
    }


    @Override
    public void showInfo() {
        // The hint dialog is suppressed while editing a single step.
        if (isStepMode()) return;

        BottomDialog.showBottomDialog(getChildFragmentManager(), "Составьте перечень поврежденных деталей и сфотографируйте их.");
    }

    @Override
    public void onSaveAccidentDamagedParts(ParticipantType participantType) {
        // The saved participant is not inspected. The step always advances from this fragment's
        // own step.
        nextStep(EuroprotocolEvents.CurrentStep.updateStep(getStep()));
    }

    @Override
    public void onLoadDraftLocal() {
        // Runs once the draft is loaded, which is the point where getDamage() can read it.
        initAdapter(getDamage());
    }

    @Override
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        if (getAdapter() == null)
            return;

        // Matches the photo to its row by the PhotoParams id rather than by position.
        getAdapter().setPhoto(photoParams.getId(), image);
    }

    @Override
    public void onTakePhotoEvent(EuroprotocolEvents.TakePhoto event) {
        // Camera results are broadcast with the step that requested them. Checking the step keeps
        // the A and B screens from picking up each other's photos.
        if (event.step == getStep()) {
            if (getAdapter() == null)
                return;
            mPresenter.loadPhoto(event.photoParams);
        }
    }

    /**
     * Builds one row per saved damage with no image yet, plus a trailing add cell. It sets the
     * adapter before requesting photos, so each onLoadPhoto answer finds the adapter and fills its
     * row by id.
     */
    private void initAdapter(List<DamageParams> photos) {
        List<PhotoAdapter.PhotoItem> items = new ArrayList<>();
        for (DamageParams param : photos) {
            items.add(new PhotoAdapter.PhotoItem(null, param));
        }
        // trailing "add" item
        items.add(new PhotoAdapter.PhotoItem());

        PhotoAdapter adapter = new PhotoAdapter(items, this, 20);
        adapter.setIdAddResource(R.drawable.ic_add);
        binding.recyclerView.setAdapter(adapter);

        for (DamageParams param : photos)
            mPresenter.loadPhoto(param);
    }

    /**
     * Returns null until initAdapter has run, which is why every handler checks it first.
     */
    private PhotoAdapter getAdapter() {
        return (PhotoAdapter) binding.recyclerView.getAdapter();
    }

    @Override
    public boolean onSelectPhoto(PhotoAdapter.PhotoItem photoItem, int position) {
        // Opens a full-screen zoomable viewer showing only the tapped item's photo bytes, rendered
        // through Glide.
        if (getAdapter() == null || photoItem == null)
            return false;

        new StfalconImageViewer.Builder<>(getContext(), new byte[][]{photoItem.getImage().getPhoto()}, new ImageLoader<byte[]>() {
            @Override
            public void loadImage(ImageView imageView, byte[] image) {
                GlideLoader.loadImage(getContext(), image, imageView);
            }
        }).withHiddenStatusBar(false).allowSwipeToDismiss(true).allowZooming(true).show();
        return true;
    }

    @Override
    public boolean onAddPhoto(PhotoAdapter.PhotoItem photoItem, int position) {
        if (getAdapter() == null)
            return false;

        // Tapping a part that has no photo yet launches the camera for that part's params and this
        // step. The result returns through onTakePhotoEvent.
        if (photoItem != null && photoItem.getImage() == null) {
            EuroprotocolCameraActivity.startCamera(getActivity(), photoItem.getPhotoParams(), getStep());
        }

        // a null item is the "add" cell: offer a choice of damaged details
        if (photoItem == null) {
            // Offers only the details not already present among the adapter's photo params.
            List<OCarDamagesPresenter.DamageDetail> unusedDetails = mPresenter.getUnusedDetails(getAdapter().getPhotoParams());

            new MaterialDialog.Builder(getContext())
                    .title("Выдерите поврежденную деталь или добавте свою")
                    .items(unusedDetails)
                    .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                            // Selected indexes map back into unusedDetails. Each pick is inserted
                            // at position 0, so new parts appear above the earlier ones and the
                            // add cell stays last. The loop stops at the first insert the adapter
                            // refuses.
                            for (Integer i : which) {
                                if (!getAdapter().addItem(0, new PhotoAdapter.PhotoItem(null, new DamageParams(photoOwner, unusedDetails.get(i).detail))))
                                    break;
                            }
                            return false;
                        }
                    })
                    .neutralText("Добавить свою деталь")
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Closes the picker before opening the free-text dialog, so only one
                            // dialog is on screen.
                            dialog.dismiss();
                            addCustom();
                        }
                    })
                    .positiveText("Выбрать")
                    .show();
        }

        return true;
    }

    /**
     * Adds a part the reference list does not contain. Its id is "Detail_" followed by the
     * adapter's next id, and its name is the text typed in the dialog.
     */
    private void addCustom() {
        new MaterialDialog.Builder(getContext())
                .title("Добавьте свою деталь")
                .input("Наименование поврежденной детали", "", true, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                    }
                })
                .positiveText("Ok")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The typed text is read only when Ok is pressed. The input callback
                        // itself does nothing.
                        getAdapter().addItem(0, new PhotoAdapter.PhotoItem(null, new DamageParams(photoOwner, new OtherDetail("Detail_" + getAdapter().getNewId(), dialog.getInputEditText().getText().toString()))));
                    }
                })
                .negativeText("Отменить")
                .show();
    }

    @Override
    public boolean onDeletePhoto(PhotoAdapter.PhotoItem photoItem, int position) {
        // Deleting happens in two stages. A row with a photo first loses the photo, which is also
        // removed through the presenter. A row without a photo is removed from the list.
        if (photoItem == null || getAdapter() == null) return false;

        if (photoItem.getImage() != null) {
            getAdapter().setPhoto(photoItem, null);
            if (photoItem.getPhotoParams() != null) {
                mPresenter.removePhoto(photoItem.getPhotoParams());
            }
        } else {
            getAdapter().removeItem(position);
        }
        return true;
    }


}
