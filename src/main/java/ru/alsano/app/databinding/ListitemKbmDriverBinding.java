/*
 * Binds a list-item layout whose root is a CardView and whose children are a Button, an ImageView,
 * a RelativeLayout and three MaterialEditText fields from the materialedittext library. inflate
 * delegates to bind, and bind requires all six children before constructing. getRoot is typed as
 * CardView rather than the plain View of the interface.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;

public final class ListitemKbmDriverBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnBirthday;

  @NonNull
  public final ImageView btnDelete;

  /**
   * This RelativeLayout is a child stored like the other view references; it is not the root.
   */
  @NonNull
  public final RelativeLayout dateSelector;

  @NonNull
  public final MaterialEditText editBirthday;

  @NonNull
  public final MaterialEditText editName;

  @NonNull
  public final MaterialEditText editNum;

  private ListitemKbmDriverBinding(@NonNull CardView rootView, @NonNull Button btnBirthday,
      @NonNull ImageView btnDelete, @NonNull RelativeLayout dateSelector,
      @NonNull MaterialEditText editBirthday, @NonNull MaterialEditText editName,
      @NonNull MaterialEditText editNum) {
    this.rootView = rootView;
    this.btnBirthday = btnBirthday;
    this.btnDelete = btnDelete;
    this.dateSelector = dateSelector;
    this.editBirthday = editBirthday;
    this.editName = editName;
    this.editNum = editNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the stored root, narrowed to CardView from the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ListitemKbmDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemKbmDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_kbm_driver, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced only on
    // this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemKbmDriverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBirthday;
      Button btnBirthday = ViewBindings.findChildViewById(rootView, id);
      if (btnBirthday == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.dateSelector;
      RelativeLayout dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      id = R.id.editBirthday;
      // MaterialEditText is a library class; if the layout used a different widget for this id,
      // the typed assignment would throw ClassCastException.
      MaterialEditText editBirthday = ViewBindings.findChildViewById(rootView, id);
      if (editBirthday == null) {
        break missingId;
      }

      id = R.id.editName;
      MaterialEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editNum;
      MaterialEditText editNum = ViewBindings.findChildViewById(rootView, id);
      if (editNum == null) {
        break missingId;
      }

      // The root must be a CardView here, unlike the RelativeLayout roots of the other list-item
      // bindings in this package.
      return new ListitemKbmDriverBinding((CardView) rootView, btnBirthday, btnDelete, dateSelector,
          editBirthday, editName, editNum);
    }
    // Example: with btnBirthday and btnDelete found but dateSelector missing, id equals
    // R.id.dateSelector when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
