/*
 * Turns the fragment_geo_filter layout into a binding with clickable metro and region rows, their
 * title and value labels, a progress wheel and an open-only switch. The inflate overloads create
 * the tree from the layout and pass its root to bind. The bind method checks the eight required
 * ids in a fixed order. It returns a binding when every view exists and otherwise throws with the
 * name of the first missing id.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;

import ru.alsano.app.R;

public final class FragmentGeoFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnSelectMetro;

  @NonNull
  public final RelativeLayout btnSelectRegion;

  @NonNull
  public final TextView metroTitle;

  @NonNull
  public final TextView metroValue;

  @NonNull
  public final TextView regionTitle;

  @NonNull
  public final TextView regionValue;

  /**
   * Loading indicator
   */
  @NonNull
  public final ProgressWheel spinner;

  @NonNull
  public final Switch switchShowOpenOnly;

  private FragmentGeoFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnSelectMetro, @NonNull RelativeLayout btnSelectRegion,
      @NonNull TextView metroTitle, @NonNull TextView metroValue, @NonNull TextView regionTitle,
      @NonNull TextView regionValue, @NonNull ProgressWheel spinner,
      @NonNull Switch switchShowOpenOnly) {
    this.rootView = rootView;
    this.btnSelectMetro = btnSelectMetro;
    this.btnSelectRegion = btnSelectRegion;
    this.metroTitle = metroTitle;
    this.metroValue = metroValue;
    this.regionTitle = regionTitle;
    this.regionValue = regionValue;
    this.spinner = spinner;
    this.switchShowOpenOnly = switchShowOpenOnly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separated from inflating: inflate never attaches, and addView runs only when
    // requested, so a null parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_geo_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeoFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // id is reassigned before each search, so a break leaves the failing id in place. If both
    // selector rows exist but metroTitle is missing, the exception reports metroTitle, and the
    // five lookups after it never run.
    missingId: {
      id = R.id.btnSelectMetro;
      RelativeLayout btnSelectMetro = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMetro == null) {
        break missingId;
      }

      id = R.id.btnSelectRegion;
      RelativeLayout btnSelectRegion = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectRegion == null) {
        break missingId;
      }

      id = R.id.metroTitle;
      TextView metroTitle = ViewBindings.findChildViewById(rootView, id);
      if (metroTitle == null) {
        break missingId;
      }

      id = R.id.metroValue;
      TextView metroValue = ViewBindings.findChildViewById(rootView, id);
      if (metroValue == null) {
        break missingId;
      }

      id = R.id.regionTitle;
      TextView regionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionTitle == null) {
        break missingId;
      }

      id = R.id.regionValue;
      TextView regionValue = ViewBindings.findChildViewById(rootView, id);
      if (regionValue == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressWheel spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.switchShowOpenOnly;
      Switch switchShowOpenOnly = ViewBindings.findChildViewById(rootView, id);
      if (switchShowOpenOnly == null) {
        break missingId;
      }

      // All eight views were found at this point; the root cast to LinearLayout is the last check
      // that can fail.
      return new FragmentGeoFilterBinding((LinearLayout) rootView, btnSelectMetro, btnSelectRegion,
          metroTitle, metroValue, regionTitle, regionValue, spinner, switchShowOpenOnly);
    }
    // Builds the message from the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
