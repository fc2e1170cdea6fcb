/*
 * Wraps the fragment_todofaq_article layout, whose root is a ScrollView. It exposes the content
 * and title TextViews and the docsList LinearLayout. inflate creates the tree and delegates to
 * bind, which looks up the three children in order. bind returns a binding only when all three are
 * present; otherwise it throws NullPointerException with the missing view's resource name.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class FragmentTodofaqArticleBinding implements ViewBinding {
  /**
   * getRoot returns this typed as a ScrollView. bind casts the root it receives to that type, so a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView content;

  /**
   * The binding only holds this LinearLayout and adds no children to it itself.
   */
  @NonNull
  public final LinearLayout docsList;

  @NonNull
  public final TextView title;

  private FragmentTodofaqArticleBinding(@NonNull ScrollView rootView, @NonNull TextView content,
      @NonNull LinearLayout docsList, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.docsList = docsList;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodofaqArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is attached by an
   * explicit addView call.
   */
  @NonNull
  public static FragmentTodofaqArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_todofaq_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is content, docsList, title. With content present and both others absent, the error
   * names docsList.
   */
  @NonNull
  public static FragmentTodofaqArticleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the first missing view's id.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.docsList;
      LinearLayout docsList = ViewBindings.findChildViewById(rootView, id);
      if (docsList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentTodofaqArticleBinding((ScrollView) rootView, content, docsList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
