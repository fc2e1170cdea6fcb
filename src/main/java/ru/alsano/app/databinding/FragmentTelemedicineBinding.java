/*
 * Wraps the fragment_telemedicine layout, holding its ProgressSpinner and WebView children under a
 * RelativeLayout root. inflate builds the tree and passes the root to bind. bind checks that both
 * children exist before returning an instance. A missing child raises NullPointerException naming
 * that id, so callers never receive a partly filled binding.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentTelemedicineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final WebView webContent;

  private FragmentTelemedicineBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressSpinner spinner, @NonNull WebView webContent) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelemedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching and added afterwards. If attachToParent
   * is true while parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static FragmentTelemedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_telemedicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * spinner is checked before webContent, so when both are missing the error names spinner only.
   */
  @NonNull
  public static FragmentTelemedicineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the first missing view's id.
    int id;
    missingId: {
      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.webContent;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a
      // RelativeLayout.
      return new FragmentTelemedicineBinding((RelativeLayout) rootView, spinner, webContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
