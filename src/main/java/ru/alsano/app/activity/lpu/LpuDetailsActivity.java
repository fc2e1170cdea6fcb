/*
 * Shows one medical facility in a fragment and carries out what the fragment asks for: phoning,
 * route navigation and online appointment. Every call goes through a CALL_PHONE permission check,
 * dialling the facility's phone action, its only listed phone, a number picked in a dialog, or its
 * single phone string. An appointment either posts the facility as an event chosen by lpuType and
 * closes all screens tagged OnlineLpu, or opens the appointment screen and closes this one.
 */
package ru.alsano.app.activity.lpu;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.materialize.MaterializeBuilder;

import in.workarounds.bundler.Bundler;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.activity.med.LpuType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.data.dto.ResoPhone;
import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.event.data.LpuEvents;
import ru.alsano.app.fragment.lpu.LpuFragment;
import ru.alsano.app.util.LocationUtil;
import ru.alsano.app.util.robotools.RTShareTool;

@RuntimePermissions
public class LpuDetailsActivity extends BaseEmptyMvcActivity implements LpuFragment.Callback {

    Lpu lpu;

    /**
     * Filled by injection; policyId, riskid and medSpecialist are only forwarded to the
     * appointment screen, while forResult and lpuType decide what an appointment does.
     */
    long policyId;
    long riskid;
    boolean forResult;

    MedSpecialist medSpecialist;
    LpuType lpuType;

    @Override
    public Tag[] getTags() {
        return new Tag[]{Tag.OnlineLpu};
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lpu);

        MaterializeBuilder builder = new MaterializeBuilder()
                .withActivity(this);
        builder.build();

        Bundler.inject(this);

        configure();
    }

    private void configure() {
        LpuFragment fragment = Bundler.lpuFragment(lpu).create();
        fragment.setCallback(this);
        setFragment(fragment, R.id.lpuFragment);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the permission dispatcher run the pending doCallPhone once
        // the permission is granted.
        LpuDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onCallForPhoneAppointment(final Lpu lpu) {
        // A non-empty phone action takes priority over the facility's phone list; anything thrown
        // from the checked call shows a failure message.
        if (!TextUtils.isEmpty(lpu.getPhoneAction())) {
            try {
                LpuDetailsActivityPermissionsDispatcher.doCallPhoneWithPermissionCheck(this, lpu.getPhoneAction());
            } catch (Throwable t) {
                showMessage(R.string.call_failed);
            }
        } else {
            doSelectPhoneCallOffice(lpu);
        }
    }

    @Override
    public void onDoOnlineAppointment(Lpu lpu) {
        if (lpu == null) return;
        // With forResult set no new screen opens; the facility is posted as an event whose class
        // depends on lpuType, any other type falling to the generic select event.
        if (forResult) {
            switch (lpuType) {
                case LpuPrescript:
                    App.postEvent(new LpuEvents.LpuPrescriptSelectEvent(lpu));
                    break;
                case LpuPlan:
                    App.postEvent(new LpuEvents.LpuPlanSelectEvent(lpu));
                    break;
                default:
                    App.postEvent(new LpuEvents.LpuSelectEvent(lpu));
                    break;
            }
            // Closes this screen and any others tagged OnlineLpu, which includes this one through
            // getTags.
            finishAllInstancesByTags(Tag.OnlineLpu);
        } else {
            Bundler.lpuOnlineAppointmentActivity(lpu, lpu.getLpuCode(),
                    policyId, riskid, medSpecialist).start(this);
            // Finished after starting the appointment screen, so back from there skips this
            // details screen.
            finish();
        }
    }

    @Override
    public void onShowLpuDrivingDirections(Lpu lpu) {
        try {
            // The catch covers the case where no installed app can handle the navigation intent.
            startActivity(LocationUtil.getNavigationIntent(lpu.getLat(), lpu.getLon()));
        } catch (Throwable t) {
            showMessage(R.string.no_app_for_navigatiom);
        }
    }


    @Override
    public void onCallLpu(Lpu lpu) {
        doSelectPhoneCallOffice(lpu);
    }


    private void doSelectPhoneCallOffice(final Lpu office) {
        if (office == null) return;
        if (office.getPhones() != null && office.getPhones().size() > 0) {
            // Example: one phone is dialled at once; three phones show a dialog listing all three,
            // and tapping the second picks index 1 from the same list.
            if (office.getPhones().size() == 1) {
                LpuDetailsActivityPermissionsDispatcher.doCallPhoneWithPermissionCheck(this, office.getPhones().get(0).toCallableString());
            } else {
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this)
                        .title(R.string.select_phone_to_call);
                dialogBuilder.items(office.getPhones());
                dialogBuilder.itemsCallback(new MaterialDialog.ListCallback() {

                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        ResoPhone phone = office.getPhones().get(which);
                        LpuDetailsActivityPermissionsDispatcher.doCallPhoneWithPermissionCheck(LpuDetailsActivity.this, phone.toCallableString());
                    }
                });
                dialogBuilder.show();
            }
        } else if (!TextUtils.isEmpty(office.getPhone())) {
            LpuDetailsActivityPermissionsDispatcher.doCallPhoneWithPermissionCheck(this, office.getPhone());
        } else {
            showMessage(R.string.nowhere_to_call);
        }
    }

    /**
     * Not private because the permission dispatcher calls it directly, after CALL_PHONE has been
     * granted.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void doCallPhone(String phone) {
        try {
            startActivity(RTShareTool.buildCallIntent(phone));
        } catch (Throwable t) {
            showMessage(R.string.call_failed);
        }
    }
}
