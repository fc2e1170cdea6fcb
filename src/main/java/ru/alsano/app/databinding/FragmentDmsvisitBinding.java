/*
 * Holds typed references to the views of the fragment_dmsvisit layout, so callers reach each view
 * without looking it up again. An instance comes either from inflate, which builds the layout from
 * R.layout.fragment_dmsvisit and hands the new root to bind, or from bind alone when the view tree
 * already exists. bind resolves every required id under the root, in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find; otherwise it passes all views to the
 * private constructor, which stores them in final fields. After construction the instance keeps no
 * other state and never reads the tree again.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Most detail rows of the screen appear as three fields: a LinearLayout ending in Block that wraps
 * the row, a Name label and a Value text. These rows are cp, date, doctor, lpu, phone, reason,
 * risk, service, status and time. The remaining fields are actionsRoot, the two btn fields,
 * mainMenuScroller and spinner.
 */
public final class FragmentDmsvisitBinding implements ViewBinding {
  /**
   * Like every public field here, this is set once in the constructor and is never null
   * afterwards, because bind refuses to build an instance when any lookup returns null.
   */
  @NonNull
  public final LinearLayout actionsRoot;

  @NonNull
  public final Button btnCancelRequest;

  /**
   * Typed as TextView rather than Button, so only TextView members are reachable through this
   * field, and the layout view with this id only has to be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnRateVisit;

  @NonNull
  public final LinearLayout cpBlock;

  @NonNull
  public final TextView cpName;

  @NonNull
  public final TextView cpValue;

  @NonNull
  public final LinearLayout dateBlock;

  @NonNull
  public final TextView dateName;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final LinearLayout doctorBlock;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView doctorValue;

  @NonNull
  public final LinearLayout lpuBlock;

  @NonNull
  public final TextView lpuName;

  @NonNull
  public final TextView lpuValue;

  @NonNull
  public final ScrollView mainMenuScroller;

  @NonNull
  public final LinearLayout phoneBlock;

  @NonNull
  public final TextView phoneName;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final LinearLayout reasonBlock;

  @NonNull
  public final TextView reasonName;

  @NonNull
  public final TextView reasonValue;

  @NonNull
  public final LinearLayout riskBlock;

  @NonNull
  public final TextView riskName;

  @NonNull
  public final TextView riskValue;

  @NonNull
  public final LinearLayout serviceBlock;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView serviceValue;

  /**
   * The app's own spinner class, so the layout view with id spinner must be an
   * OpaqueProgressSpinner or a subclass, or bind fails at that lookup.
   */
  @NonNull
  public final OpaqueProgressSpinner spinner;

  @NonNull
  public final LinearLayout statusBlock;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final LinearLayout timeBlock;

  @NonNull
  public final TextView timeName;

  @NonNull
  public final TextView timeValue;

  /**
   * The same object that was passed to bind, narrowed to RelativeLayout; it is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only bind calls this constructor, so every instance has passed all 35 null checks. The
   * argument order must match the call in bind exactly: most parameters share the TextView or
   * LinearLayout type, so swapped arguments would still compile and silently bind the wrong views.
   */
  private FragmentDmsvisitBinding(@NonNull final RelativeLayout rootView, @NonNull final LinearLayout actionsRoot,
      @NonNull final Button btnCancelRequest, @NonNull final TextView btnRateVisit,
      @NonNull final LinearLayout cpBlock, @NonNull final TextView cpName, @NonNull final TextView cpValue,
      @NonNull final LinearLayout dateBlock, @NonNull final TextView dateName, @NonNull final TextView dateValue,
      @NonNull final LinearLayout doctorBlock, @NonNull final TextView doctorName,
      @NonNull final TextView doctorValue, @NonNull final LinearLayout lpuBlock, @NonNull final TextView lpuName,
      @NonNull final TextView lpuValue, @NonNull final ScrollView mainMenuScroller,
      @NonNull final LinearLayout phoneBlock, @NonNull final TextView phoneName, @NonNull final TextView phoneValue,
      @NonNull final LinearLayout reasonBlock, @NonNull final TextView reasonName,
      @NonNull final TextView reasonValue, @NonNull final LinearLayout riskBlock, @NonNull final TextView riskName,
      @NonNull final TextView riskValue, @NonNull final LinearLayout serviceBlock,
      @NonNull final TextView serviceName, @NonNull final TextView serviceValue,
      @NonNull final OpaqueProgressSpinner spinner, @NonNull final LinearLayout statusBlock,
      @NonNull final TextView statusName, @NonNull final TextView statusValue,
      @NonNull final LinearLayout timeBlock, @NonNull final TextView timeName,
      @NonNull final TextView timeValue) {
    this.rootView = rootView;
    this.actionsRoot = actionsRoot;
    this.btnCancelRequest = btnCancelRequest;
    this.btnRateVisit = btnRateVisit;
    this.cpBlock = cpBlock;
    this.cpName = cpName;
    this.cpValue = cpValue;
    this.dateBlock = dateBlock;
    this.dateName = dateName;
    this.dateValue = dateValue;
    this.doctorBlock = doctorBlock;
    this.doctorName = doctorName;
    this.doctorValue = doctorValue;
    this.lpuBlock = lpuBlock;
    this.lpuName = lpuName;
    this.lpuValue = lpuValue;
    this.mainMenuScroller = mainMenuScroller;
    this.phoneBlock = phoneBlock;
    this.phoneName = phoneName;
    this.phoneValue = phoneValue;
    this.reasonBlock = reasonBlock;
    this.reasonName = reasonName;
    this.reasonValue = reasonValue;
    this.riskBlock = riskBlock;
    this.riskName = riskName;
    this.riskValue = riskValue;
    this.serviceBlock = serviceBlock;
    this.serviceName = serviceName;
    this.serviceValue = serviceValue;
    this.spinner = spinner;
    this.statusBlock = statusBlock;
    this.statusName = statusName;
    this.statusValue = statusValue;
    this.timeBlock = timeBlock;
    this.timeName = timeName;
    this.timeValue = timeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmsvisitBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmsvisitBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is passed so the root's XML layout params are resolved against it. Attachment is
    // always false here, because attaching during inflation would make inflate return the parent
    // instead of the new layout root, and bind needs the layout root.
    final View root = inflater.inflate(R.layout.fragment_dmsvisit, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsvisitBinding bind(@NonNull final View rootView) {
    // id always holds the id of the lookup in progress, so after a break it still names the view
    // that was not found.
    int id;
    // Labeled block: any break missingId skips the return and continues at the exception below.
    // Only a run in which all 35 lookups succeed reaches the constructor.
    missingId: {
      id = R.id.actionsRoot;
      // findChildViewById returns null when no view with this id exists under rootView. If a view
      // with the id exists but is not a LinearLayout, the assignment throws ClassCastException
      // instead of breaking out to the missing-id message.
      final LinearLayout actionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionsRoot == null) {
        break missingId;
      }

      id = R.id.btnCancelRequest;
      final Button btnCancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRequest == null) {
        break missingId;
      }

      id = R.id.btnRateVisit;
      final TextView btnRateVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnRateVisit == null) {
        break missingId;
      }

      id = R.id.cpBlock;
      final LinearLayout cpBlock = ViewBindings.findChildViewById(rootView, id);
      if (cpBlock == null) {
        break missingId;
      }

      id = R.id.cpName;
      final TextView cpName = ViewBindings.findChildViewById(rootView, id);
      if (cpName == null) {
        break missingId;
      }

      id = R.id.cpValue;
      final TextView cpValue = ViewBindings.findChildViewById(rootView, id);
      if (cpValue == null) {
        break missingId;
      }

      id = R.id.dateBlock;
      final LinearLayout dateBlock = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.doctorBlock;
      final LinearLayout doctorBlock = ViewBindings.findChildViewById(rootView, id);
      if (doctorBlock == null) {
        break missingId;
      }

      id = R.id.doctorName;
      final TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.doctorValue;
      final TextView doctorValue = ViewBindings.findChildViewById(rootView, id);
      if (doctorValue == null) {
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

      id = R.id.phoneBlock;
      final LinearLayout phoneBlock = ViewBindings.findChildViewById(rootView, id);
      if (phoneBlock == null) {
        break missingId;
      }

      id = R.id.phoneName;
      final TextView phoneName = ViewBindings.findChildViewById(rootView, id);
      if (phoneName == null) {
        break missingId;
      }

      id = R.id.phoneValue;
      final TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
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

      id = R.id.riskBlock;
      final LinearLayout riskBlock = ViewBindings.findChildViewById(rootView, id);
      if (riskBlock == null) {
        break missingId;
      }

      id = R.id.riskName;
      final TextView riskName = ViewBindings.findChildViewById(rootView, id);
      if (riskName == null) {
        break missingId;
      }

      id = R.id.riskValue;
      final TextView riskValue = ViewBindings.findChildViewById(rootView, id);
      if (riskValue == null) {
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

      // Same null check as the rest; a view with this id of any other class throws
      // ClassCastException at this assignment.
      id = R.id.spinner;
      final OpaqueProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.statusBlock;
      final LinearLayout statusBlock = ViewBindings.findChildViewById(rootView, id);
      if (statusBlock == null) {
        break missingId;
      }

      id = R.id.statusName;
      final TextView statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      id = R.id.statusValue;
      final TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.timeBlock;
      final LinearLayout timeBlock = ViewBindings.findChildViewById(rootView, id);
      if (timeBlock == null) {
        break missingId;
      }

      id = R.id.timeName;
      final TextView timeName = ViewBindings.findChildViewById(rootView, id);
      if (timeName == null) {
        break missingId;
      }

      id = R.id.timeValue;
      final TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast assumes the layout root itself is
      // a RelativeLayout; any other root type throws ClassCastException here, after all child
      // lookups have already passed.
      return new FragmentDmsvisitBinding((RelativeLayout) rootView, actionsRoot, btnCancelRequest, btnRateVisit, cpBlock, cpName, cpValue, dateBlock, dateName, dateValue, doctorBlock, doctorName, doctorValue, lpuBlock, lpuName, lpuValue, mainMenuScroller, phoneBlock, phoneName, phoneValue, reasonBlock, reasonName, reasonValue, riskBlock, riskName, riskValue, serviceBlock, serviceName, serviceValue, spinner, statusBlock, statusName, statusValue, timeBlock, timeName, timeValue);
    }
    // Example: if the layout has actionsRoot through cpValue but no dateBlock, id equals
    // R.id.dateBlock at this point. getResourceName then yields a name of the form
    // package:id/dateBlock, so the message is Missing required view with ID: followed by that
    // name. Views after the first missing one are never looked up, so only one id is reported even
    // when several are absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
