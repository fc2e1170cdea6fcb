/*
 * Binds the fragment_change_email layout: a toolbar, a confirm image and a done button, two email
 * inputs, a spinner, and two LinearLayout groups for the entry form and the success state.
 * Instances come only from bind, reached either directly with an inflated root or through the
 * inflate overloads. bind checks eight children by ID in declaration order and throws on the first
 * one absent, so all eight fields are set on any instance it returns. All fields are final, so a
 * binding always refers to the views it was built with.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentChangeEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  /**
   * Declared as an ImageView, so code that uses it as a confirm control relies on ImageView click
   * handling, not on a Button type.
   */
  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout emailForm;

  @NonNull
  public final MaterialEditText emailNew;

  @NonNull
  public final MaterialEditText emailOld;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final LinearLayout successForm;

  /**
   * Private; every argument has already passed the null check in bind.
   */
  private FragmentChangeEmailBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
      @NonNull ImageView btnConfirm, @NonNull Button btnDone, @NonNull LinearLayout emailForm,
      @NonNull MaterialEditText emailNew, @NonNull MaterialEditText emailOld,
      @NonNull ProgressSpinner spinner, @NonNull LinearLayout successForm) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnConfirm = btnConfirm;
    this.btnDone = btnDone;
    this.emailForm = emailForm;
    this.emailNew = emailNew;
    this.emailOld = emailOld;
    this.spinner = spinner;
    this.successForm = successForm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and its layout_ attributes get no parent to
    // produce parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done separately so that this call returns the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, which the error path after the block reads.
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

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.emailForm;
      LinearLayout emailForm = ViewBindings.findChildViewById(rootView, id);
      if (emailForm == null) {
        break missingId;
      }

      id = R.id.emailNew;
      // emailNew is looked up before emailOld, so when both are missing only emailNew is reported.
      MaterialEditText emailNew = ViewBindings.findChildViewById(rootView, id);
      if (emailNew == null) {
        break missingId;
      }

      id = R.id.emailOld;
      MaterialEditText emailOld = ViewBindings.findChildViewById(rootView, id);
      if (emailOld == null) {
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

      // Runs only when all eight lookups succeed; the root itself must be a RelativeLayout or this
      // cast fails.
      return new FragmentChangeEmailBinding((RelativeLayout) rootView, appbar, btnConfirm, btnDone,
          emailForm, emailNew, emailOld, spinner, successForm);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
