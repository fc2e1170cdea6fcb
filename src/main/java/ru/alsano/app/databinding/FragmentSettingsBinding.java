/*
 * Exposes the views of the fragment_settings layout as typed fields: an autologon Switch, five
 * TextViews and a ScrollView under a RelativeLayout root. inflate creates the tree and delegates
 * to bind. bind checks seven ids one by one and calls the private constructor only when all seven
 * were found. The binding holds references only; reading the switch or wiring clicks happens in
 * code that uses it.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers reach the root only through the ViewBinding
   * interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch autologonSwitch;

  @NonNull
  public final TextView changeEmail;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView changePhone;

  @NonNull
  public final TextView changePin;

  @NonNull
  public final TextView exit;

  @NonNull
  public final ScrollView mainMenuScroller;

  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch autologonSwitch, @NonNull TextView changeEmail,
      @NonNull TextView changePassword, @NonNull TextView changePhone, @NonNull TextView changePin,
      @NonNull TextView exit, @NonNull ScrollView mainMenuScroller) {
    this.rootView = rootView;
    this.autologonSwitch = autologonSwitch;
    this.changeEmail = changeEmail;
    this.changePassword = changePassword;
    this.changePhone = changePhone;
    this.changePin = changePin;
    this.exit = exit;
    this.mainMenuScroller = mainMenuScroller;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent, the root gets no parent-derived layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the tree is fully built before addView. A null
    // parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss, leaving id as the missing one. For
    // example, a layout without changePhone fails there even if changePin and later views exist.
    missingId: {
      id = R.id.autologonSwitch;
      Switch autologonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autologonSwitch == null) {
        break missingId;
      }

      id = R.id.changeEmail;
      TextView changeEmail = ViewBindings.findChildViewById(rootView, id);
      if (changeEmail == null) {
        break missingId;
      }

      id = R.id.changePassword;
      TextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.changePhone;
      TextView changePhone = ViewBindings.findChildViewById(rootView, id);
      if (changePhone == null) {
        break missingId;
      }

      id = R.id.changePin;
      TextView changePin = ViewBindings.findChildViewById(rootView, id);
      if (changePin == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.mainMenuScroller;
      ScrollView mainMenuScroller = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuScroller == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((RelativeLayout) rootView, autologonSwitch, changeEmail,
          changePassword, changePhone, changePin, exit, mainMenuScroller);
    }
    // Converts the numeric id to its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
