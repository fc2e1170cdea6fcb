/*
 * Hosts the tourist-policy DMS request form as a single fragment built for the insured person
 * passed in the launch intent, and closes itself when the fragment reports it is done, either at
 * once or after a message.
 */
package ru.alsano.app.activity.lpu;

import android.os.Bundle;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.LpuInsured;
import ru.alsano.app.fragment.lpu.DmsRequestForTouristPolicyFragment;

public class DmsRequestForTouristPolicyActivity extends BaseEmptyMvcActivity implements  DmsRequestForTouristPolicyFragment.Callback {

    /**
     * Package-private so the companion bundler's Parser.into can assign it from the intent extras;
     * it stays null when the extra is absent.
     */
    LpuInsured insured;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before configure, otherwise the fragment would be built with a null
        // insured.
        Bundler.inject(this);
        configure();
    }

    private void configure() {
        setFragment(Bundler.dmsRequestForTouristPolicyFragment(insured).create()
                .callback(this)
        );
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 1)
            getFragmentManager().popBackStack();
        else
            super.onBackPressed();
    }

    @Override
    public void quit() {
        finish();
    }

    @Override
    public void quitWithMessage(String msg) {
        // Once the message is dismissed, the activity finishes.
        showMessage(msg, new DialogCloseCallback() {
                    public void onDialogClosed() {
                        finish();
                    }
                });
    }
}
