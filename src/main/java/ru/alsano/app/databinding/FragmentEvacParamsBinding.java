/*
 * Holds typed references to the views of the evacuation-parameters layout, so a fragment can reach
 * them without repeated lookups. A caller gets an instance from either inflate overload, which
 * inflates R.layout.fragment_evac_params and hands the result to bind, or by calling bind directly
 * on a view already inflated from that layout. bind resolves all twenty-one required child ids in
 * a fixed order and builds the binding only when every one is found. The first missing id stops
 * the lookup with an exception that names it. The root is kept privately and is exposed through
 * getRoot.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.patch.MaterialEditTextPatch;
import ru.alsano.app.component.progress.OpaqueProgressSpinner;

public final class FragmentEvacParamsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private because callers reach it through getRoot, which is
   * what the ViewBinding contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsRoot;

  @NonNull
  public final MaterialButton addressFromMap;

  @NonNull
  public final MaterialEditTextPatch addressFromValue;

  @NonNull
  public final MaterialButton addressToDaDa;

  @NonNull
  public final MaterialButton addressToMap;

  /**
   * The to-address has two input widgets, this autocomplete field and addressToValueMap, each
   * paired with its own button; both are always bound, and this class does not choose between
   * them.
   */
  @NonNull
  public final MaterialAutoCompleteTextView addressToValueDaDa;

  @NonNull
  public final MaterialEditTextPatch addressToValueMap;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final LinearLayout car;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final MaterialEditText comment;

  @NonNull
  public final LinearLayout evacBlock;

  @NonNull
  public final ImageView evacIcon;

  @NonNull
  public final TextView evacName;

  @NonNull
  public final TextView evacValue;

  @NonNull
  public final TextView info2;

  @NonNull
  public final ScrollView mainMenuScroller;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView regNumber;

  /**
   * Bound as the project's OpaqueProgressSpinner, while the QR-code and FAQ bindings look up the
   * same R.id.spinner as a ProgressSpinner; each type matches only its own layout.
   */
  @NonNull
  public final OpaqueProgressSpinner spinner;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  /**
   * Private, so instances come only from bind, which passes a non-null view found under rootView
   * for every argument.
   */
  private FragmentEvacParamsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actionsRoot,
      @NonNull MaterialButton addressFromMap, @NonNull MaterialEditTextPatch addressFromValue,
      @NonNull MaterialButton addressToDaDa, @NonNull MaterialButton addressToMap,
      @NonNull MaterialAutoCompleteTextView addressToValueDaDa,
      @NonNull MaterialEditTextPatch addressToValueMap, @NonNull Button btnRequest, @NonNull LinearLayout car,
      @NonNull ImageView carIcon, @NonNull MaterialEditText comment, @NonNull LinearLayout evacBlock,
      @NonNull ImageView evacIcon, @NonNull TextView evacName, @NonNull TextView evacValue,
      @NonNull TextView info2, @NonNull ScrollView mainMenuScroller, @NonNull TextView model,
      @NonNull TextView regNumber, @NonNull OpaqueProgressSpinner spinner,
      @NonNull MaterialButtonToggleGroup toggleButton) {
    this.rootView = rootView;
    this.actionsRoot = actionsRoot;
    this.addressFromMap = addressFromMap;
    this.addressFromValue = addressFromValue;
    this.addressToDaDa = addressToDaDa;
    this.addressToMap = addressToMap;
    this.addressToValueDaDa = addressToValueDaDa;
    this.addressToValueMap = addressToValueMap;
    this.btnRequest = btnRequest;
    this.car = car;
    this.carIcon = carIcon;
    this.comment = comment;
    this.evacBlock = evacBlock;
    this.evacIcon = evacIcon;
    this.evacName = evacName;
    this.evacValue = evacValue;
    this.info2 = info2;
    this.mainMenuScroller = mainMenuScroller;
    this.model = model;
    this.regNumber = regNumber;
    this.spinner = spinner;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root element are not
   * resolved against any container; use the three-argument overload when a parent is known.
   */
  @NonNull
  public static FragmentEvacParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvacParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can still generate the root's
    // LayoutParams; attaching is left to the explicit addView below, which runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_evac_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Each lookup first stores its id in the shared local id and breaks out of the labeled block if
   * the view is absent, so after the block id holds the first id that failed. For example, if
   * R.id.comment is missing, the lookups for actionsRoot through carIcon succeed, id becomes
   * R.id.comment, the break fires, and the exception message ends with that id's resource name.
   */
  @NonNull
  public static FragmentEvacParamsBinding bind(@NonNull View rootView) {
    int id;
    // The only way to reach the throw below is a break from this block; a full pass returns from
    // inside it.
    missingId: {
      id = R.id.actionsRoot;
      LinearLayout actionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionsRoot == null) {
        break missingId;
      }

      id = R.id.addressFromMap;
      MaterialButton addressFromMap = ViewBindings.findChildViewById(rootView, id);
      if (addressFromMap == null) {
        break missingId;
      }

      id = R.id.addressFromValue;
      MaterialEditTextPatch addressFromValue = ViewBindings.findChildViewById(rootView, id);
      if (addressFromValue == null) {
        break missingId;
      }

      id = R.id.addressToDaDa;
      MaterialButton addressToDaDa = ViewBindings.findChildViewById(rootView, id);
      if (addressToDaDa == null) {
        break missingId;
      }

      id = R.id.addressToMap;
      MaterialButton addressToMap = ViewBindings.findChildViewById(rootView, id);
      if (addressToMap == null) {
        break missingId;
      }

      id = R.id.addressToValueDaDa;
      MaterialAutoCompleteTextView addressToValueDaDa = ViewBindings.findChildViewById(rootView, id);
      if (addressToValueDaDa == null) {
        break missingId;
      }

      id = R.id.addressToValueMap;
      MaterialEditTextPatch addressToValueMap = ViewBindings.findChildViewById(rootView, id);
      if (addressToValueMap == null) {
        break missingId;
      }

      id = R.id.btnRequest;
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.car;
      LinearLayout car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.carIcon;
      ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.comment;
      MaterialEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.evacBlock;
      LinearLayout evacBlock = ViewBindings.findChildViewById(rootView, id);
      if (evacBlock == null) {
        break missingId;
      }

      id = R.id.evacIcon;
      ImageView evacIcon = ViewBindings.findChildViewById(rootView, id);
      if (evacIcon == null) {
        break missingId;
      }

      id = R.id.evacName;
      TextView evacName = ViewBindings.findChildViewById(rootView, id);
      if (evacName == null) {
        break missingId;
      }

      id = R.id.evacValue;
      TextView evacValue = ViewBindings.findChildViewById(rootView, id);
      if (evacValue == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.mainMenuScroller;
      ScrollView mainMenuScroller = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuScroller == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.regNumber;
      TextView regNumber = ViewBindings.findChildViewById(rootView, id);
      if (regNumber == null) {
        break missingId;
      }

      id = R.id.spinner;
      OpaqueProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      MaterialButtonToggleGroup toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout; any other root type fails
      // here with ClassCastException even after all children were found.
      return new FragmentEvacParamsBinding((RelativeLayout) rootView, actionsRoot, addressFromMap,
          addressFromValue, addressToDaDa, addressToMap, addressToValueDaDa, addressToValueMap,
          btnRequest, car, carIcon, comment, evacBlock, evacIcon, evacName, evacValue, info2,
          mainMenuScroller, model, regNumber, spinner, toggleButton);
    }
    // The numeric id is turned into its resource name only so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
