/*
 * Holds typed references to the twelve required views of the fragment_evac_entry layout under a
 * FrameLayout root: seven TextViews, three LinearLayouts and two MapViews. Both inflate overloads
 * inflate the layout and delegate to bind, which can also wrap an existing view. bind looks up
 * each child in a fixed order and either builds the holder with all twelve or throws, naming the
 * first view that is absent. The binding only stores references and makes no MapView lifecycle
 * calls, so the code that uses mapFrom and mapTo must forward those calls itself.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import ru.alsano.app.R;

public final class FragmentEvacEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressFrom;

  /**
   * addressFromBlock, addressToBlock and commentBlock are LinearLayout fields kept apart from the
   * addressFrom, addressTo and comment TextViews; bind does not check how they are nested.
   */
  @NonNull
  public final LinearLayout addressFromBlock;

  @NonNull
  public final TextView addressTo;

  @NonNull
  public final LinearLayout addressToBlock;

  @NonNull
  public final TextView car;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout commentBlock;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView evacType;

  @NonNull
  public final MapView mapFrom;

  @NonNull
  public final MapView mapTo;

  @NonNull
  public final TextView status;

  private FragmentEvacEntryBinding(@NonNull FrameLayout rootView, @NonNull TextView addressFrom,
      @NonNull LinearLayout addressFromBlock, @NonNull TextView addressTo,
      @NonNull LinearLayout addressToBlock, @NonNull TextView car, @NonNull TextView comment,
      @NonNull LinearLayout commentBlock, @NonNull TextView dateTime, @NonNull TextView evacType,
      @NonNull MapView mapFrom, @NonNull MapView mapTo, @NonNull TextView status) {
    this.rootView = rootView;
    this.addressFrom = addressFrom;
    this.addressFromBlock = addressFromBlock;
    this.addressTo = addressTo;
    this.addressToBlock = addressToBlock;
    this.car = car;
    this.comment = comment;
    this.commentBlock = commentBlock;
    this.dateTime = dateTime;
    this.evacType = evacType;
    this.mapFrom = mapFrom;
    this.mapTo = mapTo;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvacEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvacEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only shapes the root's layout params, and
    // the addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_evac_entry, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvacEntryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // The twelve lookups run in this order. If, say, mapFrom and status were both absent, the
      // first nine would succeed, id would hold mapFrom's id at the break, and the message would
      // name mapFrom.
      id = R.id.addressFrom;
      TextView addressFrom = ViewBindings.findChildViewById(rootView, id);
      if (addressFrom == null) {
        break missingId;
      }

      id = R.id.addressFromBlock;
      LinearLayout addressFromBlock = ViewBindings.findChildViewById(rootView, id);
      if (addressFromBlock == null) {
        break missingId;
      }

      id = R.id.addressTo;
      TextView addressTo = ViewBindings.findChildViewById(rootView, id);
      if (addressTo == null) {
        break missingId;
      }

      id = R.id.addressToBlock;
      LinearLayout addressToBlock = ViewBindings.findChildViewById(rootView, id);
      if (addressToBlock == null) {
        break missingId;
      }

      id = R.id.car;
      TextView car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentBlock;
      LinearLayout commentBlock = ViewBindings.findChildViewById(rootView, id);
      if (commentBlock == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.evacType;
      TextView evacType = ViewBindings.findChildViewById(rootView, id);
      if (evacType == null) {
        break missingId;
      }

      id = R.id.mapFrom;
      MapView mapFrom = ViewBindings.findChildViewById(rootView, id);
      if (mapFrom == null) {
        break missingId;
      }

      id = R.id.mapTo;
      MapView mapTo = ViewBindings.findChildViewById(rootView, id);
      if (mapTo == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only after every lookup has found its view; the cast requires a FrameLayout root
      // and throws ClassCastException otherwise.
      return new FragmentEvacEntryBinding((FrameLayout) rootView, addressFrom, addressFromBlock,
          addressTo, addressToBlock, car, comment, commentBlock, dateTime, evacType, mapFrom, mapTo,
          status);
    }
    // getResourceName maps the numeric id back to its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
