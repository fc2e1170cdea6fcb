/*
 * Exposes three children of the fragment_entries layout as non-null fields over a RelativeLayout
 * root: btnAddEntry (a TextView), an EntryListView and a ProgressSpinner. The inflate overloads
 * produce the tree and pass it to bind. bind resolves the three children in a fixed order, stops
 * at the first one not found, and otherwise builds the holder.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;
import ru.alsano.app.component.list.med.EntryListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentEntriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a TextView rather than a Button, so any click listener is set through the plain View
   * API.
   */
  @NonNull
  public final TextView btnAddEntry;

  @NonNull
  public final EntryListView entryList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentEntriesBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAddEntry,
      @NonNull EntryListView entryList, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.btnAddEntry = btnAddEntry;
    this.entryList = entryList;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_entries, parent, false);
    // Setting attachToParent to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntriesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // This view is checked first, so if btnAddEntry and spinner were both missing, the exception
      // would name btnAddEntry.
      id = R.id.btnAddEntry;
      TextView btnAddEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEntry == null) {
        break missingId;
      }

      id = R.id.entryList;
      EntryListView entryList = ViewBindings.findChildViewById(rootView, id);
      if (entryList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new FragmentEntriesBinding((RelativeLayout) rootView, btnAddEntry, entryList, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
