/*
 * Screen for attaching files to a guarantee letter. It shows the files in a DocPhotoAdapter list
 * and asks the presenter to load them by idDocPhoto and idVisit. New files picked through
 * ChoiceFileFragment are checked for size and uploaded through the presenter. Tapping a file opens
 * an image viewer for images and asks the presenter to load the document for anything else. The
 * argument fields must be filled in onViewCreated before any presenter call uses the ids.
 */
package ru.alsano.app.ui.fragment.guaranteeletter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.stfalcon.imageviewer.StfalconImageViewer;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.api.DataController;
import ru.alsano.app.component.list.guarantee_letter.DocPhotoAdapter;
import ru.alsano.app.component.system.ChoiceFileFragment;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.med.GetGLetterFileResult;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentGletterServiceAddFilesBinding;
import ru.alsano.app.event.data.EntriesEvents;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.guaranteeletter.GuaranteeLetterAddFilesPresenter;
import ru.alsano.app.presentation.view.guaranteeletter.GuaranteeLetterAddFileView;
import ru.alsano.app.util.MimeUtils;
import ru.alsano.app.util.glide.GlideLoader;

public class GuaranteeLetterAddFilesFragment extends BaseFragment implements GuaranteeLetterAddFileView,
        DocPhotoAdapter.OnDocPhotoSelectListener, ChoiceFileFragment.SelectUri {

    /**
     * Size limit in bytes, compared against UriInfo.getSize() in onSelectUri; the user message
     * rounds it to 5 MB.
     */
    public static final long MAX_FILE_SIZE = 5000000;
    public DocPhotoAdapter adapter;

    /**
     * Expected file count, passed to the adapter and used as the allowed total in showTextTitle.
     */
    @Arg
    int numPhoto;
    @Arg
    long idVisit;
    @Arg
    long idDocPhoto;

    @InjectPresenter
    GuaranteeLetterAddFilesPresenter mPresenter;

    private FragmentGletterServiceAddFilesBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGletterServiceAddFilesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // Must run before updateFileList below, which sends idDocPhoto and idVisit to the
        // presenter.
        Bundler.inject(this);

        binding.recyclerView.setLayoutManager(DocPhotoAdapter.getLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        List<DocPhotoAdapter.DocPhotoItem> adapterItems = new ArrayList<>();
        // The adapter starts empty; files arrive later through addFiles once the presenter
        // answers.
        adapter = new DocPhotoAdapter(adapterItems, this, numPhoto);
        binding.recyclerView.setAdapter(adapter);
        updateFileList();

        binding.btnCompletion.setOnClickListener(v -> {
            // The adapter count is one above the file count, as onUpdateAdapter also shows, so a
            // count below 2 means no document is attached yet.
            if (getItemCount() < 2) {
                showMessage("Для завершения оформления необходимо прикрепить к заявке не менее одного документа");
            } else {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether or not any file was added or removed.
        App.postEvent(new EntriesEvents.RefreshEntriesEvent());
    }

    @Override
    public void updateFileList() {
        mPresenter.getFileList(idDocPhoto, idVisit);
    }

    /**
     * Read back from the RecyclerView, so it is null before setAdapter runs; the selection
     * callbacks check for that.
     */
    private DocPhotoAdapter getAdapter() {
        return (DocPhotoAdapter) binding.recyclerView.getAdapter();
    }

    public int getItemCount() {
        // Returns 0 when no adapter has been created yet.
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public void addFiles(List<GetGLetterFileResult> files) {
        // A null list is ignored, and the current items stay as they are.
        if (files != null) {
            adapter.setData(files);
        }
    }

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    /**
     * Example: with filesCount 2 and allowCount 5, rest is 3 and the title reports 2 added and 3
     * more allowed. When rest is 0 or less, the maximum message is shown. When either count is 0
     * or less, the title is left unchanged.
     */
    private void showTextTitle(int filesCount, int allowCount) {
        if (filesCount > 0 && allowCount > 0) {
            int rest = allowCount - filesCount;
            if (rest > 0) {
                binding.tvPhotoHead.setText(new StringBuilder().append("Документов добавлено ").append(filesCount)
                        .append(", вы можете прикрепить ещё ").append(rest));
            } else {
                binding.tvPhotoHead.setText("Добавлено максимальное количество");
            }
        }
    }

    @Override
    public void showInfo(String message) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(AppError e) {
        // Hides the spinner first so it does not stay visible after a failed request, then
        // delegates with an empty callback.
        hideProgress();
        showError(e, () -> {
        });
    }

    @Override
    public boolean onSelectPhoto(DocPhotoAdapter.DocPhotoItem item, int position) {
        GetGLetterFileResult file = item.getFile();
        // The name is checked case-insensitively against the three image types; only a match takes
        // the viewer branch.
        if ("jpg".equalsIgnoreCase(file.getName()) ||
                "jpeg".equalsIgnoreCase(file.getName()) ||
                "png".equalsIgnoreCase(file.getName())) {
            if (getAdapter() == null) return false;
            // The viewer gets a one-element array, so the start position is always 0.
            new StfalconImageViewer.Builder<>(getContext(), new DocPhotoAdapter.DocPhotoItem[]{item}, (imageView, pItem) -> {
                // Loads the image through Glide without cache, using the file URL as turned into a
                // Glide URL by DataController.
                GlideLoader.loadImageNoCache(getContext(), DataController.glideUrl(pItem.getFile().getUrl()), imageView);
            })
                    .withHiddenStatusBar(false)
                    .allowSwipeToDismiss(true)
                    .allowZooming(true)
                    .withStartPosition(0)
                    .show();
        } else {
            // Any other file is requested from the presenter by its file id and visit id.
            mPresenter.loadDoc(file.getId(), file.getVisitId());
        }
        return true;
    }

    @Override
    public void openDoc(byte[] data, String fileName, String mimeType) {
        MimeUtils.openFile(data, fileName, mimeType);
    }

    @Override
    public boolean onAddPhoto(DocPhotoAdapter.DocPhotoItem item, int position) {
        // Returns false without opening the picker when there is no adapter, no item or no
        // attached activity.
        if (getAdapter() == null || item == null || getActivity() == null) return false;
        addingPhoto();
        return true;
    }

    private void addingPhoto() {
        // The picker reports the chosen file back to onSelectUri on this fragment.
        ChoiceFileFragment.getChoiceFile((AppCompatActivity) getActivity(), "tag", this).choiceDocSource(true);
    }

    @Override
    public boolean onDeletePhoto(DocPhotoAdapter.DocPhotoItem item, int position) {
        // Items without a URL are not removed, and the callback reports false.
        if (item == null || item.getFile().getUrl() == null) {
            return false;
        }
        // The removal only changes the adapter; this method makes no presenter call.
        getAdapter().removeItem(position);
        return true;
    }

    @Override
    public void onUpdateAdapter() {
        // Subtracts the extra adapter item; for example, 3 adapter items give a file count of 2.
        showTextTitle(getItemCount() - 1, numPhoto);
    }

    @Override
    public void onSelectUri(MimeUtils.UriInfo... uri) {
        if (uri != null && uri.length > 0) {
            // Only the first URI is checked and sent; any others are ignored. For example, a file
            // of 6,000,000 bytes exceeds 5,000,000 and is rejected with a message instead of being
            // uploaded.
            if (uri[0].getSize() > MAX_FILE_SIZE) {
                hideProgress();
                showMessage("Размер прикрепляемого файла не должен превышать 5 Мб");
            } else {
                mPresenter.sendFile(idDocPhoto, idVisit, uri[0]);
            }
        }
    }
}
