/*
 * Wraps the fragment_travel_insurance layout under a RelativeLayout root, giving typed access to
 * 28 child views. These include six ImageView and CheckedTextView pairs with Hint and Value
 * suffixes, MaterialEditTextPatch inputs, a Button, TextViews, a nested ScrollView and
 * LinearLayout, a RelativeLayout block and a ProgressSpinner. inflate builds the view tree and
 * defers to bind. bind looks up every child by id in alphabetical field order. It either returns
 * one instance holding all of them or throws NullPointerException naming the first id not found.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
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
import ru.alsano.app.component.patch.MaterialEditTextPatch;
import ru.alsano.app.component.progress.ProgressSpinner;

/**
 * Every public field is final. The private constructor is called only from bind after each lookup
 * is checked, so every field is non-null in any instance.
 */
public final class FragmentTravelInsuranceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * alcoholHint is the ImageView half of a pair with alcoholValue. The same Hint/Value naming
   * repeats for extrimWork, pregnancy, sunburn, terrorism and tripCancel; each hint is an
   * ImageView and each value a CheckedTextView.
   */
  @NonNull
  public final ImageView alcoholHint;

  @NonNull
  public final CheckedTextView alcoholValue;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView cancelConditions;

  @NonNull
  public final MaterialEditTextPatch countryValue;

  @NonNull
  public final MaterialEditTextPatch currencyValue;

  @NonNull
  public final MaterialEditTextPatch dateFromValue;

  @NonNull
  public final MaterialEditTextPatch dateToValue;

  /**
   * dateYearValue is a CheckedTextView with no matching Hint field.
   */
  @NonNull
  public final CheckedTextView dateYearValue;

  /**
   * dayCountInputValue and dayCountValue are two distinct MaterialEditTextPatch views with
   * separate ids, and bind requires both.
   */
  @NonNull
  public final MaterialEditTextPatch dayCountInputValue;

  @NonNull
  public final MaterialEditTextPatch dayCountValue;

  /**
   * dayHint is a TextView, not an ImageView like the other Hint fields, and it has no matching
   * Value field.
   */
  @NonNull
  public final TextView dayHint;

  @NonNull
  public final ImageView extrimWorkHint;

  @NonNull
  public final CheckedTextView extrimWorkValue;

  @NonNull
  public final LinearLayout killfocus;

  /**
   * mainMenuScroller is a ScrollView below the RelativeLayout root, so getRoot does not return it;
   * it is reachable only through this field.
   */
  @NonNull
  public final ScrollView mainMenuScroller;

  @NonNull
  public final MaterialEditTextPatch policyType;

  @NonNull
  public final ImageView pregnancyHint;

  @NonNull
  public final CheckedTextView pregnancyValue;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final ImageView sunburnHint;

  @NonNull
  public final CheckedTextView sunburnValue;

  @NonNull
  public final ImageView terrorismHint;

  @NonNull
  public final CheckedTextView terrorismValue;

  /**
   * tripCancelBlock is a RelativeLayout with its own id. tripCancelHint, tripCancelText and
   * tripCancelValue are still searched from the root, like every other field, not from this block.
   */
  @NonNull
  public final RelativeLayout tripCancelBlock;

  @NonNull
  public final ImageView tripCancelHint;

  @NonNull
  public final TextView tripCancelText;

  @NonNull
  public final CheckedTextView tripCancelValue;

  /**
   * Takes the root plus 28 views in the same alphabetical order that bind passes them. Many
   * parameters share a type, so two same-typed arguments swapped at the call would still compile;
   * the order therefore has to match the field assignments.
   */
  private FragmentTravelInsuranceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alcoholHint, @NonNull CheckedTextView alcoholValue,
      @NonNull Button btnNext, @NonNull TextView cancelConditions,
      @NonNull MaterialEditTextPatch countryValue, @NonNull MaterialEditTextPatch currencyValue,
      @NonNull MaterialEditTextPatch dateFromValue, @NonNull MaterialEditTextPatch dateToValue,
      @NonNull CheckedTextView dateYearValue, @NonNull MaterialEditTextPatch dayCountInputValue,
      @NonNull MaterialEditTextPatch dayCountValue, @NonNull TextView dayHint,
      @NonNull ImageView extrimWorkHint, @NonNull CheckedTextView extrimWorkValue,
      @NonNull LinearLayout killfocus, @NonNull ScrollView mainMenuScroller,
      @NonNull MaterialEditTextPatch policyType, @NonNull ImageView pregnancyHint,
      @NonNull CheckedTextView pregnancyValue, @NonNull ProgressSpinner spinner,
      @NonNull ImageView sunburnHint, @NonNull CheckedTextView sunburnValue,
      @NonNull ImageView terrorismHint, @NonNull CheckedTextView terrorismValue,
      @NonNull RelativeLayout tripCancelBlock, @NonNull ImageView tripCancelHint,
      @NonNull TextView tripCancelText, @NonNull CheckedTextView tripCancelValue) {
    this.rootView = rootView;
    this.alcoholHint = alcoholHint;
    this.alcoholValue = alcoholValue;
    this.btnNext = btnNext;
    this.cancelConditions = cancelConditions;
    this.countryValue = countryValue;
    this.currencyValue = currencyValue;
    this.dateFromValue = dateFromValue;
    this.dateToValue = dateToValue;
    this.dateYearValue = dateYearValue;
    this.dayCountInputValue = dayCountInputValue;
    this.dayCountValue = dayCountValue;
    this.dayHint = dayHint;
    this.extrimWorkHint = extrimWorkHint;
    this.extrimWorkValue = extrimWorkValue;
    this.killfocus = killfocus;
    this.mainMenuScroller = mainMenuScroller;
    this.policyType = policyType;
    this.pregnancyHint = pregnancyHint;
    this.pregnancyValue = pregnancyValue;
    this.spinner = spinner;
    this.sunburnHint = sunburnHint;
    this.sunburnValue = sunburnValue;
    this.terrorismHint = terrorismHint;
    this.terrorismValue = terrorismValue;
    this.tripCancelBlock = tripCancelBlock;
    this.tripCancelHint = tripCancelHint;
    this.tripCancelText = tripCancelText;
    this.tripCancelValue = tripCancelValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout attributes are not applied from any container, and the
   * caller attaches getRoot() itself.
   */
  @NonNull
  public static FragmentTravelInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only for layout-parameter resolution, with attach false. When attachToParent
   * is true the root is added by addView, so a null parent then throws NullPointerException before
   * bind runs.
   */
  @NonNull
  public static FragmentTravelInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_travel_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs up to 28 id searches in order and stops at the first failure. Example: with
   * alcoholHint through dayHint present but extrimWorkHint missing, twelve lookups succeed and the
   * message names extrimWorkHint.
   */
  @NonNull
  public static FragmentTravelInsuranceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the first missing view's id.
    int id;
    missingId: {
      id = R.id.alcoholHint;
      // findChildViewById is generic. A view of an incompatible type under this id would fail here
      // with ClassCastException rather than be reported as missing.
      ImageView alcoholHint = ViewBindings.findChildViewById(rootView, id);
      if (alcoholHint == null) {
        break missingId;
      }

      id = R.id.alcoholValue;
      CheckedTextView alcoholValue = ViewBindings.findChildViewById(rootView, id);
      if (alcoholValue == null) {
        break missingId;
      }

      id = R.id.btnNext;
      // The field is typed as a plain Button, so any Button subclass under this id satisfies the
      // lookup.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cancelConditions;
      TextView cancelConditions = ViewBindings.findChildViewById(rootView, id);
      if (cancelConditions == null) {
        break missingId;
      }

      id = R.id.countryValue;
      MaterialEditTextPatch countryValue = ViewBindings.findChildViewById(rootView, id);
      if (countryValue == null) {
        break missingId;
      }

      id = R.id.currencyValue;
      MaterialEditTextPatch currencyValue = ViewBindings.findChildViewById(rootView, id);
      if (currencyValue == null) {
        break missingId;
      }

      id = R.id.dateFromValue;
      MaterialEditTextPatch dateFromValue = ViewBindings.findChildViewById(rootView, id);
      if (dateFromValue == null) {
        break missingId;
      }

      id = R.id.dateToValue;
      MaterialEditTextPatch dateToValue = ViewBindings.findChildViewById(rootView, id);
      if (dateToValue == null) {
        break missingId;
      }

      id = R.id.dateYearValue;
      CheckedTextView dateYearValue = ViewBindings.findChildViewById(rootView, id);
      if (dateYearValue == null) {
        break missingId;
      }

      id = R.id.dayCountInputValue;
      MaterialEditTextPatch dayCountInputValue = ViewBindings.findChildViewById(rootView, id);
      if (dayCountInputValue == null) {
        break missingId;
      }

      id = R.id.dayCountValue;
      MaterialEditTextPatch dayCountValue = ViewBindings.findChildViewById(rootView, id);
      if (dayCountValue == null) {
        break missingId;
      }

      id = R.id.dayHint;
      TextView dayHint = ViewBindings.findChildViewById(rootView, id);
      if (dayHint == null) {
        break missingId;
      }

      id = R.id.extrimWorkHint;
      ImageView extrimWorkHint = ViewBindings.findChildViewById(rootView, id);
      if (extrimWorkHint == null) {
        break missingId;
      }

      id = R.id.extrimWorkValue;
      CheckedTextView extrimWorkValue = ViewBindings.findChildViewById(rootView, id);
      if (extrimWorkValue == null) {
        break missingId;
      }

      id = R.id.killfocus;
      LinearLayout killfocus = ViewBindings.findChildViewById(rootView, id);
      if (killfocus == null) {
        break missingId;
      }

      id = R.id.mainMenuScroller;
      ScrollView mainMenuScroller = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuScroller == null) {
        break missingId;
      }

      id = R.id.policyType;
      MaterialEditTextPatch policyType = ViewBindings.findChildViewById(rootView, id);
      if (policyType == null) {
        break missingId;
      }

      id = R.id.pregnancyHint;
      ImageView pregnancyHint = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyHint == null) {
        break missingId;
      }

      id = R.id.pregnancyValue;
      CheckedTextView pregnancyValue = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyValue == null) {
        break missingId;
      }

      // This lookup only needs R.id.spinner to exist somewhere below this root.
      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.sunburnHint;
      ImageView sunburnHint = ViewBindings.findChildViewById(rootView, id);
      if (sunburnHint == null) {
        break missingId;
      }

      id = R.id.sunburnValue;
      CheckedTextView sunburnValue = ViewBindings.findChildViewById(rootView, id);
      if (sunburnValue == null) {
        break missingId;
      }

      id = R.id.terrorismHint;
      ImageView terrorismHint = ViewBindings.findChildViewById(rootView, id);
      if (terrorismHint == null) {
        break missingId;
      }

      id = R.id.terrorismValue;
      CheckedTextView terrorismValue = ViewBindings.findChildViewById(rootView, id);
      if (terrorismValue == null) {
        break missingId;
      }

      id = R.id.tripCancelBlock;
      RelativeLayout tripCancelBlock = ViewBindings.findChildViewById(rootView, id);
      if (tripCancelBlock == null) {
        break missingId;
      }

      id = R.id.tripCancelHint;
      ImageView tripCancelHint = ViewBindings.findChildViewById(rootView, id);
      if (tripCancelHint == null) {
        break missingId;
      }

      id = R.id.tripCancelText;
      TextView tripCancelText = ViewBindings.findChildViewById(rootView, id);
      if (tripCancelText == null) {
        break missingId;
      }

      id = R.id.tripCancelValue;
      CheckedTextView tripCancelValue = ViewBindings.findChildViewById(rootView, id);
      if (tripCancelValue == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null views. The cast requires the layout's
      // top element to be a RelativeLayout.
      return new FragmentTravelInsuranceBinding((RelativeLayout) rootView, alcoholHint, alcoholValue,
          btnNext, cancelConditions, countryValue, currencyValue, dateFromValue, dateToValue,
          dateYearValue, dayCountInputValue, dayCountValue, dayHint, extrimWorkHint,
          extrimWorkValue, killfocus, mainMenuScroller, policyType, pregnancyHint, pregnancyValue,
          spinner, sunburnHint, sunburnValue, terrorismHint, terrorismValue, tripCancelBlock,
          tripCancelHint, tripCancelText, tripCancelValue);
    }
    // Every break follows its own id assignment, so id still holds the id of the failing lookup;
    // getResourceName expands it to package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
