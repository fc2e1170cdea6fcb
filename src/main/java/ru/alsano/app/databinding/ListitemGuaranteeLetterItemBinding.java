/*
 * Gives typed access to the eight TextViews of one list-item layout whose root is a
 * RelativeLayout. Both inflate methods end in bind, and callers holding an already-inflated view
 * call bind directly; bind looks up every required child before the private constructor stores
 * them. The object keeps only these final references.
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

import ru.alsano.app.R;

public final class ListitemGuaranteeLetterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once in the constructor and is never null on a built binding,
   * since bind throws rather than pass null.
   */
  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView fio;

  @NonNull
  public final TextView lblMedExecutor;

  @NonNull
  public final TextView lblService;

  @NonNull
  public final TextView letterDate;

  @NonNull
  public final TextView letterNum;

  @NonNull
  public final TextView medExecutor;

  @NonNull
  public final TextView service;

  private ListitemGuaranteeLetterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createDate, @NonNull TextView fio, @NonNull TextView lblMedExecutor,
      @NonNull TextView lblService, @NonNull TextView letterDate, @NonNull TextView letterNum,
      @NonNull TextView medExecutor, @NonNull TextView service) {
    this.rootView = rootView;
    this.createDate = createDate;
    this.fio = fio;
    this.lblMedExecutor = lblMedExecutor;
    this.lblService = lblService;
    this.letterDate = letterDate;
    this.letterNum = letterNum;
    this.medExecutor = medExecutor;
    this.service = service;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemGuaranteeLetterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemGuaranteeLetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false; attaching is
    // done below, so attachToParent true needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.listitem_guarantee_letter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemGuaranteeLetterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out past the return, so the code after this block runs only when a
    // view is missing.
    missingId: {
      id = R.id.createDate;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.fio;
      TextView fio = ViewBindings.findChildViewById(rootView, id);
      if (fio == null) {
        break missingId;
      }

      id = R.id.lblMedExecutor;
      TextView lblMedExecutor = ViewBindings.findChildViewById(rootView, id);
      if (lblMedExecutor == null) {
        break missingId;
      }

      id = R.id.lblService;
      TextView lblService = ViewBindings.findChildViewById(rootView, id);
      if (lblService == null) {
        break missingId;
      }

      id = R.id.letterDate;
      TextView letterDate = ViewBindings.findChildViewById(rootView, id);
      if (letterDate == null) {
        break missingId;
      }

      id = R.id.letterNum;
      TextView letterNum = ViewBindings.findChildViewById(rootView, id);
      if (letterNum == null) {
        break missingId;
      }

      id = R.id.medExecutor;
      TextView medExecutor = ViewBindings.findChildViewById(rootView, id);
      if (medExecutor == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ListitemGuaranteeLetterItemBinding((RelativeLayout) rootView, createDate, fio,
          lblMedExecutor, lblService, letterDate, letterNum, medExecutor, service);
    }
    // id still holds the failed lookup, so the first missing view is named: if createDate is found
    // but fio is not, id is R.id.fio and getResourceName gives a package:type/entry name ending in
    // id/fio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
