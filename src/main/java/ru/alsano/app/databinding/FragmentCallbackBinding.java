/*
 * Holds direct references to the views of the fragment_callback layout, so screen code can reach
 * them without searching the view tree again. A caller gets an instance either from an inflate
 * overload, which inflates the layout and then calls bind, or by passing an already inflated root
 * straight to bind. bind looks up nineteen child views by ID in a fixed order and creates the
 * instance only when every one is present. If any is absent it throws instead, naming the first
 * missing ID, so a returned binding never has a null field.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.alsano.app.R;
import ru.alsano.app.component.form.PhoneNumberEditText;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentCallbackBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; the cast in bind ensures it really is a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout choiceInsured;

  @NonNull
  public final EditText comment;

  @NonNull
  public final TextInputLayout commentHint;

  @NonNull
  public final TextInputLayout dmsQuestions;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout emailHint;

  @NonNull
  public final CheckBox isAgreement;

  @NonNull
  public final TextView isAgreementText;

  @NonNull
  public final LinearLayout isAgreements;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextInputLayout nameHint;

  /**
   * The lookup in bind is unchecked, so a view with this ID that is not a PhoneNumberEditText
   * fails with ClassCastException in bind rather than later.
   */
  @NonNull
  public final PhoneNumberEditText phone;

  @NonNull
  public final EditText questionsDms;

  @NonNull
  public final EditText region;

  @NonNull
  public final TextInputLayout regionHint;

  @NonNull
  public final EditText selectionInsured;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final EditText topic;

  @NonNull
  public final TextInputLayout topicHint;

  /**
   * Private so that bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private FragmentCallbackBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout choiceInsured, @NonNull EditText comment,
      @NonNull TextInputLayout commentHint, @NonNull TextInputLayout dmsQuestions,
      @NonNull EditText email, @NonNull TextInputLayout emailHint, @NonNull CheckBox isAgreement,
      @NonNull TextView isAgreementText, @NonNull LinearLayout isAgreements, @NonNull EditText name,
      @NonNull TextInputLayout nameHint, @NonNull PhoneNumberEditText phone,
      @NonNull EditText questionsDms, @NonNull EditText region,
      @NonNull TextInputLayout regionHint, @NonNull EditText selectionInsured,
      @NonNull ProgressSpinner spinner, @NonNull EditText topic,
      @NonNull TextInputLayout topicHint) {
    this.rootView = rootView;
    this.choiceInsured = choiceInsured;
    this.comment = comment;
    this.commentHint = commentHint;
    this.dmsQuestions = dmsQuestions;
    this.email = email;
    this.emailHint = emailHint;
    this.isAgreement = isAgreement;
    this.isAgreementText = isAgreementText;
    this.isAgreements = isAgreements;
    this.name = name;
    this.nameHint = nameHint;
    this.phone = phone;
    this.questionsDms = questionsDms;
    this.region = region;
    this.regionHint = regionHint;
    this.selectionInsured = selectionInsured;
    this.spinner = spinner;
    this.topic = topic;
    this.topicHint = topicHint;
  }

  /**
   * Returns the same root object every time; it is the view a fragment would return as its
   * content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no layout parameters from a parent and is left
   * detached.
   */
  @NonNull
  public static FragmentCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout_ attributes become real layout parameters, while
    // attaching is held back so that inflate returns the inflated root itself and not parent.
    View root = inflater.inflate(R.layout.fragment_callback, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, the same result as attaching during inflation.
      parent.addView(root);
    }
    // A freshly inflated root that lacks a required view still fails here, with the same exception
    // as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentCallbackBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the ID that was not
    // found.
    int id;
    // A break from this labelled block jumps to the error path below it; reaching the return means
    // all nineteen lookups succeeded.
    missingId: {
      id = R.id.choiceInsured;
      // Lookups stop at the first failure: if choiceInsured is found but comment is not, id is
      // R.id.comment at the break, and the message names comment even when views further down are
      // also missing.
      TextInputLayout choiceInsured = ViewBindings.findChildViewById(rootView, id);
      if (choiceInsured == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentHint;
      TextInputLayout commentHint = ViewBindings.findChildViewById(rootView, id);
      if (commentHint == null) {
        break missingId;
      }

      id = R.id.dmsQuestions;
      TextInputLayout dmsQuestions = ViewBindings.findChildViewById(rootView, id);
      if (dmsQuestions == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailHint;
      TextInputLayout emailHint = ViewBindings.findChildViewById(rootView, id);
      if (emailHint == null) {
        break missingId;
      }

      id = R.id.isAgreement;
      CheckBox isAgreement = ViewBindings.findChildViewById(rootView, id);
      if (isAgreement == null) {
        break missingId;
      }

      id = R.id.isAgreementText;
      TextView isAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (isAgreementText == null) {
        break missingId;
      }

      id = R.id.isAgreements;
      LinearLayout isAgreements = ViewBindings.findChildViewById(rootView, id);
      if (isAgreements == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameHint;
      TextInputLayout nameHint = ViewBindings.findChildViewById(rootView, id);
      if (nameHint == null) {
        break missingId;
      }

      id = R.id.phone;
      PhoneNumberEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.questionsDms;
      EditText questionsDms = ViewBindings.findChildViewById(rootView, id);
      if (questionsDms == null) {
        break missingId;
      }

      id = R.id.region;
      EditText region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.regionHint;
      TextInputLayout regionHint = ViewBindings.findChildViewById(rootView, id);
      if (regionHint == null) {
        break missingId;
      }

      id = R.id.selectionInsured;
      EditText selectionInsured = ViewBindings.findChildViewById(rootView, id);
      if (selectionInsured == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.topic;
      EditText topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.topicHint;
      TextInputLayout topicHint = ViewBindings.findChildViewById(rootView, id);
      if (topicHint == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentCallbackBinding((RelativeLayout) rootView, choiceInsured, comment,
          commentHint, dmsQuestions, email, emailHint, isAgreement, isAgreementText, isAgreements,
          name, nameHint, phone, questionsDms, region, regionHint, selectionInsured, spinner, topic,
          topicHint);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message points at
    // the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception rather than a null result, so a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
