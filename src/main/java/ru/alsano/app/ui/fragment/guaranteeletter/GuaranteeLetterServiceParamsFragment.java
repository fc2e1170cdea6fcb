/*
 * Collects the parameters for a service guarantee-letter request and passes them to the presenter.
 * The form labels mirror the presenter's data object. Choices come back as EventBus events from
 * the LPU pickers or from the visit-date dialog; each handler writes the data and calls configure
 * to refresh the labels. The request button checks the fields in a fixed order before sending
 * their text to the presenter. When the presenter reports the created appointment, the host
 * activity moves on to adding files and an entries-update event is posted.
 */
package ru.alsano.app.ui.fragment.guaranteeletter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

import in.workarounds.bundler.Bundler;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.Subscribe;

import ru.alsano.app.R;
import ru.alsano.app.activity.med.GuaranteeLetterServiceParamActivity;
import ru.alsano.app.activity.med.LpuType;
import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.data.dto.med.MedVisitDate;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentGletterServiceRequesParamsBinding;
import ru.alsano.app.event.data.EntriesEvents;
import ru.alsano.app.event.data.LpuEvents;
import ru.alsano.app.event.data.MedSwissEvents;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.guaranteeletter.GuaranteeLetterParamsPresenter;
import ru.alsano.app.presentation.view.guaranteeletter.GuaranteeLetterParamsView;
import ru.alsano.app.util.FormattingUtil;

public class GuaranteeLetterServiceParamsFragment
        extends BaseFragment
        implements GuaranteeLetterParamsView,
        View.OnClickListener {

    /**
     * Set in onCreateView; every other method reads it, so none of them may run before the view is
     * inflated.
     */
    FragmentGletterServiceRequesParamsBinding binding;

    /**
     * Written by the generated binder's bind method, which is why it is package-private rather
     * than private.
     */
    @InjectPresenter
    GuaranteeLetterParamsPresenter mPresenter;

    /**
     * Reached through the binder's providePresenter, so every presenter for this screen is built
     * in the service guarantee-letter mode.
     */
    @ProvidePresenter
    GuaranteeLetterParamsPresenter provideGuaranteeLetterParamsPresenter() {
        return new GuaranteeLetterParamsPresenter(MedModeType.GuaranteeLetterService);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGletterServiceRequesParamsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        Bundler.inject(this);
        // Labels are filled from the presenter data, so a recreated view shows the choices made
        // earlier.
        configure();

        UserProfile profile = App.getSettings().getSystemSettings().getProfile();
        // The info block is hidden when the profile has no service text, and shown with that text
        // otherwise.
        binding.info2.setVisibility(profile.getTextServGL() == null ? View.GONE : View.VISIBLE);
        binding.info2.setText(profile.getTextServGL());
        // Phone and contact person are prefilled from the profile, so their checks in onClick fail
        // only if the user clears them.
        binding.contactPhoneValue.setText(FormattingUtil.formatPhoneNumberForDisplay(profile.getPhone()));
        binding.contactPersonValue.setText(profile.getFullName());
        binding.btnRequestGuaranteeLetter.setOnClickListener(this);
        binding.specialistBlock.setOnClickListener(this);
        binding.lpuPrescriptBlock.setOnClickListener(this);
        binding.lpuPlanBlock.setOnClickListener(this);
        binding.dateBlock.setOnClickListener(this);
    }

    /**
     * Each label shows the chosen object or, while that choice is null, a prompt. Every handler
     * that changes the data calls this afterwards.
     */
    private void configure() {
        binding.specialistValue.setText(mPresenter.getData().getSpecialist() == null ? "Выберите направляющего специалиста" : mPresenter.getData().getSpecialist().getSpecialist());
        binding.lpuPrescriptValue.setText(mPresenter.getData().getLpuPrescript() == null ? "Выберите ЛПУ направляющее на услугу" : mPresenter.getData().getLpuPrescript().getName());
        binding.lpuPlanValue.setText(mPresenter.getData().getLpuPlan() == null ? "Выберите ЛПУ для проведения услуги" : mPresenter.getData().getLpuPlan().getName());
        binding.dateValue.setText(mPresenter.getData().getWorkDate() == null ? "Выберите дату визита" : mPresenter.getData().getWorkDate().toString());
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
    public void showError(AppError error) {
        super.showError(error);
    }

    @Override
    public void onVisitDateListLoaded() {
        // The dialog lists getWorkDates, and the callback indexes that same list by the tapped
        // position, so the list must not change while the dialog is open.
        new MaterialDialog.Builder(requireActivity())
                .title(R.string.select_cnv_date)
                .items(mPresenter.getData().getWorkDates())
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The cast assumes every element of the work-date list is a MedVisitDate.
                        mPresenter.getData().setWorkDate((MedVisitDate) mPresenter.getData().getWorkDates().get(which));
                        configure();
                    }
                }).show();
    }

    @Override
    public void onAppointmentCreated(long lpuId, long policeId, int serviceId) {
        // The cast assumes the host is GuaranteeLetterServiceParamActivity; any other host throws
        // ClassCastException.
        GuaranteeLetterServiceParamActivity activity = (GuaranteeLetterServiceParamActivity) requireActivity();
        activity.setFragmentOfAddingFiles(policeId, lpuId, serviceId);
        App.postEvent(new EntriesEvents.UpdateEntriesEvent());
    }

    @Subscribe
    public void onMedUpdateParamEvent(MedSwissEvents.MedUpdateParamEvent event) {
        // Changes no data itself; it only redraws the labels from the presenter data.
        configure();
    }

    @Subscribe
    public void onLpuPrescriptSelectEvent(LpuEvents.LpuPrescriptSelectEvent event) {
        // Stores the chosen prescribing LPU; it travels to the presenter through the data object,
        // not through requestGLetterService.
        mPresenter.getData().setLpuPrescript(event.lpuPrescript);
        configure();
    }

    @Subscribe
    public void onLpuPlanSelectEvent(LpuEvents.LpuPlanSelectEvent event) {
        mPresenter.getData().setLpuPlan(event.lpuPlan);
        configure();
    }

    @Override
    public void onClick(View v) {
        // Read once up front because both LPU branches need the policy and risk ids from it.
        MedSpecialist specialist = mPresenter.getData().getSpecialist();
        if (binding.btnRequestGuaranteeLetter == v) {
            // Only the first failing check shows its message. For example, with the service name
            // empty and no specialist chosen, only the service-name message appears.
            if (TextUtils.isEmpty(binding.serviceValue.getText())) {
                showMessage("Укажите наименование услуги");
            } else if (mPresenter.getData().getSpecialist() == null) {
                showMessage("Выберите специалиста");
            } else if (mPresenter.getData().getLpuPrescript() == null) {
                showMessage("Выберите ЛПУ направляющее на услугу");
            } else if (mPresenter.getData().getLpuPlan() == null) {
                showMessage("Выберите ЛПУ для проведения услуги");
            } else if (mPresenter.getData().getWorkDate() == null) {
                showMessage("Выберите дату визита");
            } else if (TextUtils.isEmpty(binding.reasonValue.getText())) {
                showMessage("Укажите повод к обращению");
            } else if (TextUtils.isEmpty(binding.contactPhoneValue.getText())) {
                showMessage("Укажите телефон для связи");
            } else if (TextUtils.isEmpty(binding.contactPersonValue.getText())) {
                showMessage("Укажите контактное лицо");
            } else {
                // The date is sent as the label text. This is safe to rely on only because the
                // workDate check above guarantees the label holds workDate.toString() rather than
                // the prompt. The comments field is never checked and may be empty.
                mPresenter.requestGLetterService(
                        binding.serviceValue.getText().toString(),
                        binding.dateValue.getText().toString(),
                        binding.reasonValue.getText().toString(),
                        binding.commentsValue.getText().toString(),
                        binding.contactPersonValue.getText().toString(),
                        binding.contactPhoneValue.getText().toString());
            }
        } else if (binding.specialistBlock == v) {
            // The specialist picker is started without a result here; the label updates only when
            // configure runs again.
            Bundler.medSpecialistsActivity(MedModeType.GuaranteeLetterService).start(requireActivity());
        } else if (binding.lpuPrescriptBlock == v) {
            // The LPU list is filtered by the specialist's policy and risk, so it cannot open
            // before a specialist is chosen.
            if (specialist == null) {
                showMessage("Выберите специалиста");
            } else {
                startActivity(Bundler.lpusActivity(
                        specialist.getIdPolicy(),
                        specialist.getIdRisk(),
                        specialist,
                        LpuType.LpuPrescript).forResult(true).intent(requireActivity()));
            }
        } else if (binding.lpuPlanBlock == v) {
            if (specialist == null) {
                showMessage("Выберите специалиста");
            } else {
                startActivity(Bundler.lpusActivity(
                        specialist.getIdPolicy(),
                        specialist.getIdRisk(),
                        specialist,
                        LpuType.LpuPlan).forResult(true).intent(requireActivity()));
            }
        } else if (binding.dateBlock == v) {
            // Only starts loading; the dialog opens when the presenter calls
            // onVisitDateListLoaded.
            mPresenter.loadDatesServ();
        }
    }

    /**
     * Left empty, because this screen acts only on the overload that carries the LPU, policy and
     * service ids.
     */
    @Override
    public void onAppointmentCreated() {
    }
}
