/*
 * Holds typed references to the views of the fragment_dashboard layout so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout and pass it
 * to bind, which finds each child by id, checks the required ones and hands them all to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. Each field
 * is fixed once the constructor has run. The root must be a RelativeLayout, and payLayout is the
 * only child that may be absent.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the view it was given rather than looking
   * this one up.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager adsPager;

  @NonNull
  public final CirclePageIndicator adsPagerIndicator;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final View bottomStub;

  @NonNull
  public final CardView btnCallback;

  @NonNull
  public final CardView btnFindOffices;

  @NonNull
  public final FrameLayout btnNotifications;

  @NonNull
  public final CardView btnPay;

  @NonNull
  public final CardView btnPlaceACall;

  @NonNull
  public final CardView btnProfile;

  @NonNull
  public final CardView btnQA;

  @NonNull
  public final CardView btnWhatToDo;

  @NonNull
  public final View dividerRow;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView lkAvatar;

  @NonNull
  public final TextView lkTitle1Session;

  @NonNull
  public final TextView lkTitle2Anonymous;

  @NonNull
  public final TextView lkTitle2Session;

  @NonNull
  public final ImageView newNotificationsBadge;

  /**
   * May be null, because bind looks this view up without checking the result, so any code reading
   * it must test for null first.
   */
  @Nullable
  public final LinearLayout payLayout;

  @NonNull
  public final TextView phoneCallback;

  @NonNull
  public final ProgressSpinner spinner;

  /**
   * Private, so instances come only from bind; by the time it runs, bind has rejected null for
   * every argument except payLayout.
   */
  private FragmentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager adsPager, @NonNull CirclePageIndicator adsPagerIndicator,
      @NonNull Toolbar appbar, @NonNull View bottomStub, @NonNull CardView btnCallback,
      @NonNull CardView btnFindOffices, @NonNull FrameLayout btnNotifications,
      @NonNull CardView btnPay, @NonNull CardView btnPlaceACall, @NonNull CardView btnProfile,
      @NonNull CardView btnQA, @NonNull CardView btnWhatToDo, @NonNull View dividerRow,
      @NonNull RelativeLayout header, @NonNull ImageView lkAvatar,
      @NonNull TextView lkTitle1Session, @NonNull TextView lkTitle2Anonymous,
      @NonNull TextView lkTitle2Session, @NonNull ImageView newNotificationsBadge,
      @Nullable LinearLayout payLayout, @NonNull TextView phoneCallback,
      @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.adsPager = adsPager;
    this.adsPagerIndicator = adsPagerIndicator;
    this.appbar = appbar;
    this.bottomStub = bottomStub;
    this.btnCallback = btnCallback;
    this.btnFindOffices = btnFindOffices;
    this.btnNotifications = btnNotifications;
    this.btnPay = btnPay;
    this.btnPlaceACall = btnPlaceACall;
    this.btnProfile = btnProfile;
    this.btnQA = btnQA;
    this.btnWhatToDo = btnWhatToDo;
    this.dividerRow = dividerRow;
    this.header = header;
    this.lkAvatar = lkAvatar;
    this.lkTitle1Session = lkTitle1Session;
    this.lkTitle2Anonymous = lkTitle2Anonymous;
    this.lkTitle2Session = lkTitle2Session;
    this.newNotificationsBadge = newNotificationsBadge;
    this.payLayout = payLayout;
    this.phoneCallback = phoneCallback;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root gets no layout parameters from a container and
    // the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so bind receives the layout's
    // own root rather than the parent; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup and breaks out on null, so after the block
    // id names the first required view not found, in the order written here. For example, if every
    // view up to btnCallback exists but btnFindOffices does not, the exception names
    // btnFindOffices even if later views are missing too.
    missingId: {
      id = R.id.adsPager;
      // findChildViewById searches below rootView and returns null when nothing matches; a view of
      // another class under this id fails the assignment with ClassCastException rather than
      // returning null.
      ViewPager adsPager = ViewBindings.findChildViewById(rootView, id);
      if (adsPager == null) {
        break missingId;
      }

      id = R.id.adsPagerIndicator;
      CirclePageIndicator adsPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (adsPagerIndicator == null) {
        break missingId;
      }

      id = R.id.appbar;
      Toolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomStub;
      View bottomStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomStub == null) {
        break missingId;
      }

      id = R.id.btnCallback;
      CardView btnCallback = ViewBindings.findChildViewById(rootView, id);
      if (btnCallback == null) {
        break missingId;
      }

      id = R.id.btnFindOffices;
      CardView btnFindOffices = ViewBindings.findChildViewById(rootView, id);
      if (btnFindOffices == null) {
        break missingId;
      }

      id = R.id.btnNotifications;
      FrameLayout btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btnPay;
      CardView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnPlaceACall;
      CardView btnPlaceACall = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceACall == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      CardView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnQA;
      CardView btnQA = ViewBindings.findChildViewById(rootView, id);
      if (btnQA == null) {
        break missingId;
      }

      id = R.id.btnWhatToDo;
      CardView btnWhatToDo = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatToDo == null) {
        break missingId;
      }

      id = R.id.dividerRow;
      View dividerRow = ViewBindings.findChildViewById(rootView, id);
      if (dividerRow == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lk_avatar;
      ImageView lkAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lkAvatar == null) {
        break missingId;
      }

      id = R.id.lk_title1_session;
      TextView lkTitle1Session = ViewBindings.findChildViewById(rootView, id);
      if (lkTitle1Session == null) {
        break missingId;
      }

      id = R.id.lk_title2_anonymous;
      TextView lkTitle2Anonymous = ViewBindings.findChildViewById(rootView, id);
      if (lkTitle2Anonymous == null) {
        break missingId;
      }

      id = R.id.lk_title2_session;
      TextView lkTitle2Session = ViewBindings.findChildViewById(rootView, id);
      if (lkTitle2Session == null) {
        break missingId;
      }

      id = R.id.newNotificationsBadge;
      ImageView newNotificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (newNotificationsBadge == null) {
        break missingId;
      }

      // Unlike the other steps this one neither updates id nor breaks out, so a missing payLayout
      // yields a null field instead of an exception.
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, R.id.payLayout);

      id = R.id.phone_callback;
      TextView phoneCallback = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallback == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new FragmentDashboardBinding((RelativeLayout) rootView, adsPager, adsPagerIndicator,
          appbar, bottomStub, btnCallback, btnFindOffices, btnNotifications, btnPay, btnPlaceACall,
          btnProfile, btnQA, btnWhatToDo, dividerRow, header, lkAvatar, lkTitle1Session,
          lkTitle2Anonymous, lkTitle2Session, newNotificationsBadge, payLayout, phoneCallback,
          spinner);
    }
    // Reached only through a break, so id is the missing view's id; getResourceName turns it into
    // a readable name for the message, and no partly filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
