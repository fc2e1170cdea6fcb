/*
 * Shows the details of one clinic visit, chosen by the visitId from the arguments. After injection
 * and wiring, the model loads the visit and hands it to displayVisit. That method fills the
 * fields, greys the labels of visits that can no longer be cancelled, hides empty rows and shows
 * the cancel and rate buttons according to the visit's flags. Rating goes to the host through
 * Callback.onRateVisit, either on a button press or once on its own when forceEvaluation is set.
 * Cancelling asks for confirmation, lets the model cancel, and after onVisitCancelled leaves the
 * screen.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.LpuVisit;
import ru.alsano.app.databinding.FragmentDmsvisitBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.lpu.model.DmsVisitFragmentModel;
import ru.alsano.app.fragment.lpu.view.DmsVisitFragmentView;
import ru.alsano.app.util.ColorUtil;
import ru.alsano.app.util.FormattingUtil;

public class DmsVisitFragment extends BaseMvcFragment<DmsVisitFragmentView, DmsVisitFragmentModel> implements DmsVisitFragmentView, View.OnClickListener {

    FragmentDmsvisitBinding binding;

    /**
     * Host listener set through setCallback; onResume, button clicks and model results all call
     * it, so it must be set before the fragment resumes.
     */
    private Callback callback;

    /**
     * Filled from the arguments by Bundler.inject together with forceEvaluation, which asks for
     * the rating to open as soon as the visit is shown.
     */
    long visitId;
    boolean forceEvaluation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentDmsvisitBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is pushed on every resume, so it comes back whenever the screen returns to
        // view.
        callback.onSetTitle(getString(R.string.lpu_visit));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are injected before loadVisit; otherwise the call would get the field's
        // default of 0.
        Bundler.inject(this);
        configure();
        setModelView(this);
        getViewModel().loadVisit(visitId);
    }

    private void configure() {
        binding.btnRateVisit.setOnClickListener(this);
        binding.btnCancelRequest.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // This fragment listens to both buttons, so it tells them apart by identity against the
        // bound views.
        if (view == binding.btnRateVisit) {
            callback.onRateVisit(getViewModel().getVisit());
        } else if (view == binding.btnCancelRequest) {
            showQuestion(R.string.lpu_visit_cancel_confirmation, new BaseActivity.QuestionDialogCallback() {
                @Override
                public void onPositiveAnswer() {
                    // Only the positive answer acts; the model's result comes back through
                    // onVisitCancelled.
                    getViewModel().cancelVisit();
                }

                @Override
                public void onNegativeAnswer() {
                }
            });
        }
    }

    @Override
    public Class<DmsVisitFragmentModel> getViewModelClass() {
        return DmsVisitFragmentModel.class;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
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
    public void displayVisit(LpuVisit visit) {

        // A null visit leaves the screen unchanged.
        if (visit != null) {

            binding.reasonBlock.setVisibility(View.GONE);

            // Labels are black while the visit can still be cancelled and ash grey otherwise.
            binding.riskName.setTextColor(App.getContext().getResources().getColor(visit.isCanCancel() ? R.color.black : R.color.ash_grey));
            binding.lpuName.setTextColor(App.getContext().getResources().getColor(visit.isCanCancel() ? R.color.black : R.color.ash_grey));
            binding.reasonName.setTextColor(App.getContext().getResources().getColor(visit.isCanCancel() ? R.color.black : R.color.ash_grey));
            binding.doctorName.setTextColor(App.getContext().getResources().getColor(visit.isCanCancel() ? R.color.black : R.color.ash_grey));
            binding.dateName.setTextColor(App.getContext().getResources().getColor(visit.isCanCancel() ? R.color.black : R.color.ash_grey));
            binding.timeName.setTextColor(App.getContext().getResources().getColor(visit.isCanCancel() ? R.color.black : R.color.ash_grey));
            binding.phoneName.setTextColor(App.getContext().getResources().getColor(visit.isCanCancel() ? R.color.black : R.color.ash_grey));
            binding.cpName.setTextColor(App.getContext().getResources().getColor(visit.isCanCancel() ? R.color.black : R.color.ash_grey));

            binding.serviceName.setTextColor(App.getContext().getResources().getColor(visit.isCanCancel() ? R.color.black : R.color.ash_grey));

            binding.statusValue.setText(visit.getStatusText());
            // The status color arrives from the API as a value that ColorUtil.parseApiColor
            // converts.
            binding.statusValue.setTextColor(ColorUtil.parseApiColor(visit.getStatusColor()));

            binding.riskValue.setText(visit.getRiskName());
            binding.lpuValue.setText(visit.getLpuName());
            binding.reasonValue.setText(visit.getReason());
            binding.serviceValue.setText(visit.getServiceName());
            binding.doctorValue.setText(visit.getDoctorName());
            // Shows the actual date when it has one, else the requested date; for example, an
            // empty date with requiredDate set shows the requested one.
            binding.dateValue.setText(!TextUtils.isEmpty(visit.getDate()) ? visit.getDate() : visit.getRequiredDate());
            binding.timeValue.setText(visit.getRequiredTime());
            binding.phoneValue.setText(FormattingUtil.formatPhoneNumberForDisplay(visit.getPhone()));
            binding.cpValue.setText(visit.getContactName());

            // Each row is hidden when its displayed value ended up empty, judged from the text
            // just set.
            binding.statusBlock.setVisibility(TextUtils.isEmpty(binding.statusValue.getText()) ? View.GONE : View.VISIBLE);
            binding.riskBlock.setVisibility(TextUtils.isEmpty(binding.riskValue.getText()) ? View.GONE : View.VISIBLE);
            binding.lpuBlock.setVisibility(TextUtils.isEmpty(binding.lpuValue.getText()) ? View.GONE : View.VISIBLE);
            binding.reasonBlock.setVisibility(TextUtils.isEmpty(binding.reasonValue.getText()) ? View.GONE : View.VISIBLE);
            binding.doctorBlock.setVisibility(TextUtils.isEmpty(binding.doctorValue.getText()) ? View.GONE : View.VISIBLE);
            binding.serviceBlock.setVisibility(TextUtils.isEmpty(binding.serviceValue.getText()) ? View.GONE : View.VISIBLE);
            binding.dateBlock.setVisibility(TextUtils.isEmpty(binding.dateValue.getText()) ? View.GONE : View.VISIBLE);
            binding.timeBlock.setVisibility(TextUtils.isEmpty(binding.timeValue.getText()) ? View.GONE : View.VISIBLE);
            // The phone row stays hidden whatever phone value was set above.
            binding.phoneBlock.setVisibility(View.GONE);
            binding.cpBlock.setVisibility(TextUtils.isEmpty(binding.cpValue.getText()) ? View.GONE : View.VISIBLE);

            binding.btnCancelRequest.setVisibility(visit.isCanCancel() ? View.VISIBLE : View.GONE);
            binding.btnRateVisit.setVisibility(visit.isNeedQuality() ? View.VISIBLE : View.GONE);

            // The flag is cleared before the callback, so the rating opens only once even if the
            // visit is displayed again later.
            if (forceEvaluation) {
                forceEvaluation = false;
                callback.onRateVisit(visit);
            }
        }
    }

    @Override
    public void onVisitCancelled() {
        // The host is told to leave only after the user closes the message.
        showMessage(R.string.visit_cancelled, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.onQuitLpuVisitScreen();
            }
        });
    }

    public interface Callback {
        void onSetTitle(String title);

        void onQuitLpuVisitScreen();

        void onRateVisit(LpuVisit lpuVisit);
    }
}
