/*
 * Binds the fragment_medswiss_schedule layout, whose root is a RelativeLayout, to fifteen required
 * child views. These include text views, grouping layouts, a button, a RecyclerView, a plain View
 * and a progress spinner. inflate turns the layout resource into a view tree and passes the root
 * to bind. bind finds the children one by one in alphabetical order of field name and builds the
 * binding only when every one is present. The first child that is missing ends the search, and its
 * resource name is reported in a NullPointerException. No state is kept beyond the final
 * references set by the private constructor.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentMedswissScheduleBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which narrows its type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsRoot;

  @NonNull
  public final Button btnScheduleNext;

  @NonNull
  public final RelativeLayout dateBlock;

  @NonNull
  public final TextView dateName;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final RelativeLayout lpuBlock;

  @NonNull
  public final TextView lpuName;

  @NonNull
  public final TextView lpuValue;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final LinearLayout params;

  /**
   * Typed as plain View, so only the View API is available here; any cast to a subclass must be
   * done by the caller.
   */
  @NonNull
  public final View scheduleLine;

  /**
   * Only the RecyclerView reference is stored here; nothing in this class sets an adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final TextView scheduleName;

  @NonNull
  public final TextView specialistValue;

  @NonNull
  public final ProgressSpinner spinner;

  /**
   * Private, so instances come only from bind, which guarantees every argument is a non-null view
   * found under rootView.
   */
  private FragmentMedswissScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsRoot, @NonNull Button btnScheduleNext,
      @NonNull RelativeLayout dateBlock, @NonNull TextView dateName, @NonNull TextView dateValue,
      @NonNull RelativeLayout lpuBlock, @NonNull TextView lpuName, @NonNull TextView lpuValue,
      @NonNull TextView nameValue, @NonNull LinearLayout params, @NonNull View scheduleLine,
      @NonNull RecyclerView scheduleList, @NonNull TextView scheduleName,
      @NonNull TextView specialistValue, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.actionsRoot = actionsRoot;
    this.btnScheduleNext = btnScheduleNext;
    this.dateBlock = dateBlock;
    this.dateName = dateName;
    this.dateValue = dateValue;
    this.lpuBlock = lpuBlock;
    this.lpuName = lpuName;
    this.lpuValue = lpuValue;
    this.nameValue = nameValue;
    this.params = params;
    this.scheduleLine = scheduleLine;
    this.scheduleList = scheduleList;
    this.scheduleName = scheduleName;
    this.specialistValue = specialistValue;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedswissScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root is inflated without parent layout parameters and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedswissScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_medswiss_schedule, parent, false);
    if (attachToParent) {
      // Attaching only after inflation finishes means the returned binding and the view added to
      // parent are the same tree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedswissScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionsRoot;
      // Lookups follow a fixed order; the id variable is overwritten before each one, so after a
      // break it names the view that failed.
      LinearLayout actionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionsRoot == null) {
        break missingId;
      }

      id = R.id.btnScheduleNext;
      Button btnScheduleNext = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleNext == null) {
        break missingId;
      }

      id = R.id.dateBlock;
      RelativeLayout dateBlock = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.nameValue;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.params;
      LinearLayout params = ViewBindings.findChildViewById(rootView, id);
      if (params == null) {
        break missingId;
      }

      id = R.id.scheduleLine;
      // Any View subclass with this id satisfies the lookup, since no narrower type is asked for.
      View scheduleLine = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLine == null) {
        break missingId;
      }

      id = R.id.scheduleList;
      RecyclerView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.scheduleName;
      TextView scheduleName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleName == null) {
        break missingId;
      }

      id = R.id.specialistValue;
      TextView specialistValue = ViewBindings.findChildViewById(rootView, id);
      if (specialistValue == null) {
        break missingId;
      }

      id = R.id.spinner;
      // Last of fifteen lookups; reaching past this check means every required child exists.
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; a different root type
      // throws ClassCastException after all lookups succeed.
      return new FragmentMedswissScheduleBinding((RelativeLayout) rootView, actionsRoot,
          btnScheduleNext, dateBlock, dateName, dateValue, lpuBlock, lpuName, lpuValue, nameValue,
          params, scheduleLine, scheduleList, scheduleName, specialistValue, spinner);
    }
    // Converts the numeric id into its full resource name for the message, e.g. a missing
    // scheduleList yields a name ending in id/scheduleList rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
