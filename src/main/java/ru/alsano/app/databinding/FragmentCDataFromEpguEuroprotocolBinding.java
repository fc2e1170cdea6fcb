/*
 * Holds typed references to the views of the fragment_c_data_from_epgu_europrotocol layout so
 * screen code can reach them without its own ID lookups. A caller gets an instance from one of the
 * inflate overloads, which inflate the layout and pass its root to bind, or calls bind directly on
 * a view that has already been inflated. bind finds every required child by ID and hands them all
 * to the private constructor, which stores them in final fields. If any child is missing, no
 * instance is made and a NullPointerException names the first missing ID. The object keeps no
 * state beyond these references.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

/**
 * Implements ViewBinding, so getRoot gives code that works with any binding the view to attach,
 * for example the view a fragment returns from onCreateView. The constructor is private, so the
 * only way to get an instance is through bind, which first checks that every view is present.
 */
public final class FragmentCDataFromEpguEuroprotocolBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to FrameLayout, so the top element of the layout must be a
   * FrameLayout or a ClassCastException is thrown after all child lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor and is never null, because
   * bind refuses to build an instance when a lookup returns null.
   */
  @NonNull
  public final MaterialButton btnNext;

  /**
   * The Chip fields from chipA to chipTm each map to one layout ID with the same name. Any code
   * that loops over them or turns them into values has to list them itself, because nothing here
   * groups them.
   */
  @NonNull
  public final Chip chipA;

  @NonNull
  public final Chip chipA1;

  @NonNull
  public final Chip chipB;

  @NonNull
  public final Chip chipB1;

  @NonNull
  public final Chip chipBe;

  @NonNull
  public final Chip chipC;

  @NonNull
  public final Chip chipC1;

  @NonNull
  public final Chip chipC1e;

  @NonNull
  public final Chip chipCe;

  @NonNull
  public final Chip chipD;

  @NonNull
  public final Chip chipD1;

  @NonNull
  public final Chip chipD1e;

  @NonNull
  public final Chip chipDe;

  @NonNull
  public final Chip chipM;

  @NonNull
  public final Chip chipTb;

  @NonNull
  public final Chip chipTm;

  /**
   * The et* fields are the editable text inputs. Their names do not always match the matching til*
   * container, for example etAdress against tilAddress and etExpiryDate against tilDateEnd, so
   * search by ID and not by the name's stem.
   */
  @NonNull
  public final TextInputEditText etAdress;

  @NonNull
  public final TextInputEditText etBirthDate;

  @NonNull
  public final TextInputEditText etCitizenship;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etExpiryDate;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etIssueDate;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etMiddleName;

  @NonNull
  public final TextInputEditText etNumber;

  @NonNull
  public final TextInputEditText etPassportIssueDate;

  @NonNull
  public final TextInputEditText etPassportSeriaNumber;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etSeries;

  /**
   * The container for the Chip fields in the layout. Having a reference lets code show, hide or
   * walk the whole group at once.
   */
  @NonNull
  public final GridLayout glCategory;

  /**
   * Uses the prefix lil, not til, yet it is still a TextInputLayout. A search for til* fields will
   * miss it.
   */
  @NonNull
  public final TextInputLayout lilDateBegin;

  @NonNull
  public final LinearLayout llDate;

  /**
   * A view type from the app's own component package, not a platform widget. Its presence is
   * checked the same way as every other view.
   */
  @NonNull
  public final ProgressSpinner spinner;

  /**
   * The til* fields are TextInputLayout wrappers. These are the usual place to set error text or
   * hints, while the paired et* field holds the text itself.
   */
  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilBirthDate;

  @NonNull
  public final TextInputLayout tilCitizenship;

  @NonNull
  public final TextInputLayout tilDateEnd;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilNumber;

  @NonNull
  public final TextInputLayout tilPassportIssueDate;

  @NonNull
  public final TextInputLayout tilPassportSeriaNumber;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilSeries;

  /**
   * Only the layout wrappers are bound for these three inputs, with no et* field, so their text
   * has to be read through the layout, for example with getEditText().
   */
  @NonNull
  public final TextInputLayout tilWitness1Firstname;

  @NonNull
  public final TextInputLayout tilWitness1Lastname;

  @NonNull
  public final TextInputLayout tilWitness1Middlename;

  /**
   * The tv* fields are plain TextViews for captions or section headings. They are bound so that
   * their text or visibility can be changed at run time.
   */
  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDriversLicense;

  @NonNull
  public final TextView tvEsiaData;

  @NonNull
  public final TextView tvPassportData;

  @NonNull
  public final TextView tvPersonalInformation;

  /**
   * Only bind calls this, after it has confirmed that every argument is non-null. The parameter
   * order must match the call in bind exactly, and since many parameters share a type, a swapped
   * pair would still compile but mix up the fields.
   */
  private FragmentCDataFromEpguEuroprotocolBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull Chip chipA, @NonNull Chip chipA1,
      @NonNull Chip chipB, @NonNull Chip chipB1, @NonNull Chip chipBe, @NonNull Chip chipC,
      @NonNull Chip chipC1, @NonNull Chip chipC1e, @NonNull Chip chipCe, @NonNull Chip chipD,
      @NonNull Chip chipD1, @NonNull Chip chipD1e, @NonNull Chip chipDe, @NonNull Chip chipM,
      @NonNull Chip chipTb, @NonNull Chip chipTm, @NonNull TextInputEditText etAdress,
      @NonNull TextInputEditText etBirthDate, @NonNull TextInputEditText etCitizenship,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etExpiryDate,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etIssueDate,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etMiddleName,
      @NonNull TextInputEditText etNumber, @NonNull TextInputEditText etPassportIssueDate,
      @NonNull TextInputEditText etPassportSeriaNumber, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etSeries, @NonNull GridLayout glCategory,
      @NonNull TextInputLayout lilDateBegin, @NonNull LinearLayout llDate,
      @NonNull ProgressSpinner spinner, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilBirthDate, @NonNull TextInputLayout tilCitizenship,
      @NonNull TextInputLayout tilDateEnd, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilNumber, @NonNull TextInputLayout tilPassportIssueDate,
      @NonNull TextInputLayout tilPassportSeriaNumber, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilSeries, @NonNull TextInputLayout tilWitness1Firstname,
      @NonNull TextInputLayout tilWitness1Lastname,
      @NonNull TextInputLayout tilWitness1Middlename, @NonNull TextView tvCategory,
      @NonNull TextView tvDriversLicense, @NonNull TextView tvEsiaData,
      @NonNull TextView tvPassportData, @NonNull TextView tvPersonalInformation) {
    // Plain assignments with no copying and no checks. The binding shares the same view objects as
    // the view hierarchy, so a change made through a field shows on screen.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.chipA = chipA;
    this.chipA1 = chipA1;
    this.chipB = chipB;
    this.chipB1 = chipB1;
    this.chipBe = chipBe;
    this.chipC = chipC;
    this.chipC1 = chipC1;
    this.chipC1e = chipC1e;
    this.chipCe = chipCe;
    this.chipD = chipD;
    this.chipD1 = chipD1;
    this.chipD1e = chipD1e;
    this.chipDe = chipDe;
    this.chipM = chipM;
    this.chipTb = chipTb;
    this.chipTm = chipTm;
    this.etAdress = etAdress;
    this.etBirthDate = etBirthDate;
    this.etCitizenship = etCitizenship;
    this.etEmail = etEmail;
    this.etExpiryDate = etExpiryDate;
    this.etFirstName = etFirstName;
    this.etIssueDate = etIssueDate;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etNumber = etNumber;
    this.etPassportIssueDate = etPassportIssueDate;
    this.etPassportSeriaNumber = etPassportSeriaNumber;
    this.etPhone = etPhone;
    this.etSeries = etSeries;
    this.glCategory = glCategory;
    this.lilDateBegin = lilDateBegin;
    this.llDate = llDate;
    this.spinner = spinner;
    this.tilAddress = tilAddress;
    this.tilBirthDate = tilBirthDate;
    this.tilCitizenship = tilCitizenship;
    this.tilDateEnd = tilDateEnd;
    this.tilEmail = tilEmail;
    this.tilNumber = tilNumber;
    this.tilPassportIssueDate = tilPassportIssueDate;
    this.tilPassportSeriaNumber = tilPassportSeriaNumber;
    this.tilPhone = tilPhone;
    this.tilSeries = tilSeries;
    this.tilWitness1Firstname = tilWitness1Firstname;
    this.tilWitness1Lastname = tilWitness1Lastname;
    this.tilWitness1Middlename = tilWitness1Middlename;
    this.tvCategory = tvCategory;
    this.tvDriversLicense = tvDriversLicense;
    this.tvEsiaData = tvEsiaData;
    this.tvPassportData = tvPassportData;
    this.tvPersonalInformation = tvPersonalInformation;
  }

  /**
   * Returns the same FrameLayout that was given to bind. It may be attached to a parent or not,
   * depending on how the binding was made.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout params from a
   * container until someone adds it to one.
   */
  @NonNull
  public static FragmentCDataFromEpguEuroprotocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after inflation has already run.
   */
  @NonNull
  public static FragmentCDataFromEpguEuroprotocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching while still passing parent. This lets the inflater build
    // layout params from parent, and it makes inflate return the layout's own root rather than
    // parent. The later cast to FrameLayout in bind relies on getting that root.
    View root = inflater.inflate(R.layout.fragment_c_data_from_epgu_europrotocol, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same result as letting the inflater attach. It
      // happens before bind, but bind searches only below root, so the order does not change what
      // is found.
      parent.addView(root);
    }
    // Any missing view makes this throw, so the caller gets either a complete binding or an
    // exception, never a partly filled object.
    return bind(root);
  }

  /**
   * Works on any view whose subtree has these IDs, such as a view inflated somewhere else. The
   * lookups run in a fixed order and stop at the first failure, so the exception reports only one
   * missing ID even when several are absent.
   */
  @NonNull
  public static FragmentCDataFromEpguEuroprotocolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as an early exit. Any break jumps past the return to the error code
    // at the bottom, so a successful path always leaves through the return inside the block.
    missingId: {
      // id is set before each lookup and left as it is on failure. After a break it therefore
      // holds the ID that was not found, and the error message is built from it.
      id = R.id.btn_next;
      // ViewBindings.findChildViewById searches below rootView and returns null when there is no
      // match. Its generic return type is inferred from the variable, so a view with the right ID
      // but the wrong class fails with a ClassCastException here rather than with the missing-ID
      // error.
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      // Each null check repeats this pattern. A missing view skips all later lookups and the
      // constructor call.
      if (btnNext == null) {
        break missingId;
      }

      // The chip lookups follow the same order as the constructor parameters, so adding a chip
      // means adding a lookup here, a parameter, a field and an argument in the same place.
      id = R.id.chipA;
      Chip chipA = ViewBindings.findChildViewById(rootView, id);
      if (chipA == null) {
        break missingId;
      }

      id = R.id.chipA1;
      Chip chipA1 = ViewBindings.findChildViewById(rootView, id);
      if (chipA1 == null) {
        break missingId;
      }

      id = R.id.chipB;
      Chip chipB = ViewBindings.findChildViewById(rootView, id);
      if (chipB == null) {
        break missingId;
      }

      id = R.id.chipB1;
      Chip chipB1 = ViewBindings.findChildViewById(rootView, id);
      if (chipB1 == null) {
        break missingId;
      }

      id = R.id.chipBe;
      Chip chipBe = ViewBindings.findChildViewById(rootView, id);
      if (chipBe == null) {
        break missingId;
      }

      id = R.id.chipC;
      Chip chipC = ViewBindings.findChildViewById(rootView, id);
      if (chipC == null) {
        break missingId;
      }

      id = R.id.chipC1;
      Chip chipC1 = ViewBindings.findChildViewById(rootView, id);
      if (chipC1 == null) {
        break missingId;
      }

      id = R.id.chipC1e;
      Chip chipC1e = ViewBindings.findChildViewById(rootView, id);
      if (chipC1e == null) {
        break missingId;
      }

      id = R.id.chipCe;
      Chip chipCe = ViewBindings.findChildViewById(rootView, id);
      if (chipCe == null) {
        break missingId;
      }

      id = R.id.chipD;
      Chip chipD = ViewBindings.findChildViewById(rootView, id);
      if (chipD == null) {
        break missingId;
      }

      id = R.id.chipD1;
      Chip chipD1 = ViewBindings.findChildViewById(rootView, id);
      if (chipD1 == null) {
        break missingId;
      }

      id = R.id.chipD1e;
      Chip chipD1e = ViewBindings.findChildViewById(rootView, id);
      if (chipD1e == null) {
        break missingId;
      }

      id = R.id.chipDe;
      Chip chipDe = ViewBindings.findChildViewById(rootView, id);
      if (chipDe == null) {
        break missingId;
      }

      id = R.id.chipM;
      Chip chipM = ViewBindings.findChildViewById(rootView, id);
      if (chipM == null) {
        break missingId;
      }

      id = R.id.chipTb;
      Chip chipTb = ViewBindings.findChildViewById(rootView, id);
      if (chipTb == null) {
        break missingId;
      }

      id = R.id.chipTm;
      Chip chipTm = ViewBindings.findChildViewById(rootView, id);
      if (chipTm == null) {
        break missingId;
      }

      // The text-input lookups start here. The IDs use underscores, for example et_adress, while
      // the Java names are camelCase, so search the layout by ID when a lookup fails.
      id = R.id.et_adress;
      TextInputEditText etAdress = ViewBindings.findChildViewById(rootView, id);
      if (etAdress == null) {
        break missingId;
      }

      id = R.id.et_birth_date;
      TextInputEditText etBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthDate == null) {
        break missingId;
      }

      id = R.id.et_citizenship;
      TextInputEditText etCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (etCitizenship == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_expiry_date;
      TextInputEditText etExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (etExpiryDate == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_issue_date;
      TextInputEditText etIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (etIssueDate == null) {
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

      id = R.id.et_number;
      TextInputEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_passport_issue_date;
      TextInputEditText etPassportIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (etPassportIssueDate == null) {
        break missingId;
      }

      id = R.id.et_passport_seria_number;
      TextInputEditText etPassportSeriaNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPassportSeriaNumber == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_series;
      TextInputEditText etSeries = ViewBindings.findChildViewById(rootView, id);
      if (etSeries == null) {
        break missingId;
      }

      // The container and layout lookups sit between the et* and til* groups. Their position only
      // decides which ID is reported when more than one is missing.
      id = R.id.glCategory;
      GridLayout glCategory = ViewBindings.findChildViewById(rootView, id);
      if (glCategory == null) {
        break missingId;
      }

      id = R.id.lil_date_begin;
      TextInputLayout lilDateBegin = ViewBindings.findChildViewById(rootView, id);
      if (lilDateBegin == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      // A custom view found by ID in the same way. Its class must be the one in the layout, or the
      // inferred cast fails.
      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_birth_date;
      TextInputLayout tilBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthDate == null) {
        break missingId;
      }

      id = R.id.til_citizenship;
      TextInputLayout tilCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (tilCitizenship == null) {
        break missingId;
      }

      id = R.id.til_date_end;
      TextInputLayout tilDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tilDateEnd == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_number;
      TextInputLayout tilNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilNumber == null) {
        break missingId;
      }

      id = R.id.til_passport_issue_date;
      TextInputLayout tilPassportIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tilPassportIssueDate == null) {
        break missingId;
      }

      id = R.id.til_passport_seria_number;
      TextInputLayout tilPassportSeriaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPassportSeriaNumber == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.til_series;
      TextInputLayout tilSeries = ViewBindings.findChildViewById(rootView, id);
      if (tilSeries == null) {
        break missingId;
      }

      // The witness wrappers are checked like the other required views. Removing one of these IDs
      // from the layout makes every bind fail, even on screens that never use them.
      id = R.id.til_witness1_firstname;
      TextInputLayout tilWitness1Firstname = ViewBindings.findChildViewById(rootView, id);
      if (tilWitness1Firstname == null) {
        break missingId;
      }

      id = R.id.til_witness1_lastname;
      TextInputLayout tilWitness1Lastname = ViewBindings.findChildViewById(rootView, id);
      if (tilWitness1Lastname == null) {
        break missingId;
      }

      id = R.id.til_witness1_middlename;
      TextInputLayout tilWitness1Middlename = ViewBindings.findChildViewById(rootView, id);
      if (tilWitness1Middlename == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_drivers_license;
      TextView tvDriversLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvDriversLicense == null) {
        break missingId;
      }

      id = R.id.tv_esia_data;
      TextView tvEsiaData = ViewBindings.findChildViewById(rootView, id);
      if (tvEsiaData == null) {
        break missingId;
      }

      id = R.id.tv_passport_data;
      TextView tvPassportData = ViewBindings.findChildViewById(rootView, id);
      if (tvPassportData == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local variable is non-null and the
      // constructor can be called.
      id = R.id.tv_personal_information;
      TextView tvPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInformation == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups. A root of the wrong type
      // therefore gives a ClassCastException, not the missing-ID message.
      return new FragmentCDataFromEpguEuroprotocolBinding((FrameLayout) rootView, btnNext, chipA,
          chipA1, chipB, chipB1, chipBe, chipC, chipC1, chipC1e, chipCe, chipD, chipD1, chipD1e,
          chipDe, chipM, chipTb, chipTm, etAdress, etBirthDate, etCitizenship, etEmail,
          etExpiryDate, etFirstName, etIssueDate, etLastName, etMiddleName, etNumber,
          etPassportIssueDate, etPassportSeriaNumber, etPhone, etSeries, glCategory, lilDateBegin,
          llDate, spinner, tilAddress, tilBirthDate, tilCitizenship, tilDateEnd, tilEmail,
          tilNumber, tilPassportIssueDate, tilPassportSeriaNumber, tilPhone, tilSeries,
          tilWitness1Firstname, tilWitness1Lastname, tilWitness1Middlename, tvCategory,
          tvDriversLicense, tvEsiaData, tvPassportData, tvPersonalInformation);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // name, in the form package:id/entry, for example one ending in id/et_phone, so the message
    // names the layout ID and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing view, and it is thrown before any binding
    // exists. Callers that want to go on without the view must catch it, since there is no null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
