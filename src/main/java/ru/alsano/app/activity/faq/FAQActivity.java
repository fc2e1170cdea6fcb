/*
 * Hosts the FAQ screen: the FAQ fragment is declared in the layout, and this activity registers
 * itself as that fragment's callback. A callback request from the fragment starts
 * CallbackActivity. The toolbar gets a white back icon that finishes the activity.
 */
package ru.alsano.app.activity.faq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.activity.callback.CallbackActivity;
import ru.alsano.app.databinding.ActivityFaqBinding;
import ru.alsano.app.fragment.faq.FAQFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class FAQActivity extends ru.alsano.app.activity.base.BaseEmptyMvcActivity implements FAQFragment.Callback {
    ActivityFaqBinding binding;
    FAQFragment faqFragment;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the binding, stores it in the field and sets the content view in one
        // expression; configure relies on binding already being set.
        setContentView((binding = ActivityFaqBinding.inflate(getLayoutInflater())).getRoot());
        configure();
    }

    private void configure() {
        // The fragment is looked up in the inflated layout by id, so this only works after
        // setContentView; a missing fragment would fail at setCallback.
        faqFragment = (FAQFragment) getSupportFragmentManager().findFragmentById(R.id.faqFragment);
        faqFragment.setCallback(this);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    @Override public void onCallbackRequest() {
        startActivity(new Intent(this, CallbackActivity.class));
    }
}
