/*
 * Binds R.layout.table_row_travel, whose root is a TableRow rather than a LinearLayout, exposing a
 * text view and a LinearLayout of values. inflate creates the row and hands it to bind, which
 * finds both children or throws with the missing id's resource name.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class TableRowTravelBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final LinearLayout valuesLayout;

  private TableRowTravelBinding(@NonNull TableRow rootView, @NonNull TextView textInfo,
      @NonNull LinearLayout valuesLayout) {
    this.rootView = rootView;
    this.textInfo = textInfo;
    this.valuesLayout = valuesLayout;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRowTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRowTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching, addView with no index appends the row after the parent's existing children,
    // so rows appear in the order they are inflated.
    View root = inflater.inflate(R.layout.table_row_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRowTravelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.valuesLayout;
      LinearLayout valuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (valuesLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a TableRow; any other root type makes bind throw
      // ClassCastException after both lookups have succeeded.
      return new TableRowTravelBinding((TableRow) rootView, textInfo, valuesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
