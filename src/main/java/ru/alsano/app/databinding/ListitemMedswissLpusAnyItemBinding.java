/*
 * Binds the single clickable text view of a one-button list item and exposes the root
 * LinearLayout. Inflation creates the views and delegates to bind. bind throws if the button
 * cannot be found, so an instance always holds it.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ListitemMedswissLpusAnyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddAppointment;

  private ListitemMedswissLpusAnyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddAppointment) {
    this.rootView = rootView;
    this.btnAddAppointment = btnAddAppointment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMedswissLpusAnyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the item is created detached, without layout params
    // from a container; it must be added to a parent by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMedswissLpusAnyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_medswiss_lpus_any_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMedswissLpusAnyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is kept in id before the search so the exception after the block can name the view.
      // With a single lookup, that name is always the one for btnAddAppointment.
      id = R.id.btnAddAppointment;
      TextView btnAddAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAppointment == null) {
        break missingId;
      }

      // The root is cast rather than searched for because findChildViewById only inspects
      // descendants of rootView, never rootView itself.
      return new ListitemMedswissLpusAnyItemBinding((LinearLayout) rootView, btnAddAppointment);
    }
    // The resource name is resolved through the root's Resources, so the message shows the
    // readable package:id/name form instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
