/*
 * Gives typed, non-null access to the ten required views of the
 * fragment_e_data_for_second_participant_europrotocol layout, which sit under a FrameLayout root:
 * a MaterialButton, four TextInputEditText views, four TextInputLayout views and a TextView. Both
 * inflate overloads create the tree and delegate to bind, which is also the entry point for a view
 * that is already inflated. bind looks the children up one by one and builds the holder only once
 * every one has been found, so no binding instance exists with a missing field.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.alsano.app.R;

public final class FragmentEDataForSecondParticipantEuroprotocolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etBirthDate;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etMiddleName;

  @NonNull
  public final TextInputLayout tilBirthDate;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilMiddleName;

  @NonNull
  public final TextView tvData;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentEDataForSecondParticipantEuroprotocolBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull TextInputEditText etBirthDate,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etMiddleName, @NonNull TextInputLayout tilBirthDate,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilMiddleName, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etBirthDate = etBirthDate;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.tilBirthDate = tilBirthDate;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilMiddleName = tilMiddleName;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root view that bind received, typed as FrameLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentEDataForSecondParticipantEuroprotocolBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEDataForSecondParticipantEuroprotocolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given; the parent then only supplies layout
    // params, and the addView below handles attachment.
    View root = inflater.inflate(R.layout.fragment_e_data_for_second_participant_europrotocol, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEDataForSecondParticipantEuroprotocolBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // The lookups run in the order listed, so when several views are absent the exception names
      // the first one checked. For example, if tilBirthDate and tvData were both missing, id would
      // hold til_birth_date at the break.
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_birth_date;
      TextInputEditText etBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthDate == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_middle_name;
      TextInputEditText etMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.til_birth_date;
      TextInputLayout tilBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthDate == null) {
        break missingId;
      }

      id = R.id.til_first_name;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.til_last_name;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.til_middle_name;
      TextInputLayout tilMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (tilMiddleName == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded; the cast to FrameLayout throws
      // ClassCastException if the layout's root is another type.
      return new FragmentEDataForSecondParticipantEuroprotocolBinding((FrameLayout) rootView, btnNext,
          etBirthDate, etFirstName, etLastName, etMiddleName, tilBirthDate, tilFirstName,
          tilLastName, tilMiddleName, tvData);
    }
    // getResourceName turns the stored numeric id into a string of the form package:id/entry_name,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
