/*
 * Binds the FAQ layout, R.layout.fragment_faq, to its two required children: the project's
 * FAQListView and a ProgressSpinner. The inflate overloads inflate the layout and delegate to
 * bind, which returns an instance only if both are found. Otherwise it throws naming the missing
 * id.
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
import ru.alsano.app.component.list.faq.FAQListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's FAQListView, so bind fails with ClassCastException, not
   * NullPointerException, if the view with this id is of another class.
   */
  @NonNull
  public final FAQListView faqList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentFaqBinding(@NonNull RelativeLayout rootView, @NonNull FAQListView faqList,
      @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.faqList = faqList;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that a non-null parent only supplies LayoutParams; the addView below
    // attaches the root only when asked.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // Lookup order decides which id is reported: if both are absent, faqList is checked first, so
    // its name appears in the message.
    int id;
    missingId: {
      id = R.id.faqList;
      FAQListView faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Both views were found at this point; the root must be a RelativeLayout or the cast fails.
      return new FragmentFaqBinding((RelativeLayout) rootView, faqList, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
