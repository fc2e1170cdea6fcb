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
import ru.alsano.app.component.list.faq.TodoHeadedFAQListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentTodofaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TodoHeadedFAQListView faqList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentTodofaqBinding(@NonNull RelativeLayout rootView,
      @NonNull TodoHeadedFAQListView faqList, @NonNull ProgressSpinner spinner) {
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
  public static FragmentTodofaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to inflate with attach false, so layout params resolve against it. The root joins
   * parent only through the explicit addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentTodofaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_todofaq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * faqList is looked up before spinner, so if both ids are absent only faqList appears in the
   * message.
   */
  @NonNull
  public static FragmentTodofaqBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the first missing view's id.
    int id;
    missingId: {
      id = R.id.faqList;
      TodoHeadedFAQListView faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new FragmentTodofaqBinding((RelativeLayout) rootView, faqList, spinner);
    }
    // This line is reached only by a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
