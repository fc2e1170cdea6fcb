/*
 * Binds the fragment_agents layout, an agents list and a progress spinner under a RelativeLayout
 * root, to typed fields. inflate builds the tree and passes its root to bind. bind resolves both
 * children by id and throws with the missing one's resource name if either is absent.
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
import ru.alsano.app.component.list.agents.AgentsListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentAgentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AgentsListView agentsList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentAgentsBinding(@NonNull RelativeLayout rootView,
      @NonNull AgentsListView agentsList, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.agentsList = agentsList;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout root instead of parent, and parent only lends layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // agentsList is looked up before spinner, so it is the one named if both are missing.
      id = R.id.agentsList;
      AgentsListView agentsList = ViewBindings.findChildViewById(rootView, id);
      if (agentsList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast runs only once both views are found, and throws ClassCastException for a root
      // that is not a RelativeLayout.
      return new FragmentAgentsBinding((RelativeLayout) rootView, agentsList, spinner);
    }
    // Reached only by a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
