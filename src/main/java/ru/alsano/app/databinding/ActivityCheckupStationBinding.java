/*
 * Binds R.layout.activity_checkup_station, whose RelativeLayout root contains a Toolbar appbar and
 * a FrameLayout checkupStationFragment. inflate creates the tree from the layout resource and
 * passes it to bind. bind checks appbar first and then the frame, and creates the binding only
 * when both lookups succeed, so neither public field can be null.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ActivityCheckupStationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  /**
   * A FrameLayout reference only; the binding puts nothing into it.
   */
  @NonNull
  public final FrameLayout checkupStationFragment;

  /**
   * Private, so bind's presence checks cannot be skipped.
   */
  private ActivityCheckupStationBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
      @NonNull FrameLayout checkupStationFragment) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.checkupStationFragment = checkupStationFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckupStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckupStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params during inflation. Attachment happens below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_checkup_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckupStationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      Toolbar appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }
      // Searched only after appbar was found. If both are missing, the message names appbar.
      FrameLayout checkupStationFragment = ViewBindings.findChildViewById(rootView, R.id.checkupStationFragment);
      if (checkupStationFragment == null) {
        id = R.id.checkupStationFragment;
        break missingId;
      }
      return new ActivityCheckupStationBinding((RelativeLayout) rootView, appbar,
          checkupStationFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failing int ID into its package:type/entry name for the
    // NullPointerException text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
