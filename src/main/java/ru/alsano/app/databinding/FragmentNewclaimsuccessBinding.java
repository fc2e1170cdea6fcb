/*
 * Holds typed references to the views of the fragment_newclaimsuccess layout. Both inflate
 * overloads create the tree and end in bind, and bind can also take a root inflated elsewhere.
 * bind looks up the required children by id in a fixed order and throws a NullPointerException
 * naming the first missing one. The container field is not looked up at all: it is the root
 * itself.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;

import ru.alsano.app.R;

public final class FragmentNewclaimsuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView claimNumber;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView newClaimTitle;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final TextView stoaSelectedHint;

  @NonNull
  public final LinearLayout stoaSelector;

  @NonNull
  public final TextView stoaSelectorTitle;

  @NonNull
  public final TextView stoaValue;

  private FragmentNewclaimsuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull TextView claimNumber, @NonNull LinearLayout container,
      @NonNull TextView newClaimTitle, @NonNull ProgressWheel progressWheel,
      @NonNull TextView stoaSelectedHint, @NonNull LinearLayout stoaSelector,
      @NonNull TextView stoaSelectorTitle, @NonNull TextView stoaValue) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.claimNumber = claimNumber;
    this.container = container;
    this.newClaimTitle = newClaimTitle;
    this.progressWheel = progressWheel;
    this.stoaSelectedHint = stoaSelectedHint;
    this.stoaSelector = stoaSelector;
    this.stoaSelectorTitle = stoaSelectorTitle;
    this.stoaValue = stoaValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewclaimsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewclaimsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, because asking the inflater to attach would
    // make it return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_newclaimsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since it is cast to that type both for container and for
   * rootView.
   */
  @NonNull
  public static FragmentNewclaimsuccessBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Each missing view breaks out of this block with id naming it. For example, a layout without
    // progress_wheel leaves id at R.id.progress_wheel, and the message below reports that name.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.claimNumber;
      TextView claimNumber = ViewBindings.findChildViewById(rootView, id);
      if (claimNumber == null) {
        break missingId;
      }

      // container is the root view cast directly, so it never fails the null check and always
      // refers to the same object as rootView. ViewBindings.findChildViewById searches the root's
      // children, not the root itself, so a lookup could not return it.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.newClaimTitle;
      TextView newClaimTitle = ViewBindings.findChildViewById(rootView, id);
      if (newClaimTitle == null) {
        break missingId;
      }

      // The resource id is progress_wheel, while the field is named progressWheel; field names
      // follow the camel-cased id.
      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.stoaSelectedHint;
      TextView stoaSelectedHint = ViewBindings.findChildViewById(rootView, id);
      if (stoaSelectedHint == null) {
        break missingId;
      }

      id = R.id.stoaSelector;
      LinearLayout stoaSelector = ViewBindings.findChildViewById(rootView, id);
      if (stoaSelector == null) {
        break missingId;
      }

      id = R.id.stoaSelectorTitle;
      TextView stoaSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (stoaSelectorTitle == null) {
        break missingId;
      }

      id = R.id.stoaValue;
      TextView stoaValue = ViewBindings.findChildViewById(rootView, id);
      if (stoaValue == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no argument here is null.
      return new FragmentNewclaimsuccessBinding((LinearLayout) rootView, btnNext, claimNumber,
          container, newClaimTitle, progressWheel, stoaSelectedHint, stoaSelector, stoaSelectorTitle,
          stoaValue);
    }
    // id holds the last id tried, which is the one that failed, so the exception names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
