/*
 * Gathers the views of the fragment_k_assident_scheme_europrotocol layout into typed fields: a
 * next button, four cards, four images, five body and three heading text views, and an included
 * photo layout. inflate builds the tree from that layout and passes its top view to bind. bind
 * resolves eighteen child IDs one after another and constructs the binding only when none is
 * missing. The photo child is wrapped in a PhotoItemEuroprotocolBinding as soon as it is found.
 * Any absent view ends the chain with a NullPointerException naming that ID, and the top element
 * must be a FrameLayout.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alsano.app.R;

public final class FragmentKAssidentSchemeEuroprotocolBinding implements ViewBinding {
    public final MaterialButton btnNext;
    /**
     * The four CardView fields share one type, so the compiler cannot catch two of them swapped in
     * the positional constructor call in bind. That call must list them in parameter order: Four,
     * One, Three, Two.
     */
    public final CardView cvSchemeFour;
    public final CardView cvSchemeOne;
    public final CardView cvSchemeThree;
    public final CardView cvSchemeTwo;
    /**
     * The same positional-order rule applies to the four ImageView fields, declared and passed as
     * Four, One, Three, Two.
     */
    public final ImageView ivFour;
    public final ImageView ivOne;
    public final ImageView ivThree;
    public final ImageView ivTwo;
    /**
     * A nested binding created from the view under R.id.photo; the included layout's views are
     * reached through this object's fields.
     */
    public final PhotoItemEuroprotocolBinding photo;
    /**
     * Eight TextView fields follow, five body and three heading. Because they share one type, a
     * misordered constructor argument among them compiles and wires the wrong view.
     */
    public final TextView tvBodyFive;
    public final TextView tvBodyFour;
    public final TextView tvBodyOne;
    public final TextView tvBodyThree;
    public final TextView tvBodyTwo;
    public final TextView tvHeadOne;
    public final TextView tvHeadThree;
    public final TextView tvHeadTwo;
    /**
     * Returned by getRoot as a FrameLayout; it is the view bind received, cast once in the final
     * constructor call.
     */
    private final FrameLayout rootView;

    /**
     * Private and called only from bind once all eighteen views are non-null; each argument is
     * stored in the field of the same name.
     */
    private FragmentKAssidentSchemeEuroprotocolBinding(FrameLayout rootView, MaterialButton btnNext, CardView cvSchemeFour, CardView cvSchemeOne, CardView cvSchemeThree, CardView cvSchemeTwo, ImageView ivFour, ImageView ivOne, ImageView ivThree, ImageView ivTwo, PhotoItemEuroprotocolBinding photo, TextView tvBodyFive, TextView tvBodyFour, TextView tvBodyOne, TextView tvBodyThree, TextView tvBodyTwo, TextView tvHeadOne, TextView tvHeadThree, TextView tvHeadTwo) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.cvSchemeFour = cvSchemeFour;
        this.cvSchemeOne = cvSchemeOne;
        this.cvSchemeThree = cvSchemeThree;
        this.cvSchemeTwo = cvSchemeTwo;
        this.ivFour = ivFour;
        this.ivOne = ivOne;
        this.ivThree = ivThree;
        this.ivTwo = ivTwo;
        this.photo = photo;
        this.tvBodyFive = tvBodyFive;
        this.tvBodyFour = tvBodyFour;
        this.tvBodyOne = tvBodyOne;
        this.tvBodyThree = tvBodyThree;
        this.tvBodyTwo = tvBodyTwo;
        this.tvHeadOne = tvHeadOne;
        this.tvHeadThree = tvHeadThree;
        this.tvHeadTwo = tvHeadTwo;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentKAssidentSchemeEuroprotocolBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to add getRoot() to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    public static FragmentKAssidentSchemeEuroprotocolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's own top element,
        // which bind expects; the parent, when given, only provides layout parameters.
        View root = inflater.inflate(R.layout.fragment_k_assident_scheme_europrotocol, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each null check guards the next lookup, and i is reassigned just before each one, so falling
     * out of the nest leaves i at the first missing ID. For example, with cv_scheme_three missing,
     * the three earlier lookups pass, i becomes R.id.cv_scheme_three, and the exception names it.
     */
    public static FragmentKAssidentSchemeEuroprotocolBinding bind(View rootView) {
        int i = R.id.btn_next;
        MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_next);
        if (btnNext != null) {
            i = R.id.cv_scheme_four;
            CardView cvSchemeFour = (CardView) ViewBindings.findChildViewById(rootView, R.id.cv_scheme_four);
            if (cvSchemeFour != null) {
                i = R.id.cv_scheme_one;
                CardView cvSchemeOne = (CardView) ViewBindings.findChildViewById(rootView, R.id.cv_scheme_one);
                if (cvSchemeOne != null) {
                    i = R.id.cv_scheme_three;
                    CardView cvSchemeThree = (CardView) ViewBindings.findChildViewById(rootView, R.id.cv_scheme_three);
                    if (cvSchemeThree != null) {
                        i = R.id.cv_scheme_two;
                        CardView cvSchemeTwo = (CardView) ViewBindings.findChildViewById(rootView, R.id.cv_scheme_two);
                        if (cvSchemeTwo != null) {
                            i = R.id.iv_four;
                            ImageView ivFour = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_four);
                            if (ivFour != null) {
                                i = R.id.iv_one;
                                ImageView ivOne = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_one);
                                if (ivOne != null) {
                                    i = R.id.iv_three;
                                    ImageView ivThree = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_three);
                                    if (ivThree != null) {
                                        i = R.id.iv_two;
                                        ImageView ivTwo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_two);
                                        if (ivTwo != null) {
                                            i = R.id.photo;
                                            // Looked up as a plain View with no cast; its typed
                                            // access comes from the nested binding made on the
                                            // next line.
                                            View photo = ViewBindings.findChildViewById(rootView, R.id.photo);
                                            if (photo != null) {
                                                // Created before the tv_body_five lookup, so it
                                                // exists even when a later text view is missing and
                                                // bind goes on to throw.
                                                PhotoItemEuroprotocolBinding bindPhoto = PhotoItemEuroprotocolBinding.bind(photo);
                                                i = R.id.tv_body_five;
                                                TextView tvBodyFive = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_body_five);
                                                if (tvBodyFive != null) {
                                                    i = R.id.tv_body_four;
                                                    TextView tvBodyFour = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_body_four);
                                                    if (tvBodyFour != null) {
                                                        i = R.id.tv_body_one;
                                                        TextView tvBodyOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_body_one);
                                                        if (tvBodyOne != null) {
                                                            i = R.id.tv_body_three;
                                                            TextView tvBodyThree = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_body_three);
                                                            if (tvBodyThree != null) {
                                                                i = R.id.tv_body_two;
                                                                TextView tvBodyTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_body_two);
                                                                if (tvBodyTwo != null) {
                                                                    i = R.id.tv_head_one;
                                                                    TextView tvHeadOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_head_one);
                                                                    if (tvHeadOne != null) {
                                                                        i = R.id.tv_head_three;
                                                                        TextView tvHeadThree = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_head_three);
                                                                        if (tvHeadThree != null) {
                                                                            i = R.id.tv_head_two;
                                                                            // tv_head_two is the last ID checked; only when it
                                                                            // is found is the binding built.
                                                                            TextView tvHeadTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_head_two);
                                                                            if (tvHeadTwo != null) {
                                                                                // The cast requires the layout's top element to be a
                                                                                // FrameLayout; otherwise ClassCastException replaces
                                                                                // the missing-view exception.
                                                                                return new FragmentKAssidentSchemeEuroprotocolBinding((FrameLayout) rootView, btnNext, cvSchemeFour, cvSchemeOne, cvSchemeThree, cvSchemeTwo, ivFour, ivOne, ivThree, ivTwo, bindPhoto, tvBodyFive, tvBodyFour, tvBodyOne, tvBodyThree, tvBodyTwo, tvHeadOne, tvHeadThree, tvHeadTwo);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of i, the first ID whose lookup
        // failed, to make the message readable.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
