/*
 * Leads the user through reporting an insured event. With no policy in the launch extras a
 * selector fragment is shown; otherwise the flow goes straight to the terms. Each fragment reports
 * back through a callback, and the activity swaps the next one into the newcaseFragment container:
 * selector, terms, application form, success screen, then the claim screen built by
 * Bundler.claimActivity. When no fitting policy exists, a question dialog offers a call to the
 * centre. That call loads phones through the view model and dials the chosen one once the
 * CALL_PHONE permission is granted.
 */
package ru.alsano.app.activity.product;

import android.Manifest;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;

import in.workarounds.bundler.Bundler;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseMvcActivity;
import ru.alsano.app.activity.main.ProfileActivityModel;
import ru.alsano.app.activity.main.ProfileActivityView;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.ClaimDetails;
import ru.alsano.app.data.dto.NewDamageClaimInfo;
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.databinding.ActivityNewcaseBinding;
import ru.alsano.app.fragment.newcase.CasePolicyFormFragment;
import ru.alsano.app.fragment.newcase.CasePolicySelectorFragment;
import ru.alsano.app.fragment.newcase.CasePolicySuccessFragment;
import ru.alsano.app.fragment.newcase.CasePolicyTermsFragment;
import ru.alsano.app.util.CrashlyticsHelper;
import ru.alsano.app.util.robotools.RTMaterialUtil;
import ru.alsano.app.util.robotools.RTShareTool;

public class NewCaseActivity extends BaseMvcActivity<ProfileActivityView, ProfileActivityModel>
        implements ProfileActivityView,
        CasePolicySelectorFragment.Callback,
        CasePolicyTermsFragment.Callback,
        CasePolicyFormFragment.Callback,
        CasePolicySuccessFragment.Callback {

    ActivityNewcaseBinding binding;

    /**
     * Null unless the launch extras carried a policy; its value decides in
     * showPolicySelectorFragment whether the selector is skipped.
     */
    @Nullable
    ResoPolicy resoPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewcaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs before configure so that resoPolicy is already filled when the first fragment is
        // chosen.
        Bundler.inject(this);
        setModelView(this);
        configure();
    }

    @Override
    public Class<ProfileActivityModel> getViewModelClass() {
        return ProfileActivityModel.class;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the PermissionsDispatcher helper, which calls dialNumber when
        // CALL_PHONE was granted and onCallPhonePermissionDenied when it was refused.
        NewCaseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Goes through the permission check rather than calling dialNumber directly, because
     * dialNumber is annotated as needing CALL_PHONE.
     */
    public void callTo(String phoneNumber) {
        NewCaseActivityPermissionsDispatcher.dialNumberWithPermissionCheck(this, phoneNumber);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void dialNumber(String phoneNumber) {
        // The activity is finished first and the call intent started right after, so leaving the
        // call does not return to this screen.
        finish();
        startActivity(RTShareTool.buildCallIntent(phoneNumber));
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhonePermissionDenied() {
        showMessage(R.string.cannot_dial_permission);
    }

    private void initiateCallToOffice() {
        getViewModel().loadPhonesToCall();
    }

    @Override
    public void onRestartAfterLogout() {
        finish();
    }

    @Override
    public void showNotifications(List<ResoNotification> notifications, int count) {
    }

    @Override
    public void showPhonesToCallChooser(final List<CallPhone> phones) {
        // A one-element array, because the anonymous listeners below can only capture effectively
        // final locals, yet the selection must be recorded for the dismiss listener.
        final boolean[] picked = {false};
        new MaterialDialog.Builder(this)
                .title(R.string.call_to_center)
                .items(phones)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        picked[0] = true;
                        // which indexes the same list that was passed to items, so the tapped row
                        // maps to phones.get(which).
                        callTo(phones.get(which).getPhone());
                        CrashlyticsHelper.logEvent(App.getInstance(),
                                "Сообщить_о_страховом_случае_Позвонить_в_колл_центр-_" + phones.get(which).toString(),
                                new CrashlyticsHelper.AnalyticEvent().putCustom("success", "true"));
                    }
                }).dismissListener(new DialogInterface.OnDismissListener() {
            // A dismissal without a pick closes the activity; after a pick dialNumber closes it.
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!picked[0]) {
                    finish();
                }
            }
        }).show();
    }

    private void configure() {
        showPolicySelectorFragment();
        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showPolicySelectorFragment() {
        // A policy passed in at launch skips the selector and opens the terms for it directly.
        if (resoPolicy==null) {
            setFragment(CasePolicySelectorFragment.getInstance(this), R.id.newcaseFragment);
        } else {
            onPolicyToReportForSelected(resoPolicy);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getFragmentManager();
        // More than one entry pops the top fragment; otherwise the default back handling runs.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPolicyToReportForSelected(ResoPolicy policy) {
        showNewCaseTermsFragment(policy);
    }

    private void showNewCaseTermsFragment(ResoPolicy policy) {
        setFragment(CasePolicyTermsFragment.getInstance(this, policy), R.id.newcaseFragment);
    }

    @Override
    public void onNoCompatiblePolicyToReportForFound() {
        // A positive answer starts loading call-centre phones; a negative one closes the screen.
        showQuestion(R.string.no_policies_to_report_for, new QuestionDialogCallback() {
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
        // Asks the view model for loadPhonesToCall. showPhonesToCallChooser, part of the view
        // interface this activity implements, is where a phone list is offered.
        initiateCallToOffice();
    }

    @Override
    public void onSetTitle(String title) {
        binding.appbar.setTitle(title);
    }

    @Override
    public void onTermsAccepted(ResoPolicy policy) {
        showNewCaseApplicationFormFragment(policy);
    }

    private void showNewCaseApplicationFormFragment(ResoPolicy policy) {
        setFragment(CasePolicyFormFragment.getInstance(this, policy), R.id.newcaseFragment);
    }

    @Override
    public void onGoToCase(ResoPolicy policy, ClaimDetails details) {
        // The intent is started from the application context, so FLAG_ACTIVITY_NEW_TASK is added,
        // as Android requires when starting an activity from a non-activity context; this screen
        // is then finished.
        Intent in = Bundler.claimActivity()
                .claim(details)
                .newClaim(true)
                .intent(App.getContext())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
        finish();
    }

    @Override
    public void onClaimRegistered(ResoPolicy policy, NewDamageClaimInfo claimInfo) {
        showNewClaimSuccessFragment(policy, claimInfo);
    }

    private void showNewClaimSuccessFragment(ResoPolicy policy, NewDamageClaimInfo claimInfo) {
        setFragment(CasePolicySuccessFragment.getInstance(this, policy, claimInfo), R.id.newcaseFragment);
    }
}
