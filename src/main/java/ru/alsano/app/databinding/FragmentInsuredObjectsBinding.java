/*
 * Wraps the fragment_insured_objects layout, whose only bound child is an InsuredObjectsListView.
 * inflate creates the layout and passes its root to bind, which looks the list up and either
 * builds the binding or throws when the list is absent.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;
import ru.alsano.app.component.list.policy.InsuredObjectsListView;

public final class FragmentInsuredObjectsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InsuredObjectsListView objectsList;

  private FragmentInsuredObjectsBinding(@NonNull RelativeLayout rootView,
      @NonNull InsuredObjectsListView objectsList) {
    this.rootView = rootView;
    this.objectsList = objectsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuredObjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentInsuredObjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_insured_objects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuredObjectsBinding bind(@NonNull View rootView) {
    // The id is recorded first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.objectsList;
      InsuredObjectsListView objectsList = ViewBindings.findChildViewById(rootView, id);
      if (objectsList == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; a root of any other class makes this cast throw a
      // ClassCastException.
      return new FragmentInsuredObjectsBinding((RelativeLayout) rootView, objectsList);
    }
    // Reached only when the list view is missing; id still holds R.id.objectsList, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
