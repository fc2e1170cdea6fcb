/*
 * Binds the car-number photo screen: a FrameLayout root with a next button, an included photo
 * item, a spinner and two text views. bind resolves these in order. For the included item, it
 * hands the found view to PhotoItemEuroprotocolBinding.bind, so the field holds a nested binding
 * rather than a plain view.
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

import com.google.android.material.button.MaterialButton;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentQCarNumberPhotoEuroprotocolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * A nested binding, not a View; the item's child views are reached through it.
   */
  @NonNull
  public final PhotoItemEuroprotocolBinding photo;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvPhoto;

  private FragmentQCarNumberPhotoEuroprotocolBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull PhotoItemEuroprotocolBinding photo,
      @NonNull ProgressSpinner spinner, @NonNull TextView tvHead, @NonNull TextView tvPhoto) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.photo = photo;
    this.spinner = spinner;
    this.tvHead = tvHead;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQCarNumberPhotoEuroprotocolBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQCarNumberPhotoEuroprotocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_q_car_number_photo_europrotocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQCarNumberPhotoEuroprotocolBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Layout ids here use underscores, as in btn_next, while the fields use camel case, so a
      // field name does not equal the id name to search for in the layout.
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.photo;
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      // The nested bind runs before spinner, tvHead and tvPhoto are looked up. Any exception it
      // throws surfaces first, skipping the remaining checks and this method's own message.
      PhotoItemEuroprotocolBinding binding_photo = PhotoItemEuroprotocolBinding.bind(photo);

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; the photo argument is the nested binding
      // built above, not the raw view.
      return new FragmentQCarNumberPhotoEuroprotocolBinding((FrameLayout) rootView, btnNext,
          binding_photo, spinner, tvHead, tvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
