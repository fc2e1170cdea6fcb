/*
 * Inflates or wraps one layout and hands out typed references to its twenty named child views, all
 * looked up once when the binding is built. Both inflate methods inflate the layout and pass the
 * new root to bind. bind looks up each child by resource id in a fixed order and stops at the
 * first one it cannot find. It calls the private constructor only after every lookup succeeds, so
 * every public field of a built binding holds a view. The references are never refreshed, so they
 * keep pointing at the views that existed when bind ran.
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

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.OpaqueProgressSpinner;

public final class FragmentMedswissAppointmentFinishBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; the cast in bind is what makes it a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsRoot;

  @NonNull
  public final Button btnAppointmentRequest;

  /**
   * contactPersonValue, contactPhoneValue and reasonValue are the only fields typed as the
   * library's MaterialEditText, so views with these ids must be of that class or a subclass.
   */
  @NonNull
  public final MaterialEditText contactPersonValue;

  @NonNull
  public final MaterialEditText contactPhoneValue;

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
  public final LinearLayout lpuBlock;

  @NonNull
  public final TextView lpuName;

  @NonNull
  public final TextView lpuValue;

  @NonNull
  public final ScrollView mainMenuScroller;

  @NonNull
  public final LinearLayout reasonTypeBlock;

  @NonNull
  public final TextView reasonTypeValue;

  @NonNull
  public final MaterialEditText reasonValue;

  @NonNull
  public final LinearLayout serviceBlock;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView serviceValue;

  @NonNull
  public final OpaqueProgressSpinner spinner;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument without checks
   * and relies on bind having already rejected nulls.
   */
  private FragmentMedswissAppointmentFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsRoot, @NonNull Button btnAppointmentRequest,
      @NonNull MaterialEditText contactPersonValue, @NonNull MaterialEditText contactPhoneValue,
      @NonNull LinearLayout dateBlock, @NonNull TextView dateValue, @NonNull LinearLayout doctorBlock,
      @NonNull TextView doctorName, @NonNull TextView doctorValue, @NonNull LinearLayout lpuBlock,
      @NonNull TextView lpuName, @NonNull TextView lpuValue, @NonNull ScrollView mainMenuScroller,
      @NonNull LinearLayout reasonTypeBlock, @NonNull TextView reasonTypeValue,
      @NonNull MaterialEditText reasonValue, @NonNull LinearLayout serviceBlock,
      @NonNull TextView serviceName, @NonNull TextView serviceValue,
      @NonNull OpaqueProgressSpinner spinner) {
    this.rootView = rootView;
    this.actionsRoot = actionsRoot;
    this.btnAppointmentRequest = btnAppointmentRequest;
    this.contactPersonValue = contactPersonValue;
    this.contactPhoneValue = contactPhoneValue;
    this.dateBlock = dateBlock;
    this.dateValue = dateValue;
    this.doctorBlock = doctorBlock;
    this.doctorName = doctorName;
    this.doctorValue = doctorValue;
    this.lpuBlock = lpuBlock;
    this.lpuName = lpuName;
    this.lpuValue = lpuValue;
    this.mainMenuScroller = mainMenuScroller;
    this.reasonTypeBlock = reasonTypeBlock;
    this.reasonTypeValue = reasonTypeValue;
    this.reasonValue = reasonValue;
    this.serviceBlock = serviceBlock;
    this.serviceName = serviceName;
    this.serviceValue = serviceValue;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind. The narrower RelativeLayout return type means callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static FragmentMedswissAppointmentFinishBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and is
    // added nowhere, so the caller must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedswissAppointmentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so this returns the layout's own root rather than
    // parent; a given parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_medswiss_appointment_finish, parent, false);
    // Attaching is done by hand after inflating, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or mistyped child surfaces from inflate as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Also works on a view tree that was not made by inflate, as long as its children carry these
   * ids with matching classes.
   */
  @NonNull
  public static FragmentMedswissAppointmentFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break skips the remaining lookups and the return and lands at the error code, with id
    // still holding the lookup that failed.
    missingId: {
      // The ids are tried in this order, so when several views are missing only the earliest is
      // reported; with both dateValue and spinner gone, the message names dateValue.
      id = R.id.actionsRoot;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // Assigning its generic result to a typed local casts it, so a view of another class fails
      // with ClassCastException rather than yielding null.
      LinearLayout actionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionsRoot == null) {
        break missingId;
      }

      id = R.id.btnAppointmentRequest;
      Button btnAppointmentRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointmentRequest == null) {
        break missingId;
      }

      id = R.id.contactPersonValue;
      MaterialEditText contactPersonValue = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonValue == null) {
        break missingId;
      }

      id = R.id.contactPhoneValue;
      MaterialEditText contactPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneValue == null) {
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

      id = R.id.reasonTypeBlock;
      LinearLayout reasonTypeBlock = ViewBindings.findChildViewById(rootView, id);
      if (reasonTypeBlock == null) {
        break missingId;
      }

      id = R.id.reasonTypeValue;
      TextView reasonTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (reasonTypeValue == null) {
        break missingId;
      }

      id = R.id.reasonValue;
      MaterialEditText reasonValue = ViewBindings.findChildViewById(rootView, id);
      if (reasonValue == null) {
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

      // Reached only after all twenty lookups return views. rootView is cast here, so a root that
      // is not a RelativeLayout fails with ClassCastException even when every child was found.
      return new FragmentMedswissAppointmentFinishBinding((RelativeLayout) rootView, actionsRoot,
          btnAppointmentRequest, contactPersonValue, contactPhoneValue, dateBlock, dateValue,
          doctorBlock, doctorName, doctorValue, lpuBlock, lpuName, lpuValue, mainMenuScroller,
          reasonTypeBlock, reasonTypeValue, reasonValue, serviceBlock, serviceName, serviceValue,
          spinner);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing serviceName, for example, produces the message prefix followed by the resource
    // name of R.id.serviceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
