/*
 * Hosts the car-selection fragment of the evacuation flow and reacts to its callbacks. A chosen
 * car opens the evacuation-parameters screen and closes this one. When no car is found, a yes/no
 * question follows: yes asks the view model to load call-center phones, and no closes the screen.
 * The phone list is shown in a dialog, and picking a phone goes through the permission dispatcher
 * before dialing. Every path out of this screen ends with finish().
 */
package ru.alsano.app.activity.evacuation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import in.workarounds.bundler.Bundler;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseMvcActivity;
import ru.alsano.app.activity.main.ProfileActivityModel;
import ru.alsano.app.activity.main.ProfileActivityView;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.Car;
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.databinding.ActivityEvacuationBinding;
import ru.alsano.app.fragment.evacuation.CaseCarSelectorFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;
import ru.alsano.app.util.robotools.RTShareTool;

public class EvacCarSelectionActivity extends BaseMvcActivity<ProfileActivityView, ProfileActivityModel> implements ProfileActivityView, CaseCarSelectorFragment.Callback {

    @Override
    public Class<ProfileActivityModel> getViewModelClass() {
        return ProfileActivityModel.class;
    }

    @Override
    public Tag[] getTags() {
        return new Tag[]{Tag.Evacuation};
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Super runs first, then the dispatcher matches the request code of the CALL_PHONE request
        // and either dials or reports the denial.
        EvacCarSelectionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void callTo(String phone) {
        // Dials at once if CALL_PHONE is already held; otherwise it asks for the permission and
        // dials once the permission is granted.
        EvacCarSelectionActivityPermissionsDispatcher.dialNumberWithPermissionCheck(this, phone);
    }

    void dialNumber(String phone) {
        // Finishing before starting the call intent takes this screen off the back stack, so
        // leaving the dialer does not return here.
        finish();
        startActivity(RTShareTool.buildCallIntent(phone));
    }

    void onCallPhonePermissionDenied() {
        // Called by the dispatcher when the CALL_PHONE request is refused, or when a pending
        // request is cancelled.
        showMessage(R.string.cannot_dial_permission);
    }

    @Override
    public void onRestartAfterLogout() {
        finish();
    }

    @Override
    public void showNotifications(List<ResoNotification> notifications, int displayingMode) {
    }

    /**
     * Picking a phone dials it. A dismissal that happens without picking a phone finishes this
     * screen.
     */
    @Override
    public void showPhonesToCallChooser(final List<CallPhone> phones) {
        // A one-element array lets the two anonymous listeners share a flag that they can change,
        // since they can only capture effectively final locals.
        final boolean[] phonePicked = {false};
        new MaterialDialog.Builder(this)
                .title(R.string.call_to_center)
                .items(phones)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        phonePicked[0] = true;
                        // The index "which" points into phones, because the dialog items are built
                        // from the same list in the same order.
                        callTo(phones.get(which).getPhone());
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!phonePicked[0]) {
                            EvacCarSelectionActivity.this.finish();
                        }
                    }
                })
                .show();
    }

    /**
     * Assigned in onCreate before configure() uses it, so it is non-null from then on.
     */
    ActivityEvacuationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEvacuationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection runs after the content view is set and before setModelView and configure, so
        // injected fields are ready for them.
        Bundler.inject(this);
        setModelView(this);
        configure();
    }

    private void configure() {
        binding.appbar.setTitle(R.string.new_case_auto_select_title);
        // Passing this as the Callback routes the fragment's onCarSelected and onNoCarFound calls
        // back to this activity.
        setFragment(CaseCarSelectorFragment.getInstance(this), R.id.evacuationFragment);
        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Pops only while more than one entry remains. For example, with 2 entries one is popped,
        // and with 1 or 0 entries default back handling runs, which leaves the activity.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCarSelected(Car car) {
        // The next screen is started with the chosen car before this one finishes, so the flow
        // moves forward without leaving this screen behind.
        Bundler.evacParamsActivity(car).start(this);
        finish();
    }

    @Override
    public void onNoCarFound() {
        showQuestion(R.string.no_evacuation, new QuestionDialogCallback() {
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
        // Only asks the model to load the phones; the dialog itself is shown by
        // showPhonesToCallChooser.
        getViewModel().loadPhonesToCall();
    }
}
