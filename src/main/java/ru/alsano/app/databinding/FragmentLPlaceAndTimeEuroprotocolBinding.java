/*
 * Wraps the place-and-time screen's layout in an object that holds typed references to its
 * FrameLayout root and twelve of its child views. The one-argument inflate passes a null parent to
 * the three-argument inflate, which inflates the layout and passes its root to bind. bind is also
 * the entry point when the view tree was inflated elsewhere. It looks up every required view in a
 * fixed order and either builds the instance through the private constructor or throws, so a
 * returned instance always has every field set, and no field changes afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentLPlaceAndTimeEuroprotocolBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it already typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etAccidentTime;

  @NonNull
  public final TextInputEditText etAccisentDate;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final TextInputLayout tilAccidentDate;

  @NonNull
  public final TextInputLayout tilAccidentTime;

  @NonNull
  public final ImageView toMap;

  @NonNull
  public final TextView tvAccidentAddress;

  @NonNull
  public final TextInputLayout tvAccidentMap;

  @NonNull
  public final TextView tvAccidentTime;

  @NonNull
  public final TextView tvHead;

  /**
   * Private so that bind is the only way to create an instance, which is what guarantees that
   * every field is non-null.
   */
  private FragmentLPlaceAndTimeEuroprotocolBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull TextInputEditText etAccidentTime,
      @NonNull TextInputEditText etAccisentDate, @NonNull TextInputEditText etAddress,
      @NonNull ProgressSpinner spinner, @NonNull TextInputLayout tilAccidentDate,
      @NonNull TextInputLayout tilAccidentTime, @NonNull ImageView toMap,
      @NonNull TextView tvAccidentAddress, @NonNull TextInputLayout tvAccidentMap,
      @NonNull TextView tvAccidentTime, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAccidentTime = etAccidentTime;
    this.etAccisentDate = etAccisentDate;
    this.etAddress = etAddress;
    this.spinner = spinner;
    this.tilAccidentDate = tilAccidentDate;
    this.tilAccidentTime = tilAccidentTime;
    this.toMap = toMap;
    this.tvAccidentAddress = tvAccidentAddress;
    this.tvAccidentMap = tvAccidentMap;
    this.tvAccidentTime = tvAccidentTime;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLPlaceAndTimeEuroprotocolBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the layout parameters for the inflated root. Passing
   * attachToParent as true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentLPlaceAndTimeEuroprotocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_l_place_and_time_europrotocol, parent, false);
    if (attachToParent) {
      // Adding the view after inflation attaches it just as attaching during inflation would,
      // while root still points at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLPlaceAndTimeEuroprotocolBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step assigns id before its lookup, so when a break leaves this block, id still holds
    // the view that was not found.
    missingId: {
      // Example: if btn_next and et_accident_time are found but et_accisent_date is not, the break
      // leaves id as R.id.et_accisent_date, skips the remaining lookups, and the exception names
      // that resource.
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_accident_time;
      TextInputEditText etAccidentTime = ViewBindings.findChildViewById(rootView, id);
      if (etAccidentTime == null) {
        break missingId;
      }

      id = R.id.et_accisent_date;
      TextInputEditText etAccisentDate = ViewBindings.findChildViewById(rootView, id);
      if (etAccisentDate == null) {
        break missingId;
      }

      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.til_accident_date;
      TextInputLayout tilAccidentDate = ViewBindings.findChildViewById(rootView, id);
      if (tilAccidentDate == null) {
        break missingId;
      }

      id = R.id.til_accident_time;
      TextInputLayout tilAccidentTime = ViewBindings.findChildViewById(rootView, id);
      if (tilAccidentTime == null) {
        break missingId;
      }

      id = R.id.toMap;
      ImageView toMap = ViewBindings.findChildViewById(rootView, id);
      if (toMap == null) {
        break missingId;
      }

      id = R.id.tv_accident_address;
      TextView tvAccidentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAccidentAddress == null) {
        break missingId;
      }

      id = R.id.tv_accident_map;
      TextInputLayout tvAccidentMap = ViewBindings.findChildViewById(rootView, id);
      if (tvAccidentMap == null) {
        break missingId;
      }

      id = R.id.tv_accident_time;
      TextView tvAccidentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAccidentTime == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException, even when every child was found.
      return new FragmentLPlaceAndTimeEuroprotocolBinding((FrameLayout) rootView, btnNext,
          etAccidentTime, etAccisentDate, etAddress, spinner, tilAccidentDate, tilAccidentTime,
          toMap, tvAccidentAddress, tvAccidentMap, tvAccidentTime, tvHead);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
