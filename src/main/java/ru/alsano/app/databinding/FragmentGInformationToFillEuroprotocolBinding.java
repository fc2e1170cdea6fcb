/*
 * Turns the fragment_g_information_to_fill_europrotocol layout into a binding with a next button,
 * a bullet image, a text container, a body text and a heading. The inflate overloads build the
 * tree and defer to bind. The bind method searches for five required ids in order and returns a
 * binding only when all are found. If any is missing, it throws an exception that names the first
 * one absent.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alsano.app.R;

public final class FragmentGInformationToFillEuroprotocolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageView bullet;

  @NonNull
  public final LinearLayout cvText1;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvHead;

  private FragmentGInformationToFillEuroprotocolBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull ImageView bullet, @NonNull LinearLayout cvText1,
      @NonNull TextView text, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.bullet = bullet;
    this.cvText1 = cvText1;
    this.text = text;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGInformationToFillEuroprotocolBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGInformationToFillEuroprotocolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true, the root is added by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_g_information_to_fill_europrotocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGInformationToFillEuroprotocolBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // The resource ids use underscores, such as btn_next and cv_text1, while the fields use
    // camelCase, so the exception message shows the underscore name. The id is set before each
    // search, so after a break it still names the missing view, and the later ids are skipped.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.bullet;
      ImageView bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.cv_text1;
      LinearLayout cvText1 = ViewBindings.findChildViewById(rootView, id);
      if (cvText1 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null; the cast fails if the root is not a
      // FrameLayout.
      return new FragmentGInformationToFillEuroprotocolBinding((FrameLayout) rootView, btnNext,
          bullet, cvText1, text, tvHead);
    }
    // The resource name comes from the same id that triggered the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
