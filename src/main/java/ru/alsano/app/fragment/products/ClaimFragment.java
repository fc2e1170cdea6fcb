/*
 * Shows one insurance claim and lets the user attach photos, choose a repair station and submit
 * the claim. onViewCreated fills the claim fields from the fragment arguments, wires the
 * listeners, registers this fragment as the model's view and asks the model to load either the
 * full details or the short claim. The model answers through the view methods such as showClaim
 * and the progress and save hooks, which update the binding. New images come from a camera or
 * gallery picker whose result is sent back through onActivityResult. Camera use first passes
 * through ClaimFragmentPermissionsDispatcher, and the confirm button sends the strip's added
 * images to the model.
 */
package ru.alsano.app.fragment.products;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.stfalcon.imageviewer.StfalconImageViewer;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.api.DataController;
import ru.alsano.app.component.list.policy.ClaimImagesStripView;
import ru.alsano.app.data.dto.Claim;
import ru.alsano.app.data.dto.ClaimDetails;
import ru.alsano.app.data.dto.ClaimImage;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentClaimBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.products.model.ClaimFragmentModel;
import ru.alsano.app.fragment.products.view.ClaimFragmentView;
import ru.alsano.app.util.glide.GlideLoader;

/**
 * The fragment is both the controller and the ClaimFragmentView that the model drives, so every
 * interface method below writes straight to the binding or to the host activity.
 */
public class ClaimFragment extends BaseMvcFragment<ClaimFragmentView, ClaimFragmentModel> implements ClaimFragmentView {
	/**
	 * Request code for the station list; its result Intent carries a long "stoa" id and a "name"
	 * extra, read in onActivityResult.
	 */
	private static final int REQUEST_STOA = 555;
	private Callback callback;

	/**
	 * Both pickers are kept because their results arrive later in onActivityResult, which forwards
	 * the Intent to the picker that started it; each stays null until its first launch.
	 */
	private CameraImagePicker cameraImagePicker;
	private ImagePicker imagePicker;

	/**
	 * Package-private so that ClaimFragmentBundler.Parser.into can assign them from the arguments;
	 * the full details take precedence over the short claim when both are set.
	 */
	ClaimDetails claimRefFull;
	Claim claimRef;

	FragmentClaimBinding binding;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned root itself.
		binding = FragmentClaimBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Must run before the checks below, since it is what fills claimRefFull and claimRef from
		// the arguments.
		Bundler.inject(this);
		configure();
		setModelView(this);
		// With neither argument present the screen quits at once through callback, so the host
		// must call setCallback before the view is created.
		if (claimRefFull != null)
			getViewModel().loadClaim(claimRefFull);
		else if (claimRef != null)
			getViewModel().loadClaim(claimRef);
		else
			callback.onQuitClaimDetailsScreen();
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are dropped for all three request codes, so a backed-out camera or
		// station screen changes nothing.
		if (Activity.RESULT_OK != resultCode)
			return;
		switch (requestCode) {
			// image picked from the device
			case Picker.PICK_IMAGE_DEVICE:
				// The null check covers a result that arrives when this instance never created the
				// matching picker.
				if (imagePicker != null)
					imagePicker.submit(data);
				break;
			// photo taken with the camera
			case Picker.PICK_IMAGE_CAMERA:
				if (cameraImagePicker != null)
					cameraImagePicker.submit(data);
				break;
			case REQUEST_STOA:
				// A missing id extra reads as 0L, the same value that onSelectStoa and the arrow
				// in updateClaimData treat as no station.
				getViewModel().setStoa(data.getLongExtra("stoa", 0L), data.getStringExtra("name"));
				break;
		}
	}


	@Override
	public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The dispatcher either runs the photo method or shows one of the denial dialogs,
		// depending on the request code and the grant results.
		ClaimFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	private void configure() {
		// Back navigation leaves through the host callback instead of popping the fragment itself.
		binding.appbar.setNavigationOnClickListener(view -> callback.onQuitClaimDetailsScreen());
		binding.imagesList.setCallback(new ClaimImagesStripView.ClaimImagesAdapter.Callback() {
			@Override
			public void onAddNewClaimImageSelected() {
				pickPhotoOrImage();
			}

			@Override
			public void onClaimImageSelected(final List<ClaimImage> claimImages, final int position) {
				// Opens a full-screen swipeable viewer over the strip's images, starting at the
				// tapped one; each image is loaded with Glide from the URL that
				// DataController.glideUrl builds from its URI.
				new StfalconImageViewer.Builder<ClaimImage>(getActivity(), claimImages, (view, image) -> {
					GlideLoader.loadImage(getActivity(), DataController.glideUrl(image.getImageUri().toString()), view);
				})
						.withHiddenStatusBar(false)
						.allowSwipeToDismiss(true)
						.allowZooming(true)
						.withStartPosition(position)
						.show();
			}
		});
		binding.btnConfirm.setOnClickListener(view -> getViewModel().saveInitialClaim(binding.imagesList.getAddedImages()));
		binding.stoaSelector.setOnClickListener(view -> onSelectStoa());
	}

	/**
	 * If the claim allows selection, this opens the station list for a result, keyed by the claim
	 * id. Otherwise, when a station is already set (non-zero id), it opens that station's details.
	 * In any other case the tap does nothing.
	 */
	void onSelectStoa() {
		if (getViewModel().getClaim().isCanSelectStoa())
			startActivityForResult(Bundler.stoasActivity(getViewModel().getClaim() != null ? getViewModel().getClaim().getId() : 0)
					.intent(getActivity()), REQUEST_STOA);
		else if (getViewModel().getClaim().getStoaId() != 0L)
			Bundler.stoaDetailsActivity(getViewModel().getClaim().getStoaId()).start(requireActivity());
	}

	public void pickPhotoOrImage() {
		new MaterialDialog.Builder(requireActivity())
				.items(R.array.pick_image_selection_array)
				.itemsCallback((dialog, view, position, sequence) -> {
					// Positions follow R.array.pick_image_selection_array: 0 starts the camera and
					// 1 the gallery. On API 23 exactly, the camera path also needs storage write
					// permission, so it goes through a separate check.
					switch (position) {
						case 0:
							if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
								ClaimFragmentPermissionsDispatcher.doTakePhotoMarshmallowWithPermissionCheck(ClaimFragment.this);
							} else {
								ClaimFragmentPermissionsDispatcher.doTakePhotoWithPermissionCheck(ClaimFragment.this);
							}
							break;
						case 1:
							doPickImage();
							break;
					}

				})
				.show();
	}

	/**
	 * Camera path used on API 23; it is reached only through the dispatcher once both permissions
	 * are held.
	 */
	void doTakePhotoMarshmallow() {
		cameraImagePicker = new CameraImagePicker(this);
		cameraImagePicker.setImagePickerCallback(new ImagePickerCallback() {
			@Override
			public void onImagesChosen(final List<ChosenImage> list) {
				// Only the first chosen image is used and is added to the strip as a local file.
				binding.imagesList.add(new File(list.get(0).getOriginalPath()));
				// Visibility follows the added-image count: 0 hides the button, 1 or more shows
				// it, so after this add it becomes visible.
				binding.btnConfirm.setVisibility(binding.imagesList.getAddedImages().size() <= 0 ? View.GONE : View.VISIBLE);
			}

			@Override
			public void onError(final String s) {

			}
		});
		cameraImagePicker.pickImage();
	}

	/**
	 * Camera path for every level other than API 23, gated on camera permission alone.
	 */
	void doTakePhoto() {
		cameraImagePicker = new CameraImagePicker(this);
		cameraImagePicker.setImagePickerCallback(new ImagePickerCallback() {
			@Override
			public void onImagesChosen(final List<ChosenImage> list) {
				binding.imagesList.add(new File(list.get(0).getOriginalPath()));
				binding.btnConfirm.setVisibility(binding.imagesList.getAddedImages().size() <= 0 ? View.GONE : View.VISIBLE);
			}

			@Override
			public void onError(final String s) {

			}
		});
		cameraImagePicker.pickImage();
	}

	/**
	 * The gallery path asks for no permission through the dispatcher and goes straight to the
	 * picker.
	 */
	void doPickImage() {
		imagePicker = new ImagePicker(this);
		imagePicker.setImagePickerCallback(new ImagePickerCallback() {
			@Override
			public void onImagesChosen(final List<ChosenImage> list) {
				binding.imagesList.add(new File(list.get(0).getOriginalPath()));
				binding.btnConfirm.setVisibility(binding.imagesList.getAddedImages().size() <= 0 ? View.GONE : View.VISIBLE);
			}

			@Override
			public void onError(final String s) {

			}
		});
		imagePicker.pickImage();
	}


	/**
	 * Runs when the camera permission was denied and the system will no longer prompt; it shows a
	 * single OK dialog.
	 */
	void OnNeverAskAgainCamera() {
		new MaterialDialog.Builder(requireContext())
				.content("Вы не предоставили приложению необходимые разрешения.")
				.positiveText(android.R.string.ok)
				.show();
	}

	/**
	 * Runs when the camera permission was denied but can still be requested again later.
	 */
	void OnPermissionsDeniedCamera() {
		new MaterialDialog.Builder(requireContext())
				.content("Вы не предоставили приложению необходимые разрешения.")
				.positiveText(android.R.string.ok)
				.show();
	}

	/**
	 * Never-ask-again case for the API 23 request that also covers storage.
	 */
	void OnNeverAskAgainCameraMarshmallow() {
		new MaterialDialog.Builder(requireContext())
				.content("Вы не предоставили приложению необходимые разрешения.")
				.positiveText(android.R.string.ok)
				.show();
	}

	/**
	 * Plain-denial case for the API 23 request that also covers storage.
	 */
	void OnPermissionsDeniedCameraMarshmallow() {
		new MaterialDialog.Builder(requireContext())
				.content("Вы не предоставили приложению необходимые разрешения.")
				.positiveText(android.R.string.ok)
				.show();
	}

	public Callback getCallback() {
		return callback;
	}

	/**
	 * The host's callback is used for back navigation, for a missing claim, for a load error and
	 * when no claim argument is given.
	 */
	public void setCallback(final Callback callback) {
		this.callback = callback;
	}


	@Override
	public Class<ClaimFragmentModel> getViewModelClass() {
		return ClaimFragmentModel.class;
	}

	@Override
	public void showProgress() {
		binding.spinner.setVisibility(View.VISIBLE);
	}

	public interface Callback {
		void onQuitClaimDetailsScreen();

		void onShowClaimImage(ClaimImage claimImage);
	}

	@Override
	public void hideProgress() {
		binding.spinner.setVisibility(View.GONE);
	}

	@Override
	public void showClaim(final ClaimDetails claimDetails) {
		// The text fields are filled before the image strip is given the server images.
		updateClaimData(claimDetails);
		updateClaimImages(claimDetails);
	}

	private void updateClaimImages(final ClaimDetails claimDetails) {
		binding.imagesList.setData(claimDetails.getImages(), true);
	}

	private void updateClaimData(final ClaimDetails claimDetails) {
		// Products 2 and 3 get the extended block, with different checkbox rows; every other
		// product hides the whole block, including the image strip and the station selector.
		boolean isDamageAuto = claimDetails.getProductId() == 2 || claimDetails.getProductId() == 3;
		binding.statusValue.setText(claimDetails.getStatus());
		// Any failure to parse the server colour string, whether malformed or absent, falls back
		// to black instead of breaking the screen.
		try {
			binding.statusValue.setTextColor(Color.parseColor(claimDetails.getColor()));
		} catch (Throwable e) {
			binding.statusValue.setTextColor(Color.BLACK);
		}
		binding.insTypeValue.setText(claimDetails.getProductName());
		binding.policyNumberValue.setText(claimDetails.getPolicyNumber());
		binding.claimNumberValue.setText(claimDetails.getActNumber());
		binding.riskValue.setText(claimDetails.getRisk());
		binding.claimDateValue.setText(claimDetails.getClaimDate());
		binding.incidentDateValue.setText(claimDetails.getEventDate());
		binding.objectValue.setText(claimDetails.getObject());
		if (isDamageAuto) {
			// Product 2 shows the guilty and euro-protocol ticks and hides the glass-only,
			// without-papers and region rows; product 3 does the reverse and also fills the region
			// text.
			if (claimDetails.getProductId() == 2) {
				binding.amIGuiltyValue.setCompoundDrawablesWithIntrinsicBounds(
						0,
						0,
						claimDetails.isGuilty() ? R.drawable.ic_check_circle_green_on_24dp :
								R.drawable.ic_uncheck_circle_green_on_24dp,
						0
				);
				binding.euroProtocolValue.setCompoundDrawablesWithIntrinsicBounds(
						0,
						0,
						claimDetails.isEuroProtocol() ? R.drawable.ic_check_circle_green_on_24dp :
								R.drawable.ic_uncheck_circle_green_on_24dp,
						0
				);
				binding.amIGuiltyValue.setVisibility(View.VISIBLE);
				binding.euroProtocolValue.setVisibility(View.VISIBLE);
				binding.withoutPapers.setVisibility(View.GONE);
				binding.onlyGlass.setVisibility(View.GONE);
				binding.incidentRegionRoot.setVisibility(View.GONE);
			} else {
				binding.onlyGlass.setCompoundDrawablesWithIntrinsicBounds(
						0,
						0,
						claimDetails.isGlassOnly() ? R.drawable.ic_check_circle_green_on_24dp :
								R.drawable.ic_uncheck_circle_green_on_24dp,
						0
				);
				binding.withoutPapers.setCompoundDrawablesWithIntrinsicBounds(
						0,
						0,
						claimDetails.isWithoutRefs() ? R.drawable.ic_check_circle_green_on_24dp :
								R.drawable.ic_uncheck_circle_green_on_24dp,
						0
				);
				binding.incidentRegion.setText(claimDetails.getEventRegion());
				binding.incidentRegionRoot.setVisibility(View.VISIBLE);

				binding.amIGuiltyValue.setVisibility(View.GONE);
				binding.euroProtocolValue.setVisibility(View.GONE);
				binding.withoutPapers.setVisibility(View.VISIBLE);
				binding.onlyGlass.setVisibility(View.VISIBLE);
			}
			binding.typeOfDamage.setText(R.string.vehicle);
			binding.compensationValue.setText(claimDetails.getCompensationVar());
			// If selection is allowed, the prompt string is shown; otherwise the repair company
			// name is shown, or "-" when that name is null or empty.
			binding.stoaValue.setText(claimDetails.isCanSelectStoa() ? getString(R.string.select_stoa) :
					TextUtils.isEmpty(claimDetails.getRepairServiceCompany()) ? "-" : claimDetails.getRepairServiceCompany());
			binding.secondPartyValue.setText(claimDetails.getSecondDriver());
			// The strip stays visible unless the lowercased status contains the closed-status
			// pattern; a null or empty status keeps it visible.
			binding.imagesList.setVisibility(
					TextUtils.isEmpty(claimDetails.getStatus()) || !claimDetails.getStatus().toLowerCase().contains(getString(R.string.status_closed_pattern))
							? View.VISIBLE : View.GONE
			);
		} else {
			binding.amIGuiltyValue.setVisibility(View.GONE);
			binding.euroProtocolValue.setVisibility(View.GONE);
			binding.withoutPapers.setVisibility(View.GONE);
			binding.onlyGlass.setVisibility(View.GONE);
			binding.incidentRegionRoot.setVisibility(View.GONE);
			binding.typeOfDamageRoot.setVisibility(View.GONE);
			binding.compensationRoot.setVisibility(View.GONE);
			binding.stoaSelector.setVisibility(View.GONE);
			binding.secondPartyRoot.setVisibility(View.GONE);
			binding.imagesList.setVisibility(View.GONE);
		}
		// The arrow appears exactly when onSelectStoa would act, that is, when selection is
		// allowed or a non-zero station id is set.
		binding.stoaName.setCompoundDrawablesWithIntrinsicBounds(
				0,
				0,
				(claimDetails.isCanSelectStoa() || claimDetails.getStoaId() != 0L) ? R.drawable.ic_tapformore_right : 0,
				0);
	}

	@Override
	public void onNoClaimFound() {
		// Quitting is passed as the message's follow-up action, so the screen closes through the
		// host after the message.
		showMessage(R.string.no_claim_found, () -> callback.onQuitClaimDetailsScreen());
	}

	@Override
	public void showErrorAndQuit(final AppError error) {
		showError(error, () -> callback.onQuitClaimDetailsScreen());
	}

	@Override
	public void onUpdatePolicyDetails(final ClaimDetails claimDetails) {
		// Refreshes only the text fields and leaves the image strip and its added images
		// untouched.
		updateClaimData(claimDetails);
	}

	@Override
	public void onStoaSelected(final long stoaId, final String stoaName) {
		// Only the label changes here; the id reaches the model through setStoa in
		// onActivityResult.
		binding.stoaValue.setText(stoaName);
	}

	/**
	 * Upload progress counts up to imagesCount; updateSaveImagesProgress then feeds it the
	 * uploaded count.
	 */
	@Override
	public void showSaveImagesProgress(final int imagesCount) {
		((BaseActivity) requireActivity())
				.showBlockingProgressDialog(
						false,
						R.string.full_application_name,
						R.string.uploading_files,
						imagesCount);
	}

	@Override
	public void updateSaveImagesProgress(final int uploaded, final int failed) {
		((BaseActivity) requireActivity()).updateBlockingProgressDialog(R.string.uploading_files, uploaded);
	}

	@Override
	public void hideSaveImageProgress() {
		((BaseActivity) requireActivity()).hideBlockingProgressDialog();
	}

	@Override
	public void onClaimSaved() {
		// After a save the button stays hidden until a picker callback adds another image and
		// shows it again.
		binding.btnConfirm.setVisibility(View.GONE);
	}

	@Override
	public void hideUpdateProgress() {
		((BaseActivity)requireActivity()).hideBlockingProgressDialog();
	}

	@Override
	public void showUpdateProgress() {
		((BaseActivity)requireActivity()).showBlockingIndeterminateProgressDialog(false, "", getString(R.string.updating_claim));
	}
}
