/*
 * Wraps the inflated policy-info layout, whose root is a RelativeLayout, and exposes its eleven
 * id-bearing child views as typed fields. Callers get an instance either from inflate, which
 * builds the view tree, or from bind, which takes an existing tree. Both paths end in bind, the
 * only caller of the private constructor. bind resolves every view before construction, so a built
 * instance never holds a null field. A layout lacking any of the ids fails at once with the name
 * of the first one absent.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.OpaqueProgressSpinner;

public final class FragmentPolicyinfoMedicalBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView franchise;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView mailPolicy;

  @NonNull
  public final ScrollView mainMenuScroller;

  @NonNull
  public final TextView policyDuration;

  @NonNull
  public final TextView policyNumber;

  @NonNull
  public final LinearLayout risksRoot;

  @NonNull
  public final TextView rules;

  @NonNull
  public final TextView showPolicy;

  @NonNull
  public final OpaqueProgressSpinner spinner;

  @NonNull
  public final TextView visitsList;

  /**
   * Private so that only bind can create an instance, after checking that every lookup succeeded;
   * it stores references and does no lookup itself.
   */
  private FragmentPolicyinfoMedicalBinding(@NonNull RelativeLayout rootView, @NonNull TextView franchise,
      @NonNull RelativeLayout header, @NonNull TextView mailPolicy,
      @NonNull ScrollView mainMenuScroller, @NonNull TextView policyDuration,
      @NonNull TextView policyNumber, @NonNull LinearLayout risksRoot, @NonNull TextView rules,
      @NonNull TextView showPolicy, @NonNull OpaqueProgressSpinner spinner,
      @NonNull TextView visitsList) {
    this.rootView = rootView;
    this.franchise = franchise;
    this.header = header;
    this.mailPolicy = mailPolicy;
    this.mainMenuScroller = mainMenuScroller;
    this.policyDuration = policyDuration;
    this.policyNumber = policyNumber;
    this.risksRoot = risksRoot;
    this.rules = rules;
    this.showPolicy = showPolicy;
    this.spinner = spinner;
    this.visitsList = visitsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyinfoMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not applied against a container and
    // nothing is attached; the caller adds getRoot to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyinfoMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the returned view is the inflated root itself. Passing true for
    // attachToParent needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_policyinfo_medical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyinfoMedicalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Worked case: if mailPolicy is absent, franchise and header pass and id is set to
    // R.id.mailPolicy. The break then skips the return, and the throw below reports that id; later
    // ids such as spinner are never looked up.
    missingId: {
      id = R.id.franchise;
      TextView franchise = ViewBindings.findChildViewById(rootView, id);
      if (franchise == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mailPolicy;
      TextView mailPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mailPolicy == null) {
        break missingId;
      }

      id = R.id.mainMenuScroller;
      ScrollView mainMenuScroller = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuScroller == null) {
        break missingId;
      }

      id = R.id.policyDuration;
      TextView policyDuration = ViewBindings.findChildViewById(rootView, id);
      if (policyDuration == null) {
        break missingId;
      }

      id = R.id.policyNumber;
      TextView policyNumber = ViewBindings.findChildViewById(rootView, id);
      if (policyNumber == null) {
        break missingId;
      }

      id = R.id.risksRoot;
      LinearLayout risksRoot = ViewBindings.findChildViewById(rootView, id);
      if (risksRoot == null) {
        break missingId;
      }

      id = R.id.rules;
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.showPolicy;
      TextView showPolicy = ViewBindings.findChildViewById(rootView, id);
      if (showPolicy == null) {
        break missingId;
      }

      id = R.id.spinner;
      OpaqueProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.visitsList;
      TextView visitsList = ViewBindings.findChildViewById(rootView, id);
      if (visitsList == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a RelativeLayout; any other root type fails here with
      // a ClassCastException even when all eleven children exist.
      return new FragmentPolicyinfoMedicalBinding((RelativeLayout) rootView, franchise, header,
          mailPolicy, mainMenuScroller, policyDuration, policyNumber, risksRoot, rules, showPolicy,
          spinner, visitsList);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
