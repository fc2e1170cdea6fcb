/*
 * Gives direct, typed access to the views of the layout R.layout.fragment_travel_insurance_final,
 * so callers read fields instead of repeating view lookups. A caller gets an instance from
 * inflate, which builds the layout and hands its top view to bind, or calls bind on a view that is
 * already inflated. bind looks up every required child id in a fixed order. It throws an exception
 * naming the first id it cannot find, and otherwise passes all the views to the private
 * constructor. An instance holds nothing except these final view references and the root view that
 * getRoot returns.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public final class FragmentTravelInsuranceFinalBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, private and reachable only through getRoot; bind casts it to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox checkRight;

  @NonNull
  public final CheckBox checkRightTripExtension;

  @NonNull
  public final LinearLayout clearFocus;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView extrimWork;

  @NonNull
  public final LinearLayout insurant;

  @NonNull
  public final ImageView insurantArrow;

  @NonNull
  public final TextView insurantBirthday;

  @NonNull
  public final TextView insurantContacts;

  @NonNull
  public final TextView insurantHint;

  @NonNull
  public final TextView insurantName;

  @NonNull
  public final TextView policyType;

  @NonNull
  public final LinearLayout rights;

  @NonNull
  public final LinearLayout rightsTripExtension;

  /**
   * Child LinearLayout whose id is root; this is a different view from rootView, which is the top
   * element of the whole layout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final LinearLayout tariffsLayout;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textRightTripExtension;

  @NonNull
  public final LinearLayout travelers;

  @NonNull
  public final ImageView travelersArrow;

  @NonNull
  public final TextView travelersHint;

  @NonNull
  public final LinearLayout travelersLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it stores each view as given and does no other work.
   */
  private FragmentTravelInsuranceFinalBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull CheckBox checkRight, @NonNull CheckBox checkRightTripExtension,
      @NonNull LinearLayout clearFocus, @NonNull TextView country, @NonNull TextView date,
      @NonNull TextView extrimWork, @NonNull LinearLayout insurant, @NonNull ImageView insurantArrow,
      @NonNull TextView insurantBirthday, @NonNull TextView insurantContacts,
      @NonNull TextView insurantHint, @NonNull TextView insurantName, @NonNull TextView policyType,
      @NonNull LinearLayout rights, @NonNull LinearLayout rightsTripExtension,
      @NonNull LinearLayout root, @NonNull ScrollView scroller, @NonNull ProgressSpinner spinner,
      @NonNull LinearLayout tariffsLayout, @NonNull TextView textRight,
      @NonNull TextView textRightTripExtension, @NonNull LinearLayout travelers,
      @NonNull ImageView travelersArrow, @NonNull TextView travelersHint,
      @NonNull LinearLayout travelersLayout) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.checkRight = checkRight;
    this.checkRightTripExtension = checkRightTripExtension;
    this.clearFocus = clearFocus;
    this.country = country;
    this.date = date;
    this.extrimWork = extrimWork;
    this.insurant = insurant;
    this.insurantArrow = insurantArrow;
    this.insurantBirthday = insurantBirthday;
    this.insurantContacts = insurantContacts;
    this.insurantHint = insurantHint;
    this.insurantName = insurantName;
    this.policyType = policyType;
    this.rights = rights;
    this.rightsTripExtension = rightsTripExtension;
    this.root = root;
    this.scroller = scroller;
    this.spinner = spinner;
    this.tariffsLayout = tariffsLayout;
    this.textRight = textRight;
    this.textRightTripExtension = textRightTripExtension;
    this.travelers = travelers;
    this.travelersArrow = travelersArrow;
    this.travelersHint = travelersHint;
    this.travelersLayout = travelersLayout;
  }

  /**
   * Returns the same view that was passed to bind, which is the view a caller adds to a hierarchy
   * or returns as its content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the layout gets no layout parameters from a parent and is not attached,
   * so the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static FragmentTravelInsuranceFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build layout parameters for the root from it. Attaching
   * is left to this method.
   */
  @NonNull
  public static FragmentTravelInsuranceFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own top view rather than the
    // parent, which is the view bind must search and cast; when attachToParent is true, parent
    // must be non-null because addView is then called on it directly.
    View root = inflater.inflate(R.layout.fragment_travel_insurance_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even though the view has already
    // been placed in parent.
    return bind(root);
  }

  /**
   * Checks that each required view exists under rootView and builds the binding from them. Every
   * failed lookup breaks out of the labelled block to the single error path after it, with id
   * still holding the id that failed; reaching the return means all 26 lookups succeeded.
   */
  @NonNull
  public static FragmentTravelInsuranceFinalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order written, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.btnNext;
      // findChildViewById is generic, so its result is assigned to the declared type without an
      // explicit cast; a view that has this id but a different type fails with ClassCastException
      // at this assignment.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Example: if btnNext is found but checkRight is not, id becomes R.id.checkRight, the check
      // below breaks out, and the exception names checkRight's resource.
      id = R.id.checkRight;
      CheckBox checkRight = ViewBindings.findChildViewById(rootView, id);
      if (checkRight == null) {
        break missingId;
      }

      id = R.id.checkRightTripExtension;
      CheckBox checkRightTripExtension = ViewBindings.findChildViewById(rootView, id);
      if (checkRightTripExtension == null) {
        break missingId;
      }

      id = R.id.clearFocus;
      LinearLayout clearFocus = ViewBindings.findChildViewById(rootView, id);
      if (clearFocus == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.extrimWork;
      TextView extrimWork = ViewBindings.findChildViewById(rootView, id);
      if (extrimWork == null) {
        break missingId;
      }

      id = R.id.insurant;
      LinearLayout insurant = ViewBindings.findChildViewById(rootView, id);
      if (insurant == null) {
        break missingId;
      }

      id = R.id.insurantArrow;
      ImageView insurantArrow = ViewBindings.findChildViewById(rootView, id);
      if (insurantArrow == null) {
        break missingId;
      }

      id = R.id.insurantBirthday;
      TextView insurantBirthday = ViewBindings.findChildViewById(rootView, id);
      if (insurantBirthday == null) {
        break missingId;
      }

      id = R.id.insurantContacts;
      TextView insurantContacts = ViewBindings.findChildViewById(rootView, id);
      if (insurantContacts == null) {
        break missingId;
      }

      id = R.id.insurantHint;
      TextView insurantHint = ViewBindings.findChildViewById(rootView, id);
      if (insurantHint == null) {
        break missingId;
      }

      id = R.id.insurantName;
      TextView insurantName = ViewBindings.findChildViewById(rootView, id);
      if (insurantName == null) {
        break missingId;
      }

      id = R.id.policyType;
      TextView policyType = ViewBindings.findChildViewById(rootView, id);
      if (policyType == null) {
        break missingId;
      }

      id = R.id.rights;
      LinearLayout rights = ViewBindings.findChildViewById(rootView, id);
      if (rights == null) {
        break missingId;
      }

      id = R.id.rightsTripExtension;
      LinearLayout rightsTripExtension = ViewBindings.findChildViewById(rootView, id);
      if (rightsTripExtension == null) {
        break missingId;
      }

      // Looks up the inner LinearLayout with id root, which is a separate view from rootView, the
      // view being searched.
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
      // The app's own ProgressSpinner is looked up in the same way as the platform widgets; only
      // its id and its type matter here.
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tariffsLayout;
      LinearLayout tariffsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tariffsLayout == null) {
        break missingId;
      }

      id = R.id.textRight;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.textRightTripExtension;
      TextView textRightTripExtension = ViewBindings.findChildViewById(rootView, id);
      if (textRightTripExtension == null) {
        break missingId;
      }

      id = R.id.travelers;
      LinearLayout travelers = ViewBindings.findChildViewById(rootView, id);
      if (travelers == null) {
        break missingId;
      }

      id = R.id.travelersArrow;
      ImageView travelersArrow = ViewBindings.findChildViewById(rootView, id);
      if (travelersArrow == null) {
        break missingId;
      }

      id = R.id.travelersHint;
      TextView travelersHint = ViewBindings.findChildViewById(rootView, id);
      if (travelersHint == null) {
        break missingId;
      }

      id = R.id.travelersLayout;
      LinearLayout travelersLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelersLayout == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout; any other type fails here
      // with ClassCastException, even after all children were found.
      return new FragmentTravelInsuranceFinalBinding((RelativeLayout) rootView, btnNext, checkRight,
          checkRightTripExtension, clearFocus, country, date, extrimWork, insurant, insurantArrow,
          insurantBirthday, insurantContacts, insurantHint, insurantName, policyType, rights,
          rightsTripExtension, root, scroller, spinner, tariffsLayout, textRight,
          textRightTripExtension, travelers, travelersArrow, travelersHint, travelersLayout);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into a package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means that any caller holding a binding can rely on every
    // field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
