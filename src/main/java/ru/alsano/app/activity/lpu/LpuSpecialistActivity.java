/*
 * Hosts the specialist selector for one insured person and reacts to its callbacks. onCreate
 * injects insured, registers itself as the model's view and then builds the selector fragment with
 * this activity as its callback. A chosen specialist opens the clinic list and closes this screen.
 * When no specialist is found, a question dialog can lead to the model loading call-centre
 * numbers, which come back through showPhonesToCallChooser. Dialling goes through a generated
 * permission dispatcher that calls dialNumber or onCallPhonePermissionDenied. Most exits from the
 * flow finish the activity.
 */
package ru.alsano.app.activity.lpu;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import in.workarounds.bundler.Bundler;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.base.BaseMvcActivity;
import ru.alsano.app.activity.main.ProfileActivityModel;
import ru.alsano.app.activity.main.ProfileActivityView;
import ru.alsano.app.activity.med.LpuType;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.LpuInsured;
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.databinding.ActivityBaseBinding;
import ru.alsano.app.fragment.lpu.LpuSpecialistSelectorFragment;
import ru.alsano.app.util.robotools.RTShareTool;

/**
 * Hosts the specialist selector for an insured person of the online doctor appointment; a chosen
 * specialist opens the clinics where he receives, none found offers a call-centre call.
 */
public class LpuSpecialistActivity
        extends BaseMvcActivity<ProfileActivityView, ProfileActivityModel>
        implements ProfileActivityView, LpuSpecialistSelectorFragment.Callback {

    /**
     * Filled by Bundler.inject and passed to the selector fragment in configure().
     */
    LpuInsured insured;

    ActivityBaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Fills insured from the Intent before configure() builds the fragment that needs it.
        Bundler.inject(this);

        // Registers this activity as the view before configure(), so model callbacks such as
        // showPhonesToCallChooser reach it.
        setModelView(this);
        configure();
    }

    @Override
    public Class<ProfileActivityModel> getViewModelClass() {
        // Tells the base class which model to provide through getViewModel().
        return ProfileActivityModel.class;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission result to the generated dispatcher, which then runs dialNumber or
        // the denial handler.
        LpuSpecialistActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Calls go through the dispatcher so CALL_PHONE is granted before dialNumber runs.
     */
    public void callTo(String phone) {
        LpuSpecialistActivityPermissionsDispatcher.dialNumberWithPermissionCheck(this, phone);
    }

    /**
     * The activity closes before the dialler opens, so returning from the call does not land back
     * here.
     */
    void dialNumber(String phone) {
        finish();
        startActivity(RTShareTool.buildCallIntent(phone));
    }

    void onCallPhonePermissionDenied() {
        // On denial the screen stays open and only a message is shown.
        showMessage(R.string.cannot_dial_permission);
    }

    @Override
    public void showNotifications(List<ResoNotification> notifications, int notificationsUnreadQty) {
    }

    @Override
    public void onRestartAfterLogout() {
        // After logout this screen has nothing valid to show, so it closes.
        finish();
    }

    /**
     * Picking a number dials it; dismissal without a pick finishes the activity.
     */
    @Override
    public void showPhonesToCallChooser(final List<CallPhone> phones) {
        // A one-element array lets the anonymous listeners share a mutable flag. The dismiss
        // listener also runs after a pick, and the flag keeps it from finishing while the
        // permission check for the call may still be pending.
        final boolean[] picked = {false};
        new MaterialDialog.Builder(this)
                .title(R.string.call_to_center)
                .items(phones)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        picked[0] = true;
                        // which is the tapped row's index in the same list passed to items(), so
                        // it picks the matching CallPhone.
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
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The callback is set before the fragment is added, so its first callbacks already reach
        // this activity.
        LpuSpecialistSelectorFragment fragment = Bundler.lpuSpecialistSelectorFragment(insured).create();
        fragment.setCallback(this);
        setFragment(fragment, R.id.content);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSetTitle(String title) {
        // Lets the fragment set the toolbar title through the Callback interface.
        setTitle(title);
    }

    /**
     * Yes asks the model for call-centre numbers, answered through showPhonesToCallChooser; No
     * closes the screen.
     */
    @Override
    public void onNoSpecialistFound() {
        showQuestion(R.string.no_lpu_register, new BaseActivity.QuestionDialogCallback() {
            @Override
            public void onPositiveAnswer() {
                getViewModel().loadPhonesToCall();
            }

            @Override
            public void onNegativeAnswer() {
                finish();
            }
        });
    }

    /**
     * Opens the DMS clinics of the specialist's policy risk, where the appointment is then made
     * with him, and closes this screen, so back from there skips the specialist selection.
     */
    @Override
    public void onSpecialistSelected(MedSpecialist specialist) {
        // A null selection is ignored, and the screen stays open.
        if (specialist == null) return;
        // Policy and risk ids come from the specialist himself, and the specialist object is
        // passed along for the appointment.
        Bundler.lpusActivity(specialist.getIdPolicy(), specialist.getIdRisk(), specialist, LpuType.LpuNotGuaranteeLetter).start(this);
        finish();
    }
}
