/*
 * Binds a schedule list item whose root is a FrameLayout holding a line view and a text view.
 * Inflation delegates to bind. bind takes the root directly and then searches for the two
 * children, throwing with the name of the first one it cannot find. The public root field and the
 * private rootView end up as the same object.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ListitemMedswissScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same FrameLayout as rootView and as getRoot(), exposed under its own field name.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View scheduleLine;

  @NonNull
  public final TextView text;

  private ListitemMedswissScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout root, @NonNull View scheduleLine, @NonNull TextView text) {
    this.rootView = rootView;
    this.root = root;
    this.scheduleLine = scheduleLine;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMedswissScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMedswissScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.listitem_medswiss_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMedswissScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from rootView by cast instead of a lookup because findChildViewById never matches
      // the root view itself. This cast throws ClassCastException before any ID check if the root
      // is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      // scheduleLine is typed as a plain View, so any view class in the layout satisfies the
      // lookup.
      id = R.id.scheduleLine;
      View scheduleLine = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLine == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root behind getRoot() and once as the public
      // root field.
      return new ListitemMedswissScheduleBinding((FrameLayout) rootView, root, scheduleLine, text);
    }
    // Only the scheduleLine or text IDs can reach here, because the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
