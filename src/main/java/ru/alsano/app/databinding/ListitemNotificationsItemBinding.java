/*
 * Binds the views of a notification list item: a front card with title, body, date, an action text
 * and an unread marker, plus two rear views. The inflate overloads build the tree and hand it to
 * bind. bind looks up each child in turn and fills layoutRoot from the root itself rather than by
 * search. It creates the binding only when all eight lookups succeed, so every public field is
 * non-null.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ListitemNotificationsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView date;

  /**
   * A CardView from androidx.cardview; the lookup assigns to this type, so the layout must use
   * that class for frontRoot.
   */
  @NonNull
  public final CardView frontRoot;

  /**
   * The same FrameLayout object as rootView, exposed as a named field next to getRoot().
   */
  @NonNull
  public final FrameLayout layoutRoot;

  /**
   * Typed as plain View, so the layout may use any view class for rearRootLeft and rearRootRight.
   */
  @NonNull
  public final View rearRootLeft;

  @NonNull
  public final View rearRootRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView unreadStatus;

  /**
   * Private so construction happens only in bind. The argument order must match the call at the
   * end of bind, because most parameters share the TextView type and a swap would still compile.
   */
  private ListitemNotificationsItemBinding(@NonNull FrameLayout rootView, @NonNull TextView body,
      @NonNull TextView btnAction, @NonNull TextView date, @NonNull CardView frontRoot,
      @NonNull FrameLayout layoutRoot, @NonNull View rearRootLeft, @NonNull View rearRootRight,
      @NonNull TextView title, @NonNull ImageView unreadStatus) {
    this.rootView = rootView;
    this.body = body;
    this.btnAction = btnAction;
    this.date = date;
    this.frontRoot = frontRoot;
    this.layoutRoot = layoutRoot;
    this.rearRootLeft = rearRootLeft;
    this.rearRootRight = rearRootRight;
    this.title = title;
    this.unreadStatus = unreadStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemNotificationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemNotificationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attaching is done below with addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_notifications_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemNotificationsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its ID in id first, so a break leaves id naming the first absent view.
      // For example, if body and date exist but btnAction does not, the message names btnAction.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.frontRoot;
      CardView frontRoot = ViewBindings.findChildViewById(rootView, id);
      if (frontRoot == null) {
        break missingId;
      }

      // Assigned by cast, not lookup, because findChildViewById searches only descendants and
      // never returns rootView. A root that is not a FrameLayout throws ClassCastException at this
      // point, after the first four lookups have passed.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.rearRootLeft;
      View rearRootLeft = ViewBindings.findChildViewById(rootView, id);
      if (rearRootLeft == null) {
        break missingId;
      }

      id = R.id.rearRootRight;
      View rearRootRight = ViewBindings.findChildViewById(rootView, id);
      if (rearRootRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor means all eight searched children were
      // found.
      id = R.id.unreadStatus;
      ImageView unreadStatus = ViewBindings.findChildViewById(rootView, id);
      if (unreadStatus == null) {
        break missingId;
      }

      // rootView appears twice, as the private root and as layoutRoot.
      return new ListitemNotificationsItemBinding((FrameLayout) rootView, body, btnAction, date,
          frontRoot, layoutRoot, rearRootLeft, rearRootRight, title, unreadStatus);
    }
    // Only reached through a break, with id set to the ID of the first child that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
