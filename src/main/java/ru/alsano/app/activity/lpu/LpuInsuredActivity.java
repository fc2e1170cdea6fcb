/*
 * Lets the user pick an insured person and forwards that person to one of three follow-up screens,
 * chosen by the insured mode given at launch. onCreate injects the launch arguments into the
 * insured field before configure() shows LpuInsuredSelectorFragment, which reports back through
 * onInsuredSelected or onNoInsuredFound. When no one fits, the user may ask for the call centre:
 * the view model is asked to load phones, showPhonesToCallChooser lists them, and choosing one
 * dials through the permission dispatcher. The activity finishes after forwarding, after dialing,
 * or when a dialog is declined.
 */
package ru.alsano.app.activity.lpu;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import in.workarounds.bundler.Bundler;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.base.BaseMvcActivity;
import ru.alsano.app.activity.main.ProfileActivityModel;
import ru.alsano.app.activity.main.ProfileActivityView;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.LpuInsured;
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.databinding.ActivityLpuInsuredBinding;
import ru.alsano.app.fragment.lpu.LpuInsuredSelectorFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;
import ru.alsano.app.util.robotools.RTShareTool;

/**
 * Вспомогательная Activity для запуска сторонних активити,
 * требующих параметр типа Insured
 */
public class LpuInsuredActivity extends BaseMvcActivity<ProfileActivityView, ProfileActivityModel>
        implements ProfileActivityView, LpuInsuredSelectorFragment.Callback {

    ActivityLpuInsuredBinding binding;
    /**
     * Filled from the launch extras by Bundler.inject; stays null when the launch carried no mode.
     */
    LpuInsuredSelectorFragment.Insured insured;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLpuInsuredBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Has to run before configure(), because the fragment is created from the injected insured
        // field.
        Bundler.inject(this);

        setModelView(this);
        configure();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public Class<ProfileActivityModel> getViewModelClass () { return ProfileActivityModel.class; }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated function
        LpuInsuredActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Dials at once when CALL_PHONE is held; otherwise it dials after the user grants it, and a
     * refusal shows cannot_dial_permission through onCallPhonePermissionDenied.
     */
    public void callTo(final String phone) { LpuInsuredActivityPermissionsDispatcher.dialNumberWithPermissionCheck(this, phone); }

    /**
     * The activity is finished before the call Intent is started, so it does not stay on the back
     * stack behind the dialer.
     */
    void dialNumber(String phone) {
        finish();
        startActivity(RTShareTool.buildCallIntent(phone));
    }

    void onCallPhonePermissionDenied(){
        showMessage(R.string.cannot_dial_permission);
    }

    @Override
    public void onRestartAfterLogout() {
        finish();
    }

    @Override
    public void showPhonesToCallChooser(final List<CallPhone> phones) {
        // Dismissing the dialog without choosing a phone ends this activity through the dismiss
        // listener. Choosing a phone leaves the activity to the call flow.
        final boolean[] phoneSelected = {false};
        // The flag is a one-element array because the anonymous listeners may only capture
        // effectively final locals, yet the selection listener must set it and the dismiss
        // listener must read it.
        new MaterialDialog.Builder(this)
                .title(R.string.call_to_center)
                .items(phones)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        phoneSelected[0] = true;
                        // which is the position in phones, so choosing the second row dials
                        // phones.get(1).
                        callTo(phones.get(which).getPhone());
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!phoneSelected[0]) {
                            finish();
                        }
                    }
                })
                .show();

    }

    @Override
    public void showNotifications(List<ResoNotification> notifications, int count) {

    }



    private void configure() {
        showInsuredSelectorFragment();
        // Tints the toolbar actions and the back icon white; tapping the back icon finishes the
        // activity.
        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(view -> finish());
    }

    private void showInsuredSelectorFragment() {
        final LpuInsuredSelectorFragment fragment = Bundler.lpuInsuredSelectorFragment(insured).create();
        // The callback is set before the fragment is shown so that selection results reach
        // onInsuredSelected and onNoInsuredFound here.
        fragment.setCallback(this);
        setFragment(fragment, R.id.insuredFragment);
    }

    @Override
    public void onBackPressed() {
        // Pops a fragment only while more than one entry is on the stack; with one entry or none
        // the press goes to the default handling instead.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onInsuredSelected(LpuInsured insured) {
        // A null selection is ignored and the activity stays open.
        if (insured == null) {
            return;
        }

        // Switches on the launch mode in the field, not on the selected person; the field must be
        // non-null here because switching on a null enum throws NullPointerException, and any mode
        // not listed does nothing.
        switch (this.insured) {
            case InsuredOptionsDms:
                Bundler.dmsChoiceRiskActivity(insured).start(this);
                // Finishing right after the start keeps this chooser out of the back stack of the
                // next screen.
                finish();
                break;
            case InsuredOnlineDoctor:
                Bundler.lpuSpecialistActivity(insured).start(this);
                finish();
                break;
            case InsuredVzr:
                Bundler.dmsRequestForTouristPolicyActivity(insured).start(this);
                finish();
                break;
        }
    }

    @Override
    public void onNoInsuredFound() {
        // The message follows the mode; for example InsuredVzr gives no_vzr_request, and any other
        // mode falls to 0.
        final int message;
        switch (insured) {
            case InsuredOptionsDms:
                message = R.string.no_dms_choice;
                break;
            case InsuredOnlineDoctor:
                message = R.string.no_lpu_register;
                break;
            case InsuredVzr:
                message = R.string.no_vzr_request;
                break;
            default:
                message = 0;
        }
        // A positive answer starts loading call-centre phones, and a negative one closes the
        // activity.
        showQuestion(message, new BaseActivity.QuestionDialogCallback() {
            @Override
            public void onPositiveAnswer() {
                showCallcenterCallbackDialog();
            }

            @Override
            public void onNegativeAnswer() {
                finish();
            }
        });
    }

    private void showCallcenterCallbackDialog() {
        getViewModel().loadPhonesToCall();
    }

    @Override
    public void onSetTitle(String title) {
        binding.appbar.setTitle(title);
    }

}
