/*
 * Binds R.layout.table_travel, a FrameLayout root holding a button, a TableLayout and a
 * LinearLayout, all exposed as public fields. inflate builds the tree and hands its root to bind.
 * bind resolves the children in the order btnSelect, tableTariffInfo, tableTariffInfoLayout and
 * returns a binding only when all three are present.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class TableTravelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TableLayout tableTariffInfo;

  @NonNull
  public final LinearLayout tableTariffInfoLayout;

  private TableTravelBinding(@NonNull FrameLayout rootView, @NonNull Button btnSelect,
      @NonNull TableLayout tableTariffInfo, @NonNull LinearLayout tableTariffInfoLayout) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.tableTariffInfo = tableTariffInfo;
    this.tableTariffInfoLayout = tableTariffInfoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is added to only when attachToParent is true; in that
    // case it must be non-null.
    View root = inflater.inflate(R.layout.table_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableTravelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the missing view. For
    // example, if btnSelect and tableTariffInfo are found but tableTariffInfoLayout is not, the
    // message names tableTariffInfoLayout.
    missingId: {
      id = R.id.btnSelect;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.tableTariffInfo;
      TableLayout tableTariffInfo = ViewBindings.findChildViewById(rootView, id);
      if (tableTariffInfo == null) {
        break missingId;
      }

      id = R.id.tableTariffInfoLayout;
      LinearLayout tableTariffInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableTariffInfoLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child lookup succeeds, so a wrong root
      // type shows up as ClassCastException, not as a missing-id error.
      return new TableTravelBinding((FrameLayout) rootView, btnSelect, tableTariffInfo,
          tableTariffInfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
