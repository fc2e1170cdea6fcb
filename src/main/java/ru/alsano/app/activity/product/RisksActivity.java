/*
 * Shows the risks of one policy by placing a risks fragment built from the injected policy
 * details. Its back button closes the activities tagged as policy sub-details.
 */
package ru.alsano.app.activity.product;

import android.os.Bundle;
import android.view.View;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.databinding.ActivityRisksBinding;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class RisksActivity extends BaseEmptyMvcActivity {
  ResoPolicyDetails policy;

  ActivityRisksBinding binding;

  /**
   * Tagging this screen PolicySubDetails is what finishAllInstancesByTags matches on in the back
   * handler.
   */
  @Override
  public BaseActivity.Tag[] getTags() {
    return new BaseActivity.Tag[]{BaseActivity.Tag.PolicySubDetails};
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityRisksBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    Bundler.inject(RisksActivity.this);
    configure();
  }

  private void configure() {
    // This runs after Bundler.inject, so policy is already set when the fragment is built.
    setFragment(Bundler.risksFragment(policy).create(), R.id.risksFragment);
    RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
    RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
    binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finishAllInstancesByTags(BaseActivity.Tag.PolicySubDetails);
      }
    });
  }
}
