/*
 * Binds the views of the dialog_full_screen layout to typed fields so callers can reach them
 * without repeated findViewById calls. inflate builds the view tree from that layout and hands its
 * root to bind. bind looks up each child by id in a fixed order, throws at the first one absent,
 * and otherwise stores every view in a new immutable instance. The LinearLayout at the top of the
 * tree is returned by getRoot and also serves as parentPanel.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;

public final class DialogFullScreenBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; it is the same object that bind stores as parentPanel.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field, including those marked nullable, is non-null in any instance bind returns,
   * because bind throws before construction when a lookup fails.
   */
  @Nullable
  public final TextView alertTitle;

  @NonNull
  public final Button buttonCancel;

  @Nullable
  public final AppCompatImageButton buttonIcon;

  @NonNull
  public final Button buttonNeutral;

  @NonNull
  public final Button buttonOk;

  @Nullable
  public final LinearLayout buttonPanel;

  @Nullable
  public final AppCompatImageButton buttonSearch;

  @Nullable
  public final LinearLayout customButtonPanel;

  @Nullable
  public final FrameLayout customPanel;

  @Nullable
  public final LinearLayout parentPanel;

  @Nullable
  public final MaterialEditText search;

  @Nullable
  public final FrameLayout titleDivider;

  @Nullable
  public final RelativeLayout titlePanel;

  @Nullable
  public final LinearLayout topPanel;

  private DialogFullScreenBinding(@NonNull LinearLayout rootView, @Nullable TextView alertTitle,
      @NonNull Button buttonCancel, @Nullable AppCompatImageButton buttonIcon,
      @NonNull Button buttonNeutral, @NonNull Button buttonOk, @Nullable LinearLayout buttonPanel,
      @Nullable AppCompatImageButton buttonSearch, @Nullable LinearLayout customButtonPanel,
      @Nullable FrameLayout customPanel, @Nullable LinearLayout parentPanel,
      @Nullable MaterialEditText search, @Nullable FrameLayout titleDivider,
      @Nullable RelativeLayout titlePanel, @Nullable LinearLayout topPanel) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.buttonCancel = buttonCancel;
    this.buttonIcon = buttonIcon;
    this.buttonNeutral = buttonNeutral;
    this.buttonOk = buttonOk;
    this.buttonPanel = buttonPanel;
    this.buttonSearch = buttonSearch;
    this.customButtonPanel = customButtonPanel;
    this.customPanel = customPanel;
    this.parentPanel = parentPanel;
    this.search = search;
    this.titleDivider = titleDivider;
    this.titlePanel = titlePanel;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and is attached to
   * nothing.
   */
  @NonNull
  public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, while
    // parent still supplies layout params. When attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogFullScreenBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it holds the id of the first view not found.
    int id;
    // Lookups run in declaration order and the first null breaks out of this labeled block to the
    // error path. The return inside is reached only when all of them succeed, and later ids are
    // never checked once one fails.
    missingId: {
      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonIcon;
      AppCompatImageButton buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.buttonNeutral;
      Button buttonNeutral = ViewBindings.findChildViewById(rootView, id);
      if (buttonNeutral == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      AppCompatImageButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.customButtonPanel;
      LinearLayout customButtonPanel = ViewBindings.findChildViewById(rootView, id);
      if (customButtonPanel == null) {
        break missingId;
      }

      id = R.id.customPanel;
      FrameLayout customPanel = ViewBindings.findChildViewById(rootView, id);
      if (customPanel == null) {
        break missingId;
      }

      // The root itself plays the role of parentPanel, so it is cast rather than searched for,
      // since findChildViewById searches only below the root. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout parentPanel = (LinearLayout) rootView;

      id = R.id.search;
      MaterialEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      FrameLayout titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.titlePanel;
      RelativeLayout titlePanel = ViewBindings.findChildViewById(rootView, id);
      if (titlePanel == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The same cast root fills both rootView and parentPanel.
      return new DialogFullScreenBinding((LinearLayout) rootView, alertTitle, buttonCancel,
          buttonIcon, buttonNeutral, buttonOk, buttonPanel, buttonSearch, customButtonPanel,
          customPanel, parentPanel, search, titleDivider, titlePanel, topPanel);
    }
    // Turns the failing id into a readable name. For example, with buttonOk absent, id holds
    // R.id.buttonOk and the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
