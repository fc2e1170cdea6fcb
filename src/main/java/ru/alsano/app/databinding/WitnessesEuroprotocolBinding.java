/*
 * Wraps the witnesses_europrotocol layout, a LinearLayout root holding five TextInputEditText
 * fields and five TextInputLayout containers for a witness's address, first name, last name,
 * middle name and phone. inflate builds the tree and passes it to bind, which resolves all ten
 * children by id. The binding is constructed only when every one is found. Each edit text and its
 * TextInputLayout are exposed as separate fields, one per view.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.alsano.app.R;

public final class WitnessesEuroprotocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five TextInputEditText fields each have a matching TextInputLayout field below with the
   * same suffix; bind finds each by its own id rather than through the layout.
   */
  @NonNull
  public final TextInputEditText etWitnessAddress;

  @NonNull
  public final TextInputEditText etWitnessFirstname;

  @NonNull
  public final TextInputEditText etWitnessLastname;

  @NonNull
  public final TextInputEditText etWitnessMiddlename;

  @NonNull
  public final TextInputEditText etWitnessPhone;

  /**
   * These fields are the TextInputLayout containers; their ids start with til_, while the edit
   * texts use et_.
   */
  @NonNull
  public final TextInputLayout tilWitnessAddress;

  @NonNull
  public final TextInputLayout tilWitnessFirstname;

  @NonNull
  public final TextInputLayout tilWitnessLastname;

  @NonNull
  public final TextInputLayout tilWitnessMiddlename;

  @NonNull
  public final TextInputLayout tilWitnessPhone;

  /**
   * Private so that instances come only from bind, which ensures every argument was found in the
   * view tree and is non-null.
   */
  private WitnessesEuroprotocolBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etWitnessAddress, @NonNull TextInputEditText etWitnessFirstname,
      @NonNull TextInputEditText etWitnessLastname, @NonNull TextInputEditText etWitnessMiddlename,
      @NonNull TextInputEditText etWitnessPhone, @NonNull TextInputLayout tilWitnessAddress,
      @NonNull TextInputLayout tilWitnessFirstname, @NonNull TextInputLayout tilWitnessLastname,
      @NonNull TextInputLayout tilWitnessMiddlename, @NonNull TextInputLayout tilWitnessPhone) {
    this.rootView = rootView;
    this.etWitnessAddress = etWitnessAddress;
    this.etWitnessFirstname = etWitnessFirstname;
    this.etWitnessLastname = etWitnessLastname;
    this.etWitnessMiddlename = etWitnessMiddlename;
    this.etWitnessPhone = etWitnessPhone;
    this.tilWitnessAddress = tilWitnessAddress;
    this.tilWitnessFirstname = tilWitnessFirstname;
    this.tilWitnessLastname = tilWitnessLastname;
    this.tilWitnessMiddlename = tilWitnessMiddlename;
    this.tilWitnessPhone = tilWitnessPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WitnessesEuroprotocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WitnessesEuroprotocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true; a null parent in that
    // case fails at addView.
    View root = inflater.inflate(R.layout.witnesses_europrotocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WitnessesEuroprotocolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All five et_ ids are looked up first, then the five til_ ids, and the first null ends the
    // search. For example, if every edit text is found but til_witness_firstname is missing, the
    // break happens with id set to R.id.til_witness_firstname, and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.et_witness_address;
      TextInputEditText etWitnessAddress = ViewBindings.findChildViewById(rootView, id);
      if (etWitnessAddress == null) {
        break missingId;
      }

      id = R.id.et_witness_firstname;
      TextInputEditText etWitnessFirstname = ViewBindings.findChildViewById(rootView, id);
      if (etWitnessFirstname == null) {
        break missingId;
      }

      id = R.id.et_witness_lastname;
      TextInputEditText etWitnessLastname = ViewBindings.findChildViewById(rootView, id);
      if (etWitnessLastname == null) {
        break missingId;
      }

      id = R.id.et_witness_middlename;
      TextInputEditText etWitnessMiddlename = ViewBindings.findChildViewById(rootView, id);
      if (etWitnessMiddlename == null) {
        break missingId;
      }

      id = R.id.et_witness_phone;
      TextInputEditText etWitnessPhone = ViewBindings.findChildViewById(rootView, id);
      if (etWitnessPhone == null) {
        break missingId;
      }

      // The layout lookups start here; reaching this point means all five edit texts were found.
      id = R.id.til_witness_address;
      TextInputLayout tilWitnessAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilWitnessAddress == null) {
        break missingId;
      }

      id = R.id.til_witness_firstname;
      TextInputLayout tilWitnessFirstname = ViewBindings.findChildViewById(rootView, id);
      if (tilWitnessFirstname == null) {
        break missingId;
      }

      id = R.id.til_witness_lastname;
      TextInputLayout tilWitnessLastname = ViewBindings.findChildViewById(rootView, id);
      if (tilWitnessLastname == null) {
        break missingId;
      }

      id = R.id.til_witness_middlename;
      TextInputLayout tilWitnessMiddlename = ViewBindings.findChildViewById(rootView, id);
      if (tilWitnessMiddlename == null) {
        break missingId;
      }

      id = R.id.til_witness_phone;
      TextInputLayout tilWitnessPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilWitnessPhone == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, all edit texts before all layouts; swapping two
      // of the same type would still compile but bind the wrong views.
      return new WitnessesEuroprotocolBinding((LinearLayout) rootView, etWitnessAddress,
          etWitnessFirstname, etWitnessLastname, etWitnessMiddlename, etWitnessPhone,
          tilWitnessAddress, tilWitnessFirstname, tilWitnessLastname, tilWitnessMiddlename,
          tilWitnessPhone);
    }
    // getResourceName converts the id left by the failed lookup into its name, so the
    // NullPointerException tells which of the ten views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
