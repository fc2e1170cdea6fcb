/*
 * Wraps the fragment_bso layout under a RelativeLayout root and exposes an info text view, two
 * MaterialEditText fields (policeNum and policeSer) and a ProgressSpinner. inflate creates the
 * view tree and always hands it to bind. bind looks up the four views in a fixed order and returns
 * a binding only if all exist; otherwise it throws, naming the first one it could not find.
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

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentBsoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final MaterialEditText policeNum;

  @NonNull
  public final MaterialEditText policeSer;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentBsoBinding(@NonNull RelativeLayout rootView, @NonNull TextView info,
      @NonNull MaterialEditText policeNum, @NonNull MaterialEditText policeSer,
      @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.info = info;
    this.policeNum = policeNum;
    this.policeSer = policeSer;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root instead of the parent, so bind searches and
    // casts the right view.
    View root = inflater.inflate(R.layout.fragment_bso, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBsoBinding bind(@NonNull View rootView) {
    // Example: if info and policeNum are found but policeSer is missing, id is left as
    // R.id.policeSer when the block is exited, and spinner is never checked.
    int id;
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.policeNum;
      MaterialEditText policeNum = ViewBindings.findChildViewById(rootView, id);
      if (policeNum == null) {
        break missingId;
      }

      id = R.id.policeSer;
      MaterialEditText policeSer = ViewBindings.findChildViewById(rootView, id);
      if (policeSer == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout.
      return new FragmentBsoBinding((RelativeLayout) rootView, info, policeNum, policeSer, spinner);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
