/*
 * Hosts the final step of a MedSwiss appointment by placing the finish fragment in the content
 * area under a toolbar with an up arrow. Pressing up asks the user to confirm breaking off the
 * appointment. A yes calls finishAllInstancesByTags with the MedSwiss tag, which this screen's own
 * tags also carry.
 */
package ru.alsano.app.activity.medswiss;

import android.os.Bundle;
import android.view.MenuItem;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.databinding.ActivityBaseBinding;

public class MedSwissAppointmentFinishActivity extends BaseActivity {

    ActivityBaseBinding binding;



    @Override
    public Tag[] getTags() {
        return new Tag[]{Tag.MedSwiss, Tag.MedSwissLpuAppointment};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundler.inject(this);

        setSupportActionBar(binding.toolbar);
        // Guards against a layout whose toolbar did not yield an action bar.
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setTitle("Запись на прием");

        // Skipped on recreation, so the fragment the system restores is not added a second time.
        if (savedInstanceState == null) {
            setFragment(Bundler.medSwissAppointmentFinishFragment().create(), R.id.content);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up does not finish directly; it goes through the confirmation dialog first.
            finishActivity();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void finishActivity() {
        showQuestion(R.string.quest_break_med_swiss_appointment, new QuestionDialogCallback() {
            @Override
            public void onPositiveAnswer() {
                finishAllInstancesByTags(Tag.MedSwiss);
            }

            // Declining leaves every screen open.
            @Override
            public void onNegativeAnswer() {

            }
        });
    }
}
