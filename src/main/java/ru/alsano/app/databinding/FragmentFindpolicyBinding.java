/*
 * Turns the fragment_findpolicy layout into a binding object with one typed, final field per
 * required view. The two-argument inflate builds the view tree and hands its root to bind. The
 * bind method looks up eight child views by id, then either returns a binding that holds them or
 * throws an exception that names the first one it could not find. The fields never change after
 * construction, so a binding stays tied to the one view tree it was built from.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentFindpolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFind;

  @NonNull
  public final EditText date;

  @NonNull
  public final TextInputLayout dateHint;

  @NonNull
  public final EditText number;

  @NonNull
  public final TextInputLayout numberHint;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final EditText type;

  @NonNull
  public final TextInputLayout typeHint;

  private FragmentFindpolicyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFind,
      @NonNull EditText date, @NonNull TextInputLayout dateHint, @NonNull EditText number,
      @NonNull TextInputLayout numberHint, @NonNull ProgressSpinner spinner,
      @NonNull EditText type, @NonNull TextInputLayout typeHint) {
    this.rootView = rootView;
    this.btnFind = btnFind;
    this.date = date;
    this.dateHint = dateHint;
    this.number = number;
    this.numberHint = numberHint;
    this.spinner = spinner;
    this.type = type;
    this.typeHint = typeHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindpolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindpolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens by hand below, so attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_findpolicy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindpolicyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Each step sets id before its search, so when a break leaves this block, id still names the
    // view that was missing. If btnFind is found but date is not, the break after the date lookup
    // skips the return, and the exception reports the date id; the ids after it are never checked.
    missingId: {
      id = R.id.btnFind;
      Button btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.date;
      EditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateHint;
      TextInputLayout dateHint = ViewBindings.findChildViewById(rootView, id);
      if (dateHint == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberHint;
      TextInputLayout numberHint = ViewBindings.findChildViewById(rootView, id);
      if (numberHint == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.type;
      EditText type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeHint;
      TextInputLayout typeHint = ViewBindings.findChildViewById(rootView, id);
      if (typeHint == null) {
        break missingId;
      }

      return new FragmentFindpolicyBinding((RelativeLayout) rootView, btnFind, date, dateHint,
          number, numberHint, spinner, type, typeHint);
    }
    // getResourceName gives the name in package:type/entry form, such as one ending in id/date, so
    // the message shows the name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
