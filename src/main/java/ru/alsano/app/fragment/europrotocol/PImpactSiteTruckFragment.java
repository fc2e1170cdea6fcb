/*
 * Lets the user mark where a truck was first hit by tapping twelve sectors drawn around a vehicle
 * picture, allowing either one sector or two adjacent ones, and keeps the choice as a
 * TruckSchemeType in scheme. Once the picture container has a measured height, setSectorsTruck
 * builds the sectors and fills impactItems in order around the truck, and restoreSectors then
 * re-highlights any scheme handed in earlier through setFirstBumpType. Each tap goes to setSector,
 * which updates the checked flags and arrow tints in impactItems and then derives scheme again
 * from them. getFirstBumpType and setFirstBumpType expose scheme to the hosting code through the
 * ImpactSiteResult interface.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType;
import com.rsa.accident.osago.sdk.publicclasses.references.TruckSchemeType;

import java.util.ArrayList;

import ru.alsano.app.R;
import ru.alsano.app.databinding.FragmentPTruckImpactSiteBinding;
import ru.alsano.app.presentation.presenter.europrotocol.PImpactSitePresenter;
import ru.alsano.app.ui.component.europrotocol.ImpactItem;

public class PImpactSiteTruckFragment extends Fragment implements PImpactSiteAFragment.ImpactSiteResult {

    /**
     * Holds the current selection: a one-sector value, a two-sector value, or null when nothing is
     * checked. It may be set before the view exists, in which case it is applied once the sectors
     * have been built.
     */
    TruckSchemeType scheme;

    /**
     * Takes no arguments, so any earlier choice has to be passed in afterwards with
     * setFirstBumpType.
     */
    public static PImpactSiteTruckFragment getInstance() {
        return new PImpactSiteTruckFragment();
    }

    /**
     * Index i holds sector i+1, in the order setSectorsTruck adds them. The neighbour arithmetic
     * in setSector and the wrap between index 11 and index 0 both depend on that order and on
     * there being exactly twelve entries.
     */
    private final ArrayList<ImpactItem> impactItems = new ArrayList<>();
    private FragmentPTruckImpactSiteBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToParent is required because the fragment manager adds the
        // returned root to container itself.
        binding = FragmentPTruckImpactSiteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting to rlVehicle defers the build to a later turn of the UI thread, when the
        // container normally has its measured height. Run directly here, getHeight could still be
        // 0, and then every sector size would be 0. Restoring has to come after the build because
        // it works on the items the build creates.
        binding.rlVehicle.post(new Runnable() {
            @Override
            public void run() {
                setSectorsTruck();
                // The check is required because restoreSectors, isTwoSectors and isOneSector all
                // dereference scheme.
                if (scheme != null) {
                    restoreSectors(scheme);
                }
            }
        });

    }

    /**
     * Handles a tap on sector index i (0 to 11) so that at most two sectors stay checked, and only
     * adjacent ones, then recomputes scheme. sectorUp and sectorDown are the previous and next
     * indices on the ring and wrap at the ends: i=0 gives 11 and 1, and i=11 gives 10 and 0.
     */
    private void setSector(int i) {
        int sectorUp, sectorDown;
        if (i == 0) {
            sectorUp = 11;
            sectorDown = 1;
        } else if (i == 11) {
            sectorUp = 10;
            sectorDown = 0;
        } else {
            sectorUp = i - 1;
            sectorDown = i + 1;
        }
        ImpactItem impactItem = impactItems.get(i);

        // When the presenter reports two checked sectors, tapping one of them leaves the other
        // checked on its own. Tapping next to the pair slides the pair one step, and tapping
        // anywhere else starts a new single selection.
        if (PImpactSitePresenter.isCheckedTwoSectors(impactItems)) {
            if (impactItem.getChecked()) {
                impactItem.setChecked(false);
                impactItem.getImageView().setColorFilter(getResources().getColor(R.color.impcat_not_selected));
            } else if (impactItems.get(sectorUp).getChecked()) {
                impactItems.get(i).setChecked(true);
                impactItems.get(i).getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
                // When sectorUp is 0, its predecessor on the ring is 11, not -1.
                if (sectorUp == 0) {
                    impactItems.get(11).setChecked(false);
                    impactItems.get(11).getImageView().setColorFilter(getResources().getColor(R.color.impcat_not_selected));
                } else {
                    impactItems.get(sectorUp - 1).setChecked(false);
                    impactItems.get(sectorUp - 1).getImageView().setColorFilter(getResources().getColor(R.color.impcat_not_selected));
                }
            } else if (impactItems.get(sectorDown).getChecked()) {
                impactItems.get(i).setChecked(true);
                impactItems.get(i).getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
                if (sectorDown == 11) {
                    impactItems.get(0).setChecked(false);
                    impactItems.get(0).getImageView().setColorFilter(getResources().getColor(R.color.impcat_not_selected));
                } else {
                    impactItems.get(sectorDown + 1).setChecked(false);
                    impactItems.get(sectorDown + 1).getImageView().setColorFilter(getResources().getColor(R.color.impcat_not_selected));
                }
            } else {
                for (int j = 0; j < impactItems.size(); j++) {
                    ImpactItem impactItem1 = impactItems.get(j);
                    if (impactItem1.getChecked()) {
                        impactItem1.setChecked(false);
                        impactItem1.getImageView().setColorFilter(getResources().getColor(R.color.impcat_not_selected));
                    }
                }
                impactItem.setChecked(true);
                impactItem.getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
            }
        } else {
            // When the presenter reports one checked sector, a tap on a neighbour of it adds the
            // tapped sector to form a pair. A tap on the checked sector itself clears it, and any
            // other tap moves the single selection.
            if (PImpactSitePresenter.isCheckedOneSector(impactItems)) {
                if (!impactItems.get(sectorUp).getChecked() && !impactItems.get(sectorDown).getChecked()) {
                    if (impactItem.getChecked()) {
                        impactItem.setChecked(false);
                        impactItem.getImageView().setColorFilter(getResources().getColor(R.color.impcat_not_selected));
                    } else {
                        for (int j = 0; j < impactItems.size(); j++) {
                            ImpactItem impactItem1 = impactItems.get(j);
                            if (impactItem1.getChecked()) {
                                impactItem1.setChecked(false);
                                impactItem1.getImageView().setColorFilter(getResources().getColor(R.color.impcat_not_selected));
                            }
                        }
                        impactItem.setChecked(true);
                        impactItem.getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
                    }
                } else {
                    // A neighbour is checked, so the tapped sector joins it as an adjacent pair.
                    impactItem.setChecked(true);
                    impactItem.getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
                }
            } else {
                // Nothing was checked before, so the tapped sector becomes the only selection.
                impactItem.setChecked(true);
                impactItem.getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
            }
        }

        // Derives scheme again from the flags just set. For a pair, the first checked index j
        // names it through its two-sector value. The exception is indices 0 and 11: j=0 is found
        // first, but the pair is 11 and 0, so item 11's value is used. Example: with indices 4 and
        // 5 checked, j=4, and item 4 was built with SECTION_5_TO_6.
        if (PImpactSitePresenter.isCheckedTwoSectors(impactItems)) {
            for (int j = 0; j < impactItems.size(); j++) {
                if (impactItems.get(j).getChecked()) {
                    if (j == 0 && !impactItems.get(1).getChecked()) {
                        scheme = (TruckSchemeType) impactItems.get(11).getSectors();
                    } else {
                        scheme = (TruckSchemeType) impactItems.get(j).getSectors();
                    }
                    break;
                }
            }
        } else if (PImpactSitePresenter.isCheckedOneSector(impactItems)) {
            // There is no break, so the last checked index wins; with one sector checked, that is
            // the only one.
            for (int j = 0; j < impactItems.size(); j++) {
                if (impactItems.get(j).getChecked()) {
                    scheme = (TruckSchemeType) impactItems.get(j).getSector();
                }
            }
        } else {
            // With no sector checked, the selection is cleared and getFirstBumpType returns null.
            scheme = null;
        }
    }

    /**
     * Builds the twelve tappable sectors from the container's measured height. The container width
     * is forced to 0.59 of the height, and every sector size is a fixed fraction of those two
     * values. Example: a height of 1000 gives a width of 590, arrows 98 wide (590/6), and sector 1
     * measuring 212 by 160. It must run only once, because each call appends twelve more items to
     * impactItems.
     */
    private void setSectorsTruck() {
        int width, height;

        height = binding.rlVehicle.getHeight();
        binding.rlVehicle.getLayoutParams().width = (int) (height * 0.59);
        width = binding.rlVehicle.getLayoutParams().width;

        // Each sector is a copy of cell_impact_sector. Its ic_arrow view is rotated and tinted,
        // and its rl_impact_sector view receives the taps.
        View impactSector1 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        ImageView imageArrow1 = impactSector1.findViewById(R.id.ic_arrow);
        RelativeLayout relativeLayout1 = impactSector1.findViewById(R.id.rl_impact_sector);
        imageArrow1.getLayoutParams().width = width / 6;
        // Ids 1 to 12 are assigned by hand so that the RelativeLayout rules of the other sectors
        // can refer to these views by id.
        impactSector1.setId(1);

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params1.width = (int) (width * 0.36);
        params1.height = (int) (height * 0.16);
        params1.addRule(RelativeLayout.ALIGN_PARENT_START);
        binding.rlVehicle.addView(impactSector1, params1);
        impactItems.add(new ImpactItem("1", "1-2", TruckSchemeType.SECTION_1,
                TruckSchemeType.SECTION_1_TO_2, false, imageArrow1));
        // The listener index is the sector number minus one, which is this item's position in
        // impactItems.
        relativeLayout1.setOnClickListener(v -> setSector(0));

        View impactSector2 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        ImageView imageArrow2 = impactSector2.findViewById(R.id.ic_arrow);
        RelativeLayout relativeLayout2 = impactSector2.findViewById(R.id.rl_impact_sector);
        // Arrow rotation grows with the position around the truck: 0 for sector 1, 90 at the top
        // end, 135 down the side, 180 and 225 along the bottom, 270 at the bottom start and 315
        // back up the other side.
        imageArrow2.setRotation(45);
        // Every arrow copies sector 1's arrow width, which is width/6.
        imageArrow2.getLayoutParams().width = imageArrow1.getLayoutParams().width;
        impactSector2.setId(2);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.width = (int) (width * 0.28);
        params2.height = (int) (height * 0.12);
        // Sector 2 sits RIGHT_OF sector 1 in the top row, and sector 3 is pinned to the parent's
        // end.
        params2.addRule(RelativeLayout.RIGHT_OF, 1);
        binding.rlVehicle.addView(impactSector2, params2);
        impactItems.add(new ImpactItem("2", "2-3", TruckSchemeType.SECTION_2,
                TruckSchemeType.SECTION_2_TO_3, false, imageArrow2));
        relativeLayout2.setOnClickListener(v -> setSector(1));


        View impactSector3 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        ImageView imageArrow3 = impactSector3.findViewById(R.id.ic_arrow);
        RelativeLayout relativeLayout3 = impactSector3.findViewById(R.id.rl_impact_sector);
        imageArrow3.setRotation(90);
        imageArrow3.getLayoutParams().width = imageArrow1.getLayoutParams().width;
        impactSector3.setId(3);

        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params3.width = (int) (width * 0.36);
        params3.height = (int) (height * 0.16);
        params3.addRule(RelativeLayout.ALIGN_PARENT_END);
        binding.rlVehicle.addView(impactSector3, params3);
        impactItems.add(new ImpactItem("3", "3-4", TruckSchemeType.SECTION_3,
                TruckSchemeType.SECTION_3_TO_4, false, imageArrow3));
        relativeLayout3.setOnClickListener(v -> setSector(2));

        View impactSector4 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        ImageView imageArrow4 = impactSector4.findViewById(R.id.ic_arrow);
        RelativeLayout relativeLayout4 = impactSector4.findViewById(R.id.rl_impact_sector);
        imageArrow4.setRotation(135);
        imageArrow4.getLayoutParams().width = imageArrow1.getLayoutParams().width;
        impactSector4.setId(4);

        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params4.width = (int) (width * 0.29);
        params4.height = (int) (height * 0.24);
        // Sectors 4 to 6 stack down the end edge, each one BELOW the previous id.
        params4.addRule(RelativeLayout.BELOW, 3);
        params4.addRule(RelativeLayout.ALIGN_PARENT_END);
        binding.rlVehicle.addView(impactSector4, params4);
        impactItems.add(new ImpactItem("4", "4-5", TruckSchemeType.SECTION_4,
                TruckSchemeType.SECTION_4_TO_5, false, imageArrow4));
        relativeLayout4.setOnClickListener(v -> setSector(3));

        View impactSector5 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        ImageView imageArrow5 = impactSector5.findViewById(R.id.ic_arrow);
        RelativeLayout relativeLayout5 = impactSector5.findViewById(R.id.rl_impact_sector);
        imageArrow5.setRotation(135);
        imageArrow5.getLayoutParams().width = imageArrow1.getLayoutParams().width;
        impactSector5.setId(5);

        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params5.width = (int) (width * 0.29);
        params5.height = (int) (height * 0.28);
        params5.addRule(RelativeLayout.BELOW, 4);
        params5.addRule(RelativeLayout.ALIGN_PARENT_END);
        binding.rlVehicle.addView(impactSector5, params5);
        impactItems.add(new ImpactItem("5", "5-6", TruckSchemeType.SECTION_5,
                TruckSchemeType.SECTION_5_TO_6, false, imageArrow5));
        relativeLayout5.setOnClickListener(v -> setSector(4));

        View impactSector6 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        ImageView imageArrow6 = impactSector6.findViewById(R.id.ic_arrow);
        RelativeLayout relativeLayout6 = impactSector6.findViewById(R.id.rl_impact_sector);
        imageArrow6.setRotation(135);
        imageArrow6.getLayoutParams().width = imageArrow1.getLayoutParams().width;
        impactSector6.setId(6);

        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params6.width = (int) (width * 0.29);
        params6.height = (int) (height * 0.18);
        params6.addRule(RelativeLayout.BELOW, 5);
        params6.addRule(RelativeLayout.ALIGN_PARENT_END);
        binding.rlVehicle.addView(impactSector6, params6);
        impactItems.add(new ImpactItem("6", "6-7", TruckSchemeType.SECTION_6,
                TruckSchemeType.SECTION_6_TO_7, false, imageArrow6));
        relativeLayout6.setOnClickListener(v -> setSector(5));

        View impactSector7 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        ImageView imageArrow7 = impactSector7.findViewById(R.id.ic_arrow);
        RelativeLayout relativeLayout7 = impactSector7.findViewById(R.id.rl_impact_sector);
        imageArrow7.setRotation(180);
        imageArrow7.getLayoutParams().width = imageArrow1.getLayoutParams().width;
        impactSector7.setId(7);

        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params7.width = (int) (width * 0.36);
        params7.height = (int) (height * 0.17);
        params7.addRule(RelativeLayout.ALIGN_PARENT_END);
        // Sectors 7 to 9 form the bottom row: 7 at the end, 8 LEFT_OF 7, and 9 at the start.
        params7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.rlVehicle.addView(impactSector7, params7);
        impactItems.add(new ImpactItem("7", "7-8", TruckSchemeType.SECTION_7,
                TruckSchemeType.SECTION_7_TO_8, false, imageArrow7));
        relativeLayout7.setOnClickListener(v -> setSector(6));

        View impactSector8 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        ImageView imageArrow8 = impactSector8.findViewById(R.id.ic_arrow);
        RelativeLayout relativeLayout8 = impactSector8.findViewById(R.id.rl_impact_sector);
        imageArrow8.setRotation(225);
        imageArrow8.getLayoutParams().width = imageArrow1.getLayoutParams().width;
        impactSector8.setId(8);

        RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params8.width = (int) (width * 0.28);
        params8.height = (int) (height * 0.12);
        params8.addRule(RelativeLayout.LEFT_OF, 7);
        params8.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.rlVehicle.addView(impactSector8, params8);
        impactItems.add(new ImpactItem("8", "8-9", TruckSchemeType.SECTION_8,
                TruckSchemeType.SECTION_8_TO_9, false, imageArrow8));
        relativeLayout8.setOnClickListener(v -> setSector(7));

        View impactSector9 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        ImageView imageArrow9 = impactSector9.findViewById(R.id.ic_arrow);
        RelativeLayout relativeLayout9 = impactSector9.findViewById(R.id.rl_impact_sector);
        imageArrow9.setRotation(270);
        imageArrow9.getLayoutParams().width = imageArrow1.getLayoutParams().width;
        impactSector9.setId(9);

        RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params9.width = (int) (width * 0.36);
        params9.height = (int) (height * 0.15);
        params9.addRule(RelativeLayout.ALIGN_PARENT_START);
        params9.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.rlVehicle.addView(impactSector9, params9);
        impactItems.add(new ImpactItem("9", "9-10", TruckSchemeType.SECTION_9,
                TruckSchemeType.SECTION_9_TO_10, false, imageArrow9));
        relativeLayout9.setOnClickListener(v -> setSector(8));

        View impactSector10 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        ImageView imageArrow10 = impactSector10.findViewById(R.id.ic_arrow);
        RelativeLayout relativeLayout10 = impactSector10.findViewById(R.id.rl_impact_sector);
        imageArrow10.setRotation(315);
        imageArrow10.getLayoutParams().width = imageArrow1.getLayoutParams().width;
        impactSector10.setId(10);

        RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params10.width = (int) (width * 0.29);
        params10.height = (int) (height * 0.17);
        params10.addRule(RelativeLayout.ALIGN_PARENT_START);
        // Sectors 10 to 12 stack up the start edge, each one ABOVE the previous id, which closes
        // the ring back toward sector 1.
        params10.addRule(RelativeLayout.ABOVE, 9);
        binding.rlVehicle.addView(impactSector10, params10);
        impactItems.add(new ImpactItem("10", "10-11", TruckSchemeType.SECTION_10,
                TruckSchemeType.SECTION_10_TO_11, false, imageArrow10));
        relativeLayout10.setOnClickListener(v -> setSector(9));

        View impactSector11 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        ImageView imageArrow11 = impactSector11.findViewById(R.id.ic_arrow);
        RelativeLayout relativeLayout11 = impactSector11.findViewById(R.id.rl_impact_sector);
        imageArrow11.setRotation(315);
        imageArrow11.getLayoutParams().width = imageArrow1.getLayoutParams().width;
        impactSector11.setId(11);

        RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params11.width = (int) (width * 0.29);
        params11.height = (int) (height * 0.28);
        params11.addRule(RelativeLayout.ALIGN_PARENT_START);
        params11.addRule(RelativeLayout.ABOVE, 10);
        binding.rlVehicle.addView(impactSector11, params11);
        impactItems.add(new ImpactItem("11", "11-12", TruckSchemeType.SECTION_11,
                TruckSchemeType.SECTION_11_TO_12, false, imageArrow11));
        relativeLayout11.setOnClickListener(v -> setSector(10));

        View impactSector12 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        ImageView imageArrow12 = impactSector12.findViewById(R.id.ic_arrow);
        RelativeLayout relativeLayout12 = impactSector12.findViewById(R.id.rl_impact_sector);
        imageArrow12.setRotation(315);
        imageArrow12.getLayoutParams().width = imageArrow1.getLayoutParams().width;
        impactSector12.setId(12);

        RelativeLayout.LayoutParams params12 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params12.width = (int) (width * 0.29);
        params12.height = (int) (height * 0.24);
        params12.addRule(RelativeLayout.ALIGN_PARENT_START);
        params12.addRule(RelativeLayout.ABOVE, 11);
        binding.rlVehicle.addView(impactSector12, params12);
        // Sector 12 pairs with sector 1, and this is the wrap that setSector and restoreSectors
        // handle specially at index 11.
        impactItems.add(new ImpactItem("12", "12-1", TruckSchemeType.SECTION_12,
                TruckSchemeType.SECTION_12_TO_1, false, imageArrow12));
        relativeLayout12.setOnClickListener(v -> setSector(11));

        // The root is made visible only after all twelve sectors are in place.
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Re-checks and tints the items that match a saved scheme without changing scheme itself. Pair
     * matching is tried first. The first item whose getDescription2 contains the description wins,
     * and the item after it (item 0 after item 11) is checked too. It requires scheme to be
     * non-null, because isTwoSectors and isOneSector read the field rather than typeSector.
     */
    private void restoreSectors(TruckSchemeType typeSector) {
        if (isTwoSectors()) {
            for (int i = 0; i < impactItems.size(); i++) {
                ImpactItem impactItem = impactItems.get(i);
                if (impactItem.getDescription2().contains(typeSector.getDescription())) {
                    // Index 11's partner is index 0; i+1 would be 12, which is out of range.
                    if (i == 11) {
                        impactItem.setChecked(true);
                        impactItem.getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
                        impactItems.get(0).setChecked(true);
                        impactItems.get(0).getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
                    } else {
                        impactItem.setChecked(true);
                        impactItem.getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
                        impactItems.get(i + 1).setChecked(true);
                        impactItems.get(i + 1).getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
                    }
                    break;
                }
            }
        } else if (isOneSector()) {
            // The scan stops at the lowest index whose getDescription1 contains the description,
            // so a description contained in several items resolves to the earliest one.
            for (int i = 0; i < impactItems.size(); i++) {
                ImpactItem impactItem = impactItems.get(i);
                if (impactItem.getDescription1().contains(typeSector.getDescription())) {
                    impactItem.setChecked(true);
                    impactItem.getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
                    break;
                }
            }
        }
    }

    /**
     * Returns true when any item's getDescription2 contains scheme's description and that
     * description is longer than two characters. The length test keeps a description of one or two
     * characters from counting as a pair, since pair strings such as 1-2 or 11-12 would also
     * contain it. If scheme is null, this throws NullPointerException.
     */
    private Boolean isTwoSectors() {
        for (int i = 0; i < impactItems.size(); i++) {
            if (impactItems.get(i).getDescription2().contains(scheme.getDescription()) && scheme.getDescription().length() > 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Consulted only when isTwoSectors is false. If this also finds no match, restoreSectors
     * leaves every sector unchecked.
     */
    private Boolean isOneSector() {
        for (int i = 0; i < impactItems.size(); i++) {
            if (impactItems.get(i).getDescription1().contains(scheme.getDescription())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the current selection or null. It tracks every tap, because setSector recomputes
     * scheme at its end.
     */
    @Override
    public FirstBumpSchemeType getFirstBumpType() {
        return scheme;
    }

    @Override
    public void setFirstBumpType(FirstBumpSchemeType type) {
        scheme = (TruckSchemeType) type;
    }
}
