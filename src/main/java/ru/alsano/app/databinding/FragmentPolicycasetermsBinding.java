/*
 * Binds the policy case terms layout: a RelativeLayout root holding btnNext, a ProgressSpinner and
 * a WebView for the terms. inflate builds the view tree and hands its root to bind. bind resolves
 * the three ids one after another and either returns a binding with all of them set or throws,
 * naming the first id it could not find. The binding only caches references; it adds no listeners
 * and loads nothing into the WebView.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentPolicycasetermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final WebView termsView;

  /**
   * Private, so only bind can create an instance, and every field arrives already checked for
   * null.
   */
  private FragmentPolicycasetermsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull ProgressSpinner spinner, @NonNull WebView termsView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.spinner = spinner;
    this.termsView = termsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicycasetermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicycasetermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_policycaseterms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicycasetermsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // R.id.spinner is one app-wide constant, so other layouts can reuse the same id with a
      // different view class. Here the view at that id must be a ProgressSpinner, or the
      // assignment throws ClassCastException.
      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.termsView;
      WebView termsView = ViewBindings.findChildViewById(rootView, id);
      if (termsView == null) {
        break missingId;
      }

      return new FragmentPolicycasetermsBinding((RelativeLayout) rootView, btnNext, spinner,
          termsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
