/*
 * Lets the user pick one region from a list of RFSubject values by converting them to ClaimRegion,
 * sorting by their order value, optionally putting an "all regions" stub first and showing them in
 * a FilterableListDialog with the current region preselected. A picked row with an empty code is
 * reported as onAllRegionsSelected; any other is converted back with RFSubject.fromClaimRegion and
 * reported as onRegionSelected. In confirmation mode the dialog also gets cancel and confirm
 * buttons, and confirm reports the default current region as given.
 */
package ru.alsano.app.component.dialog;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.ClaimRegion;
import ru.alsano.app.data.dto.RFSubject;

public class RegionSelectionDialog {
    /**
     * Read only inside show(), so it must be set before show() is called.
     */
    private boolean confirmationMode;

    public interface Callback {
        void onRegionSelected(RFSubject selected);

        void onAllRegionsSelected();
    }

    List<ClaimRegion> regions = new ArrayList<>();

    private RFSubject defaultCurrentRegion;
    /**
     * An empty or null title falls back to the select_region string.
     */
    private final String customTitle;

    public RegionSelectionDialog() {
        customTitle = App.getContext().getResources().getString(R.string.select_region);
    }

    public RegionSelectionDialog(String title) {
        customTitle = TextUtils.isEmpty(title) ? App.getContext().getResources().getString(R.string.select_region) : title;
    }

    public void setConfirmationMode(boolean confirmationMode) {
        this.confirmationMode = confirmationMode;
    }

    /**
     * Ascending by getOrder(); Collections.sort is stable, so regions with equal order keep their
     * input order, and orders 3, 1, 2 become 1, 2, 3.
     */
    private void resortRegions() {
        Collections.sort(regions,
                new Comparator<ClaimRegion>() {
                    @Override
                    public int compare(ClaimRegion o1, ClaimRegion o2) {
                        return Integer.valueOf(o1.getOrder()).compareTo(o2.getOrder());
                    }
                }
        );
    }

    public void show(BaseActivity activity, List<RFSubject> list, RFSubject defaultCurrentRegion, Callback callback) {
        show(activity, list, defaultCurrentRegion, true, callback);
    }

    public void show(BaseActivity activity, List<RFSubject> list, RFSubject defaultCurrentRegion, boolean withAllRegionsStub, Callback callback) {
        this.defaultCurrentRegion = defaultCurrentRegion;

        // Cleared on every show() so reusing one instance does not accumulate regions.
        this.regions.clear();
        this.regions.addAll(ClaimRegion.fromRFSubjects(list));
        resortRegions();
        // Inserted after sorting so the stub stays first whatever its order value.
        if (withAllRegionsStub) this.regions.add(0, ClaimRegion.createAllRegionsStub());

        FilterableListDialog<ClaimRegion> dialog = new FilterableListDialog<ClaimRegion>(
                activity,
                customTitle,
                regions,
                defaultCurrentRegion != null ? ClaimRegion.fromRFSubject(defaultCurrentRegion) : null,
                new FilterableListDialog.Callback() {

                    @Override
                    public void onItemSelected(FilterableListDialog host, Object selected) {
                        if (callback != null) {
                            ClaimRegion region = ((ClaimRegion) selected);
                            // An empty code is what distinguishes the all-regions stub from a real
                            // region.
                            if (TextUtils.isEmpty(region.getCode()))
                                callback.onAllRegionsSelected();
                            else callback.onRegionSelected(RFSubject.fromClaimRegion(region));
                        }
                    }

                    @Override
                    public void onItemSelectionCancelled(FilterableListDialog host) {}

                    @Override
                    public void onPositiveButtonPressed(FilterableListDialog host) {
                        // Without a default current region the confirm button reports nothing.
                        if (callback != null && RegionSelectionDialog.this.defaultCurrentRegion != null)
                            callback.onRegionSelected(RegionSelectionDialog.this.defaultCurrentRegion);
                    }
                });
        if (confirmationMode) {
            dialog.setNegativeButton(App.getContext().getResources().getString(R.string.cancel));
            dialog.setPositiveButtonText(App.getContext().getResources().getString(R.string.confirm));
        }
        dialog.show();
    }
}
