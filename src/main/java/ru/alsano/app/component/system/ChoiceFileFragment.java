/*
 * A headless fragment lets the user take a photo, pick gallery images or pick a file, then hands
 * the confirmed result to a SelectUri listener. getChoiceFile finds or adds one instance per id
 * tag and keeps the id and signature in its arguments. choiceDocSource opens a source list and
 * starts the matching picker; the camera source first passes through
 * ChoiceFileFragmentPermissionsDispatcher. Picker results flow from onActivityResult to
 * onPickerActivityResult, then to the picker callbacks and on to showFile, which opens a
 * PictureDialog. That dialog's positive button comes back through onSelectPictureDialog to
 * selectUri. The camera output path is saved in instance state so a recreated fragment can rebuild
 * its camera picker.
 */
package ru.alsano.app.component.system;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.presentation.presenter.picture.PictureDialogPresenter;
import ru.alsano.app.ui.picture.PictureDialog;
import ru.alsano.app.util.MimeUtils;

public class ChoiceFileFragment extends Fragment implements PictureDialog.SelectPictureDialog {

    /**
     * Prefix joined with the caller's id to form the fragment-manager tag, so each id maps to at
     * most one fragment per activity; for example, id "photo" gives "ChoiceFile_photo".
     */
    public static final String TAG = "ChoiceFile_";

    /**
     * The pickers are kept in fields so the picker that launched a request also receives its
     * result. After recreation they are null, and onPickerActivityResult rebuilds them.
     */
    private CameraImagePicker cameraImagePicker;
    private ImagePicker imagePicker;
    /**
     * Path returned by the camera picker when capture starts; it is written to and read from
     * instance state.
     */
    private String cameraImageOutputPath;
    private FilePicker filePicker;

    /**
     * The listener is a plain field and is not stored in arguments, so a recreated instance has it
     * as null until getChoiceFile or setSelectUriListener assigns it again.
     */
    protected SelectUri selectUri;

    /**
     * Same as the four-argument form with a null signature.
     */
    public static ChoiceFileFragment getChoiceFile(AppCompatActivity activity, String id, SelectUri selectUri) {
        return getChoiceFile(activity, id, null, selectUri);
    }

    public static ChoiceFileFragment getChoiceFile(AppCompatActivity activity, String id, String signature, SelectUri selectUri) {
        // Reuses a fragment already registered under this tag instead of adding a second one.
        ChoiceFileFragment choiceFile = (ChoiceFileFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG + id);
        if (choiceFile == null) {
            choiceFile = new ChoiceFileFragment();
            Bundle arg = new Bundle();
            arg.putString("id", id);
            arg.putString("signature", signature);
            choiceFile.setArguments(arg);
            // commitNow attaches the fragment before returning, so a call made right after this
            // one finds it by tag.
            activity.getSupportFragmentManager().beginTransaction().add(choiceFile, TAG + id).commitNow();
        }

        // Runs for both new and reused fragments, so the latest caller's listener always replaces
        // the previous one.
        choiceFile.selectUri = selectUri;
        return choiceFile;
    }

    /**
     * Метод для отслеживания действий из PictureDialog
     */
    @Override
    public void onSelectPictureDialog(PictureDialogPresenter presenter, int button) {
        // Only the positive button forwards the presenter's URI info; every other button is
        // ignored.
        switch (button) {
            case DialogInterface.BUTTON_POSITIVE:
                if (selectUri != null)
                    selectUri.onSelectUri(presenter.getUriInfo());
                break;
        }
    }

    /**
     * Метод устанавливает обработчик
     *
     * @param activity      активити
     * @param componentPath путь до компонента
     * @param listener      обработчик события после закрытия диалогового окна
     */
    public static void setSelectUriListener(AppCompatActivity activity, String componentPath, SelectUri listener) {
        // Does nothing when no fragment exists under that tag.
        ChoiceFileFragment choiceFile = (ChoiceFileFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG + componentPath);
        if (choiceFile != null)
            choiceFile.selectUri = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is not retained and is rebuilt with its activity, which is why the camera
        // path goes through saved state.
        setRetainInstance(false);

        if (savedInstanceState != null) {
            cameraImageOutputPath = savedInstanceState.getString("camera_picker_path");
        }

        // Re-registers this instance as the PictureDialog listener for the same id, so a dialog
        // that outlives a recreation reports to the new fragment.
        if (getArguments() != null) {
            PictureDialog.setSelectUriListener(
                    (AppCompatActivity) requireActivity(),
                    getArguments().getString("id"),
                    this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No view is created; the fragment exists only to receive activity results, permission
        // results and dialog callbacks.
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("camera_picker_path", cameraImageOutputPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are dropped here, so no callback or error is raised for them.
        if (resultCode == Activity.RESULT_OK) {
            onPickerActivityResult(requestCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches the request code against its own camera codes and ignores any
        // others.
        ChoiceFileFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Метод показывает информацию об ошибке
     *
     * @param message сообщение об ошибке
     */
    public void showError(String message) {
        // A null message clears the shown info instead of showing an error.
        if (message != null)
            App.showInfo(getActivity(), message, App.ShowInfoType.CriticalError);
        else
            App.hideInfo();
    }

    public void choiceDocSource(boolean allowMultiple) {
        // The flag is stored in arguments because selectImageFromGallery and selectFile read it
        // from there later.
        if (getArguments() != null)
            getArguments().putBoolean("allowMultiple", allowMultiple);

        App.hideInfo();
        // If the fragment is detached, the info is still hidden but no source list is shown.
        if (getActivity() == null)
            return;

        new MaterialDialog.Builder(getActivity())
                .items(R.array.choice_doc_source)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        switch (position) {
                            case 0: // Сделать фото
                                // Only API 23 exactly uses the flow that also asks for external
                                // storage write; every other version asks for the camera
                                // permission alone.
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                                    ChoiceFileFragmentPermissionsDispatcher.selectImageFromCameraMarshmallowWithPermissionCheck(ChoiceFileFragment.this);
                                } else {
                                    ChoiceFileFragmentPermissionsDispatcher.selectImageFromCameraWithPermissionCheck(ChoiceFileFragment.this);
                                }
                                break;
                            case 1: // Выбрать из галлереи
                                selectImageFromGallery();
                                break;
                            case 2: // Выбрать файл
                                selectFile();
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Метод вызывает диалоговое окно с изображением
     *
     * @param uriList список ссылок на локальные файлы (окно показывается, только если ссылка одна)
     * @param title   выводимый заголовок
     */
    public void showFile(List<Uri> uriList, String title) {
        // Returns silently on zero or several URIs; with allowMultiple on, choosing two images
        // opens no dialog.
        if (uriList.size() != 1)
            return;

        if (getArguments() != null) {
            // The stored signature is passed along, and this fragment becomes the dialog's
            // listener.
            PictureDialog.showPictureDialog(
                    (AppCompatActivity) requireActivity(),
                    getArguments().getString("id"),
                    uriList.get(0),
                    title,
                    "Загрузить",
                    "Отменить",
                    getArguments().getString("signature"),
                    this);
        }
    }

    void selectImageFromGallery() {
        // A fresh picker is made on each call; allowMultiple defaults to false when it was never
        // set.
        imagePicker = new ImagePicker(this);
        if (getArguments() != null) {
            boolean allowMultiple = getArguments().getBoolean("allowMultiple", false);
            if (allowMultiple)
                imagePicker.allowMultiple();
        }
        imagePicker.setImagePickerCallback(imagePickerCallback);
        imagePicker.pickImage();
    }

    void selectFile() {
        filePicker = new FilePicker(this);
        filePicker.setFilePickerCallback(filePickerCallback);
        if (getArguments() != null) {
            boolean allowMultiple = getArguments().getBoolean("allowMultiple", false);
            if (allowMultiple)
                filePicker.allowMultiple();
        }
        filePicker.pickFile();
    }

    void selectImageFromCamera() {
        // Its body is the same as the Marshmallow variant; the two differ only in which
        // permissions the dispatcher checked before calling them.
        cameraImagePicker = new CameraImagePicker(this);
        cameraImagePicker.setImagePickerCallback(imagePickerCallback);
        cameraImageOutputPath = cameraImagePicker.pickImage();
    }

    void selectImageFromCameraMarshmallow() {
        cameraImagePicker = new CameraImagePicker(this);
        cameraImagePicker.setImagePickerCallback(imagePickerCallback);
        cameraImageOutputPath = cameraImagePicker.pickImage();
    }

    /**
     * The dispatcher calls this when the camera permission is refused and the system would not
     * show a rationale.
     */
    void OnNeverAskAgainCamera() {
        new MaterialDialog.Builder(requireContext())
                .content("Вы не предоставили приложению необходимые разрешения.")
                .positiveText(android.R.string.ok)
                .show();
    }

    /**
     * The dispatcher calls this when the permission is refused but a rationale could still be
     * shown.
     */
    void OnPermissionsDeniedCamera() {
        new MaterialDialog.Builder(requireContext())
                .content("Вы не предоставили приложению необходимые разрешения.")
                .positiveText(android.R.string.ok)
                .show();
    }

    void OnNeverAskAgainCameraMarshmallow() {
        new MaterialDialog.Builder(requireContext())
                .content("Вы не предоставили приложению необходимые разрешения.")
                .positiveText(android.R.string.ok)
                .show();
    }

    void OnPermissionsDeniedCameraMarshmallow() {
        new MaterialDialog.Builder(requireContext())
                .content("Вы не предоставили приложению необходимые разрешения.")
                .positiveText(android.R.string.ok)
                .show();
    }

    /**
     * Each request code is checked on its own. A picker lost through recreation is rebuilt with
     * the shared callback before submit.
     */
    public void onPickerActivityResult(int requestCode, Intent intent) {
        if (requestCode == Picker.PICK_FILE) {
            if (filePicker == null) {
                filePicker = new FilePicker(this);
                filePicker.setFilePickerCallback(filePickerCallback);
            }
            filePicker.submit(intent);
        }

        if (requestCode == Picker.PICK_IMAGE_DEVICE) {
            if (imagePicker == null) {
                imagePicker = new ImagePicker(this);
                imagePicker.setImagePickerCallback(imagePickerCallback);
            }
            imagePicker.submit(intent);
        }

        if (requestCode == Picker.PICK_IMAGE_CAMERA) {
            if (cameraImagePicker == null) {
                // Rebuilt with the saved output path so the picker can locate the captured image.
                cameraImagePicker = new CameraImagePicker(this, cameraImageOutputPath);
                cameraImagePicker.setImagePickerCallback(imagePickerCallback);
            }
            cameraImagePicker.submit(intent);
        }
    }

    /**
     * Converts each chosen image's query URI to a Uri and uses the plural title when more than one
     * image is chosen. An empty list makes showFile return without a dialog.
     */
    private final ImagePickerCallback imagePickerCallback = new ImagePickerCallback() {
        @Override
        public void onImagesChosen(List<ChosenImage> images) {
            List<Uri> uris = new ArrayList<>();
            for (ChosenImage image : images)
                uris.add(Uri.parse(image.getQueryUri()));

            showFile(uris, images.size() > 1 ? "Загрузка изображений" : "Загрузка изображения");
        }

        @Override
        public void onError(String error) {
            showError(error);
        }
    };

    /**
     * Same conversion for files, with a plural title when more than one file is chosen.
     */
    private final FilePickerCallback filePickerCallback = new FilePickerCallback() {
        @Override
        public void onFilesChosen(List<ChosenFile> files) {
            List<Uri> uris = new ArrayList<>();
            for (ChosenFile file : files)
                uris.add(Uri.parse(file.getQueryUri()));

            showFile(uris, files.size() > 1 ? "Загрузка файлов" : "Загрузка файла");
        }

        @Override
        public void onError(String error) {
            showError(error);
        }
    };

    /**
     * Receives the URI info as varargs; from onSelectPictureDialog this is whatever the
     * presenter's getUriInfo returns.
     */
    public interface SelectUri {
        void onSelectUri(MimeUtils.UriInfo... uriInfos);
    }
}
