/*
 * Binds R.layout.selection_item, a LinearLayout root with an image, an inner LinearLayout and a
 * text view exposed as public fields. Both inflate overloads build the tree and pass its root to
 * bind. bind resolves the three children in order and either returns a fully populated binding or
 * throws naming the first absent id.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class SelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvItem;

  private SelectionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItem,
      @NonNull LinearLayout llItem, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.llItem = llItem;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params without adding the view.
    // When attachToParent is true the add happens just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps the success path straight: a failed lookup breaks out with id still
    // holding the searched id. The code after the block turns that id into a full resource name of
    // the form package:id/entry for the NullPointerException message.
    missingId: {
      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ll_item;
      // ll_item is found by searching below the root, so this LinearLayout is a separate view from
      // the root that getRoot returns.
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new SelectionItemBinding((LinearLayout) rootView, ivItem, llItem, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
