/*
 * Binds a second layout, made of eighteen named child views, to typed public fields. The two
 * inflate methods create the view tree and delegate to bind. bind resolves each id in sequence and
 * exits through a labeled block at the first absent view, throwing with that view's resource name.
 * A binding exists only if every lookup succeeded, and its fields keep the views found at that
 * moment.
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
 * Unlike the finish binding, none of the fields here is an editable text type; apart from
 * btnScheduleRequest and the spinner, the leaf views are plain TextView.
 */
public final class FragmentMedswissAppointmentParamsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsRoot;

  @NonNull
  public final Button btnScheduleRequest;

  @NonNull
  public final LinearLayout dateBlock;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final LinearLayout doctorBlock;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView doctorValue;

  @NonNull
  public final TextView info2;

  @NonNull
  public final LinearLayout lpuBlock;

  @NonNull
  public final TextView lpuName;

  @NonNull
  public final TextView lpuValue;

  @NonNull
  public final ScrollView mainMenuScroller;

  @NonNull
  public final LinearLayout serviceBlock;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView serviceValue;

  @NonNull
  public final OpaqueProgressSpinner spinner;

  @NonNull
  public final LinearLayout timeBlock;

  @NonNull
  public final TextView timeValue;

  private FragmentMedswissAppointmentParamsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsRoot, @NonNull Button btnScheduleRequest,
      @NonNull LinearLayout dateBlock, @NonNull TextView dateValue, @NonNull LinearLayout doctorBlock,
      @NonNull TextView doctorName, @NonNull TextView doctorValue, @NonNull TextView info2,
      @NonNull LinearLayout lpuBlock, @NonNull TextView lpuName, @NonNull TextView lpuValue,
      @NonNull ScrollView mainMenuScroller, @NonNull LinearLayout serviceBlock,
      @NonNull TextView serviceName, @NonNull TextView serviceValue,
      @NonNull OpaqueProgressSpinner spinner, @NonNull LinearLayout timeBlock,
      @NonNull TextView timeValue) {
    this.rootView = rootView;
    this.actionsRoot = actionsRoot;
    this.btnScheduleRequest = btnScheduleRequest;
    this.dateBlock = dateBlock;
    this.dateValue = dateValue;
    this.doctorBlock = doctorBlock;
    this.doctorName = doctorName;
    this.doctorValue = doctorValue;
    this.info2 = info2;
    this.lpuBlock = lpuBlock;
    this.lpuName = lpuName;
    this.lpuValue = lpuValue;
    this.mainMenuScroller = mainMenuScroller;
    this.serviceBlock = serviceBlock;
    this.serviceName = serviceName;
    this.serviceValue = serviceValue;
    this.spinner = spinner;
    this.timeBlock = timeBlock;
    this.timeValue = timeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the bound root typed as RelativeLayout, as established by the cast in bind.
    return rootView;
  }

  @NonNull
  public static FragmentMedswissAppointmentParamsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedswissAppointmentParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the layout root itself; attaching, if
    // asked for, follows separately.
    View root = inflater.inflate(R.layout.fragment_medswiss_appointment_params, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes straight to bind, so inflate fails the same way bind does.
    return bind(root);
  }

  @NonNull
  public static FragmentMedswissAppointmentParamsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null lookup breaks out with id still set, which skips the constructor call and
    // leads to the exception below.
    missingId: {
      // The lookups run in this order; if both info2 and timeValue are missing, only info2 is
      // reported.
      id = R.id.actionsRoot;
      // A null here means no view below rootView has this id; a view of the wrong class would
      // instead throw ClassCastException when assigned to the typed local.
      LinearLayout actionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionsRoot == null) {
        break missingId;
      }

      id = R.id.btnScheduleRequest;
      Button btnScheduleRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleRequest == null) {
        break missingId;
      }

      id = R.id.dateBlock;
      LinearLayout dateBlock = ViewBindings.findChildViewById(rootView, id);
      if (dateBlock == null) {
        break missingId;
      }

      id = R.id.dateValue;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.doctorBlock;
      LinearLayout doctorBlock = ViewBindings.findChildViewById(rootView, id);
      if (doctorBlock == null) {
        break missingId;
      }

      id = R.id.doctorName;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.doctorValue;
      TextView doctorValue = ViewBindings.findChildViewById(rootView, id);
      if (doctorValue == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.lpuBlock;
      LinearLayout lpuBlock = ViewBindings.findChildViewById(rootView, id);
      if (lpuBlock == null) {
        break missingId;
      }

      id = R.id.lpuName;
      TextView lpuName = ViewBindings.findChildViewById(rootView, id);
      if (lpuName == null) {
        break missingId;
      }

      id = R.id.lpuValue;
      TextView lpuValue = ViewBindings.findChildViewById(rootView, id);
      if (lpuValue == null) {
        break missingId;
      }

      id = R.id.mainMenuScroller;
      ScrollView mainMenuScroller = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuScroller == null) {
        break missingId;
      }

      id = R.id.serviceBlock;
      LinearLayout serviceBlock = ViewBindings.findChildViewById(rootView, id);
      if (serviceBlock == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.serviceValue;
      TextView serviceValue = ViewBindings.findChildViewById(rootView, id);
      if (serviceValue == null) {
        break missingId;
      }

      id = R.id.spinner;
      OpaqueProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // timeBlock and timeValue are looked up last, so they are checked only after all sixteen
      // earlier ids were found.
      id = R.id.timeBlock;
      LinearLayout timeBlock = ViewBindings.findChildViewById(rootView, id);
      if (timeBlock == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every child is found, so a wrongly typed root
      // is detected last.
      return new FragmentMedswissAppointmentParamsBinding((RelativeLayout) rootView, actionsRoot,
          btnScheduleRequest, dateBlock, dateValue, doctorBlock, doctorName, doctorValue, info2,
          lpuBlock, lpuName, lpuValue, mainMenuScroller, serviceBlock, serviceName, serviceValue,
          spinner, timeBlock, timeValue);
    }
    // id holds the failed lookup here; getResourceName expands it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
