/*
 * Binds the fragment_med_insureds layout, a RelativeLayout root holding an InsuredsListView and a
 * ProgressSpinner, to typed references. inflate inflates the layout and delegates to bind, which
 * checks insuredstsList and then spinner and throws naming the first one that is absent.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;
import ru.alsano.app.component.list.med.InsuredsListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentMedInsuredsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InsuredsListView insuredstsList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentMedInsuredsBinding(@NonNull RelativeLayout rootView,
      @NonNull InsuredsListView insuredstsList, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.insuredstsList = insuredstsList;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedInsuredsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedInsuredsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get suitable LayoutParams but attaches manually afterwards;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_med_insureds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedInsuredsBinding bind(@NonNull View rootView) {
    int id;
    // If insuredstsList is absent, the spinner lookup is skipped and id still holds
    // R.id.insuredstsList, so the error names the list. The spinner is only ever reported when the
    // list was found.
    missingId: {
      id = R.id.insuredstsList;
      InsuredsListView insuredstsList = ViewBindings.findChildViewById(rootView, id);
      if (insuredstsList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a RelativeLayout
      // gives ClassCastException instead of the missing-view error.
      return new FragmentMedInsuredsBinding((RelativeLayout) rootView, insuredstsList, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
