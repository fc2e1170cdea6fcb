/*
 * Binds the fragment_n_owner_europrotocol layout, rooted in a FrameLayout, to nineteen required
 * views. The views are six TextInputLayout and TextInputEditText pairs, a button, an owner switch,
 * an owner Spinner, two text views, a LinearLayout and a progress spinner. Layout ids are in
 * snake_case, such as et_first_name, and each maps to a camelCase field, such as etFirstName.
 * inflate produces the tree and hands its root to bind. bind resolves the ids in alphabetical
 * order and builds the binding only when all nineteen are present. Otherwise it throws a
 * NullPointerException with the first missing id's resource name.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentNOwnerEuroprotocolBinding implements ViewBinding {
  /**
   * The root type is FrameLayout, unlike the RelativeLayout roots of the other bindings, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final LinearLayout data;

  /**
   * Each et field has a matching til field with the same suffix, for example etAddress with
   * tilAddress; both are separate required lookups, so either missing fails bind.
   */
  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etMiddleName;

  @NonNull
  public final TextInputEditText etOrganizationAddress;

  @NonNull
  public final TextInputEditText etOrganizationName;

  /**
   * spinner is a ProgressSpinner, while srOwner below is an android.widget.Spinner; the two names
   * refer to unrelated widget types.
   */
  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final Spinner srOwner;

  /**
   * A SwitchMaterial is required here; a plain Switch under the same id would not match the
   * declared type.
   */
  @NonNull
  public final SwitchMaterial switchOwner;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilMiddleName;

  @NonNull
  public final TextInputLayout tilOrganizationAddress;

  @NonNull
  public final TextInputLayout tilOrganizationName;

  @NonNull
  public final TextView tvOwnerBody;

  @NonNull
  public final TextView tvOwnerHead;

  /**
   * Private; bind is the only caller and passes the nineteen views in the same alphabetical order
   * it finds them.
   */
  private FragmentNOwnerEuroprotocolBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull LinearLayout data,
      @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etMiddleName,
      @NonNull TextInputEditText etOrganizationAddress,
      @NonNull TextInputEditText etOrganizationName, @NonNull ProgressSpinner spinner,
      @NonNull Spinner srOwner, @NonNull SwitchMaterial switchOwner,
      @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilFirstName,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilMiddleName,
      @NonNull TextInputLayout tilOrganizationAddress,
      @NonNull TextInputLayout tilOrganizationName, @NonNull TextView tvOwnerBody,
      @NonNull TextView tvOwnerHead) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.data = data;
    this.etAddress = etAddress;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etOrganizationAddress = etOrganizationAddress;
    this.etOrganizationName = etOrganizationName;
    this.spinner = spinner;
    this.srOwner = srOwner;
    this.switchOwner = switchOwner;
    this.tilAddress = tilAddress;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilMiddleName = tilMiddleName;
    this.tilOrganizationAddress = tilOrganizationAddress;
    this.tilOrganizationName = tilOrganizationName;
    this.tvOwnerBody = tvOwnerBody;
    this.tvOwnerHead = tvOwnerHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNOwnerEuroprotocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout parameters come only
    // from inflation without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNOwnerEuroprotocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_n_owner_europrotocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNOwnerEuroprotocolBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The id resource is btn_next while the field is btnNext; renaming the id in the layout
      // changes both the R.id constant and this lookup.
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.data;
      LinearLayout data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_middle_name;
      TextInputEditText etMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.et_organization_address;
      TextInputEditText etOrganizationAddress = ViewBindings.findChildViewById(rootView, id);
      if (etOrganizationAddress == null) {
        break missingId;
      }

      id = R.id.et_organization_name;
      TextInputEditText etOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (etOrganizationName == null) {
        break missingId;
      }

      // This is the ninth lookup; a missing spinner is reported only if all eight views before it
      // were found.
      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The sr_owner id must hold an android.widget.Spinner, distinct from the ProgressSpinner
      // just looked up.
      id = R.id.sr_owner;
      Spinner srOwner = ViewBindings.findChildViewById(rootView, id);
      if (srOwner == null) {
        break missingId;
      }

      id = R.id.switch_owner;
      SwitchMaterial switchOwner = ViewBindings.findChildViewById(rootView, id);
      if (switchOwner == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_first_name;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.til_last_name;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.til_middle_name;
      TextInputLayout tilMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (tilMiddleName == null) {
        break missingId;
      }

      id = R.id.til_organization_address;
      TextInputLayout tilOrganizationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilOrganizationAddress == null) {
        break missingId;
      }

      // The til lookups run after switch_owner and before the tv ones, following alphabetical
      // order of ids rather than their order in the layout.
      id = R.id.til_organization_name;
      TextInputLayout tilOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (tilOrganizationName == null) {
        break missingId;
      }

      id = R.id.tv_owner_body;
      TextView tvOwnerBody = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerBody == null) {
        break missingId;
      }

      // tv_owner_head is the final lookup; passing this check means all nineteen required views
      // exist.
      id = R.id.tv_owner_head;
      TextView tvOwnerHead = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerHead == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new FragmentNOwnerEuroprotocolBinding((FrameLayout) rootView, btnNext, data, etAddress,
          etFirstName, etLastName, etMiddleName, etOrganizationAddress, etOrganizationName, spinner,
          srOwner, switchOwner, tilAddress, tilFirstName, tilLastName, tilMiddleName,
          tilOrganizationAddress, tilOrganizationName, tvOwnerBody, tvOwnerHead);
    }
    // id still holds the constant set just before the failing lookup, e.g. R.id.til_last_name when
    // that view is absent, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
