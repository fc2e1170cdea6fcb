/*
 * Holds typed references to the views of the fragment_r_other_data layout, whose root is a
 * ScrollView. A caller either inflates the layout through one of the inflate overloads or passes
 * an already inflated root to bind. Both paths end in bind, which looks up sixteen child views by
 * id and hands them to the private constructor. The fields are final and set once there, so a
 * binding object never mixes views from different inflations. If any required child id is absent,
 * bind throws instead of returning a partial binding.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

public final class FragmentROtherDataBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; callers reach it only through getRoot, which returns the
   * same instance bind received.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etAccidentDescription;

  @NonNull
  public final TextInputEditText etCertificateNumber;

  @NonNull
  public final TextInputEditText etCertificateSeries;

  @NonNull
  public final TextInputEditText etOwnership;

  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final LinearLayout llInsured;

  /**
   * ProgressSpinner is an app class rather than an Android widget, so the view at R.id.spinner
   * must be a ProgressSpinner or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final SwitchMaterial switchInsured;

  @NonNull
  public final TextInputLayout tilAccidentDescription;

  @NonNull
  public final TextInputLayout tilOwnership;

  @NonNull
  public final TextView tvAccidentDescription;

  @NonNull
  public final TextView tvCertificate;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvInsured;

  @NonNull
  public final TextView tvOwnership;

  /**
   * Only reached from bind after every lookup has succeeded, so each argument is non-null; the
   * parameter order matches the order bind passes the views.
   */
  private FragmentROtherDataBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnNext,
      @NonNull TextInputEditText etAccidentDescription,
      @NonNull TextInputEditText etCertificateNumber,
      @NonNull TextInputEditText etCertificateSeries, @NonNull TextInputEditText etOwnership,
      @NonNull LinearLayout llCertificate, @NonNull LinearLayout llInsured,
      @NonNull ProgressSpinner spinner, @NonNull SwitchMaterial switchInsured,
      @NonNull TextInputLayout tilAccidentDescription, @NonNull TextInputLayout tilOwnership,
      @NonNull TextView tvAccidentDescription, @NonNull TextView tvCertificate,
      @NonNull TextView tvHead, @NonNull TextView tvInsured, @NonNull TextView tvOwnership) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAccidentDescription = etAccidentDescription;
    this.etCertificateNumber = etCertificateNumber;
    this.etCertificateSeries = etCertificateSeries;
    this.etOwnership = etOwnership;
    this.llCertificate = llCertificate;
    this.llInsured = llInsured;
    this.spinner = spinner;
    this.switchInsured = switchInsured;
    this.tilAccidentDescription = tilAccidentDescription;
    this.tilOwnership = tilOwnership;
    this.tvAccidentDescription = tvAccidentDescription;
    this.tvCertificate = tvCertificate;
    this.tvHead = tvHead;
    this.tvInsured = tvInsured;
    this.tvOwnership = tvOwnership;
  }

  /**
   * Every public field refers to a descendant of this root, because bind searches only under it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not resolved against any container, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentROtherDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentROtherDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching lets the inflater use parent only to build layout
    // parameters, and the addView below does the attaching. With true, inflate would return parent
    // instead of the layout root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_r_other_data, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the @Nullable only covers the
      // non-attaching case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentROtherDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so a break leaves id naming the view that was not
    // found. For example, if et_ownership and spinner were both absent, the fixed order stops at
    // et_ownership and the message names only that view.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_accident_description;
      TextInputEditText etAccidentDescription = ViewBindings.findChildViewById(rootView, id);
      if (etAccidentDescription == null) {
        break missingId;
      }

      id = R.id.et_certificate_number;
      TextInputEditText etCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCertificateNumber == null) {
        break missingId;
      }

      id = R.id.et_certificate_series;
      TextInputEditText etCertificateSeries = ViewBindings.findChildViewById(rootView, id);
      if (etCertificateSeries == null) {
        break missingId;
      }

      id = R.id.et_ownership;
      TextInputEditText etOwnership = ViewBindings.findChildViewById(rootView, id);
      if (etOwnership == null) {
        break missingId;
      }

      id = R.id.ll_certificate;
      LinearLayout llCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llCertificate == null) {
        break missingId;
      }

      id = R.id.ll_insured;
      LinearLayout llInsured = ViewBindings.findChildViewById(rootView, id);
      if (llInsured == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.switch_insured;
      SwitchMaterial switchInsured = ViewBindings.findChildViewById(rootView, id);
      if (switchInsured == null) {
        break missingId;
      }

      id = R.id.til_accident_description;
      TextInputLayout tilAccidentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilAccidentDescription == null) {
        break missingId;
      }

      id = R.id.til_ownership;
      TextInputLayout tilOwnership = ViewBindings.findChildViewById(rootView, id);
      if (tilOwnership == null) {
        break missingId;
      }

      id = R.id.tv_accident_description;
      TextView tvAccidentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAccidentDescription == null) {
        break missingId;
      }

      id = R.id.tv_certificate;
      TextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_insured;
      TextView tvInsured = ViewBindings.findChildViewById(rootView, id);
      if (tvInsured == null) {
        break missingId;
      }

      id = R.id.tv_ownership;
      TextView tvOwnership = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnership == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The cast requires the root itself to
      // be a ScrollView; otherwise a ClassCastException is thrown here instead of the missing-view
      // exception.
      return new FragmentROtherDataBinding((ScrollView) rootView, btnNext, etAccidentDescription,
          etCertificateNumber, etCertificateSeries, etOwnership, llCertificate, llInsured, spinner,
          switchInsured, tilAccidentDescription, tilOwnership, tvAccidentDescription,
          tvCertificate, tvHead, tvInsured, tvOwnership);
    }
    // Turns the numeric id into its full resource name, such as package:id/entry, so the message
    // identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout that lacks a required view at bind time, rather than later
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
