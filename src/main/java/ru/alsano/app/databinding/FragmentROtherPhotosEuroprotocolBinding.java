/*
 * Holds typed references to the three views of the fragment_r_other_photos_europrotocol layout,
 * whose root is a RelativeLayout. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the button, the RecyclerView and the heading text by id, and builds the
 * binding only when all three exist. Otherwise it throws, naming the first id not found.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alsano.app.R;

public final class FragmentROtherPhotosEuroprotocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPhotoHead;

  /**
   * Called only by bind with views already found, so the final fields are never null.
   */
  private FragmentROtherPhotosEuroprotocolBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvPhotoHead) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.recyclerView = recyclerView;
    this.tvPhotoHead = tvPhotoHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentROtherPhotosEuroprotocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the layout root, not parent, reaches bind. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentROtherPhotosEuroprotocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_r_other_photos_europrotocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentROtherPhotosEuroprotocolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order button, list, heading, and id is updated before each one, so the
    // exception names whichever of these is missing first.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_photo_head;
      TextView tvPhotoHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoHead == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a RelativeLayout; any other root class throws
      // ClassCastException after all three lookups succeed.
      return new FragmentROtherPhotosEuroprotocolBinding((RelativeLayout) rootView, btnNext,
          recyclerView, tvPhotoHead);
    }
    // Resolves the id to its resource name so the message names the missing view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
