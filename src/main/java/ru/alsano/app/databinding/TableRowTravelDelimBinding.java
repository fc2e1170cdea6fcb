/*
 * Binds R.layout.table_row_travel_delim, a TableRow with no exposed children that is reached only
 * through getRoot. Both inflate overloads end in bind, which null-checks and casts the root.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alsano.app.R;

public final class TableRowTravelDelimBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  private TableRowTravelDelimBinding(@NonNull TableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRowTravelDelimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRowTravelDelimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_row_travel_delim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRowTravelDelimBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would produce a binding
    // with a null root. Instead it fails here with a NullPointerException whose message is
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TableRowTravelDelimBinding((TableRow) rootView);
  }
}
