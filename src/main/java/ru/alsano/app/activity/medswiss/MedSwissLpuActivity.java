/*
 * Hosts the details of one MedSwiss office. After Bundler fills the three optional arguments from
 * the intent, they are passed unchanged to a fragment placed in the lpuFragment container. Up in
 * the action bar closes only this screen.
 */
package ru.alsano.app.activity.medswiss;

import android.os.Bundle;
import android.view.MenuItem;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.data.dto.medswiss.MedSwissLpu;
import ru.alsano.app.data.dto.medswiss.MedSwissSchedule;
import ru.alsano.app.databinding.ActivityMedswissLpuBinding;

public class MedSwissLpuActivity extends BaseActivity {

    ActivityMedswissLpuBinding binding;

    @Arg(optional = true)
    MedSwissLpu lpu;
    @Arg(optional = true)
    MedSwissSchedule schedule;
    /**
     * A primitive long, so it stays 0 when the caller passes no id.
     */
    @Arg(optional = true)
    long idLpu;

    @Override
    public Tag[] getTags() {
        return new Tag[]{Tag.MedSwiss, Tag.MedSwissLpu};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMedswissLpuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must come before the fragment is created below, because that step reads lpu, schedule
        // and idLpu.
        Bundler.inject(this);

        setFragment(Bundler.medSwissLpuFragment(lpu, schedule, idLpu).create(), R.id.lpuFragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
