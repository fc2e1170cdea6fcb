/*
 * Binds R.layout.simple_list_item_1_ml, a LinearLayout root with one TextView exposed as item.
 * inflate builds the tree and passes it to bind, which requires that text view and throws if it is
 * absent.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class SimpleListItem1MlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item;

  private SimpleListItem1MlBinding(@NonNull LinearLayout rootView, @NonNull TextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItem1MlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItem1MlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is added to only when attachToParent is
    // true, and must then be non-null.
    View root = inflater.inflate(R.layout.simple_list_item_1_ml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItem1MlBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; R.id.item is used directly both for
    // the lookup and for the error message.
    TextView item = ViewBindings.findChildViewById(rootView, R.id.item);
    if (item == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SimpleListItem1MlBinding((LinearLayout) rootView, item);
  }
}
