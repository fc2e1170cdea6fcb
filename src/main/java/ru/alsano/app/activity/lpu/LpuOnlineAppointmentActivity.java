/*
 * Hosts LpuOnlineAppointmentFragment, handing it the launch arguments injected into this
 * activity's fields, and closes when the fragment asks. quit() only finishes this activity, while
 * quitWithMessage() first finishes every open activity tagged OnlineLpu and then finishes this one
 * with a message.
 */
package ru.alsano.app.activity.lpu;

import android.os.Bundle;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.fragment.lpu.LpuOnlineAppointmentFragment;

public class LpuOnlineAppointmentActivity
        extends BaseEmptyMvcActivity
        implements LpuOnlineAppointmentFragment.Callback {

    long lpuId;
    Lpu lpu;
    long riskId;
    long policyId;
    MedSpecialist medSpecialist;

    @Override
    public BaseActivity.Tag[] getTags() { return new BaseActivity.Tag[] {BaseActivity.Tag.PolicySubDetails}; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before configure(), since the fragment is built from the injected fields.
        Bundler.inject(this);
        configure();
    }

    private void configure() {
        final LpuOnlineAppointmentFragment fragment = Bundler.lpuOnlineAppointmentFragment(lpu, lpuId, policyId, riskId, medSpecialist).create().callback(this);
        setFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void quit() {
        finish();
    }

    @Override
    public void quitWithMessage(int messageId) {
        // Other OnlineLpu screens are closed first, then this activity finishes carrying the
        // message.
        finishAllInstancesByTags(BaseActivity.Tag.OnlineLpu);
        finishWithMessage(messageId);
    }

}
