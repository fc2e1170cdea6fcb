/*
 * Leads the user through evacuation: first a car selector fragment, then a map fragment for the
 * chosen car, with a fallback to calling a center when no car is found. The fragments report back
 * through the two Callback interfaces, and each result replaces the content of the same container.
 * When no car is found, a yes/no question either finishes the screen or asks the
 * ProfileActivityModel to load phone numbers; showPhonesToCallChooser lists numbers to pick from.
 * A picked number goes through EvacuationActivityPermissionsDispatcher, which dials only when
 * CALL_PHONE is held, and the activity finishes itself just before starting the dial intent.
 */
package ru.alsano.app.activity.product;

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
import ru.alsano.app.data.dto.Car;
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.databinding.ActivityEvacuationBinding;
import ru.alsano.app.fragment.evacuation.CaseCarSelectorFragment;
import ru.alsano.app.fragment.evacuation.EvacuationOnMapFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;
import ru.alsano.app.util.robotools.RTShareTool;

public class EvacuationActivity extends BaseMvcActivity<ProfileActivityView, ProfileActivityModel> implements ProfileActivityView, CaseCarSelectorFragment.Callback, EvacuationOnMapFragment.Callback {

    Car car;

    ActivityEvacuationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEvacuationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundler.inject(this);
        setModelView(this);

        configure();
    }

    @Override
    public Class<ProfileActivityModel> getViewModelClass() {
        return ProfileActivityModel.class;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded so the dispatcher can complete or reject a pending dial request that was
        // waiting on the permission prompt.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EvacuationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Always routes through the dispatcher rather than calling dialNumber directly, so the
     * CALL_PHONE check is never skipped.
     */
    public void callTo(String number) {
        EvacuationActivityPermissionsDispatcher.dialNumberWithPermissionCheck(this, number);
    }

    /**
     * Package-private so the dispatcher can call it; the activity finishes before the call intent
     * starts, so it does not stay behind the dialer.
     */
    void dialNumber(String number) {
        finish();
        startActivity(RTShareTool.buildCallIntent(number));
    }

    /**
     * Reached from the dispatcher when the permission result is a refusal, or when a pending
     * request is cancelled.
     */
    void onCallPhonePermissionDenied() {
        showMessage(R.string.cannot_dial_permission);
    }

    @Override
    public void onRestartAfterLogout() {
        finish();
    }

    @Override
    public void showNotifications(List<ResoNotification> list, int policiesAwaitingCount) {
    }

    /**
     * Closing the dialog without a selection finishes the activity.
     */
    @Override
    public void showPhonesToCallChooser(final List<CallPhone> phones) {
        // The one-element array lets the anonymous listeners share a mutable flag; a pick sets it,
        // so the dismissal that follows the pick does not finish the activity.
        final boolean[] selected = {false};
        new MaterialDialog.Builder(this)
                .title(R.string.call_to_center)
                .items(phones)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int i, CharSequence s) {
                        selected[0] = true;
                        callTo(phones.get(i).getPhone());
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (!selected[0]) finish();
                    }
                })
                .show();
    }

    private void configure() {
        showCarSelectorFragment();

        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showCarSelectorFragment() {
        setFragment(
                CaseCarSelectorFragment.getInstance(this),
                R.id.evacuationFragment
        );
    }

    @Override
    public void onBackPressed() {
        // Pops the platform fragment back stack only when it holds more than one entry; with one
        // or none, the default back handling closes the activity.
        if (getFragmentManager().getBackStackEntryCount() > 1) getFragmentManager().popBackStack();
        else super.onBackPressed(); // exit activity
    }

    @Override
    public void onSetTitle(String title) {
        binding.appbar.setTitle(title);
    }

    /**
     * Swaps the selector for the map fragment of the chosen car in the same container.
     */
    @Override
    public void onCarSelected(Car car) {
        setFragment(
                EvacuationOnMapFragment.getInstance(this, car),
                R.id.evacuationFragment
        );
    }

    @Override
    public void onNoCarFound() {
        // A positive answer loads call-center numbers, and a negative one closes the screen.
        showQuestion(R.string.no_evacuation, new BaseActivity.QuestionDialogCallback() {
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
}
