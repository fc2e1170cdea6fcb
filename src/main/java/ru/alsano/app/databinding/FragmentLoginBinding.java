/*
 * Gives the login screen typed access to its RelativeLayout root and sixteen child views,
 * including the switches, buttons, entry fields and two progress indicators. Both inflate
 * overloads end in bind, and code that already holds the inflated tree can call bind directly.
 * bind resolves each view by its resource id in a fixed order and stops at the first one that is
 * absent. Because the constructor is private and only bind calls it, a caller either gets an
 * instance with all sixteen references set or an exception, never a partly filled binding.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.form.PhoneNumberEditText;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a fragment would hand back as its content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch automaticLogonSwitch;

  @NonNull
  public final TextView btnConfirmCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnLostPassword;

  @NonNull
  public final TextView btnNewUser;

  @NonNull
  public final TextView btnSignup;

  @NonNull
  public final FloatingActionButton btnTestLogin;

  @NonNull
  public final MaterialEditText etConfirmCode;

  @NonNull
  public final FrameLayout loginHeaderRoot;

  @NonNull
  public final MaterialEditText password;

  @NonNull
  public final PhoneNumberEditText phone;

  /**
   * Found under the id progress_wheel, while the field name drops the underscore; the other fields
   * here share their id's spelling.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final Switch setPin;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvConfirmCode;

  /**
   * Stores the references in the same order that bind looks them up.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch automaticLogonSwitch, @NonNull TextView btnConfirmCode,
      @NonNull Button btnLogin, @NonNull TextView btnLostPassword, @NonNull TextView btnNewUser,
      @NonNull TextView btnSignup, @NonNull FloatingActionButton btnTestLogin,
      @NonNull MaterialEditText etConfirmCode, @NonNull FrameLayout loginHeaderRoot,
      @NonNull MaterialEditText password, @NonNull PhoneNumberEditText phone,
      @NonNull ProgressWheel progressWheel, @NonNull Switch setPin,
      @NonNull ProgressSpinner spinner, @NonNull TextView title, @NonNull TextView tvConfirmCode) {
    this.rootView = rootView;
    this.automaticLogonSwitch = automaticLogonSwitch;
    this.btnConfirmCode = btnConfirmCode;
    this.btnLogin = btnLogin;
    this.btnLostPassword = btnLostPassword;
    this.btnNewUser = btnNewUser;
    this.btnSignup = btnSignup;
    this.btnTestLogin = btnTestLogin;
    this.etConfirmCode = etConfirmCode;
    this.loginHeaderRoot = loginHeaderRoot;
    this.password = password;
    this.phone = phone;
    this.progressWheel = progressWheel;
    this.setPin = setPin;
    this.spinner = spinner;
    this.title = title;
    this.tvConfirmCode = tvConfirmCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes null as the parent and false for attachment, so the root gets no layout parameters from
   * a parent and stays detached.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent together with a null parent would fail at addView, so callers that
   * attach must pass a parent.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root itself, which bind must
    // receive; if attach were true here, the call would return parent and the lookups would run
    // against the wrong view.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each id assignment comes before its lookup, so after any break, id names the view that is
    // missing.
    missingId: {
      id = R.id.automaticLogonSwitch;
      // findChildViewById is generic, so if a view with this id exists but is not a Switch, the
      // assignment fails with ClassCastException instead of returning null.
      Switch automaticLogonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (automaticLogonSwitch == null) {
        break missingId;
      }

      id = R.id.btnConfirmCode;
      TextView btnConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCode == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLostPassword;
      TextView btnLostPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnLostPassword == null) {
        break missingId;
      }

      id = R.id.btnNewUser;
      TextView btnNewUser = ViewBindings.findChildViewById(rootView, id);
      if (btnNewUser == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      TextView btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      // Every view is required, so a layout that lacks btnTestLogin, for example, makes bind throw
      // here and return nothing.
      id = R.id.btnTestLogin;
      FloatingActionButton btnTestLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnTestLogin == null) {
        break missingId;
      }

      id = R.id.etConfirmCode;
      MaterialEditText etConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmCode == null) {
        break missingId;
      }

      id = R.id.loginHeaderRoot;
      FrameLayout loginHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (loginHeaderRoot == null) {
        break missingId;
      }

      id = R.id.password;
      MaterialEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      PhoneNumberEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.setPin;
      Switch setPin = ViewBindings.findChildViewById(rootView, id);
      if (setPin == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvConfirmCode;
      TextView tvConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCode == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of any other type fails at this cast after all
      // sixteen lookups have succeeded.
      return new FragmentLoginBinding((RelativeLayout) rootView, automaticLogonSwitch,
          btnConfirmCode, btnLogin, btnLostPassword, btnNewUser, btnSignup, btnTestLogin,
          etConfirmCode, loginHeaderRoot, password, phone, progressWheel, setPin, spinner, title,
          tvConfirmCode);
    }
    // Example: if setPin is the first missing view, id still holds R.id.setPin here, and the
    // message names that one resource even if spinner, title or tvConfirmCode are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
