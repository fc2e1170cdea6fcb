/*
 * Gives typed access to the views of the layout R.layout.fragment_travel_insurance_insurant,
 * including several MaterialEditText fields, a PhoneNumberEditText and a CardView. inflate creates
 * the layout and always passes its top view to bind. bind looks up the fourteen required children
 * in a fixed order and throws on the first one that is missing. Only if all are found does it
 * construct the binding, whose fields never change afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.form.PhoneNumberEditText;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentTravelInsuranceInsurantBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to RelativeLayout and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout birthday;

  @NonNull
  public final Button birthdaySelector;

  @NonNull
  public final MaterialEditText birthdayValue;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout clearFocus;

  @NonNull
  public final MaterialEditText emailValue;

  @NonNull
  public final MaterialEditText firstNameValue;

  @NonNull
  public final TextView info;

  @NonNull
  public final CardView insurant;

  @NonNull
  public final PhoneNumberEditText phoneValue;

  /**
   * Inner LinearLayout with id root, distinct from rootView above.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final MaterialEditText secondNameValue;

  @NonNull
  public final ProgressSpinner spinner;

  /**
   * Only bind calls this, and it does so after every view has been found, so no argument is ever
   * null here.
   */
  private FragmentTravelInsuranceInsurantBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout birthday, @NonNull Button birthdaySelector,
      @NonNull MaterialEditText birthdayValue, @NonNull Button btnNext,
      @NonNull LinearLayout clearFocus, @NonNull MaterialEditText emailValue,
      @NonNull MaterialEditText firstNameValue, @NonNull TextView info, @NonNull CardView insurant,
      @NonNull PhoneNumberEditText phoneValue, @NonNull LinearLayout root,
      @NonNull ScrollView scroller, @NonNull MaterialEditText secondNameValue,
      @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.birthdaySelector = birthdaySelector;
    this.birthdayValue = birthdayValue;
    this.btnNext = btnNext;
    this.clearFocus = clearFocus;
    this.emailValue = emailValue;
    this.firstNameValue = firstNameValue;
    this.info = info;
    this.insurant = insurant;
    this.phoneValue = phoneValue;
    this.root = root;
    this.scroller = scroller;
    this.secondNameValue = secondNameValue;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelInsuranceInsurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; the view is added to it
   * afterwards by addView, and only when attachToParent is true, in which case parent must not be
   * null.
   */
  @NonNull
  public static FragmentTravelInsuranceInsurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own top view rather than parent, which
    // is the view that bind expects.
    View root = inflater.inflate(R.layout.fragment_travel_insurance_insurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so a break leaves the failing id in place
   * for the error message below; a view of the wrong type fails with ClassCastException instead.
   */
  @NonNull
  public static FragmentTravelInsuranceInsurantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups follow the order written here, so if both birthday and spinner are missing, only
      // birthday is reported.
      id = R.id.birthday;
      RelativeLayout birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdaySelector;
      Button birthdaySelector = ViewBindings.findChildViewById(rootView, id);
      if (birthdaySelector == null) {
        break missingId;
      }

      id = R.id.birthdayValue;
      MaterialEditText birthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (birthdayValue == null) {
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

      id = R.id.emailValue;
      MaterialEditText emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.firstNameValue;
      MaterialEditText firstNameValue = ViewBindings.findChildViewById(rootView, id);
      if (firstNameValue == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.insurant;
      // CardView comes from androidx, yet it is checked exactly like the platform widgets.
      CardView insurant = ViewBindings.findChildViewById(rootView, id);
      if (insurant == null) {
        break missingId;
      }

      id = R.id.phoneValue;
      // PhoneNumberEditText is the app's own component; the generic lookup assigns it directly to
      // that type.
      PhoneNumberEditText phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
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

      id = R.id.secondNameValue;
      MaterialEditText secondNameValue = ViewBindings.findChildViewById(rootView, id);
      if (secondNameValue == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the cast fails if the layout's top
      // element is not a RelativeLayout.
      return new FragmentTravelInsuranceInsurantBinding((RelativeLayout) rootView, birthday,
          birthdaySelector, birthdayValue, btnNext, clearFocus, emailValue, firstNameValue, info,
          insurant, phoneValue, root, scroller, secondNameValue, spinner);
    }
    // id here is the first missing view's id, and getResourceName converts it into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
