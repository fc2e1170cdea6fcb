/*
 * Gives typed access to the views of the h_pict_item layout: the photo, its delete icon and a
 * caption, under a CardView root. inflate builds the cell and passes its root to bind. bind finds
 * iv_delete_photo, iv_photo and tvText in that order and throws on the first missing id, so a
 * returned binding always has all three views.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

/**
 * Binds h_pict_item, one photo cell of the europrotocol photo list, like doc_photo_item.
 */
public final class HPictItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDeletePhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvText;

  private HPictItemBinding(@NonNull CardView rootView, @NonNull ImageView ivDeletePhoto,
      @NonNull ImageView ivPhoto, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivDeletePhoto = ivDeletePhoto;
    this.ivPhoto = ivPhoto;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HPictItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HPictItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the cell's layout params; the cell is added to parent below when
    // asked, and parent must then not be null.
    View root = inflater.inflate(R.layout.h_pict_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HPictItemBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_delete_photo;
      ImageView ivDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded.
      return new HPictItemBinding((CardView) rootView, ivDeletePhoto, ivPhoto, tvText);
    }
    // id holds the lookup that failed, for example ru.alsano.app:id/iv_photo when the photo view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
