/*
 * Holds typed references to the views of the fragment_dmsvisit_rate layout: a rate button, a
 * comment field with its TextInputLayout, a switch, a questionsRoot container, a spinner, a
 * scroller and several Name/Value rows. inflate builds R.layout.fragment_dmsvisit_rate and passes
 * the new root to bind; bind can also be called directly on an existing tree. bind looks up each
 * of the 25 required views in a fixed order. It throws a NullPointerException naming the first
 * missing id; otherwise it hands them to the private constructor, which fills the final fields
 * once.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.OpaqueProgressSpinner;

/**
 * The date, lpu, person, policy, reason and service rows each have a Block, Name and Value field,
 * but the Block types differ. dateBlock, personBlock and policyBlock are RelativeLayout, while
 * lpuBlock, reasonBlock and serviceBlock are LinearLayout, so code that handles all blocks alike
 * must use a common supertype.
 */
public final class FragmentDmsvisitRateBinding implements ViewBinding {
  @NonNull
  public final Button btnRate;

  /**
   * The EditText and the TextInputLayout that wraps it are separate required lookups. Text is read
   * and written on comment, while hint and error display are set on commentHint.
   */
  @NonNull
  public final EditText comment;

  @NonNull
  public final TextInputLayout commentHint;

  /**
   * The R.id.dateBlock constant is shared by every layout that uses the name dateBlock, but here
   * the view must be a RelativeLayout, because each binding fixes its own expected class.
   */
  @NonNull
  public final RelativeLayout dateBlock;

  @NonNull
  public final TextView dateName;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final LinearLayout lpuBlock;

  @NonNull
  public final TextView lpuName;

  @NonNull
  public final TextView lpuValue;

  @NonNull
  public final ScrollView mainMenuScroller;

  @NonNull
  public final RelativeLayout personBlock;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView personValue;

  @NonNull
  public final RelativeLayout policyBlock;

  @NonNull
  public final TextView policyName;

  @NonNull
  public final TextView policyValue;

  @NonNull
  public final LinearLayout questionsRoot;

  @NonNull
  public final LinearLayout reasonBlock;

  @NonNull
  public final TextView reasonName;

  @NonNull
  public final TextView reasonValue;

  @NonNull
  public final LinearLayout serviceBlock;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView serviceValue;

  @NonNull
  public final OpaqueProgressSpinner spinner;

  /**
   * The layout view with id switchNoVisit must be an android.widget.Switch or a subclass of it, or
   * bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final Switch switchNoVisit;

  /**
   * The exact view passed to bind, cast to RelativeLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only bind calls this constructor, so an instance exists only after all 25 lookups succeeded.
   * Many parameters share TextView or RelativeLayout types, so the order must match the call in
   * bind, or views land in the wrong fields without a compile error.
   */
  private FragmentDmsvisitRateBinding(@NonNull final RelativeLayout rootView, @NonNull final Button btnRate,
      @NonNull final EditText comment, @NonNull final TextInputLayout commentHint,
      @NonNull final RelativeLayout dateBlock, @NonNull final TextView dateName,
      @NonNull final TextView dateValue, @NonNull final LinearLayout lpuBlock, @NonNull final TextView lpuName,
      @NonNull final TextView lpuValue, @NonNull final ScrollView mainMenuScroller,
      @NonNull final RelativeLayout personBlock, @NonNull final TextView personName,
      @NonNull final TextView personValue, @NonNull final RelativeLayout policyBlock,
      @NonNull final TextView policyName, @NonNull final TextView policyValue,
      @NonNull final LinearLayout questionsRoot, @NonNull final LinearLayout reasonBlock,
      @NonNull final TextView reasonName, @NonNull final TextView reasonValue,
      @NonNull final LinearLayout serviceBlock, @NonNull final TextView serviceName,
      @NonNull final TextView serviceValue, @NonNull final OpaqueProgressSpinner spinner,
      @NonNull final Switch switchNoVisit) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.comment = comment;
    this.commentHint = commentHint;
    this.dateBlock = dateBlock;
    this.dateName = dateName;
    this.dateValue = dateValue;
    this.lpuBlock = lpuBlock;
    this.lpuName = lpuName;
    this.lpuValue = lpuValue;
    this.mainMenuScroller = mainMenuScroller;
    this.personBlock = personBlock;
    this.personName = personName;
    this.personValue = personValue;
    this.policyBlock = policyBlock;
    this.policyName = policyName;
    this.policyValue = policyValue;
    this.questionsRoot = questionsRoot;
    this.reasonBlock = reasonBlock;
    this.reasonName = reasonName;
    this.reasonValue = reasonValue;
    this.serviceBlock = serviceBlock;
    this.serviceName = serviceName;
    this.serviceValue = serviceValue;
    this.spinner = spinner;
    this.switchNoVisit = switchNoVisit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmsvisitRateBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent and no attachment, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmsvisitRateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout root that bind needs rather
    // than the parent.
    final View root = inflater.inflate(R.layout.fragment_dmsvisit_rate, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsvisitRateBinding bind(@NonNull final View rootView) {
    // Updated before each lookup, so once the loop of checks breaks out, id identifies the absent
    // view for the error message.
    int id;
    // Any break leaves this block and skips the return; falling out of the block always ends in
    // the exception below.
    missingId: {
      id = R.id.btnRate;
      final Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.comment;
      final EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentHint;
      // TextInputLayout comes from the Material Components library, so the layout must use that
      // class or a subclass for this id.
      final TextInputLayout commentHint = ViewBindings.findChildViewById(rootView, id);
      if (commentHint == null) {
        break missingId;
      }

      id = R.id.dateBlock;
      final RelativeLayout dateBlock = ViewBindings.findChildViewById(rootView, id);
      if (dateBlock == null) {
        break missingId;
      }

      id = R.id.dateName;
      final TextView dateName = ViewBindings.findChildViewById(rootView, id);
      if (dateName == null) {
        break missingId;
      }

      id = R.id.dateValue;
      final TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.lpuBlock;
      final LinearLayout lpuBlock = ViewBindings.findChildViewById(rootView, id);
      if (lpuBlock == null) {
        break missingId;
      }

      id = R.id.lpuName;
      final TextView lpuName = ViewBindings.findChildViewById(rootView, id);
      if (lpuName == null) {
        break missingId;
      }

      id = R.id.lpuValue;
      final TextView lpuValue = ViewBindings.findChildViewById(rootView, id);
      if (lpuValue == null) {
        break missingId;
      }

      id = R.id.mainMenuScroller;
      final ScrollView mainMenuScroller = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuScroller == null) {
        break missingId;
      }

      id = R.id.personBlock;
      final RelativeLayout personBlock = ViewBindings.findChildViewById(rootView, id);
      if (personBlock == null) {
        break missingId;
      }

      id = R.id.personName;
      final TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.personValue;
      final TextView personValue = ViewBindings.findChildViewById(rootView, id);
      if (personValue == null) {
        break missingId;
      }

      id = R.id.policyBlock;
      final RelativeLayout policyBlock = ViewBindings.findChildViewById(rootView, id);
      if (policyBlock == null) {
        break missingId;
      }

      id = R.id.policyName;
      final TextView policyName = ViewBindings.findChildViewById(rootView, id);
      if (policyName == null) {
        break missingId;
      }

      id = R.id.policyValue;
      final TextView policyValue = ViewBindings.findChildViewById(rootView, id);
      if (policyValue == null) {
        break missingId;
      }

      id = R.id.questionsRoot;
      final LinearLayout questionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (questionsRoot == null) {
        break missingId;
      }

      id = R.id.reasonBlock;
      final LinearLayout reasonBlock = ViewBindings.findChildViewById(rootView, id);
      if (reasonBlock == null) {
        break missingId;
      }

      id = R.id.reasonName;
      final TextView reasonName = ViewBindings.findChildViewById(rootView, id);
      if (reasonName == null) {
        break missingId;
      }

      id = R.id.reasonValue;
      final TextView reasonValue = ViewBindings.findChildViewById(rootView, id);
      if (reasonValue == null) {
        break missingId;
      }

      id = R.id.serviceBlock;
      final LinearLayout serviceBlock = ViewBindings.findChildViewById(rootView, id);
      if (serviceBlock == null) {
        break missingId;
      }

      id = R.id.serviceName;
      final TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.serviceValue;
      final TextView serviceValue = ViewBindings.findChildViewById(rootView, id);
      if (serviceValue == null) {
        break missingId;
      }

      id = R.id.spinner;
      final OpaqueProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.switchNoVisit;
      final Switch switchNoVisit = ViewBindings.findChildViewById(rootView, id);
      if (switchNoVisit == null) {
        break missingId;
      }

      // Only reached with all 25 views found. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentDmsvisitRateBinding((RelativeLayout) rootView, btnRate, comment, commentHint, dateBlock, dateName, dateValue, lpuBlock, lpuName, lpuValue, mainMenuScroller, personBlock, personName, personValue, policyBlock, policyName, policyValue, questionsRoot, reasonBlock, reasonName, reasonValue, serviceBlock, serviceName, serviceValue, spinner, switchNoVisit);
    }
    // Example: if every view up to serviceValue is present but spinner is missing, id is
    // R.id.spinner. The message then ends with a resource name of the form package:id/spinner, and
    // switchNoVisit is never looked up.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
