/*
 * Wraps the view tree of the fragment_lpu_onlineappt layout in one object whose public final
 * fields point at its eighteen named child views, so callers reach the toolbar, the selector rows,
 * the text inputs, the labels and the spinner without repeated lookups. Callers either pass a
 * LayoutInflater to inflate, which builds the tree and then hands it to bind, or pass an existing
 * tree straight to bind. bind resolves every id before constructing the object, so a binding
 * either comes back with all fields set or is not returned at all.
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

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.form.PhoneNumberEditText;
import ru.alsano.app.component.progress.OpaqueProgressSpinner;

public final class FragmentLpuOnlineapptBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out only through getRoot; bind casts the
   * given view to RelativeLayout, so a layout whose root is another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView addressValue;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final LinearLayout btnDateSelector;

  @NonNull
  public final LinearLayout btnSpecialistSelector;

  @NonNull
  public final LinearLayout btnTimeSelector;

  @NonNull
  public final MaterialEditText comment;

  @NonNull
  public final MaterialEditText contactPersonValue;

  @NonNull
  public final PhoneNumberEditText contactPhoneValue;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView lpuValue;

  @NonNull
  public final ScrollView mainMenuScroller;

  @NonNull
  public final MaterialEditText reasonValue;

  @NonNull
  public final TextView riskValue;

  @NonNull
  public final TextView specialistValue;

  @NonNull
  public final OpaqueProgressSpinner spinner;

  @NonNull
  public final TextView timeValue;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null; the constructor only stores them.
   */
  private FragmentLpuOnlineapptBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialAutoCompleteTextView addressValue, @NonNull Toolbar appbar,
      @NonNull ImageView btnConfirm, @NonNull LinearLayout btnDateSelector,
      @NonNull LinearLayout btnSpecialistSelector, @NonNull LinearLayout btnTimeSelector,
      @NonNull MaterialEditText comment, @NonNull MaterialEditText contactPersonValue,
      @NonNull PhoneNumberEditText contactPhoneValue, @NonNull TextView dateValue,
      @NonNull TextView info2, @NonNull TextView lpuValue, @NonNull ScrollView mainMenuScroller,
      @NonNull MaterialEditText reasonValue, @NonNull TextView riskValue,
      @NonNull TextView specialistValue, @NonNull OpaqueProgressSpinner spinner,
      @NonNull TextView timeValue) {
    this.rootView = rootView;
    this.addressValue = addressValue;
    this.appbar = appbar;
    this.btnConfirm = btnConfirm;
    this.btnDateSelector = btnDateSelector;
    this.btnSpecialistSelector = btnSpecialistSelector;
    this.btnTimeSelector = btnTimeSelector;
    this.comment = comment;
    this.contactPersonValue = contactPersonValue;
    this.contactPhoneValue = contactPhoneValue;
    this.dateValue = dateValue;
    this.info2 = info2;
    this.lpuValue = lpuValue;
    this.mainMenuScroller = mainMenuScroller;
    this.reasonValue = reasonValue;
    this.riskValue = riskValue;
    this.specialistValue = specialistValue;
    this.spinner = spinner;
    this.timeValue = timeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied and nothing is
   * attached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentLpuOnlineapptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLpuOnlineapptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, with
    // attaching turned off; the root is added below only when asked, so it is attached at most
    // once, and with attachToParent true the parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_lpu_onlineappt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLpuOnlineapptBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this block
    // to the throw below, so id then names the first missing view in this fixed order; for
    // example, if dateValue is absent, the lookups up to contactPhoneValue succeed and the message
    // names dateValue.
    missingId: {
      id = R.id.addressValue;
      // findChildViewById searches the views beneath rootView, and the result is assigned to the
      // declared type, so a view of another class under this id raises ClassCastException instead
      // of yielding null.
      MaterialAutoCompleteTextView addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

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

      id = R.id.btnDateSelector;
      LinearLayout btnDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (btnDateSelector == null) {
        break missingId;
      }

      id = R.id.btnSpecialistSelector;
      LinearLayout btnSpecialistSelector = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecialistSelector == null) {
        break missingId;
      }

      id = R.id.btnTimeSelector;
      LinearLayout btnTimeSelector = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeSelector == null) {
        break missingId;
      }

      id = R.id.comment;
      MaterialEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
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

      id = R.id.dateValue;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.lpuValue;
      TextView lpuValue = ViewBindings.findChildViewById(rootView, id);
      if (lpuValue == null) {
        break missingId;
      }

      id = R.id.mainMenuScroller;
      ScrollView mainMenuScroller = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuScroller == null) {
        break missingId;
      }

      id = R.id.reasonValue;
      MaterialEditText reasonValue = ViewBindings.findChildViewById(rootView, id);
      if (reasonValue == null) {
        break missingId;
      }

      id = R.id.riskValue;
      TextView riskValue = ViewBindings.findChildViewById(rootView, id);
      if (riskValue == null) {
        break missingId;
      }

      id = R.id.specialistValue;
      TextView specialistValue = ViewBindings.findChildViewById(rootView, id);
      if (specialistValue == null) {
        break missingId;
      }

      id = R.id.spinner;
      OpaqueProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast assumes the layout's root is a
      // RelativeLayout.
      return new FragmentLpuOnlineapptBinding((RelativeLayout) rootView, addressValue, appbar,
          btnConfirm, btnDateSelector, btnSpecialistSelector, btnTimeSelector, comment,
          contactPersonValue, contactPhoneValue, dateValue, info2, lpuValue, mainMenuScroller,
          reasonValue, riskValue, specialistValue, spinner, timeValue);
    }
    // getResourceName turns the numeric id into its full name, such as ru.alsano.app:id/dateValue,
    // so the failure message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
