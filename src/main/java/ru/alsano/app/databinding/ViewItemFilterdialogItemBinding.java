/*
 * Binds R.layout.view_item_filterdialog_item, exposing the LinearLayout root a second time as
 * btnFinLoan alongside a radio button and a title text view. inflate builds the tree and hands it
 * to bind. bind casts the root, then finds the two children, throwing with the missing id's
 * resource name if either is absent.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ViewItemFilterdialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnFinLoan and the value returned by getRoot are the same object, so listeners or state set
   * through one are seen through the other.
   */
  @NonNull
  public final LinearLayout btnFinLoan;

  @NonNull
  public final RadioButton mnIcon;

  @NonNull
  public final TextView mnTitle;

  private ViewItemFilterdialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFinLoan, @NonNull RadioButton mnIcon, @NonNull TextView mnTitle) {
    this.rootView = rootView;
    this.btnFinLoan = btnFinLoan;
    this.mnIcon = mnIcon;
    this.mnTitle = mnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFilterdialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFilterdialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_filterdialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFilterdialogItemBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before either child is searched for.
    missingId: {
      // The root layout itself serves as btnFinLoan
      LinearLayout btnFinLoan = (LinearLayout) rootView;

      id = R.id.mn_icon;
      RadioButton mnIcon = ViewBindings.findChildViewById(rootView, id);
      if (mnIcon == null) {
        break missingId;
      }

      id = R.id.mn_title;
      TextView mnTitle = ViewBindings.findChildViewById(rootView, id);
      if (mnTitle == null) {
        break missingId;
      }

      return new ViewItemFilterdialogItemBinding((LinearLayout) rootView, btnFinLoan, mnIcon,
          mnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
