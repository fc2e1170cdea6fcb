/*
 * Shows one evaluation question with three answer buttons that act as a single choice. setQuestion
 * fills in the text and checks the button that matches the stored score. getAnswer turns the
 * checked button back into a score, and the view's own listener keeps at most one button checked.
 */
package ru.alsano.app.component.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import ru.alsano.app.data.dto.EvaluationQuestion;
import ru.alsano.app.databinding.ViewDmsquestionBinding;

/**
 * One question of a visit evaluation with its three answers, scored like school marks:
 * excellent 5, good 4, moderate 3; no answer chosen gives 0.
 */
public class DmsQuestionView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    private static final int ANSWER_NONE = 0;
    private static final int ANSWER_MODERATE = 3;
    private static final int ANSWER_GOOD = 4;
    private static final int ANSWER_EXCELLENT = 5;

    private final ViewDmsquestionBinding binding;
    /**
     * Kept as given; the chosen answer is never written into it here, so callers read getAnswer().
     */
    private EvaluationQuestion question;

    public DmsQuestionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        binding = ViewDmsquestionBinding.inflate(LayoutInflater.from(context), this, true);
        binding.answerExcellent.setOnCheckedChangeListener(this);
        binding.answerGood.setOnCheckedChangeListener(this);
        binding.answerModerate.setOnCheckedChangeListener(this);
    }

    public void setQuestion(EvaluationQuestion question) {
        this.question = question;
        binding.question.setText(question.getQuestion());
        // A stored score other than 3, 4 or 5, such as 0, leaves all three buttons unchecked.
        binding.answerExcellent.setChecked(question.getAnswer() == ANSWER_EXCELLENT);
        binding.answerGood.setChecked(question.getAnswer() == ANSWER_GOOD);
        binding.answerModerate.setChecked(question.getAnswer() == ANSWER_MODERATE);
    }

    public EvaluationQuestion getQuestion() {
        return question;
    }

    public int getAnswer() {
        // Checked in order from best to worst, though onCheckedChanged lets only one be on.
        if (binding.answerExcellent.isChecked()) return ANSWER_EXCELLENT;
        if (binding.answerGood.isChecked()) return ANSWER_GOOD;
        if (binding.answerModerate.isChecked()) return ANSWER_MODERATE;
        return ANSWER_NONE;
    }

    /**
     * The answers are not in a RadioGroup, so checking one unchecks the other two here.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking the other buttons fires this listener again with isChecked false; returning
        // here stops that from cascading.
        if (!isChecked) return;
        for (RadioButton answer : new RadioButton[]{binding.answerExcellent, binding.answerGood, binding.answerModerate}) {
            if (answer != button) answer.setChecked(false);
        }
    }
}
