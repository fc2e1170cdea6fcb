/*
 * Gives typed access to the views of one list-item layout, so callers get fields instead of
 * calling findViewById themselves. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up every required child in a fixed order and stops at the first one that is absent.
 * Only when all are found does it call the private constructor, so a built instance never holds a
 * null view.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ListitemMedswissLpuDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lpuLayout;

  @NonNull
  public final TextView person;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView title;

  private ListitemMedswissLpuDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lpuLayout, @NonNull TextView person, @NonNull ImageView select,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.lpuLayout = lpuLayout;
    this.person = person;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMedswissLpuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMedswissLpuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout params.
    // Attaching is done afterwards with addView, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_medswiss_lpu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMedswissLpuDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a break leaves this block, id still
    // names the first missing view. For example, if lpuLayout is found but person is not, the
    // message ends with a name of the form package:id/person.
    missingId: {
      id = R.id.lpuLayout;
      RelativeLayout lpuLayout = ViewBindings.findChildViewById(rootView, id);
      if (lpuLayout == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // This is the platform's android.R.id.title, not the app's R.id, so the layout must declare
      // the title view with the android namespace. If it is absent, getResourceName reports it as
      // android:id/title.
      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ListitemMedswissLpuDialogBinding((RelativeLayout) rootView, lpuLayout, person,
          select, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
