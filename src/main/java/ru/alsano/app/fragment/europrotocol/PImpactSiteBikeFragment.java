/*
 * Shows a motorbike outline with four tappable impact sectors and records which one the user
 * picked as the first-impact scheme. After the view is laid out, setSectorsMotorbike sizes the
 * outline from its measured height, inflates four arrow cells and stores them in impactItems. Each
 * cell's click routes to setSector with that cell's list index, and setSector keeps scheme in step
 * with the highlighted cells. The host reads and pre-sets the choice through getFirstBumpType and
 * setFirstBumpType, and a pre-set scheme is highlighted again by setFirstArrow once the sectors
 * exist.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.rsa.accident.osago.sdk.publicclasses.references.BikeSchemeType;
import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType;

import java.util.ArrayList;

import ru.alsano.app.R;
import ru.alsano.app.databinding.FragmentPMotorbikeImpactSiteBinding;
import ru.alsano.app.presentation.presenter.europrotocol.PImpactSitePresenter;
import ru.alsano.app.ui.component.europrotocol.ImpactItem;

/**
 * Answers the ImpactSiteResult contract with a BikeSchemeType, so scheme is either null or one of
 * the four bike sections.
 */
public class PImpactSiteBikeFragment extends Fragment implements PImpactSiteAFragment.ImpactSiteResult {

    private FragmentPMotorbikeImpactSiteBinding binding;
    /**
     * Filled in sector order 1 to 4, so list index 0 to 3 is the pos passed to setSector by each
     * click listener.
     */
    private final ArrayList<ImpactItem> impactItems = new ArrayList<>();
    /**
     * Null means no sector is chosen; it may be set through setFirstBumpType before the view
     * exists.
     */
    private BikeSchemeType scheme;

    public static PImpactSiteBikeFragment getInstance() {
        return new PImpactSiteBikeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPMotorbikeImpactSiteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Deferred with post so rlVehicle has been measured; before layout getHeight would return
        // 0 and every size derived from it would be 0.
        binding.rlVehicle.post(() -> {
            setSectorsMotorbike();
            if (scheme != null)
                setFirstArrow(scheme);
        });
    }

    //region Выбор элементов
    private void setSector(int pos) {
        // Decides the new selection in three cases: nothing checked selects pos, tapping the
        // checked cell clears it, tapping another cell clears all checked cells and then checks
        // pos.
        if (!PImpactSitePresenter.isCheckedOneSector(impactItems)) {
            impactItems.get(pos).setChecked(true);
            impactItems.get(pos).getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
        } else {
            if (impactItems.get(pos).getChecked()) {
                impactItems.get(pos).setChecked(false);
                impactItems.get(pos).getImageView().setColorFilter(getResources().getColor(R.color.impcat_not_selected));
            } else {
                for (int i = 0; i < impactItems.size(); i++) {
                    if (impactItems.get(i).getChecked()) {
                        impactItems.get(i).setChecked(false);
                        impactItems.get(i).getImageView().setColorFilter(getResources().getColor(R.color.impcat_not_selected));
                    }
                }
                impactItems.get(pos).setChecked(true);
                impactItems.get(pos).getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
            }
        }

        // Re-derives scheme from the checked cells; if several were checked, the last one in list
        // order wins, otherwise scheme becomes null.
        if (PImpactSitePresenter.isCheckedOneSector(impactItems)) {
            for (int i = 0; i < impactItems.size(); i++) {
                if (impactItems.get(i).getChecked())
                    scheme = (BikeSchemeType) impactItems.get(i).getSector();
            }
        } else
            scheme = null;
    }
    //endregion

    //region Создание элементов
    private void setSectorsMotorbike() {

        int vWidth;
        int maxHeight = binding.rlVehicle.getHeight();
        ViewGroup.LayoutParams linearParams = binding.rlVehicle.getLayoutParams();
        double opacity = 0.59;
        // Outline width follows height at a 0.59 ratio, e.g. height 1000 gives width 590 and each
        // arrow width 590 / 5 = 118.
        vWidth = (int) (maxHeight * opacity);
        linearParams.width = vWidth;

        // MOTORBIKE - SECTOR 1
        View view = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        ImageView icArrow = view.findViewById(R.id.ic_arrow);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_impact_sector);
        // The four cells use rotations of 45, 135, 225 and 315 degrees, one per side of the
        // outline.
        icArrow.setRotation(45);

        ViewGroup.LayoutParams imageParams = icArrow.getLayoutParams();
        imageParams.width = vWidth / 5;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        double scale = 0.34;
        // Top cell size, e.g. with width 590 and height 1000 it is 200 by 150.
        params.width = (int) (vWidth * scale);
        params.height = (int) (maxHeight * 0.15);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        binding.rlVehicle.addView(view, params);

        // Must be added before the next item so its index stays 0, matching setSector(0).
        impactItems.add(new ImpactItem("1", BikeSchemeType.SECTION_1, false, icArrow));
        relativeLayout.setOnClickListener(v -> setSector(0));

        // MOTORBIKE - SECTOR 2
        View view2 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        ImageView icArrow2 = view2.findViewById(R.id.ic_arrow);
        RelativeLayout relativeLayout2 = view2.findViewById(R.id.rl_impact_sector);
        icArrow2.setRotation(135);

        ViewGroup.LayoutParams imageParams2 = icArrow2.getLayoutParams();
        imageParams2.width = vWidth / 5;

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Side cell size, e.g. 171 by 420 for a 590 by 1000 outline.
        params2.width = (int) (vWidth * 0.29);
        params2.height = (int) (maxHeight * 0.42);
        params2.addRule(RelativeLayout.CENTER_VERTICAL);
        // Pinned to the end edge, middle height.
        params2.addRule(RelativeLayout.ALIGN_PARENT_END);
        binding.rlVehicle.addView(view2, params2);
        impactItems.add(new ImpactItem("2", BikeSchemeType.SECTION_2, false, icArrow2));
        relativeLayout2.setOnClickListener(v -> setSector(1));


        // MOTORBIKE - SECTOR 3
        View view3 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        ImageView icArrow3 = view3.findViewById(R.id.ic_arrow);
        RelativeLayout relativeLayout3 = view3.findViewById(R.id.rl_impact_sector);
        icArrow3.setRotation(225);

        ViewGroup.LayoutParams imageParams3 = icArrow3.getLayoutParams();
        imageParams3.width = vWidth / 5;

        // Reuses the top cell's computed size so the bottom cell mirrors it.
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(params.width, params.height);
        params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.rlVehicle.addView(view3, params3);

        impactItems.add(new ImpactItem("3", BikeSchemeType.SECTION_3, false, icArrow3));
        relativeLayout3.setOnClickListener(v -> setSector(2));

        // MOTORBIKE - SECTOR 4
        View view4 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        ImageView icArrow4 = view4.findViewById(R.id.ic_arrow);
        RelativeLayout relativeLayout4 = view4.findViewById(R.id.rl_impact_sector);
        icArrow4.setRotation(315);

        ViewGroup.LayoutParams imageParams4 = icArrow4.getLayoutParams();
        imageParams4.width = vWidth / 5;

        // Reuses the end-side cell's size; with no horizontal rule this cell sits at the start
        // edge, mirroring sector 2.
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(params2.width, params2.height);
        params4.addRule(RelativeLayout.CENTER_VERTICAL);
        binding.rlVehicle.addView(view4, params4);

        impactItems.add(new ImpactItem("4", BikeSchemeType.SECTION_4, false, icArrow4));
        relativeLayout4.setOnClickListener(v -> setSector(3));


        // The root is made visible only after all four cells are placed.
        binding.getRoot().setVisibility(View.VISIBLE);
    }
    //endregion

    // Highlights the sectors matching the given scheme
    private void setFirstArrow(BikeSchemeType schemeType) {
        // Only sets cells checked and never clears any; it relies on being called right after the
        // cells are created, while all are unchecked.
        for (int x = 0; x < impactItems.size(); x++)
            if (impactItems.get(x).getDescription1().contains(schemeType.getDescription())) {
                impactItems.get(x).setChecked(true);
                impactItems.get(x).getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
            }
    }

    @Override
    public FirstBumpSchemeType getFirstBumpType() {
        // Returns null while no sector is selected.
        return scheme;
    }

    @Override
    public void setFirstBumpType(FirstBumpSchemeType firstBumpSchemeType) {
        // The argument must be null or a BikeSchemeType, since any other FirstBumpSchemeType makes
        // this cast throw ClassCastException.
        scheme = (BikeSchemeType) firstBumpSchemeType;
    }
}
