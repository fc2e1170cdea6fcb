/*
 * Lets the user mark where their car was first hit by tapping one sector, or two neighbouring
 * sectors, on a ring of fourteen cells laid around the vehicle picture, and keeps that choice as a
 * CarSchemeType. Once the container has been laid out, onViewCreated builds the cells sized from
 * its height, then re-checks any scheme that was set earlier through setFirstBumpType. Each tap
 * runs setSector, which updates the checked flags and tint of the ImpactItem list and then derives
 * the scheme field from what is left checked. The host reads the result through getFirstBumpType,
 * and both callbacks touch only the scheme field.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.rsa.accident.osago.sdk.publicclasses.references.CarSchemeType;
import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType;

import java.util.ArrayList;

import ru.alsano.app.R;
import ru.alsano.app.databinding.FragmentPCarImpactSiteBinding;
import ru.alsano.app.presentation.presenter.europrotocol.PImpactSitePresenter;
import ru.alsano.app.ui.component.europrotocol.ImpactItem;

/**
 * Implements the ImpactSiteResult callbacks so a parent screen can push in and pull out the
 * selected impact site; the selection lives in scheme, while the list of cells mirrors it on
 * screen.
 */
public class PImpactSiteCarFragment extends Fragment implements PImpactSiteAFragment.ImpactSiteResult {

    /**
     * Returns a fresh fragment with no arguments; any earlier selection has to be passed in
     * afterwards through setFirstBumpType.
     */
    public static PImpactSiteCarFragment getInstance() {
        return new PImpactSiteCarFragment();
    }

    /**
     * Set in onCreateView; it is read in the posted layout callback and while building the cells.
     */
    private FragmentPCarImpactSiteBinding binding;
    /**
     * Cells in clockwise order starting at the top-left one, so index i is sector i+1; the wrap
     * from 0 to 13 in setSector and the i+1 neighbour in restoreSectors both rely on exactly
     * fourteen entries in this order.
     */
    private final ArrayList<ImpactItem> impactItems = new ArrayList<>();
    /**
     * Current selection: a single-sector type when one cell is checked, a pair type when two are,
     * and null when none are; it may be set before the view exists.
     */
    private CarSchemeType scheme;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPCarImpactSiteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Work is posted so it runs after rlVehicle has been measured; setSectorsCar sizes every
        // cell from its height, which is still zero before the first layout pass.
        binding.rlVehicle.post(() -> {
            setSectorsCar();
            // Restoring has to wait until the cells exist, since restoreSectors looks them up in
            // impactItems.
            if (scheme != null)
                restoreSectors(scheme);
        });
    }

    /**
     * Handles a tap on the cell at position (0 to 13), then recomputes scheme from the checked
     * cells. With a pair checked, a tap next to the pair slides it: with indices 4 and 5 checked,
     * tapping 6 checks 6 and clears 4, leaving 5 and 6; tapping a checked cell clears only that
     * cell; tapping anywhere else starts over with the tapped cell alone. With one cell checked,
     * tapping its neighbour forms a pair, tapping it again clears it, and tapping elsewhere moves
     * the single choice.
     */
    private void setSector(int position) {
        int current = position;
        int before, next;
        // Neighbours wrap around the ring: the left neighbour of cell 0 is 13 and the right
        // neighbour of cell 13 is 0, so position 13 gives before 12 and next 0.
        if (current == 0) {
            before = 13;
            next = 1;
        } else if (current == 13) {
            before = 12;
            next = 0;
        } else {
            before = current - 1;
            next = current + 1;
        }
        // impactItem is the tapped cell; each setChecked below is paired with a setColorFilter so
        // the tint on screen matches the flag in the list.
        ImpactItem impactItem = impactItems.get(current);
        // Branches on how many cells are already checked, using the presenter's checks over the
        // whole list.
        if (PImpactSitePresenter.isCheckedTwoSectors(impactItems)) {
            // Tapping one end of a pair leaves only the other end checked.
            if (impactItem.getChecked()) {
                impactItem.setChecked(false);
                impactItem.getImageView().setColorFilter(getResources().getColor(R.color.impcat_not_selected));
            } else if (impactItems.get(before).getChecked()) {
                impactItems.get(current).setChecked(true);
                impactItems.get(current).getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
                if (before == 0) {
                    impactItems.get(13).setChecked(false);
                    impactItems.get(13).getImageView().setColorFilter(getResources().getColor(R.color.impcat_not_selected));
                } else {
                    impactItems.get(before - 1).setChecked(false);
                    impactItems.get(before - 1).getImageView().setColorFilter(getResources().getColor(R.color.impcat_not_selected));
                }
            } else if (impactItems.get(next).getChecked()) {
                impactItems.get(current).setChecked(true);
                impactItems.get(current).getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
                if (next == 13) {
                    impactItems.get(0).setChecked(false);
                    impactItems.get(0).getImageView().setColorFilter(getResources().getColor(R.color.impcat_not_selected));
                } else {
                    impactItems.get(next + 1).setChecked(false);
                    impactItems.get(next + 1).getImageView().setColorFilter(getResources().getColor(R.color.impcat_not_selected));
                }
            } else {
                for (int i = 0; i < impactItems.size(); i++) {
                    ImpactItem impactItem2 = impactItems.get(i);
                    if (impactItem2.getChecked()) {
                        impactItem2.setChecked(false);
                        impactItem2.getImageView().setColorFilter(getResources().getColor(R.color.impcat_not_selected));
                    }
                }
                impactItem.setChecked(true);
                impactItem.getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
            }
        } else if (!PImpactSitePresenter.isCheckedOneSector(impactItems)) {
            impactItem.setChecked(true);
            impactItem.getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
        } else {
            // A checked neighbour of the tapped cell turns the single choice into a pair.
            if (impactItems.get(before).getChecked() || impactItems.get(next).getChecked()) {
                impactItem.setChecked(true);
                impactItem.getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
            } else {
                // Tapping the only checked cell clears it, leaving no selection.
                if (impactItem.getChecked()) {
                    impactItem.setChecked(false);
                    impactItem.getImageView().setColorFilter(getResources().getColor(R.color.impcat_not_selected));
                } else {
                    // Otherwise the single choice moves to the tapped cell.
                    for (int i = 0; i < impactItems.size(); i++) {
                        ImpactItem impactItem2 = impactItems.get(i);
                        if (impactItem2.getChecked()) {
                            impactItem2.setChecked(false);
                            impactItem2.getImageView().setColorFilter(getResources().getColor(R.color.impcat_not_selected));
                        }
                    }
                    impactItem.setChecked(true);
                    impactItem.getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
                }
            }
        }
        // The first checked index is the start of the pair in clockwise order, so its pair type is
        // taken; indices 4 and 5 checked give the pair type of item 4.
        if (PImpactSitePresenter.isCheckedTwoSectors(impactItems)) {
            for (int i = 0; i < impactItems.size(); i++) {
                ImpactItem impactItem2 = impactItems.get(i);
                if (impactItem2.getChecked()) {
                    // Index 0 checked without index 1 means the pair wraps round as 13 and 0, so
                    // the pair type comes from item 13 instead.
                    if (i == 0 && !impactItems.get(1).getChecked())
                        scheme = (CarSchemeType) impactItems.get(13).getSectors();
                    else
                        scheme = (CarSchemeType) impactItems.get(i).getSectors();
                    // Stopping here keeps the second cell of the pair from overwriting the result.
                    break;
                }
            }
        } else if (PImpactSitePresenter.isCheckedOneSector(impactItems)) {
            // The loop has no break, so with exactly one checked cell it takes that cell's
            // single-sector type.
            for (int i = 0; i < impactItems.size(); i++) {
                ImpactItem impactItem2 = impactItems.get(i);
                if (impactItem2.getChecked()) {
                    scheme = (CarSchemeType) impactItem2.getSector();
                }
            }
        } else {
            // With no cell checked there is no selection to report.
            scheme = null;
        }
    }

    /**
     * Builds the fourteen tap cells inside rlVehicle from one layout, sizing each from the
     * container's measured height h, and fills impactItems in the same order. The container width
     * is forced to 0.59 of h and kept in lw; with h = 1000 that gives lw = 590, each arrow 98 wide
     * (590 / 6), a corner cell 177 by 210 (0.3 of 590, 0.21 of 1000), and middle cells on the top
     * and bottom 118 wide with heights of 160 and 120.
     */
    private void setSectorsCar() {
        ViewGroup viewGroup = binding.rlVehicle;
        int h = viewGroup.getHeight();
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        // The chained assignment writes the new width into the container's params and also keeps
        // it in lw for the cell sizes below.
        int lw = layoutParams.width = (int) (h * 0.59);

        // Each cell is inflated without a parent and attached by addView with its own
        // RelativeLayout params, so the root params of the cell layout are not used.
        View view1 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        final ImageView imgView1 = view1.findViewById(R.id.ic_arrow);       // стрелка
        final RelativeLayout relative_impact_sector1 = view1.findViewById(R.id.rl_impact_sector);
        ViewGroup.LayoutParams layoutParamsImg1 = imgView1.getLayoutParams();
        layoutParamsImg1.width = lw / 6;     // ширина стрелки, ориентированная на ширину массива ячеек
        // View ids 1 to 14 equal the sector numbers; later cells anchor to these ids through their
        // RIGHT_OF, BELOW, LEFT_OF and ABOVE rules, so changing an id moves its neighbours.
        view1.setId(1);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params1.width = (int) (lw * 0.3);
        params1.height = (int) (h * 0.21);
        // Cell 1 sits in the top-left corner, and the cells run clockwise from here.
        params1.addRule(RelativeLayout.ALIGN_PARENT_START);
        viewGroup.addView(view1, params1);
        // Item order matches the click index: sector 1 is index 0.
        impactItems.add(new ImpactItem("1", "1-2", CarSchemeType.SECTION_1, CarSchemeType.SECTION_1_TO_2, false, imgView1));
        // Each cell passes its list index, which is one less than its view id.
        relative_impact_sector1.setOnClickListener(view -> PImpactSiteCarFragment.this.setSector(0));

        View view2 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        final ImageView imgView2 = view2.findViewById(R.id.ic_arrow);
        final RelativeLayout relative_impact_sector2 = view2.findViewById(R.id.rl_impact_sector);
        // Rotation grows clockwise in 45-degree steps shared by the cells on the same side: 0 at
        // cell 1, 90 at cell 4, 180 at cell 8, 270 at cell 11 and 315 at cells 12 to 14.
        imgView2.setRotation(45);        //-----------поворот стрелки
        ViewGroup.LayoutParams layoutParamsImg2 = imgView2.getLayoutParams();
        layoutParamsImg2.width = lw / 6;
        view2.setId(2);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.width = (int) (lw * 0.2);
        params2.height = (int) (h * 0.16);
        // Cells 2 and 3 chain rightward from cell 1 along the top edge.
        params2.addRule(RelativeLayout.RIGHT_OF, 1);
        viewGroup.addView(view2, params2);
        impactItems.add(new ImpactItem("2", "2-3", CarSchemeType.SECTION_2, CarSchemeType.SECTION_2_TO_3, false, imgView2));
        relative_impact_sector2.setOnClickListener(view -> PImpactSiteCarFragment.this.setSector(1));

        View view3 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        final ImageView imgView3 = view3.findViewById(R.id.ic_arrow);
        final RelativeLayout relative_impact_sector3 = view3.findViewById(R.id.rl_impact_sector);
        imgView3.setRotation(45);        //-----------поворот стрелки
        ViewGroup.LayoutParams layoutParamsImg3 = imgView3.getLayoutParams();
        layoutParamsImg3.width = lw / 6;
        view3.setId(3);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params3.width = (int) (lw * 0.2);
        params3.height = (int) (h * 0.16);
        params3.addRule(RelativeLayout.RIGHT_OF, 2);
        viewGroup.addView(view3, params3);
        impactItems.add(new ImpactItem("3", "3-4", CarSchemeType.SECTION_3, CarSchemeType.SECTION_3_TO_4, false, imgView3));
        relative_impact_sector3.setOnClickListener(view -> PImpactSiteCarFragment.this.setSector(2));

        View view4 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        final ImageView imgView4 = view4.findViewById(R.id.ic_arrow);
        final RelativeLayout relative_impact_sector4 = view4.findViewById(R.id.rl_impact_sector);
        imgView4.setRotation(90);        //-----------поворот стрелки
        ViewGroup.LayoutParams layoutParamsImg4 = imgView4.getLayoutParams();
        layoutParamsImg4.width = lw / 6;
        view4.setId(4);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params4.width = (int) (lw * 0.3);
        params4.height = (int) (h * 0.21);
        // Cell 4 takes the top-right corner, and cells 5 to 7 stack below it on the right edge.
        params4.addRule(RelativeLayout.ALIGN_PARENT_END);
        viewGroup.addView(view4, params4);
        impactItems.add(new ImpactItem("4", "4-5", CarSchemeType.SECTION_4, CarSchemeType.SECTION_4_TO_5, false, imgView4));
        relative_impact_sector4.setOnClickListener(view -> PImpactSiteCarFragment.this.setSector(3));

        View view5 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        final ImageView imgView5 = view5.findViewById(R.id.ic_arrow);
        final RelativeLayout relative_impact_sector5 = view5.findViewById(R.id.rl_impact_sector);
        imgView5.setRotation(135);        //-----------поворот стрелки
        ViewGroup.LayoutParams layoutarams5 = imgView5.getLayoutParams();
        layoutarams5.width = lw / 6;
        view5.setId(5);
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Side cells are narrower than the corners (0.27 against 0.3 of lw), and their heights
        // differ from cell to cell.
        params5.width = (int) (lw * 0.27);
        params5.height = (int) (h * 0.19);
        params5.addRule(RelativeLayout.BELOW, 4);
        params5.addRule(RelativeLayout.ALIGN_PARENT_END);
        viewGroup.addView(view5, params5);
        impactItems.add(new ImpactItem("5", "5-6", CarSchemeType.SECTION_5, CarSchemeType.SECTION_5_TO_6, false, imgView5));
        relative_impact_sector5.setOnClickListener(view -> PImpactSiteCarFragment.this.setSector(4));

        View view6 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        final ImageView imgView6 = view6.findViewById(R.id.ic_arrow);
        final RelativeLayout relative_impact_sector6 = view6.findViewById(R.id.rl_impact_sector);
        imgView6.setRotation(135);        //-----------поворот стрелки
        ViewGroup.LayoutParams layoutParamsImg6 = imgView6.getLayoutParams();
        layoutParamsImg6.width = lw / 6;
        view6.setId(6);
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params6.width = (int) (lw * 0.27);
        params6.height = (int) (h * 0.21);
        params6.addRule(RelativeLayout.BELOW, 5);
        params6.addRule(RelativeLayout.ALIGN_PARENT_END);
        viewGroup.addView(view6, params6);
        impactItems.add(new ImpactItem("6", "6-7", CarSchemeType.SECTION_6, CarSchemeType.SECTION_6_TO_7, false, imgView6));
        relative_impact_sector6.setOnClickListener(view -> PImpactSiteCarFragment.this.setSector(5));

        View view7 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        final ImageView imgView7 = view7.findViewById(R.id.ic_arrow);
        final RelativeLayout relative_impact_sector7 = view7.findViewById(R.id.rl_impact_sector);
        imgView7.setRotation(135);        //-----------поворот стрелки
        ViewGroup.LayoutParams layoutParamsImg7 = imgView7.getLayoutParams();
        layoutParamsImg7.width = lw / 6;
        view7.setId(7);
        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params7.width = (int) (lw * 0.27);
        params7.height = (int) (h * 0.17);
        params7.addRule(RelativeLayout.BELOW, 6);
        params7.addRule(RelativeLayout.ALIGN_PARENT_END);
        viewGroup.addView(view7, params7);
        impactItems.add(new ImpactItem("7", "7-8", CarSchemeType.SECTION_7, CarSchemeType.SECTION_7_TO_8, false, imgView7));
        relative_impact_sector7.setOnClickListener(view -> PImpactSiteCarFragment.this.setSector(6));

        View view8 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        final ImageView imgView8 = view8.findViewById(R.id.ic_arrow);
        final RelativeLayout relative_impact_sector8 = view8.findViewById(R.id.rl_impact_sector);
        imgView8.setRotation(180);        //-----------поворот стрелки
        ViewGroup.LayoutParams layoutParamsImg8 = imgView8.getLayoutParams();
        layoutParamsImg8.width = lw / 6;
        view8.setId(8);
        RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params8.width = (int) (lw * 0.3);
        params8.height = (int) (h * 0.21);
        // Cell 8 takes the bottom-right corner; cells 9 and 10 chain leftward from it along the
        // bottom.
        params8.addRule(RelativeLayout.ALIGN_PARENT_END);
        params8.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        viewGroup.addView(view8, params8);
        impactItems.add(new ImpactItem("8", "8-9", CarSchemeType.SECTION_8, CarSchemeType.SECTION_8_TO_9, false, imgView8));
        relative_impact_sector8.setOnClickListener(view -> PImpactSiteCarFragment.this.setSector(7));

        View view9 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        final ImageView imgView9 = view9.findViewById(R.id.ic_arrow);
        final RelativeLayout relative_impact_sector9 = view9.findViewById(R.id.rl_impact_sector);
        imgView9.setRotation(225);        //-----------поворот стрелки
        ViewGroup.LayoutParams layoutParamsImg9 = imgView9.getLayoutParams();
        layoutParamsImg9.width = lw / 6;
        view9.setId(9);
        RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params9.width = (int) (lw * 0.2);
        params9.height = (int) (h * 0.12);
        params9.addRule(RelativeLayout.LEFT_OF, 8);
        params9.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        viewGroup.addView(view9, params9);
        impactItems.add(new ImpactItem("9", "9-10", CarSchemeType.SECTION_9, CarSchemeType.SECTION_9_TO_10, false, imgView9));
        relative_impact_sector9.setOnClickListener(view -> PImpactSiteCarFragment.this.setSector(8));

        View view10 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        final ImageView imgView10 = view10.findViewById(R.id.ic_arrow);
        final RelativeLayout relative_impact_sector10 = view10.findViewById(R.id.rl_impact_sector);
        imgView10.setRotation(225);        //-----------поворот стрелки
        ViewGroup.LayoutParams layoutParamsImg10 = imgView10.getLayoutParams();
        layoutParamsImg10.width = lw / 6;
        view10.setId(10);
        RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params10.width = (int) (lw * 0.2);
        params10.height = (int) (h * 0.12);
        params10.addRule(RelativeLayout.LEFT_OF, 9);
        params10.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        viewGroup.addView(view10, params10);
        impactItems.add(new ImpactItem("10", "10-11", CarSchemeType.SECTION_10, CarSchemeType.SECTION_10_TO_11, false, imgView10));
        relative_impact_sector10.setOnClickListener(view -> PImpactSiteCarFragment.this.setSector(9));

        View view11 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        final ImageView imgView11 = view11.findViewById(R.id.ic_arrow);
        final RelativeLayout relative_impact_sector11 = view11.findViewById(R.id.rl_impact_sector);
        imgView11.setRotation(270);        //-----------поворот стрелки
        ViewGroup.LayoutParams layoutParamsImg11 = imgView11.getLayoutParams();
        layoutParamsImg11.width = lw / 6;
        view11.setId(11);
        RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params11.width = (int) (lw * 0.3);
        params11.height = (int) (h * 0.21);
        // Cell 11 takes the bottom-left corner; cells 12 to 14 stack upward from it on the left
        // edge, closing the ring next to cell 1.
        params11.addRule(RelativeLayout.ALIGN_PARENT_START);
        params11.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        viewGroup.addView(view11, params11);
        impactItems.add(new ImpactItem("11", "11-12", CarSchemeType.SECTION_11, CarSchemeType.SECTION_11_TO_12, false, imgView11));
        relative_impact_sector11.setOnClickListener(view -> PImpactSiteCarFragment.this.setSector(10));

        View view12 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        final ImageView imgView12 = view12.findViewById(R.id.ic_arrow);
        final RelativeLayout relative_impact_sector12 = view12.findViewById(R.id.rl_impact_sector);
        imgView12.setRotation(315);        //-----------поворот стрелки
        ViewGroup.LayoutParams layoutParamsImg12 = imgView12.getLayoutParams();
        layoutParamsImg12.width = lw / 6;
        view12.setId(12);
        RelativeLayout.LayoutParams params12 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params12.width = (int) (lw * 0.27);
        params12.height = (int) (h * 0.18);
        params12.addRule(RelativeLayout.ALIGN_PARENT_START);
        params12.addRule(RelativeLayout.ABOVE, 11);
        viewGroup.addView(view12, params12);
        impactItems.add(new ImpactItem("12", "12-13", CarSchemeType.SECTION_12, CarSchemeType.SECTION_12_TO_13, false, imgView12));
        relative_impact_sector12.setOnClickListener(view -> PImpactSiteCarFragment.this.setSector(11));

        View view13 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        final ImageView imgView13 = view13.findViewById(R.id.ic_arrow);
        final RelativeLayout relative_impact_sector13 = view13.findViewById(R.id.rl_impact_sector);
        imgView13.setRotation(315);        //-----------поворот стрелки
        ViewGroup.LayoutParams layoutParamsImg13 = imgView13.getLayoutParams();
        layoutParamsImg13.width = lw / 6;
        view13.setId(13);
        RelativeLayout.LayoutParams params13 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params13.width = (int) (lw * 0.27);
        params13.height = (int) (h * 0.21);
        params13.addRule(RelativeLayout.ALIGN_PARENT_START);
        params13.addRule(RelativeLayout.ABOVE, 12);
        viewGroup.addView(view13, params13);
        impactItems.add(new ImpactItem("13", "13-14", CarSchemeType.SECTION_13, CarSchemeType.SECTION_13_TO_14, false, imgView13));
        relative_impact_sector13.setOnClickListener(view -> PImpactSiteCarFragment.this.setSector(12));

        View view14 = View.inflate(requireContext(), R.layout.cell_impact_sector, null);
        final ImageView imgView14 = view14.findViewById(R.id.ic_arrow);
        final RelativeLayout relative_impact_sector14 = view14.findViewById(R.id.rl_impact_sector);
        imgView14.setRotation(315);        //-----------поворот стрелки
        ViewGroup.LayoutParams layoutParamsImg14 = imgView14.getLayoutParams();
        layoutParamsImg14.width = lw / 6;
        view14.setId(14);
        RelativeLayout.LayoutParams params14 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params14.width = (int) (lw * 0.27);
        params14.height = (int) (h * 0.19);
        params14.addRule(RelativeLayout.ALIGN_PARENT_START);
        params14.addRule(RelativeLayout.ABOVE, 13);
        viewGroup.addView(view14, params14);
        impactItems.add(new ImpactItem("14", "14-1", CarSchemeType.SECTION_14, CarSchemeType.SECTION_14_TO_1, false, imgView14));
        relative_impact_sector14.setOnClickListener(view -> PImpactSiteCarFragment.this.setSector(13));

        // The root is shown only after every cell is placed and sized.
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Re-checks and tints the cells for a scheme set before the view was built, without changing
     * scheme itself. A pair type checks the first item whose getDescription2 contains the scheme's
     * description, together with the next cell clockwise; a single type checks the first item
     * whose getDescription1 contains it. isTwoSectors and isOneSector read the field rather than
     * this parameter; the one caller passes the field, so the two agree.
     */
    private void restoreSectors(CarSchemeType scheme) {
        if (isTwoSectors()) {
            for (int i = 0; i < impactItems.size(); i++) {
                ImpactItem impactItem = impactItems.get(i);
                if (impactItem.getDescription2().contains(scheme.getDescription())) {
                    // The last cell pairs with the first, so index 13 checks 0, because index 14
                    // does not exist.
                    if (i == 13) {
                        impactItems.get(i).setChecked(true);
                        impactItems.get(i).getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
                        impactItems.get(0).setChecked(true);
                        impactItems.get(0).getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
                    } else {
                        impactItems.get(i).setChecked(true);
                        impactItems.get(i).getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
                        impactItems.get(i + 1).setChecked(true);
                        impactItems.get(i + 1).getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
                    }
                    break;
                }
            }
        } else if (isOneSector()) {
            for (int i = 0; i < impactItems.size(); i++) {
                ImpactItem impactItem = impactItems.get(i);
                if (impactItem.getDescription1().contains(scheme.getDescription())) {
                    impactItem.setChecked(true);
                    impactItem.getImageView().setColorFilter(getResources().getColor(R.color.impcat_selected));
                    break;
                }
            }
        }
    }

    /**
     * Reports whether the scheme field's description appears in some item's getDescription2 text
     * and is longer than two characters; a match on a shorter description falls through to
     * isOneSector. It requires scheme to be non-null, which onViewCreated checks before restoring.
     */
    private Boolean isTwoSectors() {
        for (int i = 0; i < impactItems.size(); i++) {
            ImpactItem impactItem = impactItems.get(i);
            if (impactItem.getDescription2().contains(scheme.getDescription()))
                if (scheme.getDescription().length() > 2)
                    return true;
        }
        return false;
    }

    /**
     * Reports whether the scheme field's description appears in any item's getDescription1 text;
     * it also requires a non-null scheme and is consulted only when isTwoSectors is false.
     */
    private Boolean isOneSector() {
        for (int i = 0; i < impactItems.size(); i++) {
            ImpactItem impactItem = impactItems.get(i);
            if (impactItem.getDescription1().contains(scheme.getDescription()))
                return true;
        }
        return false;
    }

    /**
     * Returns the current selection, or null when no cell is checked and none was set.
     */
    @Override
    public FirstBumpSchemeType getFirstBumpType() {
        return scheme;
    }

    /**
     * Stores a selection for onViewCreated to restore; it does not re-tint cells that are already
     * on screen. A FirstBumpSchemeType that is not a CarSchemeType makes the cast throw
     * ClassCastException.
     */
    @Override
    public void setFirstBumpType(FirstBumpSchemeType firstBumpSchemeType) {
        scheme = (CarSchemeType) firstBumpSchemeType;
    }

}
