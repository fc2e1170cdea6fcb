/*
 * Binds the views of the doc_photo_item layout, a CardView holding two images and a text, to typed
 * fields. inflate builds the tree and passes its root to bind. bind checks each required child and
 * throws with the missing id's resource name, or else returns an instance holding them all.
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

public final class DocPhotoItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvPhoto;

  @NonNull
  public final ImageView ivDeletePhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvText;

  private DocPhotoItemBinding(@NonNull CardView rootView, @NonNull CardView cvPhoto,
      @NonNull ImageView ivDeletePhoto, @NonNull ImageView ivPhoto, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cvPhoto = cvPhoto;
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
  public static DocPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the card itself while parent supplies layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.doc_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the layout root, so cvPhoto and rootView are the same object. A root of
      // another type throws ClassCastException before any lookup.
      CardView cvPhoto = (CardView) rootView;

      // Each id is stored before its lookup so the error path can name the first child not found.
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

      return new DocPhotoItemBinding((CardView) rootView, cvPhoto, ivDeletePhoto, ivPhoto, tvText);
    }
    // Reached only by a break, when id holds the first of iv_delete_photo, iv_photo or tvText that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
