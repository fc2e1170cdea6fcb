/*
 * Holds direct references to the views of the fragment_claim layout so callers can read them
 * without repeated lookups. A binding comes either from inflate, which inflates the layout and
 * hands its root to bind, or from bind alone on a view tree that already exists. bind looks up
 * twenty-nine views by id in a fixed order and passes them to the private constructor, so every
 * public field is set once and never reassigned. A single absent view makes bind throw instead of
 * returning a partly filled binding.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;
import ru.alsano.app.component.list.policy.ClaimImagesStripView;
import ru.alsano.app.component.progress.OpaqueProgressSpinner;

/**
 * Implementing ViewBinding lets code that knows only that interface still fetch the top view
 * through getRoot.
 */
public final class FragmentClaimBinding implements ViewBinding {
  /**
   * Set from the view passed to bind; bind casts it to RelativeLayout, so a root of another class
   * fails there with ClassCastException before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amIGuiltyValue;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final TextView claimDateValue;

  @NonNull
  public final TextView claimNumberValue;

  @NonNull
  public final LinearLayout compensationRoot;

  @NonNull
  public final TextView compensationValue;

  @NonNull
  public final TextView euroProtocolValue;

  /**
   * The view with this id must be a ClaimImagesStripView or a subclass, or the assignment inside
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ClaimImagesStripView imagesList;

  @NonNull
  public final TextView incidentDateValue;

  @NonNull
  public final TextView incidentRegion;

  @NonNull
  public final LinearLayout incidentRegionRoot;

  @NonNull
  public final LinearLayout insTypeRoot;

  @NonNull
  public final TextView insTypeValue;

  @NonNull
  public final ScrollView mainMenuScroller;

  @NonNull
  public final TextView objectValue;

  @NonNull
  public final TextView onlyGlass;

  @NonNull
  public final TextView policyNumberValue;

  @NonNull
  public final TextView riskValue;

  @NonNull
  public final LinearLayout secondPartyRoot;

  @NonNull
  public final TextView secondPartyValue;

  /**
   * Typed as OpaqueProgressSpinner, while FragmentClaimsBinding binds its own spinner id to
   * ProgressSpinner; the class each layout puts behind the id decides which cast succeeds.
   */
  @NonNull
  public final OpaqueProgressSpinner spinner;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final TextView stoaName;

  @NonNull
  public final LinearLayout stoaSelector;

  @NonNull
  public final TextView stoaValue;

  @NonNull
  public final TextView typeOfDamage;

  @NonNull
  public final LinearLayout typeOfDamageRoot;

  @NonNull
  public final TextView withoutPapers;

  /**
   * Private, so bind is the only caller; parameters follow the order in which bind finds the
   * views, and since many share the type TextView, swapping two arguments would still compile and
   * wire the wrong views.
   */
  private FragmentClaimBinding(@NonNull RelativeLayout rootView, @NonNull TextView amIGuiltyValue,
      @NonNull Toolbar appbar, @NonNull ImageView btnConfirm, @NonNull TextView claimDateValue,
      @NonNull TextView claimNumberValue, @NonNull LinearLayout compensationRoot,
      @NonNull TextView compensationValue, @NonNull TextView euroProtocolValue,
      @NonNull ClaimImagesStripView imagesList, @NonNull TextView incidentDateValue,
      @NonNull TextView incidentRegion, @NonNull LinearLayout incidentRegionRoot,
      @NonNull LinearLayout insTypeRoot, @NonNull TextView insTypeValue,
      @NonNull ScrollView mainMenuScroller, @NonNull TextView objectValue,
      @NonNull TextView onlyGlass, @NonNull TextView policyNumberValue, @NonNull TextView riskValue,
      @NonNull LinearLayout secondPartyRoot, @NonNull TextView secondPartyValue,
      @NonNull OpaqueProgressSpinner spinner, @NonNull TextView statusValue,
      @NonNull TextView stoaName, @NonNull LinearLayout stoaSelector, @NonNull TextView stoaValue,
      @NonNull TextView typeOfDamage, @NonNull LinearLayout typeOfDamageRoot,
      @NonNull TextView withoutPapers) {
    // Plain assignments without checks; the non-null values come from bind, which has already
    // tested each one.
    this.rootView = rootView;
    this.amIGuiltyValue = amIGuiltyValue;
    this.appbar = appbar;
    this.btnConfirm = btnConfirm;
    this.claimDateValue = claimDateValue;
    this.claimNumberValue = claimNumberValue;
    this.compensationRoot = compensationRoot;
    this.compensationValue = compensationValue;
    this.euroProtocolValue = euroProtocolValue;
    this.imagesList = imagesList;
    this.incidentDateValue = incidentDateValue;
    this.incidentRegion = incidentRegion;
    this.incidentRegionRoot = incidentRegionRoot;
    this.insTypeRoot = insTypeRoot;
    this.insTypeValue = insTypeValue;
    this.mainMenuScroller = mainMenuScroller;
    this.objectValue = objectValue;
    this.onlyGlass = onlyGlass;
    this.policyNumberValue = policyNumberValue;
    this.riskValue = riskValue;
    this.secondPartyRoot = secondPartyRoot;
    this.secondPartyValue = secondPartyValue;
    this.spinner = spinner;
    this.statusValue = statusValue;
    this.stoaName = stoaName;
    this.stoaSelector = stoaSelector;
    this.stoaValue = stoaValue;
    this.typeOfDamage = typeOfDamage;
    this.typeOfDamageRoot = typeOfDamageRoot;
    this.withoutPapers = withoutPapers;
  }

  /**
   * Returns the same stored instance on every call; for a binding from inflate it is the inflated
   * layout root, never parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so the root gets no LayoutParams from a parent
   * and nothing is attached.
   */
  @NonNull
  public static FragmentClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that LayoutInflater returns the layout's own root rather
   * than parent, while parent still supplies LayoutParams for it. When attachToParent is true the
   * root is added by hand, which needs a non-null parent; either way the result is bind applied to
   * that root.
   */
  @NonNull
  public static FragmentClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which returns null when no view with that id
   * is found under rootView. The labeled block is left by break on the first null, so the return
   * inside it runs only when all twenty-nine views were found. Lookups follow alphabetical field
   * order, so if imagesList and spinner are both absent the error names imagesList.
   */
  @NonNull
  public static FragmentClaimBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    // break missingId jumps to the line after this block, skipping the remaining lookups and the
    // constructor call; the local named missingId after the block does not clash with this label,
    // as Java keeps labels and variables apart.
    missingId: {
      id = R.id.amIGuiltyValue;
      // The lookup's generic result type is inferred from the declared local, so the variable's
      // type, here TextView, decides the cast applied to the found view.
      TextView amIGuiltyValue = ViewBindings.findChildViewById(rootView, id);
      if (amIGuiltyValue == null) {
        break missingId;
      }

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

      id = R.id.claimDateValue;
      TextView claimDateValue = ViewBindings.findChildViewById(rootView, id);
      if (claimDateValue == null) {
        break missingId;
      }

      id = R.id.claimNumberValue;
      TextView claimNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (claimNumberValue == null) {
        break missingId;
      }

      id = R.id.compensationRoot;
      LinearLayout compensationRoot = ViewBindings.findChildViewById(rootView, id);
      if (compensationRoot == null) {
        break missingId;
      }

      id = R.id.compensationValue;
      TextView compensationValue = ViewBindings.findChildViewById(rootView, id);
      if (compensationValue == null) {
        break missingId;
      }

      id = R.id.euroProtocolValue;
      TextView euroProtocolValue = ViewBindings.findChildViewById(rootView, id);
      if (euroProtocolValue == null) {
        break missingId;
      }

      id = R.id.imagesList;
      ClaimImagesStripView imagesList = ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      id = R.id.incidentDateValue;
      TextView incidentDateValue = ViewBindings.findChildViewById(rootView, id);
      if (incidentDateValue == null) {
        break missingId;
      }

      id = R.id.incidentRegion;
      TextView incidentRegion = ViewBindings.findChildViewById(rootView, id);
      if (incidentRegion == null) {
        break missingId;
      }

      id = R.id.incidentRegionRoot;
      LinearLayout incidentRegionRoot = ViewBindings.findChildViewById(rootView, id);
      if (incidentRegionRoot == null) {
        break missingId;
      }

      id = R.id.insTypeRoot;
      LinearLayout insTypeRoot = ViewBindings.findChildViewById(rootView, id);
      if (insTypeRoot == null) {
        break missingId;
      }

      id = R.id.insTypeValue;
      TextView insTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (insTypeValue == null) {
        break missingId;
      }

      id = R.id.mainMenuScroller;
      ScrollView mainMenuScroller = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuScroller == null) {
        break missingId;
      }

      id = R.id.objectValue;
      TextView objectValue = ViewBindings.findChildViewById(rootView, id);
      if (objectValue == null) {
        break missingId;
      }

      id = R.id.onlyGlass;
      TextView onlyGlass = ViewBindings.findChildViewById(rootView, id);
      if (onlyGlass == null) {
        break missingId;
      }

      id = R.id.policyNumberValue;
      TextView policyNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (policyNumberValue == null) {
        break missingId;
      }

      id = R.id.riskValue;
      TextView riskValue = ViewBindings.findChildViewById(rootView, id);
      if (riskValue == null) {
        break missingId;
      }

      id = R.id.secondPartyRoot;
      LinearLayout secondPartyRoot = ViewBindings.findChildViewById(rootView, id);
      if (secondPartyRoot == null) {
        break missingId;
      }

      id = R.id.secondPartyValue;
      TextView secondPartyValue = ViewBindings.findChildViewById(rootView, id);
      if (secondPartyValue == null) {
        break missingId;
      }

      id = R.id.spinner;
      OpaqueProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.statusValue;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.stoaName;
      TextView stoaName = ViewBindings.findChildViewById(rootView, id);
      if (stoaName == null) {
        break missingId;
      }

      id = R.id.stoaSelector;
      LinearLayout stoaSelector = ViewBindings.findChildViewById(rootView, id);
      if (stoaSelector == null) {
        break missingId;
      }

      id = R.id.stoaValue;
      TextView stoaValue = ViewBindings.findChildViewById(rootView, id);
      if (stoaValue == null) {
        break missingId;
      }

      id = R.id.typeOfDamage;
      TextView typeOfDamage = ViewBindings.findChildViewById(rootView, id);
      if (typeOfDamage == null) {
        break missingId;
      }

      id = R.id.typeOfDamageRoot;
      LinearLayout typeOfDamageRoot = ViewBindings.findChildViewById(rootView, id);
      if (typeOfDamageRoot == null) {
        break missingId;
      }

      id = R.id.withoutPapers;
      TextView withoutPapers = ViewBindings.findChildViewById(rootView, id);
      if (withoutPapers == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all lookups pass, so a missing view is reported
      // before a wrong root class would be.
      return new FragmentClaimBinding((RelativeLayout) rootView, amIGuiltyValue, appbar, btnConfirm,
          claimDateValue, claimNumberValue, compensationRoot, compensationValue, euroProtocolValue,
          imagesList, incidentDateValue, incidentRegion, incidentRegionRoot, insTypeRoot,
          insTypeValue, mainMenuScroller, objectValue, onlyGlass, policyNumberValue, riskValue,
          secondPartyRoot, secondPartyValue, spinner, statusValue, stoaName, stoaSelector,
          stoaValue, typeOfDamage, typeOfDamageRoot, withoutPapers);
    }
    // getResourceName turns the id left by the failed lookup into its full name, for example
    // ru.alsano.app:id/btnConfirm when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return promise of bind; the message ends with the name from the
    // line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
