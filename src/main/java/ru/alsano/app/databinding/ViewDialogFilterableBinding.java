/*
 * Binds R.layout.view_dialog_filterable, a LinearLayout root holding a MaterialSearchView, a
 * RecyclerView and a title TextView. inflate creates the tree and passes its root to bind. bind
 * looks the three up in that order and throws naming the first one missing, so a returned binding
 * has all three fields set. The fields are final and assigned once, so a binding keeps referring
 * to the same views for its lifetime.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import ru.alsano.app.R;

public final class ViewDialogFilterableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialSearchView wmDialogFilter;

  @NonNull
  public final RecyclerView wmDialogList;

  @NonNull
  public final TextView wmDialogTitle;

  private ViewDialogFilterableBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialSearchView wmDialogFilter, @NonNull RecyclerView wmDialogList,
      @NonNull TextView wmDialogTitle) {
    this.rootView = rootView;
    this.wmDialogFilter = wmDialogFilter;
    this.wmDialogList = wmDialogList;
    this.wmDialogTitle = wmDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogFilterableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogFilterableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; it receives the view just below when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.view_dialog_filterable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogFilterableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wm_dialog_filter;
      // findChildViewById is generic in its return type, so this assignment casts the found view
      // to MaterialSearchView. A view with this id of another type throws ClassCastException here
      // rather than reaching the missing-id message.
      MaterialSearchView wmDialogFilter = ViewBindings.findChildViewById(rootView, id);
      if (wmDialogFilter == null) {
        break missingId;
      }

      id = R.id.wm_dialog_list;
      RecyclerView wmDialogList = ViewBindings.findChildViewById(rootView, id);
      if (wmDialogList == null) {
        break missingId;
      }

      id = R.id.wm_dialog_title;
      TextView wmDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (wmDialogTitle == null) {
        break missingId;
      }

      return new ViewDialogFilterableBinding((LinearLayout) rootView, wmDialogFilter, wmDialogList,
          wmDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
