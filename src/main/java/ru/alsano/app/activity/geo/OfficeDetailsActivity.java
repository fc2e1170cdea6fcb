/*
 * Shows the details of one ResoAgency received in the intent, with display handled by an
 * OfficeFragment. The fragment sends two requests back to this activity: call the office and show
 * driving directions. Calls go through OfficeDetailsActivityPermissionsDispatcher, which dials
 * straight away through doCallPhone when CALL_PHONE is held and otherwise requests it. The
 * permission result must come back through onRequestPermissionsResult so that a pending call can
 * finish or report denial.
 */
package ru.alsano.app.activity.geo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.ResoAgency;
import ru.alsano.app.databinding.ActivityOfficeBinding;
import ru.alsano.app.fragment.geo.office.OfficeFragment;
import ru.alsano.app.util.LocationUtil;
import ru.alsano.app.util.robotools.RTMaterialUtil;
import ru.alsano.app.util.robotools.RTShareTool;

public class OfficeDetailsActivity extends BaseEmptyMvcActivity implements OfficeFragment.Callback {
    ActivityOfficeBinding binding;
    ResoAgency office;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ActivityOfficeBinding.inflate(getLayoutInflater())).getRoot());
        // Injection runs after the view is set but before configure, which needs office to build
        // the fragment.
        Bundler.inject(this);

        configure();
    }

    private void configure() {
        // The callback is set on the newly built fragment before it is attached, so its requests
        // reach this activity.
        OfficeFragment officeFragment = Bundler.officeFragment(office).create();
        officeFragment.setCallback(this);
        setFragment(officeFragment, R.id.officeFragment);

        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);

        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to the dispatcher lets a call that is waiting for CALL_PHONE
        // either go ahead or report denial.
        OfficeDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override public void onCallOffice(ResoAgency office) {
        doSelectPhoneCallOffice(office);
    }

    /**
     * Chooses the number to dial. One entry in getPhones is dialed directly, and two or more are
     * offered in a selection dialog. A null or empty list falls back to the single getPhone
     * string, and if that is empty too nothing happens. Example: three phones open a three-item
     * dialog, and tapping position 2 dials getPhones().get(2).
     */
    private void doSelectPhoneCallOffice(ResoAgency office) {
        if (office == null) return;

        if (office.getPhones() != null && office.getPhones().size() > 0) {
            if (office.getPhones().size() == 1) {
                OfficeDetailsActivityPermissionsDispatcher.doCallPhoneWithPermissionCheck(this, office.getPhones().get(0).toCallableString());
            } else { // multiple phones available, ask user
                MaterialDialog.Builder dialog_builder = new MaterialDialog.Builder(this).title(R.string.select_phone_to_call);
                dialog_builder.items(office.getPhones());
                dialog_builder.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // The position indexes the same list passed to items, so the chosen entry
                        // and the dialed number match.
                        OfficeDetailsActivityPermissionsDispatcher.doCallPhoneWithPermissionCheck(OfficeDetailsActivity.this, office.getPhones().get(position).toCallableString());
                    }
                });
                dialog_builder.show();
            }
        } else if (!TextUtils.isEmpty(office.getPhone())) {
            OfficeDetailsActivityPermissionsDispatcher.doCallPhoneWithPermissionCheck(this, office.getPhone());
        }
    }

    /**
     * The dispatcher calls this directly when the permission is already held, or later through the
     * pending request once it is granted. It is package-private so the dispatcher can reach it.
     */
    void doCallPhone(String phone) {
        startActivity(RTShareTool.buildCallIntent(phone));
    }

    /**
     * Called by the dispatcher when the permission result is not a grant.
     */
    void onCallPhonePermissionDenied() {
        showMessage(R.string.cannot_dial_permission);
    }

    @Override public void onShowOfficeDrivingDirections(ResoAgency agency) {
        // Any Throwable from building or starting the navigation intent, including having no app
        // that can handle it, becomes a message instead of a crash.
        try {
            startActivity(LocationUtil.getNavigationIntent(agency.getLat(), agency.getLon()));
        } catch (Throwable th) {
            showMessage(R.string.no_app_for_navigatiom);
        }
    }
}
