/*
 * Runs the online doctor appointment form for one LPU, policy and risk. After injecting arguments
 * it configures the fields, registers itself as the view model's view and calls loadData. The view
 * model calls back showApptData to fill the form, and the on...ListLoaded methods to open
 * selection dialogs. Choices go to the view model through setSpecialist, setVisitDate and
 * setVisitTime, while the on...Selected methods write the chosen value into its field. Confirm
 * validates the fields and submits. A created appointment or a fatal error closes the screen
 * through Callback. For specialists that need an address, the DaData presenter feeds address
 * suggestions into addressValue through addressLoaded.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.afollestad.materialdialogs.MaterialDialog;

import in.workarounds.bundler.Bundler;

import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.list.dadata.DaDataArrayAdapter;
import ru.alsano.app.component.text.validators.EmptyValidator;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.DmsSignUpTime;
import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.data.dto.Risk;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.data.dto.dadata.DaDataAddress;
import ru.alsano.app.data.dto.dadata.DaDataAddresses;
import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.data.dto.med.MedVisitDate;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentLpuOnlineapptBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.lpu.model.LpuOnlineAppointmentFragmentModel;
import ru.alsano.app.fragment.lpu.view.LpuOnlineAppointmentFragmentView;
import ru.alsano.app.presentation.presenter.dadata.DaDataAddressPresenter;
import ru.alsano.app.presentation.view.dadata.DaDataAddressView;
import ru.alsano.app.util.FormattingUtil;
import ru.alsano.app.util.robotools.RTKeyboard;

public class LpuOnlineAppointmentFragment extends BaseMvcFragment<LpuOnlineAppointmentFragmentView, LpuOnlineAppointmentFragmentModel> implements LpuOnlineAppointmentFragmentView, DaDataAddressView {
    /**
     * Host actions: close the screen, or close it and show a message given by a string resource.
     */
    public interface Callback {
        void quit();
        void quitWithMessage(int resId);
    }

    FragmentLpuOnlineapptBinding binding;
    private Callback callback;
    /**
     * These five fields are filled from the arguments by Bundler.inject. The Parser overwrites a
     * field only when its key is present, so missing ids keep 0 and missing objects stay null.
     */
    Lpu lpunit; // Лпу
    long lpuId; // ID Лпу
    long policyId; // ID полиса
    long riskId; // ID риска
    MedSpecialist medSpecialist;

    public LpuOnlineAppointmentFragment callback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLpuOnlineapptBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Filled by Moxy through the generated binder before use in configure.
     */
    @InjectPresenter
    DaDataAddressPresenter daDataAddressPresenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection is done here, not in onCreate, but still before configure and loadData, which
        // read medSpecialist and the ids.
        Bundler.inject(this);

        configure();
        setModelView(this);
        getViewModel().loadData(lpunit, lpuId, policyId, riskId);
    }

    @Override
    public Class<LpuOnlineAppointmentFragmentModel> getViewModelClass() {
        return LpuOnlineAppointmentFragmentModel.class;
    }

    private void configure() {
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.contactPersonValue.addValidator(new EmptyValidator(getString(R.string.enter_contact_person)));

        // A specialist passed in the arguments is pushed to the view model and shown as if it had
        // been picked from the list.
        if (medSpecialist != null){
            getViewModel().setSpecialist(medSpecialist);
            onSpecialistSelected(medSpecialist);
            binding.btnSpecialistSelector.setClickable(false);

            // если специалист с адресом, то вместо причины запрашиваем адрес
            if (medSpecialist.isAddress() ) {
                binding.reasonValue.setVisibility(View.GONE);

                binding.addressValue.setVisibility(View.VISIBLE);
                binding.addressValue.addValidator(new EmptyValidator("Укажите почтовый адрес"));
                // Prefills the address with the living address and falls back to the registration
                // address only when that is null.
                UserProfile profile = App.getSettings().getSystemSettings().getProfile();
                String addr = profile.getLivingAddress();
                if (addr == null)
                    addr = profile.getRegistrationAddress();
                binding.addressValue.setText(addr);
                // автоподбор адреса через DaData
                daDataAddressPresenter.initControl(binding.addressValue,  new DaDataAddressPresenter.OnDaDataAddress() {
                    // Suggestions fetched by the presenter reach the field through addressLoaded,
                    // not through these handlers.
                    @Override
                    public void onSelect(DaDataAddress daDataAddress) {
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
            }
        }

        // This check runs after the specialist branch, so a reason field hidden there gets no
        // validator and no editor action. Only the visible one of reason and address gets an
        // EmptyValidator.
        if (binding.reasonValue.getVisibility() == View.VISIBLE) {
            binding.reasonValue.addValidator(new EmptyValidator(getString(R.string.specify_reason)));
            binding.reasonValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    // Any editor action, such as Done, only hides the keyboard and is consumed by
                    // returning true.
                    RTKeyboard.hideKeyboard(getActivity());
                    return true;
                }
            });
        }
        binding.btnSpecialistSelector.setOnClickListener(view -> onSpecialistSelectorClick());
        binding.btnDateSelector.setOnClickListener(view -> onDateSelectorClick());
        binding.btnTimeSelector.setOnClickListener(view -> onTimeSelectorClick());
        binding.btnConfirm.setOnClickListener(view -> onConfirmApptClick());

        // The note for the doctor from the profile is shown only when it is neither null nor
        // empty.
        String text = App.getSettings().getSystemSettings().getProfile().getTextToDoctor();
        binding.info2.setText(text);
        binding.info2.setVisibility(!TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
    }

    /**
     * Each selector hides the keyboard and asks the view model for its list. The list comes back
     * through the matching on...ListLoaded method, which opens a dialog.
     */
    void onSpecialistSelectorClick() {
        RTKeyboard.hideKeyboard(getActivity());
        getViewModel().loadSpecialistsList();
    }

    void onDateSelectorClick() {
        RTKeyboard.hideKeyboard(getActivity());
        getViewModel().loadVisitDateList();
    }

    void onTimeSelectorClick() {
        RTKeyboard.hideKeyboard(getActivity());
        getViewModel().loadVisitTimeList();
    }

    void onConfirmApptClick() {
        RTKeyboard.hideKeyboard(getActivity());
        // The && chain stops at the first failing field, so later fields are not checked until
        // earlier ones pass. The phone is sent unformatted, not in the display form set in
        // showApptData.
        if (binding.reasonValue.validate() && binding.addressValue.validate() && binding.contactPersonValue.validate() && binding.contactPhoneValue.validate()) {
            getViewModel().submitAppointment(binding.reasonValue.getText().toString(), // причина
                    binding.addressValue.getText().toString(), // адрес
                    binding.contactPersonValue.getText().toString(), // фио
                    binding.contactPhoneValue.getUnformattedPhone(), // телефон
                    binding.comment.getText().toString()); // комментарий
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

    @Override
    public void showFatalError(Throwable e) {
        // Wraps the throwable in an AppError and closes the screen through the host once the
        // dialog is dismissed.
        showError(new AppError(e), new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.quit();
            }
        });
    }

    @Override
    public void showError(AppError e, final boolean cancel) {
        super.showError(e, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                // With cancel false the dialog only closes, and the user stays on the form.
                if (cancel)
                    callback.quit();
            }
        });
    }

    @Override
    public void showApptData(ResoPolicyDetails details, Risk selectedRisk, Lpu selectedLpu) {
        // Fills the form from the loaded risk, the LPU and the stored profile, then focuses the
        // reason field for input.
        binding.riskValue.setText(selectedRisk.getName());
        binding.lpuValue.setText(selectedLpu.getName());
        binding.contactPhoneValue.setText(FormattingUtil.formatPhoneNumberForDisplay(App.getSettings().getSystemSettings().getProfile().getPhone()));
        binding.contactPersonValue.setText(App.getSettings().getSystemSettings().getProfile().getFullName());
        binding.reasonValue.requestFocus();
    }

    @Override
    public void onSpecialistsListLoaded(final List<MedSpecialist> specialists) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.select_specialist)
                .items(specialists)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                        // The dialog index is a position in the same list, so it picks the shown
                        // specialist.
                        getViewModel().setSpecialist(specialists.get(i));
                    }
                }).show();
    }

    @Override
    public void onSpecialistSelected(MedSpecialist selectedSpecialist) {
        binding.specialistValue.setText(selectedSpecialist.getSpecialist());
    }

    @Override
    public void onVisitDateListLoaded(final List<MedVisitDate> dates) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.select_cnv_date)
                .items(dates)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                        // Same index-to-list mapping as the specialist dialog, for dates.
                        getViewModel().setVisitDate(dates.get(i));
                    }
                }).show();
    }

    @Override
    public void onVisitDateSelected(MedVisitDate selectedVisitDate) {
        binding.dateValue.setText(selectedVisitDate.toString());
    }

    @Override
    public void onVisitTimeListLoaded(final List<DmsSignUpTime> times) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.select_cnv_time)
                .items(times)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                        // Same index-to-list mapping, for visit times.
                        getViewModel().setVisitTime(times.get(i));
                    }
                }).show();
    }

    @Override
    public void onVisitTimeSelected(DmsSignUpTime selectedVisitTime) {
        binding.timeValue.setText(selectedVisitTime.toString());
    }

    @Override
    public void onAppointmentCreated(long id) {
        // The host closes the screen and shows the appt_created message; the id is not passed on.
        callback.quitWithMessage(R.string.appt_created);
    }

    @Override
    public void addressLoaded(AppCompatAutoCompleteTextView control, DaDataAddresses data) {
        // The cast expects the control's adapter to be a DaDataArrayAdapter of DaDataAddress. A
        // null control or adapter leaves everything unchanged, and null data only clears the old
        // suggestions.
        @SuppressWarnings("unchecked")
        DaDataArrayAdapter<DaDataAddress> adapter = (DaDataArrayAdapter<DaDataAddress>)(control != null ? control.getAdapter() : null);
        if (adapter == null) return;
        adapter.clear();
        if (data == null) return;
        adapter.addAll(data.getAddressList());
    }
}
