/*
 * Wraps the view_recyclerview_with_stub layout, a FrameLayout root holding a RecyclerView and a
 * TextView named stubTitle. inflate builds the tree, and bind looks up both children, returning a
 * binding only when both exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ViewRecyclerviewWithStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView stubTitle;

  private ViewRecyclerviewWithStubBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView stubTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.stubTitle = stubTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerviewWithStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerviewWithStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the addView below attaches it only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_recyclerview_with_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerviewWithStubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in order, recyclerview then stubTitle, and each sets id first. For example, if
    // recyclerview is found but stubTitle is not, id equals R.id.stubTitle when the break reaches
    // the error path.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.stubTitle;
      TextView stubTitle = ViewBindings.findChildViewById(rootView, id);
      if (stubTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ViewRecyclerviewWithStubBinding((FrameLayout) rootView, recyclerview, stubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
