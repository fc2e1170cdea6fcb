/*
 * Gives typed access to the claim-picture list item: a FrameLayout root and five child views, each
 * looked up once and kept in a final field. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order and either builds the binding or throws naming the first absent id.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ListitemPoliciesClaimPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnAddImage;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView claimImage;

  @NonNull
  public final ImageView errImage;

  private ListitemPoliciesClaimPictureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnAddImage, @NonNull ImageView btnDelete, @NonNull CardView cardView,
      @NonNull ImageView claimImage, @NonNull ImageView errImage) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnDelete = btnDelete;
    this.cardView = cardView;
    this.claimImage = claimImage;
    this.errImage = errImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPoliciesClaimPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPoliciesClaimPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the item root rather than the parent, while a
    // non-null parent still supplies layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.listitem_policies_claim_picture, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPoliciesClaimPictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Children are checked in this order and only the first absent one is reported: if btnDelete
    // and errImage were both missing, the message would name btnDelete alone.
    missingId: {
      id = R.id.btnAddImage;
      ImageView btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.claimImage;
      ImageView claimImage = ViewBindings.findChildViewById(rootView, id);
      if (claimImage == null) {
        break missingId;
      }

      id = R.id.errImage;
      ImageView errImage = ViewBindings.findChildViewById(rootView, id);
      if (errImage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // given view is not a FrameLayout.
      return new ListitemPoliciesClaimPictureBinding((FrameLayout) rootView, btnAddImage,
          btnDelete, cardView, claimImage, errImage);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
