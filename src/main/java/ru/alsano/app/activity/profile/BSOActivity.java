/*
 * Shows BSOFragment under a toolbar whose back item closes the screen, with a confirm button that
 * triggers the fragment's request.
 */
package ru.alsano.app.activity.profile;

import android.os.Bundle;
import android.view.View;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.databinding.ActivityBsoBinding;
import ru.alsano.app.fragment.tools.BSOFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class BSOActivity extends BaseEmptyMvcActivity{

    ActivityBsoBinding binding;
    BSOFragment bsoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBsoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        configure();
    }

    private void configure() {
        // The fragment comes from the inflated layout, so this lookup has to follow setContentView
        // in onCreate.
        bsoFragment = (BSOFragment) getSupportFragmentManager().findFragmentById(R.id.bsoFragment);

        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The button only forwards to the fragment; the work of the request lives in BSOFragment.
        binding.btnConfirm.setOnClickListener((v) -> bsoFragment.request());
    }
}
