/*
 * Collects the details of a guarantee-letter request for a chosen specialist. The specialist, LPU
 * and visit date are kept in the presenter's shared data object, not in the fragment. configure()
 * redraws them and is re-run after every change: a date picked in the dialog, an LPU selection
 * event or an update event. The submit button checks the fields in a fixed order, then hands the
 * texts to the presenter. The presenter's callbacks then show progress, errors, the date dialog or
 * the success message that closes the screen.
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
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.med.LpuType;
import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.data.dto.med.MedVisitDate;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentGletterSpecialistRequesParamsBinding;
import ru.alsano.app.event.data.EntriesEvents;
import ru.alsano.app.event.data.LpuEvents;
import ru.alsano.app.event.data.MedSwissEvents;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.guaranteeletter.GuaranteeLetterParamsPresenter;
import ru.alsano.app.presentation.view.guaranteeletter.GuaranteeLetterParamsView;
import ru.alsano.app.util.FormattingUtil;

/**
 * Экран реквизитов заявки на гарантийное письмо для определенного специалиста
 */


public class GuaranteeLetterSpecialistParamsFragment extends BaseFragment implements GuaranteeLetterParamsView, View.OnClickListener {
    /**
     * Filled in through the generated binder with the instance built by the provider method below.
     */
    @InjectPresenter
    GuaranteeLetterParamsPresenter mPresenter;

    @ProvidePresenter
    GuaranteeLetterParamsPresenter provideGuaranteeLetterParamsPresenter() {
        // Uses the specialist guarantee-letter mode, the same value passed when the specialist
        // list is opened in onClick.
        return new GuaranteeLetterParamsPresenter(MedModeType.GuaranteeLetterSpecialist);
    }
    /**
     * Set in onCreateView; every view access below depends on it.
     */
    FragmentGletterSpecialistRequesParamsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGletterSpecialistRequesParamsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        Bundler.inject(this);
        // configure reads both the binding and mPresenter, so it must run after the view is
        // inflated and the presenter is attached.
        configure();

        UserProfile profile = App.getSettings().getSystemSettings().getProfile();
        // The hint is hidden only when the text is null; an empty string still leaves an empty
        // visible view.
        binding.info2.setVisibility(profile.getTextSpecGL() == null ? View.GONE : View.VISIBLE);
        binding.info2.setText(profile.getTextSpecGL());
        // The formatted phone text is what gets validated and sent on submit, unless the user
        // edits it.
        binding.contactPhoneValue.setText(FormattingUtil.formatPhoneNumberForDisplay(profile.getPhone()));
        binding.contactPersonValue.setText(profile.getFullName());

        binding.btnRequestGuaranteeLetter.setOnClickListener(this);
        binding.specialistBlock.setOnClickListener(this);
        binding.lpuBlock.setOnClickListener(this);
        binding.dateBlock.setOnClickListener(this);
    }


    private void configure() {
        // Each value falls back to a prompt when its selection is null. The prompts match the
        // validation messages in onClick.
        binding.specialistValue.setText(mPresenter.getData().getSpecialist() == null ? "Выберите специалиста" : mPresenter.getData().getSpecialist().getSpecialist());
        binding.lpuValue.setText(mPresenter.getData().getLpu() == null ? "Выберите ЛПУ" : mPresenter.getData().getLpu().getName());
        // The date is shown through MedVisitDate's toString.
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
    public void showError(AppError askError) {
        // Passes a callback that does nothing, so closing the error dialog leaves the screen open.
        showError(askError, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
            }
        });
    }

    @Override
    public void onVisitDateListLoaded() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.select_cnv_date)
                .items(mPresenter.getData().getWorkDates())
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // position indexes the same getWorkDates list passed to items(), so the
                        // cast relies on that list holding MedVisitDate objects.
                        mPresenter.getData().setWorkDate((MedVisitDate) mPresenter.getData().getWorkDates().get(position));
                        configure();
                    }
                }).show();
    }

    @Override
    public void onAppointmentCreated() {
        // The screen finishes only when the user closes this message.
        showMessage("Заявка на гарантийное письмо была успешно создана.", new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                finish();
            }
        });
        // The update event is posted right away, before the message is dismissed.
        App.postEvent(new EntriesEvents.UpdateEntriesEvent());
    }

    @Override
    public void onAppointmentCreated(long id, long idAgr, int idGlobalData) {
    }

    @Subscribe
    public void onMedUpdateParamEvent(MedSwissEvents.MedUpdateParamEvent event) {
        // Redraws from the presenter data, which may have been changed elsewhere.
        configure();
    }

    @Subscribe
    public void onLpuSelectEvent(LpuEvents.LpuSelectEvent event) {
        // Stores the LPU in the shared data first so that configure shows it.
        mPresenter.getData().setLpu(event.lpu);
        configure();
    }

    @Override
    public void onClick(View v) {
        if (binding.btnRequestGuaranteeLetter == v) {
            // Checks run in a fixed order, and the first failure returns. For example, with a
            // specialist chosen but no LPU and an empty reason, only the LPU prompt appears.
            if (mPresenter.getData().getSpecialist() == null) {
                showMessage("Выберите специалиста");
                return;
            }
            if (mPresenter.getData().getLpu() == null) {
                showMessage("Выберите ЛПУ");
                return;
            }
            if (mPresenter.getData().getWorkDate() == null) {
                showMessage("Выберите дату визита");
                return;
            }
            if (TextUtils.isEmpty(binding.reasonValue.getText())) {
                showMessage("Укажите повод к обращению");
                return;
            }
            // The comments field is never checked and may be sent empty.
            if (TextUtils.isEmpty(binding.contactPhoneValue.getText())) {
                showMessage("Укажите телефон для связи");
                return;
            }
            if (TextUtils.isEmpty(binding.contactPersonValue.getText())) {
                showMessage("Укажите контактное лицо");
                return;
            }
            // Argument order is reason, comments, contact person, then phone.
            mPresenter.requestGLetterSpecialist(binding.reasonValue.getText().toString(), binding.commentsValue.getText().toString(),
                    binding.contactPersonValue.getText().toString(), binding.contactPhoneValue.getText().toString());
        } else if (binding.specialistBlock == v) {
            Bundler.medSpecialistsActivity(MedModeType.GuaranteeLetterSpecialist).start(requireActivity());
        } else if (binding.lpuBlock == v) {
            // The LPU list needs the specialist's policy and risk ids, so it cannot open until a
            // specialist is chosen.
            MedSpecialist specialist = mPresenter.getData().getSpecialist();
            if (specialist == null) {
                showMessage("Выберите специалиста");
                return;
            }
            // The selected LPU is applied by onLpuSelectEvent, not by reading an activity result
            // here.
            startActivity(Bundler.lpusActivity(specialist.getIdPolicy(), specialist.getIdRisk(), specialist, LpuType.Lpu)
                    .forResult(true).intent(getActivity()));
        } else if (binding.dateBlock == v) {
            // The dates are not shown here; the presenter answers through onVisitDateListLoaded,
            // which opens the picker.
            mPresenter.loadDates();
        }
    }
}
