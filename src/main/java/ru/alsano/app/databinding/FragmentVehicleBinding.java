/*
 * Gives typed access to a layout of seven TextViews and a ScrollView under a RelativeLayout root.
 * bind looks each child up by id in alphabetical order of the field names. It returns a binding
 * only when all eight are present, and otherwise throws a NullPointerException with the name of
 * the first missing id. inflate creates the tree and routes it through bind.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class FragmentVehicleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buydate;

  /**
   * The only child here that is not a TextView; because it is bound as a ScrollView, the view with
   * id mainMenuScroller must be a ScrollView or a subclass of it.
   */
  @NonNull
  public final ScrollView mainMenuScroller;

  @NonNull
  public final TextView makemodel;

  @NonNull
  public final TextView pts;

  @NonNull
  public final TextView regno;

  @NonNull
  public final TextView sts;

  @NonNull
  public final TextView toenddate;

  @NonNull
  public final TextView vin;

  private FragmentVehicleBinding(@NonNull RelativeLayout rootView, @NonNull TextView buydate,
      @NonNull ScrollView mainMenuScroller, @NonNull TextView makemodel, @NonNull TextView pts,
      @NonNull TextView regno, @NonNull TextView sts, @NonNull TextView toenddate,
      @NonNull TextView vin) {
    this.rootView = rootView;
    this.buydate = buydate;
    this.mainMenuScroller = mainMenuScroller;
    this.makemodel = makemodel;
    this.pts = pts;
    this.regno = regno;
    this.sts = sts;
    this.toenddate = toenddate;
    this.vin = vin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is left to the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.buydate;
      // The lookup returns null rather than throwing when the id is absent, which lets every
      // lookup break out to one shared error path.
      TextView buydate = ViewBindings.findChildViewById(rootView, id);
      if (buydate == null) {
        break missingId;
      }

      id = R.id.mainMenuScroller;
      ScrollView mainMenuScroller = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuScroller == null) {
        break missingId;
      }

      id = R.id.makemodel;
      TextView makemodel = ViewBindings.findChildViewById(rootView, id);
      if (makemodel == null) {
        break missingId;
      }

      id = R.id.pts;
      TextView pts = ViewBindings.findChildViewById(rootView, id);
      if (pts == null) {
        break missingId;
      }

      id = R.id.regno;
      TextView regno = ViewBindings.findChildViewById(rootView, id);
      if (regno == null) {
        break missingId;
      }

      id = R.id.sts;
      TextView sts = ViewBindings.findChildViewById(rootView, id);
      if (sts == null) {
        break missingId;
      }

      id = R.id.toenddate;
      TextView toenddate = ViewBindings.findChildViewById(rootView, id);
      if (toenddate == null) {
        break missingId;
      }

      id = R.id.vin;
      TextView vin = ViewBindings.findChildViewById(rootView, id);
      if (vin == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; since most are TextView, swapping
      // two would still compile but bind the wrong views.
      return new FragmentVehicleBinding((RelativeLayout) rootView, buydate, mainMenuScroller,
          makemodel, pts, regno, sts, toenddate, vin);
    }
    // For example, a layout with every view except vin reaches here with id set to R.id.vin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
