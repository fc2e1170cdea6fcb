/*
 * Shows a rating form for a clinic visit passed in through the arguments. The model loads
 * evaluation data for the visit and calls displayVisit. That method fills the summary rows, hides
 * empty ones and adds one numbered DmsQuestionView per question. The rate button gathers each
 * question view's answer with the comment and the switchNoVisit state and passes them to the
 * model's submitEvaluaiton. onVisitRated or onNoRatingDataFound then show a message and leave the
 * screen through the Callback.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.form.DmsQuestionView;
import ru.alsano.app.data.dto.EvaluationQuestion;
import ru.alsano.app.data.dto.LpuVisit;
import ru.alsano.app.data.dto.LpuVisitEvaluatipnData;
import ru.alsano.app.databinding.FragmentDmsvisitRateBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.lpu.model.DmsVisitRateFragmentModel;
import ru.alsano.app.fragment.lpu.view.DmsVisitRateFragmentView;

public class DmsVisitRateFragment extends BaseMvcFragment<DmsVisitRateFragmentView, DmsVisitRateFragmentModel> implements DmsVisitRateFragmentView {


    FragmentDmsvisitRateBinding binding;

    private Callback callback;

    /**
     * Injected from the arguments by Bundler.inject and handed to the model as is in
     * onViewCreated.
     */
    LpuVisit visit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentDmsvisitRateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume.
        callback.onSetTitle(getString(R.string.visit_rate));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundler.inject(this);
        configure();
        setModelView(this);
        getViewModel().loadVisit(visit);
    }

    private void configure() {
        binding.btnRate.setOnClickListener((v) -> onRateClick());
    }

    @Override
    public Class<DmsVisitRateFragmentModel> getViewModelClass() {
        return DmsVisitRateFragmentModel.class;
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
    public void displayVisit(LpuVisit visit, LpuVisitEvaluatipnData data) {

        // Only visit is null-checked; data is read as soon as visit is present, so the model has
        // to pass both together.
        if(visit!=null) {
            binding.policyValue.setText(data.getPolicyNumber());
            binding.reasonValue.setText(visit.getReason());
            binding.lpuValue.setText(visit.getLpuName());
            binding.personValue.setText(visit.getDoctorName());
            binding.dateValue.setText(visit.getDate());
            binding.serviceValue.setText(visit.getServiceName());

            binding.dateBlock.setVisibility(TextUtils.isEmpty(binding.dateValue.getText()) ? View.GONE : View.VISIBLE);
            binding.personBlock.setVisibility(TextUtils.isEmpty(binding.personValue.getText()) ? View.GONE : View.VISIBLE);
            binding.policyBlock.setVisibility(TextUtils.isEmpty(binding.policyValue.getText()) ? View.GONE : View.VISIBLE);
            binding.reasonBlock.setVisibility(TextUtils.isEmpty(binding.reasonValue.getText()) ? View.GONE : View.VISIBLE);
            binding.lpuBlock.setVisibility(TextUtils.isEmpty(binding.lpuValue.getText()) ? View.GONE : View.VISIBLE);
            binding.serviceBlock.setVisibility(TextUtils.isEmpty(binding.serviceValue.getText()) ? View.GONE : View.VISIBLE);

            for (EvaluationQuestion question : data.getQuestions()) {
                // Prefixes each question with its 1-based position from indexOf and writes it back
                // into the question object; for example, the second question "Was the doctor
                // polite?" becomes "2. Was the doctor polite?".
                question.setQuestion(String.format("%s. %s", data.getQuestions().indexOf(question) + 1, question.getQuestion()));

                DmsQuestionView view = new DmsQuestionView(binding.questionsRoot.getContext());
                view.setQuestion(question);
                // Question views are appended to questionsRoot, which onRateClick scans later for
                // answers.
                binding.questionsRoot.addView(view);
            }
        }
    }

    @Override
    public void onVisitRated() {
        showMessage(R.string.rating_sent, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.onQuitLpuVisitScreen();
            }
        });
    }

    @Override
    public void onNoRatingDataFound() {
        showMessage(R.string.no_rating_data, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.onQuitLpuVisitScreen();
            }
        });
    }

    void onRateClick() {

        List<EvaluationQuestion> questions = new ArrayList<>();

        // Walks the children of questionsRoot in order and skips any that are not DmsQuestionView,
        // so the submitted list follows the on-screen order.
        for (int i = 0; i < binding.questionsRoot.getChildCount(); i++) {
            View view = binding.questionsRoot.getChildAt(i);
            if (view instanceof DmsQuestionView) {
                DmsQuestionView questionView = (DmsQuestionView) view;
                final EvaluationQuestion question = questionView.getQuestion();
                // Copies the answer from the view onto the question it returned, so each submitted
                // question carries its own answer.
                question.setAnswer(questionView.getAnswer());

                questions.add(question);
            }
        }

        // Sends the answered questions, the comment text and the checked state of switchNoVisit.
        getViewModel().submitEvaluaiton(questions, binding.comment.getText().toString(), binding.switchNoVisit.isChecked());
    }

    public interface Callback {
        void onSetTitle(String title);

        void onQuitLpuVisitScreen();
    }
}
