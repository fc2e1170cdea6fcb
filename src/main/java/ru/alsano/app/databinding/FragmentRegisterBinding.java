/*
 * Wraps the registration screen's inflated view tree in one object that holds a typed, non-null
 * reference to every view the screen needs, so callers never look views up by id themselves. The
 * inflate methods create the tree from the fragment_register layout and hand its top view to bind.
 * bind looks up each required view under that top view in a fixed order and stops at the first one
 * that is absent. Only when every lookup succeeds does it call the private constructor, so a built
 * binding never holds a null view. Calling getRoot afterwards returns the same top view that bind
 * received.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.form.PhoneNumberEditText;
import ru.alsano.app.component.progress.ProgressSpinner;

/**
 * All fields are final and set once, so a binding keeps pointing at the views of the one tree it
 * was built from; binding a newly inflated tree needs a new instance from inflate or bind.
 */
@SuppressWarnings("ALL")
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out only through getRoot; bind casts it to
   * RelativeLayout before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The address, contact, document, driver and person groups each have the same six kinds of view:
   * Arrow, EditLayout, Expand, Hint, Info and Layout, plus the input fields of that group.
   */
  @NonNull
  public final ImageView addressArrow;

  @NonNull
  public final LinearLayout addressEditLayout;

  @NonNull
  public final LinearLayout addressExpand;

  /**
   * Typed as the library's auto-complete field, like addressRegister, name, middleName, surname
   * and documentOfficeCode, so callers can use its auto-complete methods without a cast.
   */
  @NonNull
  public final MaterialAutoCompleteTextView addressFact;

  @NonNull
  public final TextView addressHint;

  @NonNull
  public final TextView addressInfo;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final MaterialAutoCompleteTextView addressRegister;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar; the layout must declare a matching
   * class, or the typed assignment in bind throws ClassCastException instead of reporting a
   * missing view.
   */
  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final MaterialEditText bday;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final ImageView contactArrow;

  @NonNull
  public final LinearLayout contactEditLayout;

  @NonNull
  public final MaterialEditText contactEmail;

  @NonNull
  public final LinearLayout contactExpand;

  @NonNull
  public final TextView contactHint;

  @NonNull
  public final TextView contactInfo;

  @NonNull
  public final LinearLayout contactLayout;

  /**
   * An app-specific field type; the layout element with this id must be this class or a subclass.
   */
  @NonNull
  public final PhoneNumberEditText contactPhone;

  @NonNull
  public final MaterialEditText country;

  @NonNull
  public final ImageView documentArrow;

  @NonNull
  public final MaterialEditText documentBirthPlace;

  @NonNull
  public final MaterialEditText documentDate;

  @NonNull
  public final LinearLayout documentEditLayout;

  @NonNull
  public final LinearLayout documentExpand;

  @NonNull
  public final TextView documentHint;

  @NonNull
  public final TextView documentInfo;

  @NonNull
  public final LinearLayout documentLayout;

  @NonNull
  public final MaterialEditText documentNum;

  @NonNull
  public final MaterialEditText documentOffice;

  @NonNull
  public final MaterialAutoCompleteTextView documentOfficeCode;

  @NonNull
  public final MaterialEditText documentSer;

  @NonNull
  public final MaterialEditText documentType;

  @NonNull
  public final ImageView driverArrow;

  @NonNull
  public final MaterialEditText driverDate;

  @NonNull
  public final LinearLayout driverEditLayout;

  @NonNull
  public final LinearLayout driverExpand;

  @NonNull
  public final TextView driverHint;

  @NonNull
  public final TextView driverInfo;

  @NonNull
  public final LinearLayout driverLayout;

  @NonNull
  public final MaterialEditText driverNum;

  /**
   * A Material Components floating action button, distinct from the btnSignup and btnConfirm
   * views.
   */
  @NonNull
  public final FloatingActionButton fill;

  @NonNull
  public final MaterialAutoCompleteTextView middleName;

  @NonNull
  public final MaterialAutoCompleteTextView name;

  /**
   * noMiddleName and resident are CheckedTextView, so their state is read and set through
   * isChecked and setChecked rather than through their text.
   */
  @NonNull
  public final CheckedTextView noMiddleName;

  @NonNull
  public final ImageView personArrow;

  @NonNull
  public final LinearLayout personEditLayout;

  @NonNull
  public final LinearLayout personExpand;

  @NonNull
  public final TextView personHint;

  @NonNull
  public final TextView personInfo;

  @NonNull
  public final LinearLayout personLayout;

  @NonNull
  public final CheckedTextView resident;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final MaterialEditText sex;

  /**
   * An app-specific view type held like the others, with no extra setup done here.
   */
  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final MaterialAutoCompleteTextView surname;

  /**
   * Private, so instances only come from bind, which calls it only after every lookup has returned
   * a view. Parameters follow the same alphabetical order as the lookups in bind, so adding a view
   * means adding the field, the parameter, the assignment, the lookup and the argument, each in
   * matching position.
   */
  private FragmentRegisterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addressArrow,
      @NonNull LinearLayout addressEditLayout, @NonNull LinearLayout addressExpand,
      @NonNull MaterialAutoCompleteTextView addressFact, @NonNull TextView addressHint,
      @NonNull TextView addressInfo, @NonNull LinearLayout addressLayout,
      @NonNull MaterialAutoCompleteTextView addressRegister, @NonNull Toolbar appbar,
      @NonNull MaterialEditText bday, @NonNull ImageView btnConfirm, @NonNull Button btnSignup,
      @NonNull ImageView contactArrow, @NonNull LinearLayout contactEditLayout,
      @NonNull MaterialEditText contactEmail, @NonNull LinearLayout contactExpand,
      @NonNull TextView contactHint, @NonNull TextView contactInfo,
      @NonNull LinearLayout contactLayout, @NonNull PhoneNumberEditText contactPhone,
      @NonNull MaterialEditText country, @NonNull ImageView documentArrow,
      @NonNull MaterialEditText documentBirthPlace, @NonNull MaterialEditText documentDate,
      @NonNull LinearLayout documentEditLayout, @NonNull LinearLayout documentExpand,
      @NonNull TextView documentHint, @NonNull TextView documentInfo,
      @NonNull LinearLayout documentLayout, @NonNull MaterialEditText documentNum,
      @NonNull MaterialEditText documentOffice,
      @NonNull MaterialAutoCompleteTextView documentOfficeCode,
      @NonNull MaterialEditText documentSer, @NonNull MaterialEditText documentType,
      @NonNull ImageView driverArrow, @NonNull MaterialEditText driverDate,
      @NonNull LinearLayout driverEditLayout, @NonNull LinearLayout driverExpand,
      @NonNull TextView driverHint, @NonNull TextView driverInfo,
      @NonNull LinearLayout driverLayout, @NonNull MaterialEditText driverNum,
      @NonNull FloatingActionButton fill, @NonNull MaterialAutoCompleteTextView middleName,
      @NonNull MaterialAutoCompleteTextView name, @NonNull CheckedTextView noMiddleName,
      @NonNull ImageView personArrow, @NonNull LinearLayout personEditLayout,
      @NonNull LinearLayout personExpand, @NonNull TextView personHint,
      @NonNull TextView personInfo, @NonNull LinearLayout personLayout,
      @NonNull CheckedTextView resident, @NonNull ScrollView scroller, @NonNull MaterialEditText sex,
      @NonNull ProgressSpinner spinner, @NonNull MaterialAutoCompleteTextView surname) {
    // Plain stores with no checks; non-null is guaranteed by bind, not by this constructor.
    this.rootView = rootView;
    this.addressArrow = addressArrow;
    this.addressEditLayout = addressEditLayout;
    this.addressExpand = addressExpand;
    this.addressFact = addressFact;
    this.addressHint = addressHint;
    this.addressInfo = addressInfo;
    this.addressLayout = addressLayout;
    this.addressRegister = addressRegister;
    this.appbar = appbar;
    this.bday = bday;
    this.btnConfirm = btnConfirm;
    this.btnSignup = btnSignup;
    this.contactArrow = contactArrow;
    this.contactEditLayout = contactEditLayout;
    this.contactEmail = contactEmail;
    this.contactExpand = contactExpand;
    this.contactHint = contactHint;
    this.contactInfo = contactInfo;
    this.contactLayout = contactLayout;
    this.contactPhone = contactPhone;
    this.country = country;
    this.documentArrow = documentArrow;
    this.documentBirthPlace = documentBirthPlace;
    this.documentDate = documentDate;
    this.documentEditLayout = documentEditLayout;
    this.documentExpand = documentExpand;
    this.documentHint = documentHint;
    this.documentInfo = documentInfo;
    this.documentLayout = documentLayout;
    this.documentNum = documentNum;
    this.documentOffice = documentOffice;
    this.documentOfficeCode = documentOfficeCode;
    this.documentSer = documentSer;
    this.documentType = documentType;
    this.driverArrow = driverArrow;
    this.driverDate = driverDate;
    this.driverEditLayout = driverEditLayout;
    this.driverExpand = driverExpand;
    this.driverHint = driverHint;
    this.driverInfo = driverInfo;
    this.driverLayout = driverLayout;
    this.driverNum = driverNum;
    this.fill = fill;
    this.middleName = middleName;
    this.name = name;
    this.noMiddleName = noMiddleName;
    this.personArrow = personArrow;
    this.personEditLayout = personEditLayout;
    this.personExpand = personExpand;
    this.personHint = personHint;
    this.personInfo = personInfo;
    this.personLayout = personLayout;
    this.resident = resident;
    this.scroller = scroller;
    this.sex = sex;
    this.spinner = spinner;
    this.surname = surname;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get
   * layout-specific methods without casting; each call returns the same instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the view to pass to setContentView or to return from a fragment's onCreateView.
    return rootView;
  }

  /**
   * Inflates with no parent, so any layout_ attributes on the layout's top element are not turned
   * into LayoutParams; whoever adds the root to a container later supplies its own parameters.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch is never taken
    // on this path.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used to build the root's LayoutParams even when attachToParent is
   * false. If attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because inflating with attachment returns
    // the parent rather than the layout's own top view, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // Attaches after inflation so the root still carries the LayoutParams built from parent
      // during inflation.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only once the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree, for example one created by a fragment from its
   * own layout. Lookups run in the listed order and stop at the first null. For example, if every
   * view up to btnConfirm exists but btnSignup is absent, id holds R.id.btnSignup at the break,
   * the later views are never looked up, and the exception message names btnSignup.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A labeled block rather than nested ifs, so every failing lookup jumps to the same error code
    // below with id already set.
    missingId: {
      // id is set before each lookup so that, after a break, it always names the view that was
      // just looked for.
      id = R.id.addressArrow;
      // findChildViewById searches the children of rootView, not rootView itself; it returns null
      // when the id is absent, and a view of a different class fails on this typed assignment with
      // ClassCastException.
      ImageView addressArrow = ViewBindings.findChildViewById(rootView, id);
      if (addressArrow == null) {
        break missingId;
      }

      id = R.id.addressEditLayout;
      LinearLayout addressEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressEditLayout == null) {
        break missingId;
      }

      id = R.id.addressExpand;
      LinearLayout addressExpand = ViewBindings.findChildViewById(rootView, id);
      if (addressExpand == null) {
        break missingId;
      }

      id = R.id.addressFact;
      MaterialAutoCompleteTextView addressFact = ViewBindings.findChildViewById(rootView, id);
      if (addressFact == null) {
        break missingId;
      }

      id = R.id.addressHint;
      TextView addressHint = ViewBindings.findChildViewById(rootView, id);
      if (addressHint == null) {
        break missingId;
      }

      id = R.id.addressInfo;
      TextView addressInfo = ViewBindings.findChildViewById(rootView, id);
      if (addressInfo == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressRegister;
      MaterialAutoCompleteTextView addressRegister = ViewBindings.findChildViewById(rootView, id);
      if (addressRegister == null) {
        break missingId;
      }

      id = R.id.appbar;
      Toolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bday;
      MaterialEditText bday = ViewBindings.findChildViewById(rootView, id);
      if (bday == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // btnSignup is a Button, while btnConfirm above is an ImageView; the layout elements must
      // match these classes.
      id = R.id.btnSignup;
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.contactArrow;
      ImageView contactArrow = ViewBindings.findChildViewById(rootView, id);
      if (contactArrow == null) {
        break missingId;
      }

      id = R.id.contactEditLayout;
      LinearLayout contactEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactEditLayout == null) {
        break missingId;
      }

      id = R.id.contactEmail;
      MaterialEditText contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contactExpand;
      LinearLayout contactExpand = ViewBindings.findChildViewById(rootView, id);
      if (contactExpand == null) {
        break missingId;
      }

      id = R.id.contactHint;
      TextView contactHint = ViewBindings.findChildViewById(rootView, id);
      if (contactHint == null) {
        break missingId;
      }

      id = R.id.contactInfo;
      TextView contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      // Same null check as the others; a custom view class that fails to load would stop inflation
      // earlier, not here.
      id = R.id.contactPhone;
      PhoneNumberEditText contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.country;
      MaterialEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.documentArrow;
      ImageView documentArrow = ViewBindings.findChildViewById(rootView, id);
      if (documentArrow == null) {
        break missingId;
      }

      id = R.id.documentBirthPlace;
      MaterialEditText documentBirthPlace = ViewBindings.findChildViewById(rootView, id);
      if (documentBirthPlace == null) {
        break missingId;
      }

      id = R.id.documentDate;
      MaterialEditText documentDate = ViewBindings.findChildViewById(rootView, id);
      if (documentDate == null) {
        break missingId;
      }

      id = R.id.documentEditLayout;
      LinearLayout documentEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentEditLayout == null) {
        break missingId;
      }

      id = R.id.documentExpand;
      LinearLayout documentExpand = ViewBindings.findChildViewById(rootView, id);
      if (documentExpand == null) {
        break missingId;
      }

      id = R.id.documentHint;
      TextView documentHint = ViewBindings.findChildViewById(rootView, id);
      if (documentHint == null) {
        break missingId;
      }

      id = R.id.documentInfo;
      TextView documentInfo = ViewBindings.findChildViewById(rootView, id);
      if (documentInfo == null) {
        break missingId;
      }

      id = R.id.documentLayout;
      LinearLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }

      id = R.id.documentNum;
      MaterialEditText documentNum = ViewBindings.findChildViewById(rootView, id);
      if (documentNum == null) {
        break missingId;
      }

      id = R.id.documentOffice;
      MaterialEditText documentOffice = ViewBindings.findChildViewById(rootView, id);
      if (documentOffice == null) {
        break missingId;
      }

      id = R.id.documentOfficeCode;
      MaterialAutoCompleteTextView documentOfficeCode = ViewBindings.findChildViewById(rootView, id);
      if (documentOfficeCode == null) {
        break missingId;
      }

      id = R.id.documentSer;
      MaterialEditText documentSer = ViewBindings.findChildViewById(rootView, id);
      if (documentSer == null) {
        break missingId;
      }

      id = R.id.documentType;
      MaterialEditText documentType = ViewBindings.findChildViewById(rootView, id);
      if (documentType == null) {
        break missingId;
      }

      id = R.id.driverArrow;
      ImageView driverArrow = ViewBindings.findChildViewById(rootView, id);
      if (driverArrow == null) {
        break missingId;
      }

      id = R.id.driverDate;
      MaterialEditText driverDate = ViewBindings.findChildViewById(rootView, id);
      if (driverDate == null) {
        break missingId;
      }

      id = R.id.driverEditLayout;
      LinearLayout driverEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverEditLayout == null) {
        break missingId;
      }

      id = R.id.driverExpand;
      LinearLayout driverExpand = ViewBindings.findChildViewById(rootView, id);
      if (driverExpand == null) {
        break missingId;
      }

      id = R.id.driverHint;
      TextView driverHint = ViewBindings.findChildViewById(rootView, id);
      if (driverHint == null) {
        break missingId;
      }

      id = R.id.driverInfo;
      TextView driverInfo = ViewBindings.findChildViewById(rootView, id);
      if (driverInfo == null) {
        break missingId;
      }

      id = R.id.driverLayout;
      LinearLayout driverLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverLayout == null) {
        break missingId;
      }

      id = R.id.driverNum;
      MaterialEditText driverNum = ViewBindings.findChildViewById(rootView, id);
      if (driverNum == null) {
        break missingId;
      }

      id = R.id.fill;
      FloatingActionButton fill = ViewBindings.findChildViewById(rootView, id);
      if (fill == null) {
        break missingId;
      }

      id = R.id.middleName;
      MaterialAutoCompleteTextView middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialAutoCompleteTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noMiddleName;
      CheckedTextView noMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (noMiddleName == null) {
        break missingId;
      }

      id = R.id.personArrow;
      ImageView personArrow = ViewBindings.findChildViewById(rootView, id);
      if (personArrow == null) {
        break missingId;
      }

      id = R.id.personEditLayout;
      LinearLayout personEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (personEditLayout == null) {
        break missingId;
      }

      id = R.id.personExpand;
      LinearLayout personExpand = ViewBindings.findChildViewById(rootView, id);
      if (personExpand == null) {
        break missingId;
      }

      id = R.id.personHint;
      TextView personHint = ViewBindings.findChildViewById(rootView, id);
      if (personHint == null) {
        break missingId;
      }

      id = R.id.personInfo;
      TextView personInfo = ViewBindings.findChildViewById(rootView, id);
      if (personInfo == null) {
        break missingId;
      }

      id = R.id.personLayout;
      LinearLayout personLayout = ViewBindings.findChildViewById(rootView, id);
      if (personLayout == null) {
        break missingId;
      }

      id = R.id.resident;
      CheckedTextView resident = ViewBindings.findChildViewById(rootView, id);
      if (resident == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.sex;
      MaterialEditText sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The last lookup; passing it means all 57 views were found.
      id = R.id.surname;
      MaterialAutoCompleteTextView surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      // rootView is cast only after all views were found, so a root that is not a RelativeLayout
      // throws ClassCastException even though every child was present.
      return new FragmentRegisterBinding((RelativeLayout) rootView, addressArrow, addressEditLayout,
          addressExpand, addressFact, addressHint, addressInfo, addressLayout, addressRegister,
          appbar, bday, btnConfirm, btnSignup, contactArrow, contactEditLayout, contactEmail,
          contactExpand, contactHint, contactInfo, contactLayout, contactPhone, country,
          documentArrow, documentBirthPlace, documentDate, documentEditLayout, documentExpand,
          documentHint, documentInfo, documentLayout, documentNum, documentOffice, documentOfficeCode,
          documentSer, documentType, driverArrow, driverDate, driverEditLayout, driverExpand,
          driverHint, driverInfo, driverLayout, driverNum, fill, middleName, name, noMiddleName,
          personArrow, personEditLayout, personExpand, personHint, personInfo, personLayout,
          resident, scroller, sex, spinner, surname);
    }
    // Reached only through a break, so id is the first missing view's id; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message naming the view, raised at bind time so a layout and
    // binding that disagree fail at once rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
