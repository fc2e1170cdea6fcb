/*
 * Binds the fragment_med_appointment layout to typed view references, so callers reach its 48
 * named child views and its RelativeLayout root without doing their own lookups. Either inflate
 * overload inflates the layout and hands the result to bind. bind can also be used on its own for
 * a view tree inflated elsewhere. It looks up every id in a fixed order and stops at the first one
 * that is absent, throwing with that id's resource name; otherwise it passes all views to the
 * private constructor. An instance holds only final references set at construction and exposes the
 * root through getRoot.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * Implements ViewBinding so generic code can accept any binding and reach its root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class FragmentMedAppointmentBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, so callers cannot replace the root but still
   * receive it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, it is final and non-null once built. bind refuses to
   * construct the binding if any of these views is absent, so callers need no null checks.
   */
  @NonNull
  public final LinearLayout actionBlock;

  @NonNull
  public final TextView actionName;

  @NonNull
  public final TextView actionValue;

  @NonNull
  public final LinearLayout actionsRoot;

  @NonNull
  public final LinearLayout addressBlock;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressValue;

  /**
   * The only Button bound here. The binding attaches no listeners, so any click handling is set by
   * the caller.
   */
  @NonNull
  public final Button btnCancelRequest;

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
  public final LinearLayout errorBlock;

  @NonNull
  public final TextView errorName;

  @NonNull
  public final TextView errorValue;

  /**
   * Unlike the other fields ending in Block, this one is typed as a RelativeLayout rather than a
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout lpuBlock;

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

  /**
   * Has no matching repeatName or repeatBlock field; only this TextView is bound under that
   * prefix.
   */
  @NonNull
  public final TextView repeatValue;

  @NonNull
  public final LinearLayout requiredBlock;

  @NonNull
  public final LinearLayout requiredDateBlock;

  @NonNull
  public final TextView requiredDateName;

  @NonNull
  public final TextView requiredDateValue;

  @NonNull
  public final TextView requiredName;

  @NonNull
  public final TextView requiredValue;

  @NonNull
  public final LinearLayout serviceBlock;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView serviceValue;

  /**
   * Typed as OpaqueProgressSpinner, whereas the insureds and specialists bindings type their
   * R.id.spinner as ProgressSpinner. The shared id name does not imply a shared view class.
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
  public final ImageView tapRight;

  @NonNull
  public final LinearLayout timeBlock;

  @NonNull
  public final TextView timeName;

  @NonNull
  public final TextView timeValue;

  /**
   * Takes the root followed by the 48 child views, in the same order as the field declarations and
   * the lookups in bind. Many parameters share a type, so swapping two TextView or LinearLayout
   * arguments would still compile but bind the wrong view. The argument list in bind must
   * therefore stay aligned with this parameter list.
   */
  private FragmentMedAppointmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionBlock, @NonNull TextView actionName,
      @NonNull TextView actionValue, @NonNull LinearLayout actionsRoot,
      @NonNull LinearLayout addressBlock, @NonNull TextView addressName,
      @NonNull TextView addressValue, @NonNull Button btnCancelRequest,
      @NonNull LinearLayout cpBlock, @NonNull TextView cpName, @NonNull TextView cpValue,
      @NonNull LinearLayout dateBlock, @NonNull TextView dateName, @NonNull TextView dateValue,
      @NonNull LinearLayout doctorBlock, @NonNull TextView doctorName,
      @NonNull TextView doctorValue, @NonNull LinearLayout errorBlock, @NonNull TextView errorName,
      @NonNull TextView errorValue, @NonNull RelativeLayout lpuBlock, @NonNull TextView lpuName,
      @NonNull TextView lpuValue, @NonNull ScrollView mainMenuScroller,
      @NonNull LinearLayout phoneBlock, @NonNull TextView phoneName, @NonNull TextView phoneValue,
      @NonNull LinearLayout reasonBlock, @NonNull TextView reasonName,
      @NonNull TextView reasonValue, @NonNull TextView repeatValue,
      @NonNull LinearLayout requiredBlock, @NonNull LinearLayout requiredDateBlock,
      @NonNull TextView requiredDateName, @NonNull TextView requiredDateValue,
      @NonNull TextView requiredName, @NonNull TextView requiredValue,
      @NonNull LinearLayout serviceBlock, @NonNull TextView serviceName,
      @NonNull TextView serviceValue, @NonNull OpaqueProgressSpinner spinner,
      @NonNull LinearLayout statusBlock, @NonNull TextView statusName,
      @NonNull TextView statusValue, @NonNull ImageView tapRight, @NonNull LinearLayout timeBlock,
      @NonNull TextView timeName, @NonNull TextView timeValue) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind having
    // verified each view before calling.
    this.rootView = rootView;
    this.actionBlock = actionBlock;
    this.actionName = actionName;
    this.actionValue = actionValue;
    this.actionsRoot = actionsRoot;
    this.addressBlock = addressBlock;
    this.addressName = addressName;
    this.addressValue = addressValue;
    this.btnCancelRequest = btnCancelRequest;
    this.cpBlock = cpBlock;
    this.cpName = cpName;
    this.cpValue = cpValue;
    this.dateBlock = dateBlock;
    this.dateName = dateName;
    this.dateValue = dateValue;
    this.doctorBlock = doctorBlock;
    this.doctorName = doctorName;
    this.doctorValue = doctorValue;
    this.errorBlock = errorBlock;
    this.errorName = errorName;
    this.errorValue = errorValue;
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
    this.repeatValue = repeatValue;
    this.requiredBlock = requiredBlock;
    this.requiredDateBlock = requiredDateBlock;
    this.requiredDateName = requiredDateName;
    this.requiredDateValue = requiredDateValue;
    this.requiredName = requiredName;
    this.requiredValue = requiredValue;
    this.serviceBlock = serviceBlock;
    this.serviceName = serviceName;
    this.serviceValue = serviceValue;
    this.spinner = spinner;
    this.statusBlock = statusBlock;
    this.statusName = statusName;
    this.statusValue = statusValue;
    this.tapRight = tapRight;
    this.timeBlock = timeBlock;
    this.timeName = timeName;
    this.timeValue = timeValue;
  }

  /**
   * Returns the same instance that was passed to bind. The RelativeLayout return type spares
   * callers a cast when they need layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: passes null and false, so the root gets no parent-derived
   * LayoutParams and is not attached anywhere.
   */
  @NonNull
  public static FragmentMedAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentMedAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build LayoutParams suited to the parent's type. Attachment
    // is always false here, so the returned view is the layout root itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_med_appointment, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same result as inflating with attachment,
      // while root keeps pointing at the inflated view.
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Can be called directly on a view tree inflated elsewhere. rootView must be a RelativeLayout
   * and must contain every one of the 48 ids below, otherwise this method throws instead of
   * returning.
   */
  @NonNull
  public static FragmentMedAppointmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives the break and tells the
    // code after the block which lookup failed.
    int id;
    // The labelled block serves as a forward jump. Each failed lookup breaks out, skipping the
    // constructor call and landing on the exception code, while full success returns from inside
    // the block.
    missingId: {
      // Each id is stored before its lookup, never after, so that on a break id already names the
      // view that was not found.
      id = R.id.actionBlock;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so an id placed on the root element would count as missing. The assignment's
      // declared type determines the cast applied to the found view.
      LinearLayout actionBlock = ViewBindings.findChildViewById(rootView, id);
      if (actionBlock == null) {
        break missingId;
      }

      id = R.id.actionName;
      TextView actionName = ViewBindings.findChildViewById(rootView, id);
      if (actionName == null) {
        break missingId;
      }

      id = R.id.actionValue;
      TextView actionValue = ViewBindings.findChildViewById(rootView, id);
      if (actionValue == null) {
        break missingId;
      }

      id = R.id.actionsRoot;
      LinearLayout actionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionsRoot == null) {
        break missingId;
      }

      id = R.id.addressBlock;
      LinearLayout addressBlock = ViewBindings.findChildViewById(rootView, id);
      if (addressBlock == null) {
        break missingId;
      }

      id = R.id.addressName;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.addressValue;
      TextView addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      // Lookups run in a fixed sequence and stop at the first gap. Suppose the layout lacked both
      // btnCancelRequest and cpName: the first seven lookups succeed, id becomes
      // R.id.btnCancelRequest, that lookup returns null and the break fires. The error then names
      // btnCancelRequest only, and cpName is never looked up.
      id = R.id.btnCancelRequest;
      Button btnCancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRequest == null) {
        break missingId;
      }

      id = R.id.cpBlock;
      LinearLayout cpBlock = ViewBindings.findChildViewById(rootView, id);
      if (cpBlock == null) {
        break missingId;
      }

      id = R.id.cpName;
      TextView cpName = ViewBindings.findChildViewById(rootView, id);
      if (cpName == null) {
        break missingId;
      }

      id = R.id.cpValue;
      TextView cpValue = ViewBindings.findChildViewById(rootView, id);
      if (cpValue == null) {
        break missingId;
      }

      id = R.id.dateBlock;
      LinearLayout dateBlock = ViewBindings.findChildViewById(rootView, id);
      if (dateBlock == null) {
        break missingId;
      }

      id = R.id.dateName;
      TextView dateName = ViewBindings.findChildViewById(rootView, id);
      if (dateName == null) {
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

      id = R.id.errorBlock;
      LinearLayout errorBlock = ViewBindings.findChildViewById(rootView, id);
      if (errorBlock == null) {
        break missingId;
      }

      id = R.id.errorName;
      TextView errorName = ViewBindings.findChildViewById(rootView, id);
      if (errorName == null) {
        break missingId;
      }

      id = R.id.errorValue;
      TextView errorValue = ViewBindings.findChildViewById(rootView, id);
      if (errorValue == null) {
        break missingId;
      }

      // A layout element with this id that is not a RelativeLayout would throw ClassCastException
      // at this assignment, rather than the missing-view NullPointerException.
      id = R.id.lpuBlock;
      RelativeLayout lpuBlock = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.phoneBlock;
      LinearLayout phoneBlock = ViewBindings.findChildViewById(rootView, id);
      if (phoneBlock == null) {
        break missingId;
      }

      id = R.id.phoneName;
      TextView phoneName = ViewBindings.findChildViewById(rootView, id);
      if (phoneName == null) {
        break missingId;
      }

      id = R.id.phoneValue;
      TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.reasonBlock;
      LinearLayout reasonBlock = ViewBindings.findChildViewById(rootView, id);
      if (reasonBlock == null) {
        break missingId;
      }

      id = R.id.reasonName;
      TextView reasonName = ViewBindings.findChildViewById(rootView, id);
      if (reasonName == null) {
        break missingId;
      }

      id = R.id.reasonValue;
      TextView reasonValue = ViewBindings.findChildViewById(rootView, id);
      if (reasonValue == null) {
        break missingId;
      }

      id = R.id.repeatValue;
      TextView repeatValue = ViewBindings.findChildViewById(rootView, id);
      if (repeatValue == null) {
        break missingId;
      }

      id = R.id.requiredBlock;
      LinearLayout requiredBlock = ViewBindings.findChildViewById(rootView, id);
      if (requiredBlock == null) {
        break missingId;
      }

      id = R.id.requiredDateBlock;
      LinearLayout requiredDateBlock = ViewBindings.findChildViewById(rootView, id);
      if (requiredDateBlock == null) {
        break missingId;
      }

      id = R.id.requiredDateName;
      TextView requiredDateName = ViewBindings.findChildViewById(rootView, id);
      if (requiredDateName == null) {
        break missingId;
      }

      id = R.id.requiredDateValue;
      TextView requiredDateValue = ViewBindings.findChildViewById(rootView, id);
      if (requiredDateValue == null) {
        break missingId;
      }

      id = R.id.requiredName;
      TextView requiredName = ViewBindings.findChildViewById(rootView, id);
      if (requiredName == null) {
        break missingId;
      }

      id = R.id.requiredValue;
      TextView requiredValue = ViewBindings.findChildViewById(rootView, id);
      if (requiredValue == null) {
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

      // The same cast rule applies to this custom class: the element with R.id.spinner must be an
      // OpaqueProgressSpinner or one of its subclasses.
      id = R.id.spinner;
      OpaqueProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.statusBlock;
      LinearLayout statusBlock = ViewBindings.findChildViewById(rootView, id);
      if (statusBlock == null) {
        break missingId;
      }

      id = R.id.statusName;
      TextView statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      id = R.id.statusValue;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.tapRight;
      ImageView tapRight = ViewBindings.findChildViewById(rootView, id);
      if (tapRight == null) {
        break missingId;
      }

      id = R.id.timeBlock;
      LinearLayout timeBlock = ViewBindings.findChildViewById(rootView, id);
      if (timeBlock == null) {
        break missingId;
      }

      id = R.id.timeName;
      TextView timeName = ViewBindings.findChildViewById(rootView, id);
      if (timeName == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 48 views were found, so every
      // constructor argument is non-null.
      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded. A root that is not a
      // RelativeLayout therefore surfaces as ClassCastException at this point rather than as the
      // missing-view error.
      return new FragmentMedAppointmentBinding((RelativeLayout) rootView, actionBlock, actionName,
          actionValue, actionsRoot, addressBlock, addressName, addressValue, btnCancelRequest,
          cpBlock, cpName, cpValue, dateBlock, dateName, dateValue, doctorBlock, doctorName,
          doctorValue, errorBlock, errorName, errorValue, lpuBlock, lpuName, lpuValue,
          mainMenuScroller, phoneBlock, phoneName, phoneValue, reasonBlock, reasonName, reasonValue,
          repeatValue, requiredBlock, requiredDateBlock, requiredDateName, requiredDateValue,
          requiredName, requiredValue, serviceBlock, serviceName, serviceValue, spinner,
          statusBlock, statusName, statusValue, tapRight, timeBlock, timeName, timeValue);
    }
    // Builds the message from the resource entry name of the missing id, so it reads like "Missing
    // required view with ID: ru.alsano.app:id/timeValue".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds the first absent id. The NullPointerException
    // propagates out of bind and, through it, out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
