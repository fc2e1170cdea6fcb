/*
 * Wraps a layout so code can reach its views through typed fields instead of repeated id lookups.
 * inflate builds the view tree with a LayoutInflater and passes it to bind, which looks up each
 * required child by id and hands the results to the private constructor. A failed lookup throws
 * before construction, so every field of a returned instance holds a non-null view, and getRoot
 * returns the RelativeLayout at the top of the tree.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentTravelInsuranceTravelersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAddTraveler;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout clearFocus;

  @NonNull
  public final TextView info;

  /**
   * A LinearLayout child whose id is root; it is not the view getRoot returns, which is the
   * private rootView field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentTravelInsuranceTravelersBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAddTraveler, @NonNull Button btnNext, @NonNull LinearLayout clearFocus,
      @NonNull TextView info, @NonNull LinearLayout root, @NonNull ScrollView scroller,
      @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.btnAddTraveler = btnAddTraveler;
    this.btnNext = btnNext;
    this.clearFocus = clearFocus;
    this.info = info;
    this.root = root;
    this.scroller = scroller;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelInsuranceTravelersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelInsuranceTravelersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflated root can take layout params from it, while false keeps
    // inflate from attaching; addView then attaches on request, so bind always receives the
    // layout's own root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_travel_insurance_travelers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelInsuranceTravelersBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnAddTraveler;
      TextView btnAddTraveler = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTraveler == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clearFocus;
      LinearLayout clearFocus = ViewBindings.findChildViewById(rootView, id);
      if (clearFocus == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new FragmentTravelInsuranceTravelersBinding((RelativeLayout) rootView, btnAddTraveler,
          btnNext, clearFocus, info, root, scroller, spinner);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order: if btnAddTraveler is found but btnNext is not, the name of R.id.btnNext is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
