/*
 * Caches references to every named view of the general policy info layout, so a screen can fill
 * them without repeated lookups. inflate creates the tree under a RelativeLayout root and passes
 * it to bind. bind walks the ids in alphabetical order of field name and keeps each hit in a
 * local. Only when all are found does it call the private constructor, which copies them into
 * public final fields. Many TextViews have a LinearLayout with the same name plus Root, but the
 * binding keeps no link between such a pair. A single missing id stops the walk and raises an
 * exception that carries that id's resource name.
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

/**
 * Final, with only final references, so a binding never changes which views it points to after
 * bind returns.
 */
public final class FragmentPolicyinfoGeneralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Nothing here ties this view to address beyond the shared name prefix; the binding only
   * guarantees that a LinearLayout exists at this id.
   */
  @NonNull
  public final LinearLayout addressRoot;

  @NonNull
  public final TextView auto;

  @NonNull
  public final LinearLayout autoRoot;

  /**
   * Typed as TextView, so any TextView subclass placed under this id satisfies the binding.
   */
  @NonNull
  public final TextView btnReportCaseFromPolicy;

  /**
   * No TextView named category exists to pair with this field. policyCategory is looked up on its
   * own, so both ids must be present independently.
   */
  @NonNull
  public final LinearLayout categoryRoot;

  @NonNull
  public final TextView countryCoverage;

  @NonNull
  public final LinearLayout countryCoverageRoot;

  @NonNull
  public final TextView coverage;

  @NonNull
  public final LinearLayout coverageRoot;

  @NonNull
  public final TextView drivers;

  @NonNull
  public final LinearLayout driversRoot;

  /**
   * The only RelativeLayout held besides the root; bind requires the view at R.id.header to be
   * one.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView installments;

  @NonNull
  public final LinearLayout installmentsRoot;

  @NonNull
  public final TextView insuranceCases;

  @NonNull
  public final TextView insurancedElements;

  @NonNull
  public final LinearLayout insurancedElementsRoot;

  @NonNull
  public final TextView kbm;

  /**
   * The kbm group has three fields rather than the usual value and Root pair, and each is found by
   * its own lookup.
   */
  @NonNull
  public final TextView kbmLabel;

  @NonNull
  public final LinearLayout kbmRoot;

  @NonNull
  public final TextView liabilityLimit;

  @NonNull
  public final LinearLayout liabilityLimitRoot;

  @NonNull
  public final TextView mailPolicy;

  /**
   * The only ScrollView held. It is found as a descendant like any other child and is separate
   * from the root that bind casts.
   */
  @NonNull
  public final ScrollView mainMenuScroller;

  @NonNull
  public final TextView noteAccident;

  @NonNull
  public final TextView periods;

  @NonNull
  public final LinearLayout periodsRoot;

  @NonNull
  public final TextView persons;

  @NonNull
  public final LinearLayout personsRoot;

  @NonNull
  public final TextView policyCategory;

  @NonNull
  public final TextView policyDuration;

  @NonNull
  public final TextView policyNumber;

  @NonNull
  public final TextView premium;

  @NonNull
  public final TextView prolongate;

  @NonNull
  public final LinearLayout prolongateRoot;

  @NonNull
  public final TextView propertyType;

  @NonNull
  public final LinearLayout propertyTypeRoot;

  @NonNull
  public final TextView risks;

  @NonNull
  public final LinearLayout risksRoot;

  @NonNull
  public final TextView rules;

  @NonNull
  public final LinearLayout rulesRoot;

  @NonNull
  public final TextView specialConditions;

  @NonNull
  public final LinearLayout specialConditionsRoot;

  /**
   * An OpaqueProgressSpinner, unlike the ProgressSpinner that the other bindings keep under the
   * same R.id.spinner constant; each layout decides which class sits at that id.
   */
  @NonNull
  public final OpaqueProgressSpinner spinner;

  @NonNull
  public final TextView tripDays;

  @NonNull
  public final LinearLayout tripDaysRoot;

  @NonNull
  public final TextView zholder;

  @NonNull
  public final LinearLayout zholderRoot;

  /**
   * Private and called only from bind, so each public field is set once from a lookup that already
   * proved non-null. Because many parameters of the same type sit next to each other, argument
   * order is the only thing that keeps each field matched to its view.
   */
  private FragmentPolicyinfoGeneralBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address, @NonNull LinearLayout addressRoot, @NonNull TextView auto,
      @NonNull LinearLayout autoRoot, @NonNull TextView btnReportCaseFromPolicy,
      @NonNull LinearLayout categoryRoot, @NonNull TextView countryCoverage,
      @NonNull LinearLayout countryCoverageRoot, @NonNull TextView coverage,
      @NonNull LinearLayout coverageRoot, @NonNull TextView drivers,
      @NonNull LinearLayout driversRoot, @NonNull RelativeLayout header,
      @NonNull TextView installments, @NonNull LinearLayout installmentsRoot,
      @NonNull TextView insuranceCases, @NonNull TextView insurancedElements,
      @NonNull LinearLayout insurancedElementsRoot, @NonNull TextView kbm,
      @NonNull TextView kbmLabel, @NonNull LinearLayout kbmRoot,
      @NonNull TextView liabilityLimit, @NonNull LinearLayout liabilityLimitRoot,
      @NonNull TextView mailPolicy, @NonNull ScrollView mainMenuScroller,
      @NonNull TextView noteAccident, @NonNull TextView periods, @NonNull LinearLayout periodsRoot,
      @NonNull TextView persons, @NonNull LinearLayout personsRoot,
      @NonNull TextView policyCategory, @NonNull TextView policyDuration,
      @NonNull TextView policyNumber, @NonNull TextView premium, @NonNull TextView prolongate,
      @NonNull LinearLayout prolongateRoot, @NonNull TextView propertyType,
      @NonNull LinearLayout propertyTypeRoot, @NonNull TextView risks,
      @NonNull LinearLayout risksRoot, @NonNull TextView rules, @NonNull LinearLayout rulesRoot,
      @NonNull TextView specialConditions, @NonNull LinearLayout specialConditionsRoot,
      @NonNull OpaqueProgressSpinner spinner, @NonNull TextView tripDays,
      @NonNull LinearLayout tripDaysRoot, @NonNull TextView zholder,
      @NonNull LinearLayout zholderRoot) {
    // Fields are final, so this constructor is the only place they are assigned.
    this.rootView = rootView;
    this.address = address;
    this.addressRoot = addressRoot;
    this.auto = auto;
    this.autoRoot = autoRoot;
    this.btnReportCaseFromPolicy = btnReportCaseFromPolicy;
    this.categoryRoot = categoryRoot;
    this.countryCoverage = countryCoverage;
    this.countryCoverageRoot = countryCoverageRoot;
    this.coverage = coverage;
    this.coverageRoot = coverageRoot;
    this.drivers = drivers;
    this.driversRoot = driversRoot;
    this.header = header;
    this.installments = installments;
    this.installmentsRoot = installmentsRoot;
    this.insuranceCases = insuranceCases;
    this.insurancedElements = insurancedElements;
    this.insurancedElementsRoot = insurancedElementsRoot;
    this.kbm = kbm;
    this.kbmLabel = kbmLabel;
    this.kbmRoot = kbmRoot;
    this.liabilityLimit = liabilityLimit;
    this.liabilityLimitRoot = liabilityLimitRoot;
    this.mailPolicy = mailPolicy;
    this.mainMenuScroller = mainMenuScroller;
    this.noteAccident = noteAccident;
    this.periods = periods;
    this.periodsRoot = periodsRoot;
    this.persons = persons;
    this.personsRoot = personsRoot;
    this.policyCategory = policyCategory;
    this.policyDuration = policyDuration;
    this.policyNumber = policyNumber;
    this.premium = premium;
    this.prolongate = prolongate;
    this.prolongateRoot = prolongateRoot;
    this.propertyType = propertyType;
    this.propertyTypeRoot = propertyTypeRoot;
    this.risks = risks;
    this.risksRoot = risksRoot;
    this.rules = rules;
    this.rulesRoot = rulesRoot;
    this.specialConditions = specialConditions;
    this.specialConditionsRoot = specialConditionsRoot;
    this.spinner = spinner;
    this.tripDays = tripDays;
    this.tripDaysRoot = tripDaysRoot;
    this.zholder = zholder;
    this.zholderRoot = zholderRoot;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentPolicyinfoGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyinfoGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the XML. attachToRoot
    // stays false because with true the inflater would return the parent rather than the layout's
    // own root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_policyinfo_general, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one throws NullPointerException
      // here, before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. It succeeds only if the root is a RelativeLayout and the
   * tree holds every id below with a matching view class.
   */
  @NonNull
  public static FragmentPolicyinfoGeneralBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still names the view that was
      // absent. For example, if address is found but addressRoot is not, the block exits with id
      // equal to R.id.addressRoot.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressRoot;
      LinearLayout addressRoot = ViewBindings.findChildViewById(rootView, id);
      if (addressRoot == null) {
        break missingId;
      }

      id = R.id.auto;
      TextView auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.autoRoot;
      LinearLayout autoRoot = ViewBindings.findChildViewById(rootView, id);
      if (autoRoot == null) {
        break missingId;
      }

      id = R.id.btnReportCaseFromPolicy;
      TextView btnReportCaseFromPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnReportCaseFromPolicy == null) {
        break missingId;
      }

      id = R.id.categoryRoot;
      LinearLayout categoryRoot = ViewBindings.findChildViewById(rootView, id);
      if (categoryRoot == null) {
        break missingId;
      }

      id = R.id.countryCoverage;
      TextView countryCoverage = ViewBindings.findChildViewById(rootView, id);
      if (countryCoverage == null) {
        break missingId;
      }

      id = R.id.countryCoverageRoot;
      LinearLayout countryCoverageRoot = ViewBindings.findChildViewById(rootView, id);
      if (countryCoverageRoot == null) {
        break missingId;
      }

      id = R.id.coverage;
      TextView coverage = ViewBindings.findChildViewById(rootView, id);
      if (coverage == null) {
        break missingId;
      }

      id = R.id.coverageRoot;
      LinearLayout coverageRoot = ViewBindings.findChildViewById(rootView, id);
      if (coverageRoot == null) {
        break missingId;
      }

      id = R.id.drivers;
      TextView drivers = ViewBindings.findChildViewById(rootView, id);
      if (drivers == null) {
        break missingId;
      }

      id = R.id.driversRoot;
      LinearLayout driversRoot = ViewBindings.findChildViewById(rootView, id);
      if (driversRoot == null) {
        break missingId;
      }

      // findChildViewById is generic, so the RelativeLayout type comes from this assignment. A
      // view of another class at R.id.header throws ClassCastException instead of reaching the
      // null check.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.installments;
      TextView installments = ViewBindings.findChildViewById(rootView, id);
      if (installments == null) {
        break missingId;
      }

      id = R.id.installmentsRoot;
      LinearLayout installmentsRoot = ViewBindings.findChildViewById(rootView, id);
      if (installmentsRoot == null) {
        break missingId;
      }

      id = R.id.insuranceCases;
      TextView insuranceCases = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCases == null) {
        break missingId;
      }

      // insuranceCases sorts before insurancedElements because C comes before d, which keeps the
      // lookup order aligned with the field order.
      id = R.id.insurancedElements;
      TextView insurancedElements = ViewBindings.findChildViewById(rootView, id);
      if (insurancedElements == null) {
        break missingId;
      }

      id = R.id.insurancedElementsRoot;
      LinearLayout insurancedElementsRoot = ViewBindings.findChildViewById(rootView, id);
      if (insurancedElementsRoot == null) {
        break missingId;
      }

      id = R.id.kbm;
      TextView kbm = ViewBindings.findChildViewById(rootView, id);
      if (kbm == null) {
        break missingId;
      }

      id = R.id.kbmLabel;
      TextView kbmLabel = ViewBindings.findChildViewById(rootView, id);
      if (kbmLabel == null) {
        break missingId;
      }

      id = R.id.kbmRoot;
      LinearLayout kbmRoot = ViewBindings.findChildViewById(rootView, id);
      if (kbmRoot == null) {
        break missingId;
      }

      id = R.id.liabilityLimit;
      TextView liabilityLimit = ViewBindings.findChildViewById(rootView, id);
      if (liabilityLimit == null) {
        break missingId;
      }

      id = R.id.liabilityLimitRoot;
      LinearLayout liabilityLimitRoot = ViewBindings.findChildViewById(rootView, id);
      if (liabilityLimitRoot == null) {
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

      id = R.id.noteAccident;
      TextView noteAccident = ViewBindings.findChildViewById(rootView, id);
      if (noteAccident == null) {
        break missingId;
      }

      // Only presence is checked, so a view that the layout marks as gone, or that is empty, still
      // satisfies the binding.
      id = R.id.periods;
      TextView periods = ViewBindings.findChildViewById(rootView, id);
      if (periods == null) {
        break missingId;
      }

      id = R.id.periodsRoot;
      LinearLayout periodsRoot = ViewBindings.findChildViewById(rootView, id);
      if (periodsRoot == null) {
        break missingId;
      }

      id = R.id.persons;
      TextView persons = ViewBindings.findChildViewById(rootView, id);
      if (persons == null) {
        break missingId;
      }

      id = R.id.personsRoot;
      LinearLayout personsRoot = ViewBindings.findChildViewById(rootView, id);
      if (personsRoot == null) {
        break missingId;
      }

      id = R.id.policyCategory;
      TextView policyCategory = ViewBindings.findChildViewById(rootView, id);
      if (policyCategory == null) {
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

      id = R.id.premium;
      TextView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.prolongate;
      TextView prolongate = ViewBindings.findChildViewById(rootView, id);
      if (prolongate == null) {
        break missingId;
      }

      id = R.id.prolongateRoot;
      LinearLayout prolongateRoot = ViewBindings.findChildViewById(rootView, id);
      if (prolongateRoot == null) {
        break missingId;
      }

      id = R.id.propertyType;
      TextView propertyType = ViewBindings.findChildViewById(rootView, id);
      if (propertyType == null) {
        break missingId;
      }

      id = R.id.propertyTypeRoot;
      LinearLayout propertyTypeRoot = ViewBindings.findChildViewById(rootView, id);
      if (propertyTypeRoot == null) {
        break missingId;
      }

      id = R.id.risks;
      TextView risks = ViewBindings.findChildViewById(rootView, id);
      if (risks == null) {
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

      id = R.id.rulesRoot;
      LinearLayout rulesRoot = ViewBindings.findChildViewById(rootView, id);
      if (rulesRoot == null) {
        break missingId;
      }

      id = R.id.specialConditions;
      TextView specialConditions = ViewBindings.findChildViewById(rootView, id);
      if (specialConditions == null) {
        break missingId;
      }

      id = R.id.specialConditionsRoot;
      LinearLayout specialConditionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (specialConditionsRoot == null) {
        break missingId;
      }

      // Lookups from here on run only if all earlier ones succeeded. An error naming spinner
      // therefore means every id from address through specialConditionsRoot was found.
      id = R.id.spinner;
      OpaqueProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tripDays;
      TextView tripDays = ViewBindings.findChildViewById(rootView, id);
      if (tripDays == null) {
        break missingId;
      }

      id = R.id.tripDaysRoot;
      LinearLayout tripDaysRoot = ViewBindings.findChildViewById(rootView, id);
      if (tripDaysRoot == null) {
        break missingId;
      }

      id = R.id.zholder;
      TextView zholder = ViewBindings.findChildViewById(rootView, id);
      if (zholder == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below proves every field is non-null, which matches the
      // @NonNull annotations on the fields.
      id = R.id.zholderRoot;
      LinearLayout zholderRoot = ViewBindings.findChildViewById(rootView, id);
      if (zholderRoot == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, such as the TextView and LinearLayout runs, so a swapped pair
      // still compiles and quietly binds the wrong view.
      return new FragmentPolicyinfoGeneralBinding((RelativeLayout) rootView, address, addressRoot,
          auto, autoRoot, btnReportCaseFromPolicy, categoryRoot, countryCoverage,
          countryCoverageRoot, coverage, coverageRoot, drivers, driversRoot, header, installments,
          installmentsRoot, insuranceCases, insurancedElements, insurancedElementsRoot, kbm,
          kbmLabel, kbmRoot, liabilityLimit, liabilityLimitRoot, mailPolicy, mainMenuScroller,
          noteAccident, periods, periodsRoot, persons, personsRoot, policyCategory, policyDuration,
          policyNumber, premium, prolongate, prolongateRoot, propertyType, propertyTypeRoot, risks,
          risksRoot, rules, rulesRoot, specialConditions, specialConditionsRoot, spinner, tripDays,
          tripDaysRoot, zholder, zholderRoot);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into package:type/entry text, for example ending in id/zholderRoot when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause, and a broken layout
    // shows up at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
