/*
 * Holds the card for one traveller entry in an insurance form, with a CardView root. The card has
 * first name, second name, passport number and birthday inputs plus a delete icon. The inflate
 * overloads create the tree from listitem_travel_insurance and pass it to bind, which resolves
 * seven required children by id in declaration order. The first missing child stops the lookup,
 * and its resource name goes into a NullPointerException. Otherwise every reference is stored in a
 * final field, so each binding stays tied to the single view tree it was built from.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;

@SuppressWarnings("unused")
public final class ListitemTravelInsuranceBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final RelativeLayout birthday;

    @NonNull
    public final Button birthdaySelector;

    @NonNull
    public final MaterialEditText birthdayValue;

    @NonNull
    public final ImageView btnDelete;

    @NonNull
    public final MaterialEditText firstNameValue;

    @NonNull
    public final MaterialEditText numPassportValue;

    @NonNull
    public final MaterialEditText secondNameValue;

    private ListitemTravelInsuranceBinding(@NonNull CardView rootView, @NonNull RelativeLayout birthday,
            @NonNull Button birthdaySelector, @NonNull MaterialEditText birthdayValue, @NonNull ImageView btnDelete,
            @NonNull MaterialEditText firstNameValue, @NonNull MaterialEditText numPassportValue,
            @NonNull MaterialEditText secondNameValue) {
        this.rootView = rootView;
        this.birthday = birthday;
        this.birthdaySelector = birthdaySelector;
        this.birthdayValue = birthdayValue;
        this.btnDelete = btnDelete;
        this.firstNameValue = firstNameValue;
        this.numPassportValue = numPassportValue;
        this.secondNameValue = secondNameValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemTravelInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent is used and the root is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemTravelInsuranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters even though attachToRoot is false. addView below
        // does the attaching, so the parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.listitem_travel_insurance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemTravelInsuranceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each step overwrites id before its lookup, so after a break id holds exactly the missing
        // child. For example, with only birthdayValue absent, birthday and birthdaySelector are
        // found first and then birthdayValue is reported.
        missingId: {
            id = R.id.birthday;
            RelativeLayout birthday = ViewBindings.findChildViewById(rootView, id);
            if (birthday == null) {
                break missingId;
            }

            id = R.id.birthdaySelector;
            Button birthdaySelector = ViewBindings.findChildViewById(rootView, id);
            if (birthdaySelector == null) {
                break missingId;
            }

            id = R.id.birthdayValue;
            MaterialEditText birthdayValue = ViewBindings.findChildViewById(rootView, id);
            if (birthdayValue == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.firstNameValue;
            MaterialEditText firstNameValue = ViewBindings.findChildViewById(rootView, id);
            if (firstNameValue == null) {
                break missingId;
            }

            id = R.id.numPassportValue;
            MaterialEditText numPassportValue = ViewBindings.findChildViewById(rootView, id);
            if (numPassportValue == null) {
                break missingId;
            }

            id = R.id.secondNameValue;
            MaterialEditText secondNameValue = ViewBindings.findChildViewById(rootView, id);
            if (secondNameValue == null) {
                break missingId;
            }

            // This line is reached only after all seven lookups succeed. The cast fails with
            // ClassCastException if the root is not a CardView.
            return new ListitemTravelInsuranceBinding((CardView) rootView, birthday, birthdaySelector, birthdayValue,
                    btnDelete, firstNameValue, numPassportValue, secondNameValue);
        }
        // Converts the id to a name of the form package:id/entry so the message identifies which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
