/*
 * Binds R.layout.view_dmsquestion, a LinearLayout root with three radio buttons and a question
 * text view exposed as public fields. inflate builds the tree and hands its root to bind. bind
 * resolves the four views in declaration order and returns a binding only when all are present,
 * otherwise it throws naming the first missing id.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ViewDmsquestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton answerExcellent;

  @NonNull
  public final RadioButton answerGood;

  @NonNull
  public final RadioButton answerModerate;

  @NonNull
  public final TextView question;

  /**
   * The constructor is private, so bind, with its lookups, is the only way to obtain an instance.
   */
  private ViewDmsquestionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton answerExcellent, @NonNull RadioButton answerGood,
      @NonNull RadioButton answerModerate, @NonNull TextView question) {
    this.rootView = rootView;
    this.answerExcellent = answerExcellent;
    this.answerGood = answerGood;
    this.answerModerate = answerModerate;
    this.question = question;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDmsquestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDmsquestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; it is added to only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_dmsquestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDmsquestionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if answerExcellent is found but answerGood is
    // not, the block breaks with id equal to R.id.answerGood, the message names it, and
    // answerModerate and question are never searched.
    missingId: {
      id = R.id.answerExcellent;
      RadioButton answerExcellent = ViewBindings.findChildViewById(rootView, id);
      if (answerExcellent == null) {
        break missingId;
      }

      id = R.id.answerGood;
      RadioButton answerGood = ViewBindings.findChildViewById(rootView, id);
      if (answerGood == null) {
        break missingId;
      }

      id = R.id.answerModerate;
      RadioButton answerModerate = ViewBindings.findChildViewById(rootView, id);
      if (answerModerate == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      return new ViewDmsquestionBinding((LinearLayout) rootView, answerExcellent, answerGood,
          answerModerate, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
