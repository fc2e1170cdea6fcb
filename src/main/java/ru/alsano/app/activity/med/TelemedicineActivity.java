/*
 * Hosts the telemedicine fragment with the toolbar hidden. onCreate inflates the shared layout,
 * runs Bundler.inject, then calls configure(). configure() sets up and hides the toolbar, titles
 * the screen, and adds the fragment with this activity as its callback. Back asks for confirmation
 * first, while the up arrow and the fragment's quit() close at once through finishActivity().
 */
package ru.alsano.app.activity.med;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.databinding.ActivityBaseBinding;
import ru.alsano.app.ui.fragment.telemedicine.TelemedicineFragment;

public class TelemedicineActivity extends BaseActivity implements TelemedicineFragment.Callback {

    ActivityBaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundler.inject(this);
        configure();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back closes the screen only when the user
        // confirms. A negative answer leaves the screen open.
        showQuestion("Прервать сеанс ResoMobile-Телемедицина?", new QuestionDialogCallback() {
            @Override
            public void onPositiveAnswer() {
                finish();
            }
            @Override
            public void onNegativeAnswer() {}
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishActivity();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The single exit point shared by the up arrow and quit().
     */
    private void finishActivity() {
        finish();
    }

    private void configure() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        }
        // Hidden after setup, so the action bar is configured but not shown, and its up arrow
        // cannot be seen while it is gone.
        binding.toolbar.setVisibility(View.GONE);

        setTitle("Телемедицина");
        // callback(this) gives the fragment a way to call quit() on this activity.
        setFragment(Bundler.telemedicineFragment().create().callback(this), R.id.content);
    }

    @Override
    public void quit() {
        finishActivity();
    }
}
