/*
 * Shows KBMFragment under a toolbar whose back item closes the screen, with a confirm button that
 * makes the fragment send.
 */
package ru.alsano.app.activity.profile;

import android.os.Bundle;
import android.view.View;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.databinding.ActivityKbmBinding;
import ru.alsano.app.fragment.tools.KBMFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class KBMActivity extends BaseEmptyMvcActivity {

    ActivityKbmBinding binding;
    KBMFragment kbmFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityKbmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        configure();
    }

    private void configure() {
        // The fragment comes from the inflated layout, so this lookup has to follow setContentView
        // in onCreate.
        kbmFragment = (KBMFragment) getSupportFragmentManager().findFragmentById(R.id.kbmFragment);

        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The button only forwards to the fragment; what send does is decided in KBMFragment.
        binding.btnConfirm.setOnClickListener((v) -> kbmFragment.send());
    }
}
