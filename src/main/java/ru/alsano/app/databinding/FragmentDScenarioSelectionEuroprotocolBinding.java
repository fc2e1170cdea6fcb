/*
 * Gives typed access to the views of the fragment_d_scenario_selection_europrotocol layout: a
 * MaterialButton, a header TextView and three matching sets of a CardView, a CheckBox and a
 * TextView, one set each for One, Two and Three. inflate inflates the layout under an optional
 * parent and hands the root to bind, which looks up all eleven views by id and passes them to the
 * private constructor. The root must be a FrameLayout and every id must be present, or bind
 * throws, so a built binding never holds a null view.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alsano.app.R;

public final class FragmentDScenarioSelectionEuroprotocolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * The three CheckBox fields are independent views; this class sets no listeners or grouping
   * between them.
   */
  @NonNull
  public final CheckBox cbOnePhone;

  @NonNull
  public final CheckBox cbThreePhone;

  @NonNull
  public final CheckBox cbTwoPhone;

  @NonNull
  public final CardView cvOnePhone;

  @NonNull
  public final CardView cvThreePhone;

  @NonNull
  public final CardView cvTwoPhone;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvOnePhone;

  @NonNull
  public final TextView tvThreePhone;

  @NonNull
  public final TextView tvTwoPhone;

  /**
   * Parameter order is btnNext, then the cb, cv and tv groups with suffixes sorted alphabetically,
   * hence One, Three, Two; bind must pass arguments in exactly this order, since swapping two of
   * the same type, such as cbOnePhone and cbThreePhone, would still compile.
   */
  private FragmentDScenarioSelectionEuroprotocolBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull CheckBox cbOnePhone, @NonNull CheckBox cbThreePhone,
      @NonNull CheckBox cbTwoPhone, @NonNull CardView cvOnePhone, @NonNull CardView cvThreePhone,
      @NonNull CardView cvTwoPhone, @NonNull TextView tvHead, @NonNull TextView tvOnePhone,
      @NonNull TextView tvThreePhone, @NonNull TextView tvTwoPhone) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbOnePhone = cbOnePhone;
    this.cbThreePhone = cbThreePhone;
    this.cbTwoPhone = cbTwoPhone;
    this.cvOnePhone = cvOnePhone;
    this.cvThreePhone = cvThreePhone;
    this.cvTwoPhone = cvTwoPhone;
    this.tvHead = tvHead;
    this.tvOnePhone = tvOnePhone;
    this.tvThreePhone = tvThreePhone;
    this.tvTwoPhone = tvTwoPhone;
  }

  /**
   * Typed as FrameLayout here, unlike the RelativeLayout of the claim bindings, matching the cast
   * bind applies to its root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDScenarioSelectionEuroprotocolBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, parent only supplies LayoutParams during inflation; attachToParent
   * true calls parent.addView and so needs a non-null parent.
   */
  @NonNull
  public static FragmentDScenarioSelectionEuroprotocolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_d_scenario_selection_europrotocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDScenarioSelectionEuroprotocolBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // Ids keep the layout's snake_case names, such as btn_next and cb_one_phone, while the
      // matching fields are camelCase.
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_one_phone;
      CheckBox cbOnePhone = ViewBindings.findChildViewById(rootView, id);
      if (cbOnePhone == null) {
        break missingId;
      }

      id = R.id.cb_three_phone;
      CheckBox cbThreePhone = ViewBindings.findChildViewById(rootView, id);
      if (cbThreePhone == null) {
        break missingId;
      }

      id = R.id.cb_two_phone;
      CheckBox cbTwoPhone = ViewBindings.findChildViewById(rootView, id);
      if (cbTwoPhone == null) {
        break missingId;
      }

      id = R.id.cv_one_phone;
      CardView cvOnePhone = ViewBindings.findChildViewById(rootView, id);
      if (cvOnePhone == null) {
        break missingId;
      }

      id = R.id.cv_three_phone;
      CardView cvThreePhone = ViewBindings.findChildViewById(rootView, id);
      if (cvThreePhone == null) {
        break missingId;
      }

      id = R.id.cv_two_phone;
      CardView cvTwoPhone = ViewBindings.findChildViewById(rootView, id);
      if (cvTwoPhone == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_one_phone;
      TextView tvOnePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOnePhone == null) {
        break missingId;
      }

      id = R.id.tv_three_phone;
      TextView tvThreePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvThreePhone == null) {
        break missingId;
      }

      id = R.id.tv_two_phone;
      TextView tvTwoPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoPhone == null) {
        break missingId;
      }

      // Built only after all eleven lookups succeed; the FrameLayout cast fails with
      // ClassCastException on any other root class.
      return new FragmentDScenarioSelectionEuroprotocolBinding((FrameLayout) rootView, btnNext,
          cbOnePhone, cbThreePhone, cbTwoPhone, cvOnePhone, cvThreePhone, cvTwoPhone, tvHead,
          tvOnePhone, tvThreePhone, tvTwoPhone);
    }
    // getResourceName yields the full id name, for example ru.alsano.app:id/tv_head when only the
    // header is absent, which becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
