/*
 * First step of a DMS choice: the user picks a risk for an insured person, and the flow then moves
 * to the clinic screen. onCreate copies insured from the launch extras and places the risk
 * selector fragment with it. The fragment calls back with a chosen risk, with "none found", or
 * with a title. A chosen risk starts DmsChoiceClinicActivity with insured and the risk, then
 * closes this screen. "None found" offers call center numbers, and any dialing goes through the
 * CALL_PHONE permission dispatcher.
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
import ru.alsano.app.data.dto.DmsChoiceRisk;
import ru.alsano.app.data.dto.LpuInsured;
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.databinding.ActivityDmsChoiceRiskBinding;
import ru.alsano.app.fragment.lpu.DmsChoiceRiskSelectorFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;
import ru.alsano.app.util.robotools.RTShareTool;

public class DmsChoiceRiskActivity
        extends BaseMvcActivity<ProfileActivityView, ProfileActivityModel>
        implements ProfileActivityView, DmsChoiceRiskSelectorFragment.Callback {

    /**
     * Set by Bundler.inject from the extras and null when the extra is absent; onRiskSelected
     * moves on only when it is not null.
     */
    LpuInsured insured;

    ActivityDmsChoiceRiskBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDmsChoiceRiskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before configure, because the fragment is created from insured.
        Bundler.inject(this);

        // Makes this activity the view of the ProfileActivityModel named by getViewModelClass.
        setModelView(this);
        configure();
    }

    @Override
    public Class<ProfileActivityModel> getViewModelClass() {
        return ProfileActivityModel.class;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward the result to the permissions dispatcher.
        DmsChoiceRiskActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void callTo(String phone) {
        // When CALL_PHONE is granted, the number is dialed directly; otherwise dialing waits for
        // the system's answer.
        DmsChoiceRiskActivityPermissionsDispatcher.dialNumberWithPermissionCheck(this, phone);
    }

    void dialNumber(String phone) {
        // The screen closes before the call starts, so leaving the dialer does not return here.
        finish();
        startActivity(RTShareTool.buildCallIntent(phone));
    }

    void onCallPhonePermissionDenied() {
        // Called by the dispatcher on refusal; the user stays on this screen.
        showMessage(R.string.cannot_dial_permission);
    }

    @Override
    public void showNotifications(List<ResoNotification> notifications, int notificationsUnreadQty) {
    }

    @Override
    public void onRestartAfterLogout() {
        // A logout simply closes this screen.
        finish();
    }

    /**
     * Picking a number dials it; a dismissal without a pick finishes the activity.
     */
    @Override
    public void showPhonesToCallChooser(final List<CallPhone> phones) {
        // A mutable flag shared with the listeners. If a pick also closes the dialog, the flag
        // stops the dismiss listener from finishing the screen during the dial or permission step.
        final boolean[] picked = {false};
        new MaterialDialog.Builder(this)
                .title(R.string.call_to_center)
                .items(phones)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        picked[0] = true;
                        // which is the position in the list given to items, so it selects the
                        // tapped CallPhone.
                        callTo(phones.get(which).getPhone());
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (!picked[0]) {
                            finish();
                        }
                    }
                })
                .show();
    }

    private void configure() {
        showDmsChoiceRiskSelectorFragment();

        // Colors the toolbar actions white and sets a white back icon.
        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);

        // The back arrow finishes the activity rather than popping fragments.
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showDmsChoiceRiskSelectorFragment() {
        DmsChoiceRiskSelectorFragment fragment = Bundler.dmsChoiceRiskSelectorFragment(insured).create();
        setFragment(fragment, R.id.riskFragment);
        fragment.setCallback(this);
    }

    @Override
    public void onBackPressed() {
        // Pops one fragment only while more than one entry is stacked. At one or zero entries, the
        // default back handling closes the activity.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRiskSelected(DmsChoiceRisk risk) {
        // Both values are required. Example: a risk picked on a screen launched without insured
        // starts nothing, and this screen stays open.
        if (risk != null && insured != null) {
            Bundler.dmsChoiceClinicActivity(insured, risk).start(this);
            // Closing this screen means that back from the clinic screen skips the risk step.
            finish();
        }
    }

    @Override
    public void onNoRiskFound() {
        // Yes moves on to the call center numbers; no closes the screen.
        showQuestion(R.string.no_dms_choice, new BaseActivity.QuestionDialogCallback() {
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
        // Only starts loading the numbers in the view model; the list is not handled here.
        getViewModel().loadPhonesToCall();
    }

    @Override
    public void onSetTitle(String title) {
        // The fragment supplies the toolbar title through this callback.
        binding.appbar.setTitle(title);
    }
}
