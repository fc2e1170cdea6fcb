/*
 * Turns the fragment_gletter_service_add_files layout into a binding with an actions container, a
 * completion button, a RecyclerView, a spinner and a heading. The inflate overloads build the tree
 * and hand its root to bind. The bind method resolves the five required ids in order and returns a
 * binding only if all of them exist. Otherwise it throws, naming the first id it could not find.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentGletterServiceAddFilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsRoot;

  @NonNull
  public final Button btnCompletion;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final TextView tvPhotoHead;

  private FragmentGletterServiceAddFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsRoot, @NonNull Button btnCompletion,
      @NonNull RecyclerView recyclerView, @NonNull ProgressSpinner spinner,
      @NonNull TextView tvPhotoHead) {
    this.rootView = rootView;
    this.actionsRoot = actionsRoot;
    this.btnCompletion = btnCompletion;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.tvPhotoHead = tvPhotoHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGletterServiceAddFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflate; the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGletterServiceAddFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens afterwards by addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_gletter_service_add_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGletterServiceAddFilesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Each id is stored before its lookup, so after a break, id names the missing view. If
    // actionsRoot and btn_completion exist but recycler_view does not, the message names
    // recycler_view, and spinner and tv_photo_head are not searched.
    missingId: {
      id = R.id.actionsRoot;
      LinearLayout actionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionsRoot == null) {
        break missingId;
      }

      id = R.id.btn_completion;
      Button btnCompletion = ViewBindings.findChildViewById(rootView, id);
      if (btnCompletion == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_photo_head;
      TextView tvPhotoHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoHead == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed.
      return new FragmentGletterServiceAddFilesBinding((RelativeLayout) rootView, actionsRoot,
          btnCompletion, recyclerView, spinner, tvPhotoHead);
    }
    // Only a break reaches this line, so id here always refers to a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
