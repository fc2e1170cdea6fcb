/*
 * Gives typed access to the views of the layout R.layout.fragment_travel_insurance_tariffs: a set
 * of TextViews, an editable MaterialEditTextPatch, layouts, a scroller and a ProgressSpinner.
 * inflate builds the layout and passes its top view to bind. bind looks up sixteen children in a
 * fixed order and either builds the binding from all of them or throws, naming the first id it
 * could not find. The resulting object holds only final view references and the root view returned
 * by getRoot.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;
import ru.alsano.app.component.patch.MaterialEditTextPatch;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentTravelInsuranceTariffsBinding implements ViewBinding {
  /**
   * Top view of the layout; because bind casts it, the layout must have a RelativeLayout as its
   * top element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alcohol;

  @NonNull
  public final LinearLayout clearFocus;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView extrimWork;

  @NonNull
  public final TextView policyType;

  @NonNull
  public final TextView pregnancy;

  /**
   * The app's own MaterialEditTextPatch; the binding only holds the reference and does not read or
   * write its text.
   */
  @NonNull
  public final MaterialEditTextPatch promocodeValue;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final TextView sunburn;

  @NonNull
  public final LinearLayout tariffsLayout;

  @NonNull
  public final TextView terrorism;

  @NonNull
  public final TextView travelers;

  @NonNull
  public final TextView travelersYear;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private FragmentTravelInsuranceTariffsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alcohol, @NonNull LinearLayout clearFocus, @NonNull TextView country,
      @NonNull TextView date, @NonNull TextView extrimWork, @NonNull TextView policyType,
      @NonNull TextView pregnancy, @NonNull MaterialEditTextPatch promocodeValue,
      @NonNull LinearLayout root, @NonNull ScrollView scroller, @NonNull ProgressSpinner spinner,
      @NonNull TextView sunburn, @NonNull LinearLayout tariffsLayout, @NonNull TextView terrorism,
      @NonNull TextView travelers, @NonNull TextView travelersYear) {
    this.rootView = rootView;
    this.alcohol = alcohol;
    this.clearFocus = clearFocus;
    this.country = country;
    this.date = date;
    this.extrimWork = extrimWork;
    this.policyType = policyType;
    this.pregnancy = pregnancy;
    this.promocodeValue = promocodeValue;
    this.root = root;
    this.scroller = scroller;
    this.spinner = spinner;
    this.sunburn = sunburn;
    this.tariffsLayout = tariffsLayout;
    this.terrorism = terrorism;
    this.travelers = travelers;
    this.travelersYear = travelersYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelInsuranceTariffsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when it
   * is false, parent is used only for layout parameters.
   */
  @NonNull
  public static FragmentTravelInsuranceTariffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the layout's top element, which bind
    // searches and casts, rather than parent.
    View root = inflater.inflate(R.layout.fragment_travel_insurance_tariffs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every failed lookup breaks out of the labelled block to the throw after it, so the return
   * inside the block runs only when all sixteen views were found.
   */
  @NonNull
  public static FragmentTravelInsuranceTariffsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, and if several views are missing only the first in this order
      // is reported; for example, if alcohol is present but date and travelers are missing, the
      // message names date.
      id = R.id.alcohol;
      TextView alcohol = ViewBindings.findChildViewById(rootView, id);
      if (alcohol == null) {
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

      id = R.id.policyType;
      TextView policyType = ViewBindings.findChildViewById(rootView, id);
      if (policyType == null) {
        break missingId;
      }

      id = R.id.pregnancy;
      TextView pregnancy = ViewBindings.findChildViewById(rootView, id);
      if (pregnancy == null) {
        break missingId;
      }

      id = R.id.promocodeValue;
      // findChildViewById infers MaterialEditTextPatch from the assignment; a view with this id
      // but a different type would throw ClassCastException here, not break.
      MaterialEditTextPatch promocodeValue = ViewBindings.findChildViewById(rootView, id);
      if (promocodeValue == null) {
        break missingId;
      }

      // This is the inner LinearLayout with id root, which is a different view from rootView, the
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
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.sunburn;
      TextView sunburn = ViewBindings.findChildViewById(rootView, id);
      if (sunburn == null) {
        break missingId;
      }

      id = R.id.tariffsLayout;
      LinearLayout tariffsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tariffsLayout == null) {
        break missingId;
      }

      id = R.id.terrorism;
      TextView terrorism = ViewBindings.findChildViewById(rootView, id);
      if (terrorism == null) {
        break missingId;
      }

      id = R.id.travelers;
      TextView travelers = ViewBindings.findChildViewById(rootView, id);
      if (travelers == null) {
        break missingId;
      }

      id = R.id.travelersYear;
      TextView travelersYear = ViewBindings.findChildViewById(rootView, id);
      if (travelersYear == null) {
        break missingId;
      }

      // The cast to RelativeLayout can still fail here with ClassCastException after every child
      // was found, if the layout's top element is of another type.
      return new FragmentTravelInsuranceTariffsBinding((RelativeLayout) rootView, alcohol,
          clearFocus, country, date, extrimWork, policyType, pregnancy, promocodeValue, root,
          scroller, spinner, sunburn, tariffsLayout, terrorism, travelers, travelersYear);
    }
    // The value of id is whatever the last assignment set before the break, which is the missing
    // view's id; it is converted to a resource name so that the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so a caller that gets a binding can use
    // every field without checking it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
