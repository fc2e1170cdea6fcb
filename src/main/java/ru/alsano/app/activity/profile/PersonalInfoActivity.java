/*
 * Shows PersonalInfoFragment under a white-tinted toolbar whose back item closes the screen; the
 * activity adds no other behaviour.
 */
package ru.alsano.app.activity.profile;

import android.os.Bundle;
import android.view.View;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.databinding.ActivityPersonalInfoBinding;
import ru.alsano.app.fragment.profile.PersonalInfoFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class PersonalInfoActivity extends BaseEmptyMvcActivity {

    ActivityPersonalInfoBinding binding;
    PersonalInfoFragment infoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPersonalInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        configure();
    }

    private void configure() {
        // The fragment comes from the inflated layout, so this lookup has to follow setContentView
        // in onCreate.
        infoFragment = (PersonalInfoFragment) getSupportFragmentManager().findFragmentById(R.id.piFragment);

        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        // The back item finishes the activity instead of navigating up.
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
