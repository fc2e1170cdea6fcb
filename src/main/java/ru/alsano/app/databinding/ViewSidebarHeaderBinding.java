/*
 * Wraps the view_sidebar_header layout, a RelativeLayout root holding an ImageView btnSettings and
 * a TextView userName. inflate builds the tree, and bind resolves both children before
 * constructing the binding, so a returned binding never holds a null view. A missing child ends in
 * a NullPointerException naming its id.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ViewSidebarHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final TextView userName;

  private ViewSidebarHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnSettings, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSidebarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSidebarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true; that case requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_sidebar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSidebarHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // btnSettings is checked before userName, and id is reassigned before each lookup, so the
    // error message names whichever child was missing first.
    missingId: {
      id = R.id.btnSettings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, matching the type getRoot returns.
      return new ViewSidebarHeaderBinding((RelativeLayout) rootView, btnSettings, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
