/*
 * Binds the fragment_signup layout under a RelativeLayout root. It holds a Toolbar, a
 * ProgressSpinner, fields named surname, name, middleName, bday, email and policyNumber of type
 * MaterialEditText, a PhoneNumberEditText, a CheckedTextView, an ImageView and a Button. Callers
 * get an instance only through inflate or bind. inflate builds the tree, and bind checks twelve
 * ids in field order before calling the private constructor. The first id that is not found ends
 * the lookup with a NullPointerException that names it, so no field of a returned object is null.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.form.PhoneNumberEditText;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final MaterialEditText bday;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final MaterialEditText email;

  @NonNull
  public final MaterialEditText middleName;

  @NonNull
  public final MaterialEditText name;

  /**
   * Typed as CheckedTextView, so it carries a checked state that callers can read next to
   * middleName; the binding itself never reads it.
   */
  @NonNull
  public final CheckedTextView noMiddleName;

  @NonNull
  public final PhoneNumberEditText phone;

  @NonNull
  public final MaterialEditText policyNumber;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final MaterialEditText surname;

  private FragmentSignupBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
      @NonNull MaterialEditText bday, @NonNull ImageView btnConfirm, @NonNull Button btnSignup,
      @NonNull MaterialEditText email, @NonNull MaterialEditText middleName,
      @NonNull MaterialEditText name, @NonNull CheckedTextView noMiddleName,
      @NonNull PhoneNumberEditText phone, @NonNull MaterialEditText policyNumber,
      @NonNull ProgressSpinner spinner, @NonNull MaterialEditText surname) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bday = bday;
    this.btnConfirm = btnConfirm;
    this.btnSignup = btnSignup;
    this.email = email;
    this.middleName = middleName;
    this.name = name;
    this.noMiddleName = noMiddleName;
    this.phone = phone;
    this.policyNumber = policyNumber;
    this.spinner = spinner;
    this.surname = surname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching happens below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in field order, and id is reassigned before each lookup, so after a break
    // it holds the id that failed. For example, a layout lacking middleName throws with
    // middleName, and name and the later views are never reached.
    missingId: {
      id = R.id.appbar;
      Toolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bday;
      MaterialEditText bday = ViewBindings.findChildViewById(rootView, id);
      if (bday == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.email;
      MaterialEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.middleName;
      MaterialEditText middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noMiddleName;
      CheckedTextView noMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (noMiddleName == null) {
        break missingId;
      }

      id = R.id.phone;
      // The result type is inferred from the variable, so a view of another class under this id
      // fails with a ClassCastException here rather than at a later use.
      PhoneNumberEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.policyNumber;
      MaterialEditText policyNumber = ViewBindings.findChildViewById(rootView, id);
      if (policyNumber == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.surname;
      MaterialEditText surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a RelativeLayout.
      return new FragmentSignupBinding((RelativeLayout) rootView, appbar, bday, btnConfirm,
          btnSignup, email, middleName, name, noMiddleName, phone, policyNumber, spinner, surname);
    }
    // Reached only through a break; getResourceName yields the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
