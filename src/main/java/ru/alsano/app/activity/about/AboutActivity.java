/*
 * Shows a static screen inflated through view binding, with a toolbar whose action icons and back
 * arrow are tinted white. Tapping the back arrow finishes the activity.
 */
package ru.alsano.app.activity.about;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.databinding.ActivityAboutBinding;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class AboutActivity extends BaseEmptyMvcActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Assigned in onCreate before any toolbar setup reads it.
     */
    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.appbar.setOnMenuItemClickListener(this);
    }

    /**
     * Returns false for every item, so no menu click is reported as handled here.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
