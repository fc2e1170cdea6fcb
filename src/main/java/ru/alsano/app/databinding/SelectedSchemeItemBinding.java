/*
 * Binds R.layout.selected_scheme_item, whose LinearLayout root holds a check box, a card and an
 * image that callers reach through the public fields. inflate builds the view tree and hands its
 * root to bind. bind looks each child up by id and, if any is absent, throws with that id's
 * resource name, so a binding it returns has every field set.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class SelectedSchemeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivItem;

  private SelectedSchemeItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbItem,
      @NonNull CardView cvItem, @NonNull ImageView ivItem) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.cvItem = cvItem;
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedSchemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedSchemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it supplies layout params while
    // attaching is left to the attachToParent flag. The parent must be non-null whenever that flag
    // is true, or addView is called on null.
    View root = inflater.inflate(R.layout.selected_scheme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedSchemeItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the first view not found.
    // For example, with cb_item present and cv_item absent, the message reports cv_item and
    // iv_item is never searched for.
    missingId: {
      id = R.id.cb_item;
      CheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      return new SelectedSchemeItemBinding((LinearLayout) rootView, cbItem, cvItem, ivItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
