/*
 * Holds typed references to the views of the fragment_homedoctor_params layout, so callers read
 * fields instead of looking views up themselves. Either inflate overload creates the layout
 * through a LayoutInflater and hands its root to bind, and bind can also be given a root that was
 * inflated elsewhere. bind looks up all 28 child views in a fixed order and calls the private
 * constructor only when every one was found, so each public field is non-null once an instance
 * exists. The binding keeps no state beyond these references, all tied to the one view tree passed
 * to bind.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.form.PhoneNumberEditText;
import ru.alsano.app.component.form.TemperatureEditText;
import ru.alsano.app.component.patch.MaterialEditTextPatch;
import ru.alsano.app.component.progress.OpaqueProgressSpinner;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads end in
 * a call to bind.
 */
public final class FragmentHomedoctorParamsBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to RelativeLayout in bind and returned unchanged by getRoot;
   * every other field is a view found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsRoot;

  @NonNull
  public final MaterialAutoCompleteTextView addressValue;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final MaterialEditText commetsValue;

  @NonNull
  public final MaterialEditText contactPersonValue;

  /**
   * Declared as PhoneNumberEditText, so the layout must use that class for this id: a view of
   * another class under the same id makes the assignment in bind throw a ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final PhoneNumberEditText contactPhoneValue;

  @NonNull
  public final MaterialEditTextPatch covidContact;

  @NonNull
  public final CheckedTextView covidContactCheckbox;

  @NonNull
  public final CheckedTextView covidTestCheckbox;

  @NonNull
  public final MaterialEditTextPatch covidTestDate;

  @NonNull
  public final MaterialEditTextPatch covidTestResult;

  @NonNull
  public final CheckedTextView covidVac;

  @NonNull
  public final LinearLayout dateBlock;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final MaterialEditText entranceValue;

  @NonNull
  public final MaterialEditText floorValue;

  @NonNull
  public final TextView info2;

  @NonNull
  public final MaterialEditText intercomValue;

  @NonNull
  public final LinearLayoutCompat llCovidContact;

  @NonNull
  public final LinearLayoutCompat llCovidTest;

  @NonNull
  public final ScrollView mainMenuScroller;

  @NonNull
  public final LinearLayout patientBlock;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView patientValue;

  @NonNull
  public final CheckedTextView privateHouse;

  @NonNull
  public final MaterialEditText reasonValue;

  @NonNull
  public final OpaqueProgressSpinner spinner;

  /**
   * Like contactPhoneValue, the declared TemperatureEditText type must match the class used in the
   * layout for this id.
   */
  @NonNull
  public final TemperatureEditText temperatureValue;

  /**
   * Stores each view exactly as bind found it and checks nothing itself; the non-null guarantee of
   * every field rests on bind calling it only after all lookups succeeded.
   */
  private FragmentHomedoctorParamsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsRoot, @NonNull MaterialAutoCompleteTextView addressValue,
      @NonNull Button btnRequest, @NonNull MaterialEditText commetsValue,
      @NonNull MaterialEditText contactPersonValue, @NonNull PhoneNumberEditText contactPhoneValue,
      @NonNull MaterialEditTextPatch covidContact, @NonNull CheckedTextView covidContactCheckbox,
      @NonNull CheckedTextView covidTestCheckbox, @NonNull MaterialEditTextPatch covidTestDate,
      @NonNull MaterialEditTextPatch covidTestResult, @NonNull CheckedTextView covidVac,
      @NonNull LinearLayout dateBlock, @NonNull TextView dateValue,
      @NonNull MaterialEditText entranceValue, @NonNull MaterialEditText floorValue,
      @NonNull TextView info2, @NonNull MaterialEditText intercomValue,
      @NonNull LinearLayoutCompat llCovidContact, @NonNull LinearLayoutCompat llCovidTest,
      @NonNull ScrollView mainMenuScroller, @NonNull LinearLayout patientBlock,
      @NonNull TextView patientName, @NonNull TextView patientValue,
      @NonNull CheckedTextView privateHouse, @NonNull MaterialEditText reasonValue,
      @NonNull OpaqueProgressSpinner spinner, @NonNull TemperatureEditText temperatureValue) {
    this.rootView = rootView;
    this.actionsRoot = actionsRoot;
    this.addressValue = addressValue;
    this.btnRequest = btnRequest;
    this.commetsValue = commetsValue;
    this.contactPersonValue = contactPersonValue;
    this.contactPhoneValue = contactPhoneValue;
    this.covidContact = covidContact;
    this.covidContactCheckbox = covidContactCheckbox;
    this.covidTestCheckbox = covidTestCheckbox;
    this.covidTestDate = covidTestDate;
    this.covidTestResult = covidTestResult;
    this.covidVac = covidVac;
    this.dateBlock = dateBlock;
    this.dateValue = dateValue;
    this.entranceValue = entranceValue;
    this.floorValue = floorValue;
    this.info2 = info2;
    this.intercomValue = intercomValue;
    this.llCovidContact = llCovidContact;
    this.llCovidTest = llCovidTest;
    this.mainMenuScroller = mainMenuScroller;
    this.patientBlock = patientBlock;
    this.patientName = patientName;
    this.patientValue = patientValue;
    this.privateHouse = privateHouse;
    this.reasonValue = reasonValue;
    this.spinner = spinner;
    this.temperatureValue = temperatureValue;
  }

  /**
   * Overrides the ViewBinding method with the narrower RelativeLayout return type, so callers get
   * the concrete root class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentHomedoctorParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null: it is used for parent.addView, and a
   * null parent throws a NullPointerException there before bind runs.
   */
  @NonNull
  public static FragmentHomedoctorParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply the root's layout parameters and returns the
    // inflated view itself; with true, LayoutInflater would return the parent, and bind would
    // search that instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_homedoctor_params, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the binding wrapped around the inflated root rather than
      // around parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree of this layout, whether built by inflate or elsewhere; the argument must
   * be a RelativeLayout, or the cast before the constructor throws a ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  public static FragmentHomedoctorParamsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block is the exit path: each failed lookup breaks out to the throw below with id
    // still holding the resource that was not found, while success returns from inside the block
    // and never reaches it.
    missingId: {
      id = R.id.actionsRoot;
      // ViewBindings.findChildViewById searches the views beneath rootView for the id and returns
      // null when none matches, which is the only failure this block tests.
      LinearLayout actionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionsRoot == null) {
        break missingId;
      }

      id = R.id.addressValue;
      MaterialAutoCompleteTextView addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      // Lookups run in field order, so if btnRequest and spinner were both absent, btnRequest is
      // checked first and is the only one named in the exception.
      id = R.id.btnRequest;
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.commetsValue;
      MaterialEditText commetsValue = ViewBindings.findChildViewById(rootView, id);
      if (commetsValue == null) {
        break missingId;
      }

      id = R.id.contactPersonValue;
      MaterialEditText contactPersonValue = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonValue == null) {
        break missingId;
      }

      id = R.id.contactPhoneValue;
      PhoneNumberEditText contactPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneValue == null) {
        break missingId;
      }

      id = R.id.covidContact;
      MaterialEditTextPatch covidContact = ViewBindings.findChildViewById(rootView, id);
      if (covidContact == null) {
        break missingId;
      }

      id = R.id.covidContactCheckbox;
      CheckedTextView covidContactCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (covidContactCheckbox == null) {
        break missingId;
      }

      id = R.id.covidTestCheckbox;
      CheckedTextView covidTestCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (covidTestCheckbox == null) {
        break missingId;
      }

      id = R.id.covidTestDate;
      MaterialEditTextPatch covidTestDate = ViewBindings.findChildViewById(rootView, id);
      if (covidTestDate == null) {
        break missingId;
      }

      id = R.id.covidTestResult;
      MaterialEditTextPatch covidTestResult = ViewBindings.findChildViewById(rootView, id);
      if (covidTestResult == null) {
        break missingId;
      }

      id = R.id.covidVac;
      CheckedTextView covidVac = ViewBindings.findChildViewById(rootView, id);
      if (covidVac == null) {
        break missingId;
      }

      id = R.id.dateBlock;
      LinearLayout dateBlock = ViewBindings.findChildViewById(rootView, id);
      if (dateBlock == null) {
        break missingId;
      }

      id = R.id.dateValue;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.entranceValue;
      MaterialEditText entranceValue = ViewBindings.findChildViewById(rootView, id);
      if (entranceValue == null) {
        break missingId;
      }

      id = R.id.floorValue;
      MaterialEditText floorValue = ViewBindings.findChildViewById(rootView, id);
      if (floorValue == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.intercomValue;
      MaterialEditText intercomValue = ViewBindings.findChildViewById(rootView, id);
      if (intercomValue == null) {
        break missingId;
      }

      id = R.id.llCovidContact;
      LinearLayoutCompat llCovidContact = ViewBindings.findChildViewById(rootView, id);
      if (llCovidContact == null) {
        break missingId;
      }

      id = R.id.llCovidTest;
      LinearLayoutCompat llCovidTest = ViewBindings.findChildViewById(rootView, id);
      if (llCovidTest == null) {
        break missingId;
      }

      id = R.id.mainMenuScroller;
      ScrollView mainMenuScroller = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuScroller == null) {
        break missingId;
      }

      id = R.id.patientBlock;
      LinearLayout patientBlock = ViewBindings.findChildViewById(rootView, id);
      if (patientBlock == null) {
        break missingId;
      }

      id = R.id.patientName;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.patientValue;
      TextView patientValue = ViewBindings.findChildViewById(rootView, id);
      if (patientValue == null) {
        break missingId;
      }

      id = R.id.privateHouse;
      CheckedTextView privateHouse = ViewBindings.findChildViewById(rootView, id);
      if (privateHouse == null) {
        break missingId;
      }

      id = R.id.reasonValue;
      MaterialEditText reasonValue = ViewBindings.findChildViewById(rootView, id);
      if (reasonValue == null) {
        break missingId;
      }

      id = R.id.spinner;
      OpaqueProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.temperatureValue;
      TemperatureEditText temperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (temperatureValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The views go in by position, so their order must
      // match the constructor's parameters: swapping two arguments of the same type, such as two
      // MaterialEditText views, would still compile but put each view in the other's field.
      return new FragmentHomedoctorParamsBinding((RelativeLayout) rootView, actionsRoot,
          addressValue, btnRequest, commetsValue, contactPersonValue, contactPhoneValue,
          covidContact, covidContactCheckbox, covidTestCheckbox, covidTestDate, covidTestResult,
          covidVac, dateBlock, dateValue, entranceValue, floorValue, info2, intercomValue,
          llCovidContact, llCovidTest, mainMenuScroller, patientBlock, patientName, patientValue,
          privateHouse, reasonValue, spinner, temperatureValue);
    }
    // The name is resolved only on this failure path, so a successful bind never performs this
    // resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException naming the resource, for example
    // "Missing required view with ID: ru.alsano.app:id/btnRequest".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
