/*
 * Binds the fragment_gletter_service_reques_params layout to typed references. inflate builds the
 * view tree from that layout and hands its root to bind. bind looks up twenty-one child views by
 * id and passes them, with the root cast to RelativeLayout, to the private constructor. Callers
 * then read the views through the public final fields and getRoot. bind also accepts a tree
 * inflated elsewhere if it holds every id it looks for, but one absent view fails the whole bind
 * instead of giving a partial binding.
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
 * Immutable once built: every field is final and set only by the private constructor, so a binding
 * never switches to other views, and inflating again gives a new binding object.
 */
public final class FragmentGletterServiceRequesParamsBinding implements ViewBinding {

    /**
     * Private and typed as RelativeLayout so getRoot can return the concrete type; the cast in
     * bind is what guarantees that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout actionsRoot;

    @NonNull
    public final Button btnRequestGuaranteeLetter;

    /**
     * This and the other MaterialEditText fields are typed by the library class, so its API is
     * reachable without casting.
     */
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

    @NonNull
    public final LinearLayout lpuPlanBlock;

    @NonNull
    public final TextView lpuPlanName;

    @NonNull
    public final TextView lpuPlanValue;

    @NonNull
    public final LinearLayout lpuPrescriptBlock;

    @NonNull
    public final TextView lpuPrescriptName;

    @NonNull
    public final TextView lpuPrescriptValue;

    @NonNull
    public final ScrollView mainMenuScroller;

    @NonNull
    public final MaterialEditText reasonValue;

    @NonNull
    public final MaterialEditText serviceValue;

    @NonNull
    public final LinearLayout specialistBlock;

    @NonNull
    public final TextView specialistName;

    @NonNull
    public final TextView specialistValue;

    @NonNull
    public final OpaqueProgressSpinner spinner;

    /**
     * Private, so bind is the only way in. Arguments must stay in the same order as the call in
     * bind: eight parameters are TextView and five are LinearLayout, so a swap would still compile
     * but wire fields to the wrong views.
     */
    private FragmentGletterServiceRequesParamsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout actionsRoot, @NonNull Button btnRequestGuaranteeLetter,
            @NonNull MaterialEditText commentsValue, @NonNull MaterialEditText contactPersonValue,
            @NonNull MaterialEditText contactPhoneValue, @NonNull LinearLayout dateBlock,
            @NonNull TextView dateValue, @NonNull TextView info2, @NonNull LinearLayout lpuPlanBlock,
            @NonNull TextView lpuPlanName, @NonNull TextView lpuPlanValue,
            @NonNull LinearLayout lpuPrescriptBlock, @NonNull TextView lpuPrescriptName,
            @NonNull TextView lpuPrescriptValue, @NonNull ScrollView mainMenuScroller,
            @NonNull MaterialEditText reasonValue, @NonNull MaterialEditText serviceValue,
            @NonNull LinearLayout specialistBlock, @NonNull TextView specialistName,
            @NonNull TextView specialistValue, @NonNull OpaqueProgressSpinner spinner) {
        this.rootView = rootView;
        this.actionsRoot = actionsRoot;
        this.btnRequestGuaranteeLetter = btnRequestGuaranteeLetter;
        this.commentsValue = commentsValue;
        this.contactPersonValue = contactPersonValue;
        this.contactPhoneValue = contactPhoneValue;
        this.dateBlock = dateBlock;
        this.dateValue = dateValue;
        this.info2 = info2;
        this.lpuPlanBlock = lpuPlanBlock;
        this.lpuPlanName = lpuPlanName;
        this.lpuPlanValue = lpuPlanValue;
        this.lpuPrescriptBlock = lpuPrescriptBlock;
        this.lpuPrescriptName = lpuPrescriptName;
        this.lpuPrescriptValue = lpuPrescriptValue;
        this.mainMenuScroller = mainMenuScroller;
        this.reasonValue = reasonValue;
        this.serviceValue = serviceValue;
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
    public static FragmentGletterServiceRequesParamsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is attached
        // nowhere; the caller adds it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGletterServiceRequesParamsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are built for that container, but
        // attachToRoot is always false here. If it were true, inflate would return the parent
        // instead of the layout's own root, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.fragment_gletter_service_reques_params, parent, false);
        // attachToParent true requires a non-null parent; with a null parent the addView call
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds all the ids below. rootView itself must be a
     * RelativeLayout, or the cast in the return throws ClassCastException.
     */
    @NonNull
    public static FragmentGletterServiceRequesParamsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labelled block lets each failed check jump past the return to the shared throw
        // below; id always holds the last id tried, which after a break is the missing one.
        missingId: {
            id = R.id.actionsRoot;
            // findChildViewById hands back the found view cast to this local's type, so if the
            // layout declares another widget class for this id, the assignment throws
            // ClassCastException instead of breaking out.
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

            // Example: with the first three views found but contactPersonValue absent, id is
            // R.id.contactPersonValue when the break runs, the later lookups are skipped, and the
            // message names contactPersonValue.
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

            id = R.id.lpuPlanBlock;
            LinearLayout lpuPlanBlock = ViewBindings.findChildViewById(rootView, id);
            if (lpuPlanBlock == null) {
                break missingId;
            }

            id = R.id.lpuPlanName;
            TextView lpuPlanName = ViewBindings.findChildViewById(rootView, id);
            if (lpuPlanName == null) {
                break missingId;
            }

            id = R.id.lpuPlanValue;
            TextView lpuPlanValue = ViewBindings.findChildViewById(rootView, id);
            if (lpuPlanValue == null) {
                break missingId;
            }

            id = R.id.lpuPrescriptBlock;
            LinearLayout lpuPrescriptBlock = ViewBindings.findChildViewById(rootView, id);
            if (lpuPrescriptBlock == null) {
                break missingId;
            }

            id = R.id.lpuPrescriptName;
            TextView lpuPrescriptName = ViewBindings.findChildViewById(rootView, id);
            if (lpuPrescriptName == null) {
                break missingId;
            }

            id = R.id.lpuPrescriptValue;
            TextView lpuPrescriptValue = ViewBindings.findChildViewById(rootView, id);
            if (lpuPrescriptValue == null) {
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

            id = R.id.serviceValue;
            MaterialEditText serviceValue = ViewBindings.findChildViewById(rootView, id);
            if (serviceValue == null) {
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

            // Reached only when all twenty-one lookups succeed; the root cast happens here, after
            // the id checks, so a wrong root type surfaces only at this step.
            return new FragmentGletterServiceRequesParamsBinding((RelativeLayout) rootView, actionsRoot,
                    btnRequestGuaranteeLetter, commentsValue, contactPersonValue, contactPhoneValue, dateBlock,
                    dateValue, info2, lpuPlanBlock, lpuPlanName, lpuPlanValue, lpuPrescriptBlock, lpuPrescriptName,
                    lpuPrescriptValue, mainMenuScroller, reasonValue, serviceValue, specialistBlock, specialistName,
                    specialistValue, spinner);
        }
        // getResourceName gives the full package:type/entry name, so the message ends with id/ and
        // the missing entry, for example id/contactPersonValue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
