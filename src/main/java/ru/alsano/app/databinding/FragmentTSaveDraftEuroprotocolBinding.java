/*
 * Holds typed references to the views of the fragment_t_save_draft_europrotocol layout, so callers
 * use fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each child by id and throws at the first one that is absent.
 * Otherwise it wraps the RelativeLayout root and every found view in one instance whose fields
 * never change afterwards.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

/**
 * Instances come only from bind, which checks each lookup first, so every public field holds a
 * non-null view, set once in the constructor.
 */
public final class FragmentTSaveDraftEuroprotocolBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the root it is given to RelativeLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnReturnToEdit;

  @NonNull
  public final MaterialButton btnShowCode;

  @NonNull
  public final TextView infoWeb;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final SwitchMaterial switchDisagreements;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final TextView tvHead;

  private FragmentTSaveDraftEuroprotocolBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnReturnToEdit,
      @NonNull MaterialButton btnShowCode, @NonNull TextView infoWeb,
      @NonNull ProgressSpinner spinner, @NonNull SwitchMaterial switchDisagreements,
      @NonNull MaterialButtonToggleGroup toggleButton, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnReturnToEdit = btnReturnToEdit;
    this.btnShowCode = btnShowCode;
    this.infoWeb = infoWeb;
    this.spinner = spinner;
    this.switchDisagreements = switchDisagreements;
    this.toggleButton = toggleButton;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the root is attached nowhere; the caller adds getRoot() itself.
   */
  @NonNull
  public static FragmentTSaveDraftEuroprotocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate with attach false, only so the root's layout attributes resolve
   * against it. The root joins parent only through the addView below, so attachToParent true with
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentTSaveDraftEuroprotocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_t_save_draft_europrotocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in field-name order and reports only the first absent one. Example: if btn_next
   * and btnReturnToEdit exist but btn_show_code and tv_head are both missing, id stops at
   * R.id.btn_show_code and tv_head is never searched.
   */
  @NonNull
  public static FragmentTSaveDraftEuroprotocolBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the first missing view's id.
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnReturnToEdit;
      MaterialButton btnReturnToEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToEdit == null) {
        break missingId;
      }

      id = R.id.btn_show_code;
      MaterialButton btnShowCode = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCode == null) {
        break missingId;
      }

      id = R.id.infoWeb;
      TextView infoWeb = ViewBindings.findChildViewById(rootView, id);
      if (infoWeb == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.switch_disagreements;
      SwitchMaterial switchDisagreements = ViewBindings.findChildViewById(rootView, id);
      if (switchDisagreements == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      MaterialButtonToggleGroup toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views, so no constructor argument is null.
      return new FragmentTSaveDraftEuroprotocolBinding((RelativeLayout) rootView, btnNext,
          btnReturnToEdit, btnShowCode, infoWeb, spinner, switchDisagreements, toggleButton,
          tvHead);
    }
    // getResourceName expands the numeric id to its package:id/name form, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
