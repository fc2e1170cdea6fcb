/*
 * Holds typed references to the views of the fragment_newcaseform layout, so calling code reaches
 * them without its own lookups. Either inflate overload builds the view tree and hands its root to
 * bind, or a caller passes an already inflated root straight to bind. bind fetches each required
 * child by id in a fixed order and throws at the first one that is absent. When all are present it
 * builds the binding through the private constructor, and every field is final.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentNewcaseformBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot. bind casts the incoming view to
   * RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnGlassOnly;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout btnRegistration;

  @NonNull
  public final LinearLayout btnSelectIncidentDate;

  @NonNull
  public final LinearLayout btnSelectIncidentRegion;

  @NonNull
  public final LinearLayout btnSelectPolicy;

  @NonNull
  public final CheckBox chkGlassOnly;

  @NonNull
  public final CheckBox chkRegistration;

  @NonNull
  public final MaterialEditText damageNote;

  @NonNull
  public final TextView incidentDate;

  @NonNull
  public final TextView incidentRegion;

  @NonNull
  public final TextView policyNumber;

  @NonNull
  public final ProgressSpinner spinner;

  /**
   * Private, so a binding can only come from bind, and bind calls it only after every lookup has
   * returned a non-null view.
   */
  private FragmentNewcaseformBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnGlassOnly, @NonNull Button btnNext,
      @NonNull LinearLayout btnRegistration, @NonNull LinearLayout btnSelectIncidentDate,
      @NonNull LinearLayout btnSelectIncidentRegion, @NonNull LinearLayout btnSelectPolicy,
      @NonNull CheckBox chkGlassOnly, @NonNull CheckBox chkRegistration,
      @NonNull MaterialEditText damageNote, @NonNull TextView incidentDate,
      @NonNull TextView incidentRegion, @NonNull TextView policyNumber,
      @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.btnGlassOnly = btnGlassOnly;
    this.btnNext = btnNext;
    this.btnRegistration = btnRegistration;
    this.btnSelectIncidentDate = btnSelectIncidentDate;
    this.btnSelectIncidentRegion = btnSelectIncidentRegion;
    this.btnSelectPolicy = btnSelectPolicy;
    this.chkGlassOnly = chkGlassOnly;
    this.chkRegistration = chkRegistration;
    this.damageNote = damageNote;
    this.incidentDate = incidentDate;
    this.incidentRegion = incidentRegion;
    this.policyNumber = policyNumber;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflated root gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentNewcaseformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewcaseformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true, LayoutInflater returns
    // the parent instead of the inflated root, and bind would then search the wrong tree. The
    // parent is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.fragment_newcaseform, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, including one inflated elsewhere, as long as it is a RelativeLayout whose
   * descendants include all thirteen required ids.
   */
  @NonNull
  public static FragmentNewcaseformBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block rather than returning. Control then reaches
    // the shared error code below with id still set to the view that was not found, and only the
    // success path returns from inside.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported.
      // For example, if both btnNext and spinner are missing, the message names btnNext.
      id = R.id.btnGlassOnly;
      LinearLayout btnGlassOnly = ViewBindings.findChildViewById(rootView, id);
      if (btnGlassOnly == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRegistration;
      LinearLayout btnRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistration == null) {
        break missingId;
      }

      id = R.id.btnSelectIncidentDate;
      LinearLayout btnSelectIncidentDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectIncidentDate == null) {
        break missingId;
      }

      id = R.id.btnSelectIncidentRegion;
      LinearLayout btnSelectIncidentRegion = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectIncidentRegion == null) {
        break missingId;
      }

      id = R.id.btnSelectPolicy;
      LinearLayout btnSelectPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPolicy == null) {
        break missingId;
      }

      id = R.id.chkGlassOnly;
      CheckBox chkGlassOnly = ViewBindings.findChildViewById(rootView, id);
      if (chkGlassOnly == null) {
        break missingId;
      }

      id = R.id.chkRegistration;
      CheckBox chkRegistration = ViewBindings.findChildViewById(rootView, id);
      if (chkRegistration == null) {
        break missingId;
      }

      id = R.id.damageNote;
      MaterialEditText damageNote = ViewBindings.findChildViewById(rootView, id);
      if (damageNote == null) {
        break missingId;
      }

      id = R.id.incidentDate;
      TextView incidentDate = ViewBindings.findChildViewById(rootView, id);
      if (incidentDate == null) {
        break missingId;
      }

      id = R.id.incidentRegion;
      TextView incidentRegion = ViewBindings.findChildViewById(rootView, id);
      if (incidentRegion == null) {
        break missingId;
      }

      id = R.id.policyNumber;
      TextView policyNumber = ViewBindings.findChildViewById(rootView, id);
      if (policyNumber == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that has the wrong type and also lacks a view
      // is reported as a missing view.
      return new FragmentNewcaseformBinding((RelativeLayout) rootView, btnGlassOnly, btnNext,
          btnRegistration, btnSelectIncidentDate, btnSelectIncidentRegion, btnSelectPolicy,
          chkGlassOnly, chkRegistration, damageNote, incidentDate, incidentRegion, policyNumber,
          spinner);
    }
    // getResourceName turns the numeric id into its "package:type/name" form, so the message names
    // the view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
