/*
 * Binds the online checkup registration layout, whose root is a RelativeLayout. Either inflate
 * creates the tree from R.layout.fragment_checkup_register_online and hands its root to bind, or a
 * caller passes an already inflated root to bind directly. bind looks up fifteen required views
 * and stores them in public final fields. They include a Toolbar, several TextViews and
 * LinearLayouts, an ImageView, a MaterialEditText, a ScrollView and a ProgressSpinner. Any missing
 * view ends binding with a NullPointerException naming its resource.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentCheckupRegisterOnlineBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final TextView autoBrand;

  @NonNull
  public final TextView autoCategory;

  @NonNull
  public final TextView autoModel;

  @NonNull
  public final MaterialEditText autoNum;

  @NonNull
  public final LinearLayout btnAutoBrand;

  @NonNull
  public final LinearLayout btnAutoModel;

  @NonNull
  public final LinearLayout btnAutoMy;

  @NonNull
  public final LinearLayout btnCategory;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final TextView dateTimeValue;

  @NonNull
  public final ScrollView mainMenuScroller;

  @NonNull
  public final TextView officeAddress;

  @NonNull
  public final TextView officeName;

  @NonNull
  public final ProgressSpinner spinner;

  /**
   * Only bind calls this, and only after all fifteen lookups have returned non-null views, so
   * every field holds a real view.
   */
  private FragmentCheckupRegisterOnlineBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar appbar, @NonNull TextView autoBrand, @NonNull TextView autoCategory,
      @NonNull TextView autoModel, @NonNull MaterialEditText autoNum,
      @NonNull LinearLayout btnAutoBrand, @NonNull LinearLayout btnAutoModel,
      @NonNull LinearLayout btnAutoMy, @NonNull LinearLayout btnCategory,
      @NonNull ImageView btnConfirm, @NonNull TextView dateTimeValue,
      @NonNull ScrollView mainMenuScroller, @NonNull TextView officeAddress,
      @NonNull TextView officeName, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.autoBrand = autoBrand;
    this.autoCategory = autoCategory;
    this.autoModel = autoModel;
    this.autoNum = autoNum;
    this.btnAutoBrand = btnAutoBrand;
    this.btnAutoModel = btnAutoModel;
    this.btnAutoMy = btnAutoMy;
    this.btnCategory = btnCategory;
    this.btnConfirm = btnConfirm;
    this.dateTimeValue = dateTimeValue;
    this.mainMenuScroller = mainMenuScroller;
    this.officeAddress = officeAddress;
    this.officeName = officeName;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckupRegisterOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent and no layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckupRegisterOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. attachToRoot is false so the
    // returned view is the layout root that bind expects; attaching here would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_checkup_register_online, parent, false);
    // Attaching is done separately, and a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckupRegisterOnlineBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block can name whichever lookup broke
    // out.
    int id;
    // Views are checked in the fixed order below. The first absent one stops the search, so later
    // absences go unreported.
    missingId: {
      id = R.id.appbar;
      Toolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.autoBrand;
      TextView autoBrand = ViewBindings.findChildViewById(rootView, id);
      if (autoBrand == null) {
        break missingId;
      }

      id = R.id.autoCategory;
      TextView autoCategory = ViewBindings.findChildViewById(rootView, id);
      if (autoCategory == null) {
        break missingId;
      }

      id = R.id.autoModel;
      TextView autoModel = ViewBindings.findChildViewById(rootView, id);
      if (autoModel == null) {
        break missingId;
      }

      id = R.id.autoNum;
      // The field type must match the view class in the layout. A mismatch fails at this
      // assignment with ClassCastException rather than yielding null.
      MaterialEditText autoNum = ViewBindings.findChildViewById(rootView, id);
      if (autoNum == null) {
        break missingId;
      }

      id = R.id.btnAutoBrand;
      LinearLayout btnAutoBrand = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoBrand == null) {
        break missingId;
      }

      id = R.id.btnAutoModel;
      LinearLayout btnAutoModel = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoModel == null) {
        break missingId;
      }

      id = R.id.btnAutoMy;
      LinearLayout btnAutoMy = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoMy == null) {
        break missingId;
      }

      id = R.id.btnCategory;
      LinearLayout btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dateTimeValue;
      TextView dateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeValue == null) {
        break missingId;
      }

      id = R.id.mainMenuScroller;
      ScrollView mainMenuScroller = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuScroller == null) {
        break missingId;
      }

      id = R.id.officeAddress;
      TextView officeAddress = ViewBindings.findChildViewById(rootView, id);
      if (officeAddress == null) {
        break missingId;
      }

      id = R.id.officeName;
      TextView officeName = ViewBindings.findChildViewById(rootView, id);
      if (officeName == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a root of another type throws ClassCastException
      // here even when every child was found.
      return new FragmentCheckupRegisterOnlineBinding((RelativeLayout) rootView, appbar, autoBrand,
          autoCategory, autoModel, autoNum, btnAutoBrand, btnAutoModel, btnAutoMy, btnCategory,
          btnConfirm, dateTimeValue, mainMenuScroller, officeAddress, officeName, spinner);
    }
    // Example: if every view up to btnConfirm is found but dateTimeValue is not, id is
    // R.id.dateTimeValue and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
