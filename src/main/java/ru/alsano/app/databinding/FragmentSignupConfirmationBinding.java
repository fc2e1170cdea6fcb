/*
 * Holds typed references into the fragment_signup_confirmation layout under a RelativeLayout root.
 * It holds a Toolbar, a ProgressSpinner, an ImageView, two TextViews, three MaterialEditText
 * fields, and two LinearLayout containers named smsForm and passwordForm. Both inflate overloads
 * end in bind, which finds ten views by id in a fixed order and passes them to the private
 * constructor only if none is missing. Both containers are bound at once, so which one is shown is
 * decided by code that uses the binding.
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
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentSignupConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final TextView btnContactOperator;

  @NonNull
  public final TextView btnResendCode;

  @NonNull
  public final MaterialEditText pass1;

  @NonNull
  public final MaterialEditText pass2;

  /**
   * Bound together with smsForm; the binding does not set either container's visibility.
   */
  @NonNull
  public final LinearLayout passwordForm;

  @NonNull
  public final MaterialEditText smsCode;

  @NonNull
  public final LinearLayout smsForm;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentSignupConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar appbar, @NonNull ImageView btnConfirm,
      @NonNull TextView btnContactOperator, @NonNull TextView btnResendCode,
      @NonNull MaterialEditText pass1, @NonNull MaterialEditText pass2,
      @NonNull LinearLayout passwordForm, @NonNull MaterialEditText smsCode,
      @NonNull LinearLayout smsForm, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnConfirm = btnConfirm;
    this.btnContactOperator = btnContactOperator;
    this.btnResendCode = btnResendCode;
    this.pass1 = pass1;
    // Fields are assigned straight from bind's locals. The constructor does no checks because bind
    // has already rejected nulls.
    this.pass2 = pass2;
    this.passwordForm = passwordForm;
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
  public static FragmentSignupConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call, so addView below controls attaching. Passing true with
    // a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_signup_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, then looks up the view. On the first null the block is left with id still
    // naming that view. For example, a missing passwordForm ends it after pass1 and pass2 were
    // found.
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
      // The LinearLayout type is inferred from the variable, so a different view class under this
      // id throws ClassCastException here.
      LinearLayout passwordForm = ViewBindings.findChildViewById(rootView, id);
      if (passwordForm == null) {
        break missingId;
      }

      id = R.id.smsCode;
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

      // Only this line constructs a binding, so every field of a returned object is non-null; the
      // cast needs a RelativeLayout root.
      return new FragmentSignupConfirmationBinding((RelativeLayout) rootView, appbar, btnConfirm,
          btnContactOperator, btnResendCode, pass1, pass2, passwordForm, smsCode, smsForm, spinner);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
