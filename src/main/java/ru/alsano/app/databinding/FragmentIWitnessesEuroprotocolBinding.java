/*
 * Holds typed references to the views of the fragment_i_witnesses_europrotocol layout, with four
 * photo slots and two witness sections exposed as nested bindings instead of raw views. The
 * inflate overloads create the layout and pass its root to bind. bind finds each child view in a
 * fixed order, wraps each included section in its own binding class as it goes, and only then
 * builds the instance through the private constructor. A failed lookup stops binding at that point
 * and reports the missing id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.alsano.app.R;

public final class FragmentIWitnessesEuroprotocolBinding implements ViewBinding {
  /**
   * Top-level FrameLayout, cast from the argument to bind and returned as is by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Holds the nested binding for an included photo section, not a view; the section's inner views
   * are reached through that binding's fields.
   */
  @NonNull
  public final PhotoItemEuroprotocolBinding photo1;

  @NonNull
  public final PhotoItemEuroprotocolBinding photo2;

  @NonNull
  public final PhotoItemEuroprotocolBinding photo3;

  @NonNull
  public final PhotoItemEuroprotocolBinding photo4;

  @NonNull
  public final SwitchMaterial switchWitness;

  @NonNull
  public final TextView tvEsiaData;

  @NonNull
  public final TextView tvOneWitness;

  @NonNull
  public final TextView tvOneWitnessPhoto1;

  @NonNull
  public final TextView tvOneWitnessPhoto2;

  @NonNull
  public final TextView tvTwoWitness;

  @NonNull
  public final TextView tvTwoWitnessPhoto1;

  @NonNull
  public final TextView tvTwoWitnessPhoto2;

  /**
   * Like the photo slots, a nested binding over an included section, built by
   * WitnessesEuroprotocolBinding.bind.
   */
  @NonNull
  public final WitnessesEuroprotocolBinding witnesses1;

  @NonNull
  public final WitnessesEuroprotocolBinding witnesses2;

  @NonNull
  public final LinearLayout witnesses2Layout;

  /**
   * Receives the nested bindings already built by bind, so it only stores references and performs
   * no lookups of its own.
   */
  private FragmentIWitnessesEuroprotocolBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull PhotoItemEuroprotocolBinding photo1,
      @NonNull PhotoItemEuroprotocolBinding photo2, @NonNull PhotoItemEuroprotocolBinding photo3,
      @NonNull PhotoItemEuroprotocolBinding photo4, @NonNull SwitchMaterial switchWitness,
      @NonNull TextView tvEsiaData, @NonNull TextView tvOneWitness,
      @NonNull TextView tvOneWitnessPhoto1, @NonNull TextView tvOneWitnessPhoto2,
      @NonNull TextView tvTwoWitness, @NonNull TextView tvTwoWitnessPhoto1,
      @NonNull TextView tvTwoWitnessPhoto2, @NonNull WitnessesEuroprotocolBinding witnesses1,
      @NonNull WitnessesEuroprotocolBinding witnesses2, @NonNull LinearLayout witnesses2Layout) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photo4 = photo4;
    this.switchWitness = switchWitness;
    this.tvEsiaData = tvEsiaData;
    this.tvOneWitness = tvOneWitness;
    this.tvOneWitnessPhoto1 = tvOneWitnessPhoto1;
    this.tvOneWitnessPhoto2 = tvOneWitnessPhoto2;
    this.tvTwoWitness = tvTwoWitness;
    this.tvTwoWitnessPhoto1 = tvTwoWitnessPhoto1;
    this.tvTwoWitnessPhoto2 = tvTwoWitnessPhoto2;
    this.witnesses1 = witnesses1;
    this.witnesses2 = witnesses2;
    this.witnesses2Layout = witnesses2Layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIWitnessesEuroprotocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since parent.addView is called on it;
   * inflation itself never attaches, so the binding wraps the inflated root rather than the
   * parent.
   */
  @NonNull
  public static FragmentIWitnessesEuroprotocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_i_witnesses_europrotocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be a FrameLayout, or the final cast throws a ClassCastException once every
   * lookup has passed.
   */
  @NonNull
  public static FragmentIWitnessesEuroprotocolBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Resource ids use snake_case names while fields use camelCase: btn_next becomes btnNext and
      // witnesses2_layout becomes witnesses2Layout.
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.photo1;
      // Included sections are fetched as plain View; only the presence of the id is checked here,
      // and the section's class is left to its own binding.
      View photo1 = ViewBindings.findChildViewById(rootView, id);
      if (photo1 == null) {
        break missingId;
      }
      // The included section's own views are bound by PhotoItemEuroprotocolBinding.bind, and that
      // call runs before photo2 is looked up, keeping the same fixed order as the lookups.
      PhotoItemEuroprotocolBinding binding_photo1 = PhotoItemEuroprotocolBinding.bind(photo1);

      id = R.id.photo2;
      View photo2 = ViewBindings.findChildViewById(rootView, id);
      if (photo2 == null) {
        break missingId;
      }
      PhotoItemEuroprotocolBinding binding_photo2 = PhotoItemEuroprotocolBinding.bind(photo2);

      id = R.id.photo3;
      View photo3 = ViewBindings.findChildViewById(rootView, id);
      if (photo3 == null) {
        break missingId;
      }
      PhotoItemEuroprotocolBinding binding_photo3 = PhotoItemEuroprotocolBinding.bind(photo3);

      id = R.id.photo4;
      View photo4 = ViewBindings.findChildViewById(rootView, id);
      if (photo4 == null) {
        break missingId;
      }
      PhotoItemEuroprotocolBinding binding_photo4 = PhotoItemEuroprotocolBinding.bind(photo4);

      id = R.id.switch_witness;
      SwitchMaterial switchWitness = ViewBindings.findChildViewById(rootView, id);
      if (switchWitness == null) {
        break missingId;
      }

      id = R.id.tv_esia_data;
      TextView tvEsiaData = ViewBindings.findChildViewById(rootView, id);
      if (tvEsiaData == null) {
        break missingId;
      }

      id = R.id.tv_one_witness;
      TextView tvOneWitness = ViewBindings.findChildViewById(rootView, id);
      if (tvOneWitness == null) {
        break missingId;
      }

      id = R.id.tv_one_witness_photo1;
      TextView tvOneWitnessPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOneWitnessPhoto1 == null) {
        break missingId;
      }

      id = R.id.tv_one_witness_photo2;
      TextView tvOneWitnessPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOneWitnessPhoto2 == null) {
        break missingId;
      }

      id = R.id.tv_two_witness;
      TextView tvTwoWitness = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoWitness == null) {
        break missingId;
      }

      id = R.id.tv_two_witness_photo1;
      TextView tvTwoWitnessPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoWitnessPhoto1 == null) {
        break missingId;
      }

      id = R.id.tv_two_witness_photo2;
      TextView tvTwoWitnessPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoWitnessPhoto2 == null) {
        break missingId;
      }

      id = R.id.witnesses1;
      View witnesses1 = ViewBindings.findChildViewById(rootView, id);
      if (witnesses1 == null) {
        break missingId;
      }
      // Both witness sections use the same binding class, so witnesses1 and witnesses2 expose
      // identically named fields over two separate subtrees.
      WitnessesEuroprotocolBinding binding_witnesses1 = WitnessesEuroprotocolBinding.bind(witnesses1);

      id = R.id.witnesses2;
      View witnesses2 = ViewBindings.findChildViewById(rootView, id);
      if (witnesses2 == null) {
        break missingId;
      }
      WitnessesEuroprotocolBinding binding_witnesses2 = WitnessesEuroprotocolBinding.bind(witnesses2);

      id = R.id.witnesses2_layout;
      LinearLayout witnesses2Layout = ViewBindings.findChildViewById(rootView, id);
      if (witnesses2Layout == null) {
        break missingId;
      }

      // Arguments are positional, and the photo bindings and the tv Photo TextViews share types,
      // so a reordering would compile yet swap which view each field names.
      return new FragmentIWitnessesEuroprotocolBinding((FrameLayout) rootView, btnNext,
          binding_photo1, binding_photo2, binding_photo3, binding_photo4, switchWitness,
          tvEsiaData, tvOneWitness, tvOneWitnessPhoto1, tvOneWitnessPhoto2, tvTwoWitness,
          tvTwoWitnessPhoto1, tvTwoWitnessPhoto2, binding_witnesses1, binding_witnesses2,
          witnesses2Layout);
    }
    // id holds the first missing resource in lookup order; if photo3 were absent, photo1 and
    // photo2 would already be bound and the message would name photo3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
