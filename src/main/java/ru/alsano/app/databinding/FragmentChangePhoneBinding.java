/*
 * Binds the fragment_change_phone layout: a toolbar, a confirm image, two text controls for
 * contacting an operator and resending a code, old and new phone inputs, an SMS code input, a
 * spinner, and LinearLayout groups for the phone form and the SMS form. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves ten children by ID in declaration
 * order and throws on the first absent one, so an instance is created only when all ten exist. All
 * fields are final, and the root is exposed only through getRoot.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.form.PhoneNumberEditText;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentChangePhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final ImageView btnConfirm;

  /**
   * btnContactOperator and btnResendCode are declared as TextView, so bind accepts any TextView
   * subclass under these IDs.
   */
  @NonNull
  public final TextView btnContactOperator;

  @NonNull
  public final TextView btnResendCode;

  @NonNull
  public final LinearLayout phoneForm;

  /**
   * Both phone inputs must be the project's PhoneNumberEditText; a plainer view under either ID
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final PhoneNumberEditText phoneNew;

  @NonNull
  public final PhoneNumberEditText phoneOld;

  @NonNull
  public final MaterialEditText smsCode;

  @NonNull
  public final LinearLayout smsForm;

  @NonNull
  public final ProgressSpinner spinner;

  /**
   * Private; bind is the only caller and has null-checked every argument.
   */
  private FragmentChangePhoneBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
      @NonNull ImageView btnConfirm, @NonNull TextView btnContactOperator,
      @NonNull TextView btnResendCode, @NonNull LinearLayout phoneForm,
      @NonNull PhoneNumberEditText phoneNew, @NonNull PhoneNumberEditText phoneOld,
      @NonNull MaterialEditText smsCode, @NonNull LinearLayout smsForm,
      @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnConfirm = btnConfirm;
    this.btnContactOperator = btnContactOperator;
    this.btnResendCode = btnResendCode;
    this.phoneForm = phoneForm;
    this.phoneNew = phoneNew;
    this.phoneOld = phoneOld;
    this.smsCode = smsCode;
    this.smsForm = smsForm;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off returns the root itself, which is what bind needs; attaching,
    // if asked for, happens next.
    View root = inflater.inflate(R.layout.fragment_change_phone, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent or addView throws.
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing child fails after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChangePhoneBinding bind(@NonNull View rootView) {
    // Records which ID is being looked up, for the error message if the lookup fails.
    int id;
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

      id = R.id.btnContactOperator;
      TextView btnContactOperator = ViewBindings.findChildViewById(rootView, id);
      if (btnContactOperator == null) {
        break missingId;
      }

      id = R.id.btnResendCode;
      TextView btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.phoneForm;
      LinearLayout phoneForm = ViewBindings.findChildViewById(rootView, id);
      if (phoneForm == null) {
        break missingId;
      }

      id = R.id.phoneNew;
      // phoneNew is checked before phoneOld, so when both are missing the message names phoneNew.
      PhoneNumberEditText phoneNew = ViewBindings.findChildViewById(rootView, id);
      if (phoneNew == null) {
        break missingId;
      }

      id = R.id.phoneOld;
      PhoneNumberEditText phoneOld = ViewBindings.findChildViewById(rootView, id);
      if (phoneOld == null) {
        break missingId;
      }

      id = R.id.smsCode;
      // smsCode is a MaterialEditText while the phone fields use PhoneNumberEditText; each lookup
      // requires its own declared type.
      MaterialEditText smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.smsForm;
      LinearLayout smsForm = ViewBindings.findChildViewById(rootView, id);
      if (smsForm == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the root must also be a RelativeLayout or this
      // cast throws.
      return new FragmentChangePhoneBinding((RelativeLayout) rootView, appbar, btnConfirm,
          btnContactOperator, btnResendCode, phoneForm, phoneNew, phoneOld, smsCode, smsForm,
          spinner);
    }
    // Names only the first missing view, even if later IDs in the sequence are absent as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
