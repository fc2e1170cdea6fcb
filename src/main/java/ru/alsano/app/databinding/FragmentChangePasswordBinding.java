/*
 * Binds the fragment_change_password layout, whose RelativeLayout root contains a toolbar, a
 * confirm image, three password inputs, a spinner, and LinearLayout groups for the password form
 * and a success state. The inflate overloads produce a root and hand it to bind; bind can also be
 * called on an existing root. bind resolves eight children by ID in order and throws on the first
 * one it cannot find, so any returned instance has every field set.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final ImageView btnConfirm;

  /**
   * pass0, pass1 and pass2 are distinct views found by distinct IDs; their order here matches the
   * lookup order in bind.
   */
  @NonNull
  public final MaterialEditText pass0;

  @NonNull
  public final MaterialEditText pass1;

  @NonNull
  public final MaterialEditText pass2;

  @NonNull
  public final LinearLayout passwordForm;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final LinearLayout successForm;

  /**
   * Reachable only from bind, which passes each view after confirming it exists.
   */
  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
      @NonNull ImageView btnConfirm, @NonNull MaterialEditText pass0, @NonNull MaterialEditText pass1,
      @NonNull MaterialEditText pass2, @NonNull LinearLayout passwordForm,
      @NonNull ProgressSpinner spinner, @NonNull LinearLayout successForm) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnConfirm = btnConfirm;
    this.pass0 = pass0;
    this.pass1 = pass1;
    this.pass2 = pass2;
    this.passwordForm = passwordForm;
    this.spinner = spinner;
    this.successForm = successForm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call so that the returned view is the layout root; the
    // optional attach follows.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it names the view that was missing.
    int id;
    // Leaving this block by break skips the constructor and goes straight to building the error.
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

      id = R.id.pass0;
      // The three password fields are checked in numeric order; if pass1 is missing, pass2 is
      // never looked up.
      MaterialEditText pass0 = ViewBindings.findChildViewById(rootView, id);
      if (pass0 == null) {
        break missingId;
      }

      id = R.id.pass1;
      MaterialEditText pass1 = ViewBindings.findChildViewById(rootView, id);
      if (pass1 == null) {
        break missingId;
      }

      id = R.id.pass2;
      MaterialEditText pass2 = ViewBindings.findChildViewById(rootView, id);
      if (pass2 == null) {
        break missingId;
      }

      id = R.id.passwordForm;
      LinearLayout passwordForm = ViewBindings.findChildViewById(rootView, id);
      if (passwordForm == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.successForm;
      LinearLayout successForm = ViewBindings.findChildViewById(rootView, id);
      if (successForm == null) {
        break missingId;
      }

      // Reached only after all eight children are found; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentChangePasswordBinding((RelativeLayout) rootView, appbar, btnConfirm,
          pass0, pass1, pass2, passwordForm, spinner, successForm);
    }
    // The failing ID is reported by its resource name, which is more useful in a crash log than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
