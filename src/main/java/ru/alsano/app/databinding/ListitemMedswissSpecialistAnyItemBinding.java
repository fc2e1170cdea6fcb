/*
 * Binds a one-button list item: a LinearLayout root with a single text view used as the button.
 * The inflate overloads create the views and pass them to bind. bind either returns a binding with
 * that view present or throws naming its ID.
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

public final class ListitemMedswissSpecialistAnyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddAppointment;

  private ListitemMedswissSpecialistAnyItemBinding(@NonNull LinearLayout rootView,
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
  public static ListitemMedswissSpecialistAnyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the item with no parent and no attaching. The caller is responsible for placing the
    // root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMedswissSpecialistAnyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching. Attaching happens on the next lines only when
    // requested, and parent must be non-null then.
    View root = inflater.inflate(R.layout.listitem_medswiss_specialist_any_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMedswissSpecialistAnyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnAddAppointment is the only required child, so it is the only ID that can appear in the
      // exception below.
      id = R.id.btnAddAppointment;
      TextView btnAddAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAppointment == null) {
        break missingId;
      }

      // The root is used as-is because findChildViewById looks only below rootView. A root that is
      // not a LinearLayout causes ClassCastException.
      return new ListitemMedswissSpecialistAnyItemBinding((LinearLayout) rootView,
          btnAddAppointment);
    }
    // The ID is translated to its resource name so the error states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
