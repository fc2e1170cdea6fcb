/*
 * Binds a schedule header row made of a flip-style icon, a line view and a text view inside a
 * RelativeLayout. The inflate overloads create the tree and forward it to bind. bind searches the
 * children in the order icon, scheduleLine, text. It builds the binding only if all three exist
 * and otherwise throws with the first missing ID.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.davidea.mdwflipview.FlipView;

import ru.alsano.app.R;

public final class ListitemMedswissScheduleHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as FlipView from eu.davidea.mdwflipview, so the layout must declare that widget class
   * under this ID. A different class would fail when the lookup result is assigned.
   */
  @NonNull
  public final FlipView icon;

  @NonNull
  public final View scheduleLine;

  @NonNull
  public final TextView text;

  private ListitemMedswissScheduleHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FlipView icon, @NonNull View scheduleLine, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.scheduleLine = scheduleLine;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMedswissScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMedswissScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the separate addView makes attaching depend only on
    // attachToParent.
    View root = inflater.inflate(R.layout.listitem_medswiss_schedule_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMedswissScheduleHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is written to id before its search so the failure path reports the right view. For
      // example, if icon is present but text is not, the message names text.
      id = R.id.icon;
      FlipView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.scheduleLine;
      // Declared as a plain View, so the layout may use any view type for the line.
      View scheduleLine = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLine == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise ClassCastException
      // is thrown even though all children were found.
      return new ListitemMedswissScheduleHeaderBinding((RelativeLayout) rootView, icon, scheduleLine,
          text);
    }
    // getResourceName turns the integer ID into the package:id/name form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
