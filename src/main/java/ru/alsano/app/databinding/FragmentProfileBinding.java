/*
 * Binds the profile menu layout: a RelativeLayout root with a header, a scroll container, a
 * LinearLayout named medLayout, a progress spinner and twenty-three TextView entries whose ids
 * start with btn. inflate builds the tree from R.layout.fragment_profile and passes it to bind;
 * bind can also be called on a tree built elsewhere. bind looks up all twenty-eight child views in
 * a fixed order and calls the private constructor only when every lookup succeeds, so the public
 * fields are all non-null for the life of the instance. Any absent id stops the lookups and raises
 * an exception naming it.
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
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The root view given to bind, kept private and returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields are public and final: callers read views straight from them, and each is assigned
   * once in the constructor and never replaced.
   */
  @NonNull
  public final TextView btnAgents;

  @NonNull
  public final TextView btnAnalyzes;

  @NonNull
  public final TextView btnAudioControl;

  @NonNull
  public final TextView btnBSOCheck;

  @NonNull
  public final TextView btnBonusDMS;

  @NonNull
  public final TextView btnCases;

  @NonNull
  public final TextView btnChatDoctor;

  @NonNull
  public final TextView btnChoiceOptionsDms;

  @NonNull
  public final TextView btnEuroprotocolAct;

  @NonNull
  public final TextView btnEvacuationCall;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnGuaranteeLetters;

  @NonNull
  public final TextView btnHomeDoctor;

  @NonNull
  public final TextView btnKBMCalc;

  @NonNull
  public final TextView btnOnlineDoctor;

  @NonNull
  public final TextView btnOnlineTO;

  @NonNull
  public final TextView btnPayPolices;

  @NonNull
  public final TextView btnPersonalData;

  @NonNull
  public final TextView btnPolicies;

  @NonNull
  public final TextView btnReportCase;

  @NonNull
  public final TextView btnRequestForTouristPolicy;

  @NonNull
  public final TextView btnTelemedicine;

  @NonNull
  public final TextView btnTravelInsurance;

  /**
   * These are layout containers rather than TextViews, and bind resolves them after all btn
   * entries, so a missing btn id is reported ahead of a missing container.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTextOne;

  @NonNull
  public final ScrollView mainMenuScroller;

  @NonNull
  public final LinearLayout medLayout;

  @NonNull
  public final ProgressSpinner spinner;

  /**
   * Takes twenty-nine references: the root, then the twenty-eight children in the order bind
   * checks them. Argument order must match parameter order, because many neighbours share the
   * TextView type and a swap would still compile.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAgents,
      @NonNull TextView btnAnalyzes, @NonNull TextView btnAudioControl,
      @NonNull TextView btnBSOCheck, @NonNull TextView btnBonusDMS, @NonNull TextView btnCases,
      @NonNull TextView btnChatDoctor, @NonNull TextView btnChoiceOptionsDms,
      @NonNull TextView btnEuroprotocolAct, @NonNull TextView btnEvacuationCall,
      @NonNull TextView btnFeedback, @NonNull TextView btnGuaranteeLetters,
      @NonNull TextView btnHomeDoctor, @NonNull TextView btnKBMCalc,
      @NonNull TextView btnOnlineDoctor, @NonNull TextView btnOnlineTO,
      @NonNull TextView btnPayPolices, @NonNull TextView btnPersonalData,
      @NonNull TextView btnPolicies, @NonNull TextView btnReportCase,
      @NonNull TextView btnRequestForTouristPolicy, @NonNull TextView btnTelemedicine,
      @NonNull TextView btnTravelInsurance, @NonNull RelativeLayout header,
      @NonNull TextView headerTextOne, @NonNull ScrollView mainMenuScroller,
      @NonNull LinearLayout medLayout, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.btnAgents = btnAgents;
    this.btnAnalyzes = btnAnalyzes;
    this.btnAudioControl = btnAudioControl;
    this.btnBSOCheck = btnBSOCheck;
    this.btnBonusDMS = btnBonusDMS;
    this.btnCases = btnCases;
    this.btnChatDoctor = btnChatDoctor;
    this.btnChoiceOptionsDms = btnChoiceOptionsDms;
    this.btnEuroprotocolAct = btnEuroprotocolAct;
    this.btnEvacuationCall = btnEvacuationCall;
    this.btnFeedback = btnFeedback;
    this.btnGuaranteeLetters = btnGuaranteeLetters;
    this.btnHomeDoctor = btnHomeDoctor;
    this.btnKBMCalc = btnKBMCalc;
    this.btnOnlineDoctor = btnOnlineDoctor;
    this.btnOnlineTO = btnOnlineTO;
    this.btnPayPolices = btnPayPolices;
    this.btnPersonalData = btnPersonalData;
    this.btnPolicies = btnPolicies;
    this.btnReportCase = btnReportCase;
    this.btnRequestForTouristPolicy = btnRequestForTouristPolicy;
    this.btnTelemedicine = btnTelemedicine;
    this.btnTravelInsurance = btnTravelInsurance;
    this.header = header;
    this.headerTextOne = headerTextOne;
    this.mainMenuScroller = mainMenuScroller;
    this.medLayout = medLayout;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type from View to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root's layout_*
    // attributes from XML are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because with true the inflater would return the parent instead of
    // the inflated root. Attaching is done separately below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order written, which is sorted by id name, and stop at the first
    // null. Example: if btnCases (sixth) and spinner (twenty-eighth) are both absent, id holds
    // R.id.btnCases when the break runs. Only btnCases is reported, and spinner is never searched.
    missingId: {
      id = R.id.btnAgents;
      // findChildViewById infers TextView from the assignment. If a view with this id exists but
      // has another type, the cast fails with ClassCastException rather than reaching the null
      // check.
      TextView btnAgents = ViewBindings.findChildViewById(rootView, id);
      if (btnAgents == null) {
        break missingId;
      }

      id = R.id.btnAnalyzes;
      TextView btnAnalyzes = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalyzes == null) {
        break missingId;
      }

      id = R.id.btnAudioControl;
      TextView btnAudioControl = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioControl == null) {
        break missingId;
      }

      id = R.id.btnBSOCheck;
      TextView btnBSOCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnBSOCheck == null) {
        break missingId;
      }

      id = R.id.btnBonusDMS;
      TextView btnBonusDMS = ViewBindings.findChildViewById(rootView, id);
      if (btnBonusDMS == null) {
        break missingId;
      }

      id = R.id.btnCases;
      TextView btnCases = ViewBindings.findChildViewById(rootView, id);
      if (btnCases == null) {
        break missingId;
      }

      id = R.id.btnChatDoctor;
      TextView btnChatDoctor = ViewBindings.findChildViewById(rootView, id);
      if (btnChatDoctor == null) {
        break missingId;
      }

      id = R.id.btnChoiceOptionsDms;
      TextView btnChoiceOptionsDms = ViewBindings.findChildViewById(rootView, id);
      if (btnChoiceOptionsDms == null) {
        break missingId;
      }

      id = R.id.btnEuroprotocolAct;
      TextView btnEuroprotocolAct = ViewBindings.findChildViewById(rootView, id);
      if (btnEuroprotocolAct == null) {
        break missingId;
      }

      id = R.id.btnEvacuationCall;
      TextView btnEvacuationCall = ViewBindings.findChildViewById(rootView, id);
      if (btnEvacuationCall == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnGuaranteeLetters;
      TextView btnGuaranteeLetters = ViewBindings.findChildViewById(rootView, id);
      if (btnGuaranteeLetters == null) {
        break missingId;
      }

      id = R.id.btnHomeDoctor;
      TextView btnHomeDoctor = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeDoctor == null) {
        break missingId;
      }

      id = R.id.btnKBMCalc;
      TextView btnKBMCalc = ViewBindings.findChildViewById(rootView, id);
      if (btnKBMCalc == null) {
        break missingId;
      }

      id = R.id.btnOnlineDoctor;
      TextView btnOnlineDoctor = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlineDoctor == null) {
        break missingId;
      }

      id = R.id.btnOnlineTO;
      TextView btnOnlineTO = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlineTO == null) {
        break missingId;
      }

      id = R.id.btnPayPolices;
      TextView btnPayPolices = ViewBindings.findChildViewById(rootView, id);
      if (btnPayPolices == null) {
        break missingId;
      }

      id = R.id.btnPersonalData;
      TextView btnPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalData == null) {
        break missingId;
      }

      id = R.id.btnPolicies;
      TextView btnPolicies = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicies == null) {
        break missingId;
      }

      id = R.id.btnReportCase;
      TextView btnReportCase = ViewBindings.findChildViewById(rootView, id);
      if (btnReportCase == null) {
        break missingId;
      }

      id = R.id.btnRequestForTouristPolicy;
      TextView btnRequestForTouristPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestForTouristPolicy == null) {
        break missingId;
      }

      id = R.id.btnTelemedicine;
      TextView btnTelemedicine = ViewBindings.findChildViewById(rootView, id);
      if (btnTelemedicine == null) {
        break missingId;
      }

      id = R.id.btnTravelInsurance;
      TextView btnTravelInsurance = ViewBindings.findChildViewById(rootView, id);
      if (btnTravelInsurance == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTextOne;
      TextView headerTextOne = ViewBindings.findChildViewById(rootView, id);
      if (headerTextOne == null) {
        break missingId;
      }

      id = R.id.mainMenuScroller;
      ScrollView mainMenuScroller = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuScroller == null) {
        break missingId;
      }

      // medLayout is the only LinearLayout bound here. A view hidden with GONE still counts as
      // present, since lookup is by id, not visibility.
      id = R.id.medLayout;
      LinearLayout medLayout = ViewBindings.findChildViewById(rootView, id);
      if (medLayout == null) {
        break missingId;
      }

      // spinner is the last lookup, so it is reported missing only when all twenty-seven earlier
      // ids were found.
      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups returned non-null; the cast also requires the
      // root itself to be a RelativeLayout.
      return new FragmentProfileBinding((RelativeLayout) rootView, btnAgents, btnAnalyzes,
          btnAudioControl, btnBSOCheck, btnBonusDMS, btnCases, btnChatDoctor, btnChoiceOptionsDms,
          btnEuroprotocolAct, btnEvacuationCall, btnFeedback, btnGuaranteeLetters, btnHomeDoctor,
          btnKBMCalc, btnOnlineDoctor, btnOnlineTO, btnPayPolices, btnPersonalData, btnPolicies,
          btnReportCase, btnRequestForTouristPolicy, btnTelemedicine, btnTravelInsurance, header,
          headerTextOne, mainMenuScroller, medLayout, spinner);
    }
    // id still holds the value set just before the failed lookup, so the name resolved here is
    // that view's, in the form package:id/entry. The result is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
