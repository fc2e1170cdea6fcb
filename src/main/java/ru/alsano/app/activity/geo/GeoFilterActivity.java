/*
 * Shows the office filter screen by placing a GeoFilterFragment in the filterFragment container.
 * The toolbar's actions and back icon are tinted white, and the back icon finishes the activity.
 * OfficesActivity opens this screen from its filter button.
 */
package ru.alsano.app.activity.geo;

import android.os.Bundle;
import android.view.View;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.databinding.ActivityGeofilterBinding;
import ru.alsano.app.fragment.geo.office.GeoFilterFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class GeoFilterActivity extends ru.alsano.app.activity.base.BaseEmptyMvcActivity {

    ActivityGeofilterBinding binding;
    /**
     * The fragment instance is obtained when the activity object is constructed, before onCreate,
     * and is only attached in configure.
     */
    GeoFilterFragment geoFilterFragment = GeoFilterFragment.getInstance();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ActivityGeofilterBinding.inflate(getLayoutInflater())).getRoot());
        configure();
    }

    private void configure() {
        setFragment(geoFilterFragment, R.id.filterFragment);

        // Tints the toolbar's action items white to match the navigation icon set below.
        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);

        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }
}
