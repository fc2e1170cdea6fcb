/*
 * Wraps the fragment_b_authorization_europrotocol layout, exposing its EsiaForm and
 * ProgressSpinner under a RelativeLayout root. inflate builds the view tree and passes it to bind.
 * bind checks esiaForm first and spinner second, and either returns a binding holding both or
 * throws, naming the first ID it could not find.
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
import ru.alsano.app.component.progress.ProgressSpinner;
import ru.alsano.app.ui.component.europrotocol.EsiaForm;

public final class FragmentBAuthorizationEuroprotocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EsiaForm esiaForm;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentBAuthorizationEuroprotocolBinding(@NonNull RelativeLayout rootView,
      @NonNull EsiaForm esiaForm, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.esiaForm = esiaForm;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBAuthorizationEuroprotocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBAuthorizationEuroprotocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout's own root rather than the parent, which bind
    // needs for its lookups and cast.
    View root = inflater.inflate(R.layout.fragment_b_authorization_europrotocol, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBAuthorizationEuroprotocolBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception below can name it; if both views are missing,
    // only esiaForm is reported.
    int id;
    missingId: {
      id = R.id.esiaForm;
      EsiaForm esiaForm = ViewBindings.findChildViewById(rootView, id);
      if (esiaForm == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentBAuthorizationEuroprotocolBinding((RelativeLayout) rootView, esiaForm,
          spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
