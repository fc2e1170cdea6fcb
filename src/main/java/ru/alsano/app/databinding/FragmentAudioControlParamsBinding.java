/*
 * Wraps the inflated fragment_audio_control_params layout and exposes its thirteen inner views as
 * final fields, so callers can reach them without their own lookups. The root is a RelativeLayout
 * and is returned by getRoot. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each required view in a fixed order and creates the binding only when every lookup
 * succeeds; otherwise it throws, naming the first missing ID. Fields are set once in the private
 * constructor, so a binding stays tied to the one view tree it was built from.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.form.PhoneNumberEditText;
import ru.alsano.app.component.progress.OpaqueProgressSpinner;

public final class FragmentAudioControlParamsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsRoot;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final MaterialEditText contactPersonValue;

  @NonNull
  public final PhoneNumberEditText contactPhoneValue;

  @NonNull
  public final TextView info;

  @NonNull
  public final ScrollView mainMenuScroller;

  @NonNull
  public final LinearLayout patientBlock;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView patientValue;

  @NonNull
  public final MaterialEditText reasonValue;

  @NonNull
  public final EditText region;

  @NonNull
  public final TextInputLayout regionHint;

  @NonNull
  public final OpaqueProgressSpinner spinner;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private FragmentAudioControlParamsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsRoot, @NonNull Button btnRequest,
      @NonNull MaterialEditText contactPersonValue, @NonNull PhoneNumberEditText contactPhoneValue,
      @NonNull TextView info, @NonNull ScrollView mainMenuScroller,
      @NonNull LinearLayout patientBlock, @NonNull TextView patientName,
      @NonNull TextView patientValue, @NonNull MaterialEditText reasonValue,
      @NonNull EditText region, @NonNull TextInputLayout regionHint,
      @NonNull OpaqueProgressSpinner spinner) {
    this.rootView = rootView;
    this.actionsRoot = actionsRoot;
    this.btnRequest = btnRequest;
    this.contactPersonValue = contactPersonValue;
    this.contactPhoneValue = contactPhoneValue;
    this.info = info;
    this.mainMenuScroller = mainMenuScroller;
    this.patientBlock = patientBlock;
    this.patientName = patientName;
    this.patientValue = patientValue;
    this.reasonValue = reasonValue;
    this.region = region;
    this.regionHint = regionHint;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioControlParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioControlParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching: with true, LayoutInflater returns the parent instead of
    // the layout's own root, and bind would then search and cast the wrong view. The parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_audio_control_params, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioControlParamsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each step sets id before its lookup and breaks out on null, so the return at the end of the
    // block is reached only when all thirteen views are found.
    missingId: {
      id = R.id.actionsRoot;
      LinearLayout actionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionsRoot == null) {
        break missingId;
      }

      id = R.id.btnRequest;
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.contactPersonValue;
      MaterialEditText contactPersonValue = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonValue == null) {
        break missingId;
      }

      id = R.id.contactPhoneValue;
      PhoneNumberEditText contactPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneValue == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.mainMenuScroller;
      ScrollView mainMenuScroller = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuScroller == null) {
        break missingId;
      }

      id = R.id.patientBlock;
      LinearLayout patientBlock = ViewBindings.findChildViewById(rootView, id);
      if (patientBlock == null) {
        break missingId;
      }

      id = R.id.patientName;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.patientValue;
      TextView patientValue = ViewBindings.findChildViewById(rootView, id);
      if (patientValue == null) {
        break missingId;
      }

      id = R.id.reasonValue;
      MaterialEditText reasonValue = ViewBindings.findChildViewById(rootView, id);
      if (reasonValue == null) {
        break missingId;
      }

      id = R.id.region;
      EditText region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.regionHint;
      TextInputLayout regionHint = ViewBindings.findChildViewById(rootView, id);
      if (regionHint == null) {
        break missingId;
      }

      id = R.id.spinner;
      OpaqueProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAudioControlParamsBinding((RelativeLayout) rootView, actionsRoot, btnRequest,
          contactPersonValue, contactPhoneValue, info, mainMenuScroller, patientBlock, patientName,
          patientValue, reasonValue, region, regionHint, spinner);
    }
    // Example: if actionsRoot and btnRequest are found but contactPersonValue is not, the break
    // leaves id as R.id.contactPersonValue and the message gives that resource name. The later
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
