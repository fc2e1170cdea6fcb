/*
 * Binds the fragment_gletter_specialist_reques_params layout to typed references through the same
 * inflate, bind and constructor path. bind looks up seventeen child views by id under a
 * RelativeLayout root and stores them in public final fields. Any missing id ends in an exception
 * naming that id, so a binding exists only when every view is present. Instead of the plan and
 * prescript groups, this layout has a single lpuBlock, lpuName and lpuValue group, and it has no
 * serviceValue field.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.OpaqueProgressSpinner;

/**
 * All fields are final and assigned once in the private constructor, which only bind calls.
 */
public final class FragmentGletterSpecialistRequesParamsBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout actionsRoot;

    @NonNull
    public final Button btnRequestGuaranteeLetter;

    @NonNull
    public final MaterialEditText commentsValue;

    @NonNull
    public final MaterialEditText contactPersonValue;

    @NonNull
    public final MaterialEditText contactPhoneValue;

    @NonNull
    public final LinearLayout dateBlock;

    @NonNull
    public final TextView dateValue;

    @NonNull
    public final TextView info2;

    /**
     * lpuBlock, lpuName and lpuValue are looked up by ids of the same names, so renaming one in
     * the layout means changing the R.id reference in bind as well.
     */
    @NonNull
    public final LinearLayout lpuBlock;

    @NonNull
    public final TextView lpuName;

    @NonNull
    public final TextView lpuValue;

    @NonNull
    public final ScrollView mainMenuScroller;

    @NonNull
    public final MaterialEditText reasonValue;

    @NonNull
    public final LinearLayout specialistBlock;

    @NonNull
    public final TextView specialistName;

    @NonNull
    public final TextView specialistValue;

    @NonNull
    public final OpaqueProgressSpinner spinner;

    /**
     * Argument order must match the call in bind: six parameters are TextView and five are
     * MaterialEditText, so a swap compiles but binds the wrong views.
     */
    private FragmentGletterSpecialistRequesParamsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout actionsRoot, @NonNull Button btnRequestGuaranteeLetter,
            @NonNull MaterialEditText commentsValue, @NonNull MaterialEditText contactPersonValue,
            @NonNull MaterialEditText contactPhoneValue, @NonNull LinearLayout dateBlock,
            @NonNull TextView dateValue, @NonNull TextView info2, @NonNull LinearLayout lpuBlock,
            @NonNull TextView lpuName, @NonNull TextView lpuValue, @NonNull ScrollView mainMenuScroller,
            @NonNull MaterialEditText reasonValue, @NonNull LinearLayout specialistBlock,
            @NonNull TextView specialistName, @NonNull TextView specialistValue,
            @NonNull OpaqueProgressSpinner spinner) {
        this.rootView = rootView;
        this.actionsRoot = actionsRoot;
        this.btnRequestGuaranteeLetter = btnRequestGuaranteeLetter;
        this.commentsValue = commentsValue;
        this.contactPersonValue = contactPersonValue;
        this.contactPhoneValue = contactPhoneValue;
        this.dateBlock = dateBlock;
        this.dateValue = dateValue;
        this.info2 = info2;
        this.lpuBlock = lpuBlock;
        this.lpuName = lpuName;
        this.lpuValue = lpuValue;
        this.mainMenuScroller = mainMenuScroller;
        this.reasonValue = reasonValue;
        this.specialistBlock = specialistBlock;
        this.specialistName = specialistName;
        this.specialistValue = specialistValue;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGletterSpecialistRequesParamsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, leaving attachment to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGletterSpecialistRequesParamsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs;
        // the parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_gletter_specialist_reques_params, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout containing all seventeen ids; lookups search below
     * rootView through ViewBindings.findChildViewById.
     */
    @NonNull
    public static FragmentGletterSpecialistRequesParamsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // A failed check breaks out of this block, skipping the return, and falls to the throw
        // with id still set to the id that was not found.
        missingId: {
            id = R.id.actionsRoot;
            // If the layout uses another widget class for this id, the assignment throws
            // ClassCastException instead of reaching the null check.
            LinearLayout actionsRoot = ViewBindings.findChildViewById(rootView, id);
            if (actionsRoot == null) {
                break missingId;
            }

            id = R.id.btnRequestGuaranteeLetter;
            Button btnRequestGuaranteeLetter = ViewBindings.findChildViewById(rootView, id);
            if (btnRequestGuaranteeLetter == null) {
                break missingId;
            }

            id = R.id.commentsValue;
            MaterialEditText commentsValue = ViewBindings.findChildViewById(rootView, id);
            if (commentsValue == null) {
                break missingId;
            }

            id = R.id.contactPersonValue;
            MaterialEditText contactPersonValue = ViewBindings.findChildViewById(rootView, id);
            if (contactPersonValue == null) {
                break missingId;
            }

            id = R.id.contactPhoneValue;
            MaterialEditText contactPhoneValue = ViewBindings.findChildViewById(rootView, id);
            if (contactPhoneValue == null) {
                break missingId;
            }

            id = R.id.dateBlock;
            LinearLayout dateBlock = ViewBindings.findChildViewById(rootView, id);
            if (dateBlock == null) {
                break missingId;
            }

            id = R.id.dateValue;
            TextView dateValue = ViewBindings.findChildViewById(rootView, id);
            if (dateValue == null) {
                break missingId;
            }

            id = R.id.info2;
            TextView info2 = ViewBindings.findChildViewById(rootView, id);
            if (info2 == null) {
                break missingId;
            }

            // Example: with every view up to info2 found and lpuBlock absent, the break leaves id
            // as R.id.lpuBlock, and the remaining nine lookups never run.
            id = R.id.lpuBlock;
            LinearLayout lpuBlock = ViewBindings.findChildViewById(rootView, id);
            if (lpuBlock == null) {
                break missingId;
            }

            id = R.id.lpuName;
            TextView lpuName = ViewBindings.findChildViewById(rootView, id);
            if (lpuName == null) {
                break missingId;
            }

            id = R.id.lpuValue;
            TextView lpuValue = ViewBindings.findChildViewById(rootView, id);
            if (lpuValue == null) {
                break missingId;
            }

            id = R.id.mainMenuScroller;
            ScrollView mainMenuScroller = ViewBindings.findChildViewById(rootView, id);
            if (mainMenuScroller == null) {
                break missingId;
            }

            id = R.id.reasonValue;
            MaterialEditText reasonValue = ViewBindings.findChildViewById(rootView, id);
            if (reasonValue == null) {
                break missingId;
            }

            id = R.id.specialistBlock;
            LinearLayout specialistBlock = ViewBindings.findChildViewById(rootView, id);
            if (specialistBlock == null) {
                break missingId;
            }

            id = R.id.specialistName;
            TextView specialistName = ViewBindings.findChildViewById(rootView, id);
            if (specialistName == null) {
                break missingId;
            }

            id = R.id.specialistValue;
            TextView specialistValue = ViewBindings.findChildViewById(rootView, id);
            if (specialistValue == null) {
                break missingId;
            }

            id = R.id.spinner;
            OpaqueProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // Runs only after all seventeen lookups succeed; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new FragmentGletterSpecialistRequesParamsBinding((RelativeLayout) rootView, actionsRoot,
                    btnRequestGuaranteeLetter, commentsValue, contactPersonValue, contactPhoneValue, dateBlock,
                    dateValue, info2, lpuBlock, lpuName, lpuValue, mainMenuScroller, reasonValue, specialistBlock,
                    specialistName, specialistValue, spinner);
        }
        // The resource name has the package:type/entry form, so the message ends with id/ and the
        // missing entry, such as id/lpuBlock.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
