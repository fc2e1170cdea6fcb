/*
 * Binds the fragment_m_circumstances_europrotocol layout: a RelativeLayout root holding a
 * LinearLayout, two MaterialButtons, a TextInputEditText, a TextInputLayout, a RecyclerView, a
 * ProgressSpinner and two TextViews. inflate builds the tree and passes it to bind, which looks up
 * each view by id and builds the binding only when all nine are found; otherwise it throws, naming
 * the first missing id. Fields use camelCase while most layout ids use snake_case, so btnNext
 * comes from btn_next and rvList from rv_list.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentMCircumstancesEuroprotocolBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a RelativeLayout, which is why bind casts the given
   * view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blockCircumstances;

  @NonNull
  public final MaterialButton btnAddCircumstances;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etCircumstances;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final TextInputLayout tilCircumstances;

  @NonNull
  public final TextView tvCircumstances;

  @NonNull
  public final TextView tvHead;

  /**
   * Only bind calls this, after checking each argument, so every public field is non-null for the
   * life of the object.
   */
  private FragmentMCircumstancesEuroprotocolBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blockCircumstances, @NonNull MaterialButton btnAddCircumstances,
      @NonNull MaterialButton btnNext, @NonNull TextInputEditText etCircumstances,
      @NonNull RecyclerView rvList, @NonNull ProgressSpinner spinner,
      @NonNull TextInputLayout tilCircumstances, @NonNull TextView tvCircumstances,
      @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.blockCircumstances = blockCircumstances;
    this.btnAddCircumstances = btnAddCircumstances;
    this.btnNext = btnNext;
    this.etCircumstances = etCircumstances;
    this.rvList = rvList;
    this.spinner = spinner;
    this.tilCircumstances = tilCircumstances;
    this.tvCircumstances = tvCircumstances;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMCircumstancesEuroprotocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMCircumstancesEuroprotocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added to it afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_m_circumstances_europrotocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMCircumstancesEuroprotocolBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and a null result breaks to the throw with id still set; for
    // example, if et_circumstances is missing, blockCircumstances, btnAddCircumstances and btnNext
    // are found first and the message names et_circumstances.
    missingId: {
      id = R.id.blockCircumstances;
      LinearLayout blockCircumstances = ViewBindings.findChildViewById(rootView, id);
      if (blockCircumstances == null) {
        break missingId;
      }

      // The id constant keeps the layout's snake_case name while the local and field use
      // camelCase, so renaming the id in the layout means changing this constant too.
      id = R.id.btn_add_circumstances;
      MaterialButton btnAddCircumstances = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCircumstances == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_circumstances;
      TextInputEditText etCircumstances = ViewBindings.findChildViewById(rootView, id);
      if (etCircumstances == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.til_circumstances;
      TextInputLayout tilCircumstances = ViewBindings.findChildViewById(rootView, id);
      if (tilCircumstances == null) {
        break missingId;
      }

      id = R.id.tv_circumstances;
      TextView tvCircumstances = ViewBindings.findChildViewById(rootView, id);
      if (tvCircumstances == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast assumes the layout's root is a
      // RelativeLayout.
      return new FragmentMCircumstancesEuroprotocolBinding((RelativeLayout) rootView,
          blockCircumstances, btnAddCircumstances, btnNext, etCircumstances, rvList, spinner,
          tilCircumstances, tvCircumstances, tvHead);
    }
    // getResourceName turns the numeric id into its full name, such as ru.alsano.app:id/rv_list,
    // so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
