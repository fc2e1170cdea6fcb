/*
 * Holds typed references to the views of the intro screen layout, so callers reach them through
 * fields instead of repeated lookups. The inflate methods build the tree from
 * R.layout.fragment_intro and pass its top view to bind. bind finds each required child by ID in a
 * fixed order, checks that it is present and casts it to its widget type. Only when every lookup
 * succeeds does bind call the private constructor, so an instance never holds a null view. The top
 * view is a RelativeLayout, exposed both by getRoot and by introTopRoot.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;
import ru.alsano.app.component.indication.ResoIndicator;

public final class FragmentIntroBinding implements ViewBinding {
    public final TextView introBtnSkip;
    /**
     * bind casts the view under intro_indicator to this project widget, so the layout must declare
     * ResoIndicator or a subclass there.
     */
    public final ResoIndicator introIndicator;
    public final LinearLayout introInfoRoot;
    public final ImageView introLogo;
    public final TextView introPageDetails;
    public final TextView introPageTitle;
    public final ImageView introPager;
    public final FrameLayout introPagerRoot;
    public final ImageView introPhone;
    public final ImageView introPhoneBottomline;
    /**
     * Never looked up by ID: bind stores the top view itself here, so introTopRoot and getRoot()
     * return the same object.
     */
    public final RelativeLayout introTopRoot;
    private final RelativeLayout rootView;

    /**
     * Private so that only bind creates instances, after every view has passed its null check; the
     * arguments are stored as given.
     */
    private FragmentIntroBinding(RelativeLayout rootView, TextView introBtnSkip, ResoIndicator introIndicator, LinearLayout introInfoRoot, ImageView introLogo, TextView introPageDetails, TextView introPageTitle, ImageView introPager, FrameLayout introPagerRoot, ImageView introPhone, ImageView introPhoneBottomline, RelativeLayout introTopRoot) {
        this.rootView = rootView;
        this.introBtnSkip = introBtnSkip;
        this.introIndicator = introIndicator;
        this.introInfoRoot = introInfoRoot;
        this.introLogo = introLogo;
        this.introPageDetails = introPageDetails;
        this.introPageTitle = introPageTitle;
        this.introPager = introPager;
        this.introPagerRoot = introPagerRoot;
        this.introPhone = introPhone;
        this.introPhoneBottomline = introPhoneBottomline;
        this.introTopRoot = introTopRoot;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the top element's layout_ attributes have no container to
     * resolve against, and the view is left unattached.
     */
    public static FragmentIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the inflated view rather than the
        // parent. The parent, if given, only supplies layout parameters, and attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.fragment_intro, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the previous one found its view. i is set just before each lookup,
     * so on failure it holds the first missing ID: if intro_logo is absent, i is R.id.intro_logo
     * when the nesting falls through. A view of the wrong class fails its cast with
     * ClassCastException instead.
     */
    public static FragmentIntroBinding bind(View rootView) {
        int i = R.id.intro_btn_skip;
        TextView introBtnSkip = (TextView) ViewBindings.findChildViewById(rootView, R.id.intro_btn_skip);
        if (introBtnSkip != null) {
            i = R.id.intro_indicator;
            ResoIndicator introIndicator = (ResoIndicator) ViewBindings.findChildViewById(rootView, R.id.intro_indicator);
            if (introIndicator != null) {
                i = R.id.intro_info_root;
                LinearLayout introInfoRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.intro_info_root);
                if (introInfoRoot != null) {
                    i = R.id.intro_logo;
                    ImageView introLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.intro_logo);
                    if (introLogo != null) {
                        i = R.id.intro_page_details;
                        TextView introPageDetails = (TextView) ViewBindings.findChildViewById(rootView, R.id.intro_page_details);
                        if (introPageDetails != null) {
                            i = R.id.intro_page_title;
                            TextView introPageTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.intro_page_title);
                            if (introPageTitle != null) {
                                i = R.id.intro_pager;
                                ImageView introPager = (ImageView) ViewBindings.findChildViewById(rootView, R.id.intro_pager);
                                if (introPager != null) {
                                    i = R.id.intro_pager_root;
                                    FrameLayout introPagerRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.intro_pager_root);
                                    if (introPagerRoot != null) {
                                        i = R.id.intro_phone;
                                        ImageView introPhone = (ImageView) ViewBindings.findChildViewById(rootView, R.id.intro_phone);
                                        if (introPhone != null) {
                                            i = R.id.intro_phone_bottomline;
                                            ImageView introPhoneBottomline = (ImageView) ViewBindings.findChildViewById(rootView, R.id.intro_phone_bottomline);
                                            if (introPhoneBottomline != null) {
                                                // The top view itself is used as intro_top_root, so
                                                // i is never set to that ID. Both this cast and the
                                                // one in the constructor call need the layout's top
                                                // element to be a RelativeLayout.
                                                RelativeLayout introTopRoot = (RelativeLayout) rootView;
                                                return new FragmentIntroBinding((RelativeLayout) rootView, introBtnSkip, introIndicator, introInfoRoot, introLogo, introPageDetails, introPageTitle, introPager, introPagerRoot, introPhone, introPhoneBottomline, introTopRoot);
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
        // Reached only when a lookup returned null; getResourceName turns the integer ID into its
        // full package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
