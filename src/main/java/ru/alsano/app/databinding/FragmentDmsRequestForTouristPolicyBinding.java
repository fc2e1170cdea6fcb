/*
 * Binds the fragment_dms_request_for_tourist_policy layout under a RelativeLayout root. The layout
 * holds a toolbar, a confirm image, a currency selector with its value text, an info text, a
 * scroll view, four MaterialEditText inputs and an OpaqueProgressSpinner. inflate creates the tree
 * and passes it to bind, which requires every one of these views. No field is optional, so a
 * successful bind leaves none of them null. A missing view stops bind with a NullPointerException
 * naming its id, and a view of the wrong class fails with ClassCastException.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.OpaqueProgressSpinner;

public final class FragmentDmsRequestForTouristPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final LinearLayout btnCurrencySelector;

  @NonNull
  public final TextView currencyValue;

  @NonNull
  public final MaterialEditText firstName;

  @NonNull
  public final TextView info;

  @NonNull
  public final ScrollView mainMenuScroller;

  @NonNull
  public final MaterialEditText passportNum;

  @NonNull
  public final MaterialEditText passportSer;

  @NonNull
  public final MaterialEditText secondName;

  @NonNull
  public final OpaqueProgressSpinner spinner;

  /**
   * Private; bind has already checked each argument for null, so every field is non-null once
   * assigned.
   */
  private FragmentDmsRequestForTouristPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar appbar, @NonNull ImageView btnConfirm,
      @NonNull LinearLayout btnCurrencySelector, @NonNull TextView currencyValue,
      @NonNull MaterialEditText firstName, @NonNull TextView info,
      @NonNull ScrollView mainMenuScroller, @NonNull MaterialEditText passportNum,
      @NonNull MaterialEditText passportSer, @NonNull MaterialEditText secondName,
      @NonNull OpaqueProgressSpinner spinner) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnConfirm = btnConfirm;
    this.btnCurrencySelector = btnCurrencySelector;
    this.currencyValue = currencyValue;
    this.firstName = firstName;
    this.info = info;
    this.mainMenuScroller = mainMenuScroller;
    this.passportNum = passportNum;
    this.passportSer = passportSer;
    this.secondName = secondName;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmsRequestForTouristPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without a container's layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmsRequestForTouristPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so bind gets the layout's root
    // rather than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dms_request_for_tourist_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsRequestForTouristPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from appbar to spinner, and the first null result leaves this block with id set
    // to that view's id. For example, if firstName is absent, the exception names firstName even
    // when passportNum is also missing.
    missingId: {
      id = R.id.appbar;
      Toolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnCurrencySelector;
      LinearLayout btnCurrencySelector = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrencySelector == null) {
        break missingId;
      }

      id = R.id.currencyValue;
      TextView currencyValue = ViewBindings.findChildViewById(rootView, id);
      if (currencyValue == null) {
        break missingId;
      }

      id = R.id.firstName;
      MaterialEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.mainMenuScroller;
      ScrollView mainMenuScroller = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuScroller == null) {
        break missingId;
      }

      id = R.id.passportNum;
      MaterialEditText passportNum = ViewBindings.findChildViewById(rootView, id);
      if (passportNum == null) {
        break missingId;
      }

      id = R.id.passportSer;
      MaterialEditText passportSer = ViewBindings.findChildViewById(rootView, id);
      if (passportSer == null) {
        break missingId;
      }

      id = R.id.secondName;
      MaterialEditText secondName = ViewBindings.findChildViewById(rootView, id);
      if (secondName == null) {
        break missingId;
      }

      id = R.id.spinner;
      // This layout's spinner must be an OpaqueProgressSpinner; a view of another class under this
      // id fails the assignment with ClassCastException.
      OpaqueProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the given root to be a
      // RelativeLayout.
      return new FragmentDmsRequestForTouristPolicyBinding((RelativeLayout) rootView, appbar,
          btnConfirm, btnCurrencySelector, currencyValue, firstName, info, mainMenuScroller,
          passportNum, passportSer, secondName, spinner);
    }
    // Only a break reaches here, so id holds the missing view's id, and getResourceName turns it
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
