/*
 * Shows one of several kinds of medical request lists (home doctor calls, appointments, audio
 * control, guarantee letters, analyses, bonus items), chosen by the injected mode, and wires the
 * add button, row taps and downloads for that kind. createConfig picks per mode the row layout,
 * how a row is filled, whether it counts as archived and whether it expands, and sets the add
 * button's label and visibility. Button and row actions open other screens through Bundler or call
 * the presenter. The presenter reports back through onCancelled and onOpenFile. Storage permission
 * is requested through the generated permissions dispatcher only on older Android versions.
 */
package ru.alsano.app.ui.fragment.med;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.afollestad.materialdialogs.MaterialDialog;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mdw.utils.drawable.DrawableUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;
import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.component.list.med.EntryListView;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.med.Entry;
import ru.alsano.app.data.dto.med.MedEntry;
import ru.alsano.app.databinding.ListitemAnalyzesItemBinding;
import ru.alsano.app.databinding.ListitemAudiocontrolCallItemBinding;
import ru.alsano.app.databinding.ListitemBonusdmsItemBinding;
import ru.alsano.app.databinding.ListitemGletterItemBinding;
import ru.alsano.app.databinding.ListitemHomedoctorCallItemBinding;
import ru.alsano.app.databinding.ListitemMedswissAppointmentItemBinding;
import ru.alsano.app.event.data.EntriesEvents;
import ru.alsano.app.presentation.presenter.med.MedEntriesPresenter;
import ru.alsano.app.presentation.view.med.MedEntriesView;
import ru.alsano.app.ui.fragment.base.EntriesFragment;
import ru.alsano.app.util.ColorUtil;
import ru.alsano.app.util.FormatingUtils;
import ru.alsano.app.util.FormsUtil;
import ru.alsano.app.util.MimeUtils;

/**
 * RuntimePermissions makes PermissionsDispatcher generate MedEntriesFragmentPermissionsDispatcher,
 * which wraps the NeedsPermission methods below. RequireBundler makes Bundler generate the
 * injector for the Arg fields and the starters used in this class.
 */
@RuntimePermissions
@RequireBundler
public class MedEntriesFragment extends EntriesFragment<MedEntry, MedEntriesView> implements MedEntriesView, EntryListView.EntryAdapter.Callback, View.OnClickListener {

    /**
     * Filled by Bundler.inject in onCreate. Every mode switch in this class branches on it, so it
     * must be set before the presenter or config is built.
     */
    @Arg MedModeType medModeType;
    /**
     * Optional flags read only through getBoolParam, which treats a null map as all flags false.
     */
    @Arg HashMap<String, Object> params;

    @Override
    public MedEntriesPresenter getPresenter() {
        // The cast holds as long as the base class keeps the presenter built by
        // createEntriesPresenter, which always returns a MedEntriesPresenter.
        return (MedEntriesPresenter) super.getPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are injected before super.onCreate so medModeType and params are already set
        // if the base class creates the presenter or config during its own onCreate.
        Bundler.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MedEntriesPresenter createEntriesPresenter() {
        // The presenter gets the same mode as the fragment, so both sides agree on which kind of
        // entries is listed.
        return new MedEntriesPresenter(medModeType);
    }

    @Override
    protected EntryListView.EntryConfig<MedEntry> createConfig() {
        // Besides building the row config, this method sets the add button's visibility and, for
        // four modes, its label. The binding must therefore be inflated before the base class
        // calls it.
        binding.btnAddEntry.setVisibility(canRequest() ? View.VISIBLE : View.GONE);

        // Each case returns, so there is no fall-through. Analyzes and BonusDMS keep whatever
        // label the button already has. A null medModeType makes the enum switch throw a
        // NullPointerException before any case runs.
        switch (medModeType) {
            case HomeDoctor:
                binding.btnAddEntry.setText("Вызвать врача");
                // HomeDoctor and AudioControl share the ArchLast range, the MedEntry.isArchive
                // rule and non-expandable rows. HomeDoctor differs only in its layout and in
                // preferring the raw date string.
                return new EntryListView.EntryConfig<MedEntry>() {
                    @Override
                    public EntryListView.ArchActualRange getArchActualRange() {
                        return EntryListView.ArchActualRange.ArchLast;
                    }

                    @Override
                    public boolean isArchive(MedEntry entry) {

                        return MedEntry.isArchive(entry);
                    }

                    @Override
                    public boolean canExpand() {
                        return false;
                    }

                    @Override
                    public int getLayoutRes() {
                        return R.layout.listitem_homedoctor_call_item;
                    }

                    @Override
                    public ViewBinding getItemBinding(View view) {
                        return ListitemHomedoctorCallItemBinding.bind(view);
                    }

                    @Override
                    public void bindItem(ViewBinding binding, MedEntry item, boolean isItemExpanded) {
                        ListitemHomedoctorCallItemBinding b = (ListitemHomedoctorCallItemBinding) binding;
                        FormsUtil.setTextVisible(b.statusName, item.getStatus());
                        FormsUtil.setTextVisible(b.specialist, item.getSpecialist());
                        FormsUtil.setTextVisible(b.fullName, item.getFullName());
                        FormsUtil.setTextVisible(b.lpuInfo, item.getLpuName());

                        // A non-null sDate is shown as is, in place of the formatted date. Only
                        // when it is null does the formatted value go through setTextVisible.
                        if (item.getsDate() != null) {
                            b.dateTime.setText(item.getsDate());
                        } else {

                            FormsUtil.setTextVisible(b.dateTime, item.getDateTimeFormat());
                        }

                        // The status color comes from the API and is applied only when present.
                        // Otherwise the view keeps its current text color.
                        if (item.getColor() != null) {
                            b.statusName.setTextColor(ColorUtil.parseApiColor(item.getColor()));
                        }
                    }
                };

            case MedSwiss:
                binding.btnAddEntry.setText("Записаться на прием");
                return new EntryListView.EntryConfig<MedEntry>() {
                    @Override
                    public EntryListView.ArchActualRange getArchActualRange() {
                        // MedSwiss is the only mode using ArchFirst, and it has its own archive
                        // rule below.
                        return EntryListView.ArchActualRange.ArchFirst;
                    }

                    @Override
                    public boolean isArchive(MedEntry entry) {
                        // Only status id 1 counts as current. For example, an entry with idStatus
                        // 2 or 0 is put with the archived ones.
                        return entry.getIdStatus() != 1;
                    }

                    @Override
                    public boolean canExpand() {
                        return false;
                    }

                    @Override
                    public int getLayoutRes() {
                        return R.layout.listitem_medswiss_appointment_item;
                    }

                    @Override
                    public ViewBinding getItemBinding(View view) {
                        return ListitemMedswissAppointmentItemBinding.bind(view);
                    }

                    @Override
                    public void bindItem(ViewBinding binding, MedEntry item, boolean isItemExpanded) {
                        ListitemMedswissAppointmentItemBinding b = (ListitemMedswissAppointmentItemBinding) binding;
                        FormsUtil.setTextVisible(b.statusName, item.getStatus());
                        FormsUtil.setTextVisible(b.specialist, item.getSpecialist());
                        FormsUtil.setTextVisible(b.fullName, item.getFullName());
                        FormsUtil.setTextVisible(b.lpuInfo, item.getLpuName());
                        FormsUtil.setTextVisible(b.dateTime, item.getDateTimeFormat());
                        if (item.getColor() != null) {
                            b.statusName.setTextColor(ColorUtil.parseApiColor(item.getColor()));
                        }
                    }
                };

            case AudioControl:
                binding.btnAddEntry.setText("Записаться на аудиоконтроль");
                return new EntryListView.EntryConfig<MedEntry>() {
                    @Override
                    public EntryListView.ArchActualRange getArchActualRange() {
                        return EntryListView.ArchActualRange.ArchLast;
                    }

                    @Override
                    public boolean isArchive(MedEntry entry) {
                        return MedEntry.isArchive(entry);
                    }

                    @Override
                    public boolean canExpand() {
                        return false;
                    }

                    @Override
                    public int getLayoutRes() {
                        return R.layout.listitem_audiocontrol_call_item;
                    }

                    @Override
                    public ViewBinding getItemBinding(View view) {
                        return ListitemAudiocontrolCallItemBinding.bind(view);
                    }

                    @Override
                    public void bindItem(ViewBinding binding, MedEntry item, boolean isItemExpanded) {
                        ListitemAudiocontrolCallItemBinding b = (ListitemAudiocontrolCallItemBinding) binding;
                        FormsUtil.setTextVisible(b.statusName, item.getStatus());
                        FormsUtil.setTextVisible(b.specialist, item.getSpecialist());
                        FormsUtil.setTextVisible(b.fullName, item.getFullName());
                        FormsUtil.setTextVisible(b.lpuInfo, item.getLpuName());
                        FormsUtil.setTextVisible(b.dateTime, item.getDateTimeFormat());
                        if (item.getColor() != null) {
                            b.statusName.setTextColor(ColorUtil.parseApiColor(item.getColor()));
                        }
                    }
                };

            case GuaranteeLetter:
                binding.btnAddEntry.setText("Запросить гарантийное письмо");
                return new EntryListView.EntryConfig<MedEntry>() {
                    @Override
                    public EntryListView.ArchActualRange getArchActualRange() {
                        return EntryListView.ArchActualRange.ArchLast;
                    }

                    @Override
                    public boolean isArchive(MedEntry entry) {
                        // Guarantee letters are never treated as archived, so every one lands in
                        // the current group.
                        return false;
                    }

                    @Override
                    public boolean canExpand() {
                        return false;
                    }

                    @Override
                    public int getLayoutRes() {
                        return R.layout.listitem_gletter_item;
                    }

                    @Override
                    public ViewBinding getItemBinding(View view) {
                        // Click listeners are attached once, when the row view is bound, not in
                        // bindItem. Each listener reads the entry from the button's tag, which
                        // bindItem updates, so a recycled row always acts on the item last bound
                        // to it. A null tag makes the click do nothing.
                        ListitemGletterItemBinding binding = ListitemGletterItemBinding.bind(view);

                        binding.btnCancel.setOnClickListener(v -> {
                            //Отмена
                            MedEntry entry = (MedEntry) v.getTag();
                            if (entry != null) {
                                // Cancelling needs a confirmation. Only the positive answer calls
                                // the presenter with the entry id, and a negative answer does
                                // nothing.
                                showQuestion("",
                                        "Вы действительно хотите отменить гарантийное письмо?", "Отменить", "Нет", new BaseActivity.QuestionDialogCallback() {
                                            @Override
                                            public void onPositiveAnswer() {
                                                getPresenter().cancelEntry(entry.getId());
                                            }

                                            @Override
                                            public void onNegativeAnswer() {
                                            }
                                        });
                            }
                        });

                        binding.btnAdd.setOnClickListener(v -> {

                            MedEntry entry = (MedEntry) v.getTag();
                            if (entry != null) {
                                // Opens the service parameter screen with true plus this entry's
                                // id, photo document id and photo count. The new-request path in
                                // onClick passes false, 0L, 0L and 0 instead.
                                Bundler.guaranteeLetterServiceParamActivity(true, entry.getId(), entry.getIdDocPhoto(), entry.getNumPhoto()).start(requireActivity());
                            }
                        });

                        binding.btnDownload.setOnClickListener(v -> {
                            //загрузка гарантийного письма
                            MedEntry entry = (MedEntry) v.getTag();
                            if (entry != null) {
                                // On versions below Q (API 29) the download goes through the
                                // generated permission check, while Q and later calls
                                // loadGLetterFile directly. The analysis download uses <= Q
                                // instead, so on API 29 this one skips the check but the analysis
                                // one does not.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    //Запрашиваем разрешения на сохранение файлов
                                    MedEntriesFragmentPermissionsDispatcher.loadGLetterFileWithPermissionCheck(MedEntriesFragment.this, entry.getLinkGL());
                                } else {
                                    loadGLetterFile(entry.getLinkGL());
                                }
                            }
                        });

                        return binding;
                    }

                    @Override
                    public void bindItem(ViewBinding binding, MedEntry item, boolean isItemExpanded) {
                        ListitemGletterItemBinding b = (ListitemGletterItemBinding) binding;

                        // The header is shown as the status line. The creation time is the stored
                        // required value converted by FormatingUtils before display.
                        FormsUtil.setTextVisible(b.statusName, item.getHeader());
                        FormsUtil.setTextVisible(b.dateTimeCreate, FormatingUtils.stringDateTimeDBToString(item.getRequired()));
                        FormsUtil.setTextVisible(b.insuredName, item.getContactName());
                        FormsUtil.setTextVisible(b.service, item.getSpecialist());
                        FormsUtil.setTextVisible(b.lpuInfo, item.getLpuName());
                        FormsUtil.setTextVisible(b.dateTime, item.getDateTimeFormat());
                        // Visibility and tag of all three buttons are set on every bind, so a
                        // recycled row never shows buttons or holds an entry left over from an
                        // earlier item.
                        b.btnCancel.setVisibility(item.canCancel() ? View.VISIBLE : View.GONE);
                        b.btnCancel.setTag(item);
                        b.btnAdd.setVisibility(item.canAttach() ? View.VISIBLE : View.GONE);
                        b.btnAdd.setTag(item);
                        // The download button appears only when the entry has a letter link, which
                        // is the value the download listener passes on.
                        b.btnDownload.setVisibility(item.getLinkGL() == null ? View.GONE : View.VISIBLE);
                        b.btnDownload.setTag(item);

                        if (item.getColor() != null) {
                            // In this mode the API color tints both the date and the status line.
                            b.dateTime.setTextColor(ColorUtil.parseApiColor(item.getColor()));
                            b.statusName.setTextColor(ColorUtil.parseApiColor(item.getColor()));
                        }
                    }
                };

            case Analyzes:
                return new EntryListView.EntryConfig<MedEntry>() {
                    @Override
                    public EntryListView.ArchActualRange getArchActualRange() {
                        // Analyses use the All range with no archive split and no expansion. A row
                        // is only a label, a date and a download button.
                        return EntryListView.ArchActualRange.All;
                    }

                    @Override
                    public boolean isArchive(MedEntry entry) {
                        return false;
                    }

                    @Override
                    public boolean canExpand() {
                        return false;
                    }

                    @Override
                    public int getLayoutRes() {
                        return R.layout.listitem_analyzes_item;
                    }

                    @Override
                    public ViewBinding getItemBinding(View view) {
                        ListitemAnalyzesItemBinding binding = ListitemAnalyzesItemBinding.bind(view);

                        binding.btnDownload.setOnClickListener(v -> {
                            MedEntry entry = (MedEntry) v.getTag();
                            if (entry != null) {
                                // API 29 and lower ask for storage permission through the
                                // dispatcher, and only API 30 and later load directly.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                    MedEntriesFragmentPermissionsDispatcher.loadAnalysisFileWithPermissionCheck(MedEntriesFragment.this, entry.getAnalysisLink());
                                } else {
                                    loadAnalysisFile(entry.getAnalysisLink());
                                }
                            }
                        });

                        return binding;
                    }

                    @Override
                    public void bindItem(ViewBinding binding, MedEntry item, boolean isItemExpanded) {
                        ListitemAnalyzesItemBinding b = (ListitemAnalyzesItemBinding) binding;

                        // The icon is built on each bind from the font icon name, size 24 and the
                        // primary color.
                        Drawable icon = DrawableUtils.Iconic(App.getContext(), "faw-file-medical", 24, getResources().getColor(R.color.colorPrimary));
                        b.icon.setImageDrawable(icon);

                        // Passing a fixed label through setTextVisible both sets the button text
                        // and makes the button shown.
                        FormsUtil.setTextVisible(b.btnDownload, "Скачать");
                        FormsUtil.setTextVisible(b.fullName, item.getLabel());
                        FormsUtil.setTextVisible(b.dateTime, item.getDateTimeFormat());
                        b.btnDownload.setTag(item);
                    }
                };

            case BonusDMS:
                return new EntryListView.EntryConfig<MedEntry>() {
                    @Override
                    public EntryListView.ArchActualRange getArchActualRange() {
                        return EntryListView.ArchActualRange.All;
                    }

                    @Override
                    public boolean isArchive(MedEntry entry) {

                        return MedEntry.isArchive(entry);
                    }

                    @Override
                    public boolean canExpand() {
                        // BonusDMS is the only mode whose rows expand. The base list passes the
                        // expanded state into bindItem.
                        return true;
                    }

                    @Override
                    public int getLayoutRes() {
                        return R.layout.listitem_bonusdms_item;
                    }

                    @Override
                    public ViewBinding getItemBinding(View view) {
                        return ListitemBonusdmsItemBinding.bind(view);
                    }

                    @Override
                    public void bindItem(ViewBinding binding, MedEntry item, boolean isItemExpanded) {
                        ListitemBonusdmsItemBinding b = (ListitemBonusdmsItemBinding) binding;
                        // A collapsed row clips the bonus text to 2 lines, and an expanded row
                        // shows all of it.
                        b.service.setMaxLines(isItemExpanded ? Integer.MAX_VALUE : 2);
                        FormsUtil.setTextVisible(b.service, item.getBonus());
                        FormsUtil.setTextVisible(b.statusName, item.getContactName());
                        // This runs after setTextVisible, so the contact name stays hidden in
                        // collapsed rows even when it has text.
                        b.statusName.setVisibility(isItemExpanded ? View.VISIBLE : View.GONE);
                    }
                };
        }

        // Reached only for a mode with no case above, so any new MedModeType needs its own case
        // here.
        throw new IllegalStateException("Unexpected value: " + medModeType);
    }

    /**
     * Returns true only when the map exists and the key maps to a Boolean true. A missing key, a
     * null value or a non-Boolean value such as the string "true" all give false.
     */
    private boolean getBoolParam(String paramName) {
        if (params == null) {
            return false;
        }

        return params.get(paramName) instanceof Boolean && (Boolean) params.get(paramName);
    }

    @Override
    protected boolean canRequest() {
        // HomeDoctor, MedSwiss and AudioControl always allow requests, and GuaranteeLetter does
        // when LREQUESTGL is true. LREQUESTGLSERV being true enables it in any mode. For example,
        // GuaranteeLetter with LREQUESTGL false and LREQUESTGLSERV true still shows the button,
        // and its dialog then lists only the service item.
        return medModeType == MedModeType.HomeDoctor ||
                medModeType == MedModeType.MedSwiss ||
                medModeType == MedModeType.AudioControl ||
                (medModeType == MedModeType.GuaranteeLetter && getBoolParam("LREQUESTGL")) ||
                getBoolParam("LREQUESTGLSERV");
    }

    @Override
    public void onCancelled() {
        // The dialog's close callback does nothing, so the list refresh does not wait for the user
        // to close it.
        showMessage("Заявка на гарантийное письмо была успешно отменена", new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {

            }
        });
        // The update event is posted right after the message, so subscribers to that event can
        // reload the entries and show the cancelled state.
        App.postEvent(new EntriesEvents.UpdateEntriesEvent());
    }

    @Override
    public void onOpenFile(byte[] bytes, String fileName, String mimeType) {
        // Downloaded bytes are handed to MimeUtils with the Downloads folder and the given name
        // and MIME type.
        MimeUtils.openFile(bytes, fileName, MimeUtils.FolderForSave.Downloads, mimeType);
    }

    @Override
    public void onEntrySelected(Entry entry) {
        // Guarantee letters and analyses have no detail screen, so taps on their rows are ignored.
        // Every other mode opens the detail screen, casting to MedEntry on the assumption that the
        // list holds only MedEntry items.
        if (medModeType != MedModeType.GuaranteeLetter && medModeType != MedModeType.Analyzes) {
            Bundler.medEntryActivity(medModeType, (MedEntry) entry).start(getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add button is handled here. Modes without a case, Analyzes and BonusDMS, do
        // nothing on click.
        if (v == binding.btnAddEntry) {
            switch (medModeType) {
                case AudioControl:
                    Bundler.audioControlParamsActivity().start(requireActivity());
                    break;
                case MedSwiss:
                    Bundler.medSwissAppointmentParamsActivity().start(getActivity());
                    break;
                case HomeDoctor:
                    // Scans the loaded entries from last to first and stops at the first non-null
                    // address. With entries [A with address "x", B with null, C with null], C and
                    // B are skipped and "x" is passed on. With no data or no address, null is
                    // passed.
                    String address = null;
                    if (getPresenter().getData() != null) {
                        for (int i = getPresenter().getData().size() - 1; i >= 0; i--) {
                            address = ((MedEntry) getPresenter().getData().get(i)).getAddress();
                            if (address != null) {
                                break;
                            }
                        }
                    }
                    Bundler.homeDoctorCallParamsActivity(address).start(getActivity());
                    break;
                case GuaranteeLetter:
                    // Both options come from the same flags as canRequest. When neither is true,
                    // the list is empty and the dialog shows only its title.
                    boolean bAllowGlAppointment = getBoolParam("LREQUESTGL");
                    boolean bAllowGlServiceProvision = getBoolParam("LREQUESTGLSERV");

                    final List<String> items = new ArrayList<>();
                    if (bAllowGlAppointment) {
                        items.add("На прием специалиста");
                    }
                    if (bAllowGlServiceProvision) {
                        items.add("На оказание услуги");
                    }

                    new MaterialDialog.Builder(requireActivity())
                            .title("Гарантийное письмо")
                            .items(items)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence item) {
                                    // The choice is matched by its label text, so the strings here
                                    // must stay identical to the ones added to items above.
                                    switch (item.toString()) {
                                        case "На прием специалиста":
                                            Bundler.guaranteeLetterSpecialistParamsActivity().start(requireActivity());
                                            break;
                                        case "На оказание услуги":
                                            // A new service request starts with false and zero
                                            // ids, unlike the per-entry button, which passes true
                                            // and the entry's ids.
                                            Bundler.guaranteeLetterServiceParamActivity(false, 0L, 0L, 0).start(requireActivity());
                                            break;
                                    }
                                }
                            })
                            .show();

                    break;
            }
        }
    }

    /**
     * Runs directly on newer Android versions, or through the generated dispatcher once storage
     * permission is granted. The toast is shown right after the load is handed to the presenter.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void loadGLetterFile(String url) {
        getPresenter().loadGLetterFile(url);
        App.showToast("Загрузка гарантийного письма", false);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void loadAnalysisFile(String url) {
        getPresenter().loadAnalysisFile(url);
        App.showToast("Загрузка анализа", false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results must be forwarded so the generated dispatcher can call the waiting load method,
        // or the denied or never-ask handler.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //перенаправление на обработчик результата запроса привилегий
        MedEntriesFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shown when the user refuses storage permission this time. The pending download is not
     * started.
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onPermissionsDeniedStorage() {
        new MaterialDialog.Builder(requireContext())
                .content("Вы не предоставили приложению необходимые разрешения.")
                .positiveText(android.R.string.ok)
                .show();
    }

    /**
     * Shown when the user has chosen not to be asked again. It uses the same text as the plain
     * denial.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onNeverAskAgainStorage() {
        new MaterialDialog.Builder(requireContext())
                .content("Вы не предоставили приложению необходимые разрешения.")
                .positiveText(android.R.string.ok)
                .show();
    }
}
