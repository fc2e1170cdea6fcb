/*
 * Collects the driver's own details for the europrotocol. Personal and passport data are read from
 * the EsiaData singleton, while phone, address, licence fields and licence categories come from
 * the presenter and can be edited. onViewCreated wires editors, masks and category chips, then
 * asks the presenter to load the draft, and onLoadDraftLocal fills the form. Next validates,
 * stores the chosen chip names in EsiaData and sends the edited values to the presenter, whose
 * onSaveDriverInfo callback advances the step.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rsa.accident.osago.sdk.publicclasses.model.LicenseCategory;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.data.dto.europrotocol.EsiaData;
import ru.alsano.app.databinding.FragmentCDataFromEpguEuroprotocolBinding;
import ru.alsano.app.presentation.presenter.europrotocol.CDataFromEPGUPresenter;
import ru.alsano.app.presentation.view.europrotocol.CDataFromEPGUView;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.ui.component.europrotocol.DriverLicenseCategory;
import ru.alsano.app.util.FormatingUtils;
import ru.alsano.app.util.MaskEmptyFormatWatcher;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.europrotocol.EuroprotocolUtils;
import ru.tinkoff.decoro.MaskImpl;

public class CDataFromEPGUFragment extends EuroprotocolBaseFragment<CDataFromEPGUView> implements CDataFromEPGUView {
    private static final EuroprotocolConstants.Step step = EuroprotocolConstants.Step.DataFromEPGU;
    private FragmentCDataFromEpguEuroprotocolBinding binding;

    /**
     * Pairs each chip with its display text and the LicenseCategory it reports; filled by
     * setLicenseList and read by every selection helper.
     */
    private List<DriverLicenseCategory> licenseList;

    /**
     * Kept from onViewCreated; phoneWatcher's unformatted value decides in next() whether a phone
     * is sent at all.
     */
    MaskEmptyFormatWatcher issueDateWatcher;
    MaskEmptyFormatWatcher expiryDateWatcher;
    MaskEmptyFormatWatcher phoneWatcher;


    @InjectPresenter
    CDataFromEPGUPresenter mPresenter;

    @Override
    protected CDataFromEPGUPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return step;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCDataFromEpguEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These six editors are the ones validate() checks for emptiness; the name, birth, e-mail
        // and passport editors filled from EsiaData are not in this set.
        setupEditorsEmptyListeners(binding.etPhone, binding.etAdress, binding.etSeries, binding.etNumber, binding.etIssueDate, binding.etExpiryDate);

        // Masks are installed before any text is set, so draft values written in setDriverInfo
        // pass through the date and phone masks.
        issueDateWatcher = MaskEmptyFormatWatcher.install(MaskImpl.createTerminated(EuroprotocolUtils.DATE_SLOT), binding.etIssueDate);
        expiryDateWatcher = MaskEmptyFormatWatcher.install(MaskImpl.createTerminated(EuroprotocolUtils.DATE_SLOT), binding.etExpiryDate);
        phoneWatcher = MaskEmptyFormatWatcher.install(MaskImpl.createTerminated(EuroprotocolUtils.PHONE_NUMBER_SLOT), binding.etPhone);

        // Must run before loadDraftLocal, since the draft callback checks chips through
        // licenseList.
        setLicenseList();

        // Only shows a dialog; setup continues and the draft is still loaded.
        isNotConfirmedAccountEPGU();

        binding.btnNext.setOnClickListener(v -> next());
        // The button label differs between step mode and the regular forward flow.
        binding.btnNext.setText(isStepMode() ? "Сохранить" : "Продолжить");

        mPresenter.loadDraftLocal();
    }


    private void setLicenseList() {
        licenseList = new ArrayList<>();
        licenseList.add(new DriverLicenseCategory(LicenseCategory.A, "A", binding.chipA));
        licenseList.add(new DriverLicenseCategory(LicenseCategory.A, "A1", binding.chipA1));
        licenseList.add(new DriverLicenseCategory(LicenseCategory.B, "B", binding.chipB));
        licenseList.add(new DriverLicenseCategory(LicenseCategory.B, "BE", binding.chipBe));
        licenseList.add(new DriverLicenseCategory(LicenseCategory.B, "B1", binding.chipB1));
        licenseList.add(new DriverLicenseCategory(LicenseCategory.C, "C", binding.chipC));
        licenseList.add(new DriverLicenseCategory(LicenseCategory.C, "CE", binding.chipCe));
        licenseList.add(new DriverLicenseCategory(LicenseCategory.C, "C1", binding.chipC1));
        licenseList.add(new DriverLicenseCategory(LicenseCategory.C, "C1E", binding.chipC1e));
        licenseList.add(new DriverLicenseCategory(LicenseCategory.D, "D", binding.chipD));
        licenseList.add(new DriverLicenseCategory(LicenseCategory.D, "DE", binding.chipDe));
        licenseList.add(new DriverLicenseCategory(LicenseCategory.D, "D1", binding.chipD1));
        licenseList.add(new DriverLicenseCategory(LicenseCategory.D, "D1E", binding.chipD1e));
        // Several chips share one LicenseCategory: A, A1 and M all report A, and Tm and Tb report
        // E, so selections collapse when converted to categories.
        licenseList.add(new DriverLicenseCategory(LicenseCategory.A, "M", binding.chipM));
        licenseList.add(new DriverLicenseCategory(LicenseCategory.E, "Tm", binding.chipTm));
        licenseList.add(new DriverLicenseCategory(LicenseCategory.E, "Tb", binding.chipTb));
    }

    private void isNotConfirmedAccountEPGU() {
        // Boolean.parseBoolean yields true only for the text true in any letter case, so a null or
        // any other trusted value counts as unconfirmed.
        if (!Boolean.parseBoolean(EsiaData.getInstance().getTrusted())) {
            showMessage(R.string.account_is_not_confirmed, new BaseActivity.DialogCloseCallback() {
                @Override
                public void onDialogClosed() {
                    // Closing the dialog posts a step change to Cancel with an unknown scenario.
                    nextStep(new EuroprotocolEvents.CurrentStep(EuroprotocolConstants.Step.Cancel, EuroprotocolConstants.Scenario.Unknown));
                }
            });
        }
    }

    private void setDriverInfo() {
        binding.etLastName.setText(EsiaData.getInstance().getLastName());
        binding.etFirstName.setText(EsiaData.getInstance().getFirstName());
        binding.etMiddleName.setText(EsiaData.getInstance().getMiddleName());
        binding.etBirthDate.setText(EsiaData.getInstance().getBirthDate());
        binding.etEmail.setText(EsiaData.getInstance().getEmail());
        binding.etPhone.setText(mPresenter.getPhone());
        binding.etAdress.setText(mPresenter.getAddress());
        // Series and number are joined with one space; for example, series 1234 and number 567890
        // give 1234 567890.
        binding.etPassportSeriaNumber.setText(EsiaData.getInstance().getPassSeries() + " " + EsiaData.getInstance().getPassNumber());
        binding.etPassportIssueDate.setText(EsiaData.getInstance().getPassIssueDate());
        if (EsiaData.getInstance().isPassRussian())
            binding.etCitizenship.setText("Россия");

        binding.etSeries.setText(mPresenter.getLicSeries());
        binding.etNumber.setText(mPresenter.getLicNumber());
        binding.etIssueDate.setText(mPresenter.getLicIssueDate());
        binding.etExpiryDate.setText(mPresenter.getLicExpiryDate());

        // Chips are pre-checked only when the presenter holds at least one category; the names
        // come from KEY_LICENSE in EsiaData, which next() writes.
        if (mPresenter.getListCategories().size() > 0) {
            String[] preselect = EsiaData.getInstance().getDataArrayField("KEY_LICENSE");
            for (String type : preselect) {
                for (int i = 0; i < licenseList.size(); i++) {
                    DriverLicenseCategory category = licenseList.get(i);
                    // Matching is by exact chip text, so a stored BE checks only the BE chip,
                    // never B.
                    if (category.getText().equals(type)) {
                        category.getChip().setChecked(true);
                    }
                }
            }
        }
    }

    private void next() {
        if (!validate()) {
            return;
        }

        List<DriverLicenseCategory> licenseSelectedList = getSelectedLicense();
        List<LicenseCategory> categories = getSelectedLicenseCategories(licenseSelectedList);
        String[] preselect = getSelectedLicenseName(licenseSelectedList);
        // Names are stored before the empty check, so even an empty selection overwrites the
        // previous KEY_LICENSE value.
        EsiaData.getInstance().setDataArrayField("KEY_LICENSE", preselect);

        if (categories.isEmpty()) {
            showMessage(getResources().getString(R.string.drivers_license_category));
        } else {
            // Phone is sent as null when the watcher's unformatted value is empty, otherwise as
            // the masked text in the editor; the other fields are sent as typed.
            mPresenter.sendDriverInfo(TextUtils.isEmpty(phoneWatcher.getUnformated()) ? null : binding.etPhone.getText().toString(),
                    binding.etAdress.getText().toString(),
                    binding.etSeries.getText().toString(),
                    binding.etNumber.getText().toString(),
                    binding.etIssueDate.getText().toString(),
                    binding.etExpiryDate.getText().toString(),
                    categories);
        }
    }

    private List<DriverLicenseCategory> getSelectedLicense() {
        List<DriverLicenseCategory> licenseSelectedList = new ArrayList<>();
        for (DriverLicenseCategory license : licenseList) {
            if (license.getChip().isChecked()) {
                licenseSelectedList.add(license);
            }
        }
        return licenseSelectedList;
    }

    /**
     * Returns chip texts in licenseList order; for example, checking C and B1 gives [B1, C].
     */
    private String[] getSelectedLicenseName(List<DriverLicenseCategory> licenseSelectedList) {
        List<String> preselect = new ArrayList<>();
        for (int i = 0; i < licenseSelectedList.size(); i++) {
            DriverLicenseCategory category = licenseSelectedList.get(i);
            if (category.getChip().isChecked()) {
                preselect.add(category.getText());
            }
        }
        return preselect.toArray(new String[0]);
    }

    /**
     * Builds a list of categories without duplicates, ordered by LICENSE_CATEGORIES rather than by
     * chip order. For example, selected chips C1, B and BE yield B once and C once, arranged as in
     * LICENSE_CATEGORIES.
     */
    private List<LicenseCategory> getSelectedLicenseCategories(List<DriverLicenseCategory> licenseSelectedList) {
        List<LicenseCategory> categories = new ArrayList<>();

        // categories are collected in the order of LICENSE_CATEGORIES
        for (LicenseCategory category : EuroprotocolConstants.LICENSE_CATEGORIES)
            for (int i = 0; i < licenseSelectedList.size(); i++) {
                DriverLicenseCategory licenseCategory = licenseSelectedList.get(i);
                if (category == licenseCategory.getCategory()) {
                    categories.add(licenseCategory.getCategory());
                    // break stops after the first matching chip, which removes duplicates such as
                    // B and BE both giving B.
                    break;
                }
            }

        return categories;
    }

    @Override
    public void onSaveDriverInfo() {
        // Presenter callback after the driver info is saved; advances past this step.
        nextStep(EuroprotocolEvents.CurrentStep.updateStep(getStep()));
    }

    private boolean validate() {
        // Dates are checked before emptiness, so an unparsable date gets its own message and its
        // editor gets focus.
        if (FormatingUtils.stringToDate(binding.etIssueDate.getText().toString()) == null) {
            showMessage("Неверное значение даты.");
            binding.etIssueDate.requestFocus();
            return false;
        }

        if (FormatingUtils.stringToDate(binding.etExpiryDate.getText().toString()) == null) {
            showMessage("Неверное значение даты.");
            binding.etExpiryDate.requestFocus();
            return false;
        }

        // Reached only when both dates parse; the base class empty check then decides.
        return validateEditorsEmpty(binding.etPhone, binding.etAdress, binding.etSeries, binding.etNumber, binding.etIssueDate, binding.etExpiryDate);
    }

    @Override
    public void onLoadDraftLocal() {
        // Runs only once the draft has been loaded, so presenter getters and licenseList are ready
        // here.
        setDriverInfo();
        mPresenter.sendEuroprotocolFirstPoint();
    }
}
