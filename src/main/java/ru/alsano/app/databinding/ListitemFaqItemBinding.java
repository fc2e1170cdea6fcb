/*
 * Binds a RelativeLayout-rooted list-item layout with a LinearLayout, btnCallOperator, and two
 * TextViews, faqAnswer and faqQuestion. The inflate overloads inflate R.layout.listitem_faq_item
 * and hand the root to bind, which resolves the three children before the private constructor
 * runs.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ListitemFaqItemBinding implements ViewBinding {
    public final LinearLayout btnCallOperator;
    public final TextView faqAnswer;
    public final TextView faqQuestion;
    private final RelativeLayout rootView;

    private ListitemFaqItemBinding(RelativeLayout rootView, LinearLayout btnCallOperator, TextView faqAnswer, TextView faqQuestion) {
        this.rootView = rootView;
        this.btnCallOperator = btnCallOperator;
        this.faqAnswer = faqAnswer;
        this.faqQuestion = faqQuestion;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ListitemFaqItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is kept out of the inflater call so that inflate returns the item root to bind.
     * parent may be null only when attachToParent is false.
     */
    public static ListitemFaqItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_faq_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is btnCallOperator, faqAnswer, faqQuestion, and each search runs only if
     * the one before it succeeded. For instance, if btnCallOperator and faqAnswer exist but
     * faqQuestion does not, the exception names faqQuestion after two successful lookups.
     */
    public static ListitemFaqItemBinding bind(View rootView) {
        String missingId;
        // btnCallOperator is cast to LinearLayout, so a view of another type under that id throws
        // ClassCastException rather than reaching the missing-view path.
        LinearLayout btnCallOperator = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnCallOperator);
        if (btnCallOperator == null) {
            missingId = rootView.getResources().getResourceName(R.id.btnCallOperator);
        } else {
            TextView faqAnswer = (TextView) ViewBindings.findChildViewById(rootView, R.id.faqAnswer);
            if (faqAnswer != null) {
                TextView faqQuestion = (TextView) ViewBindings.findChildViewById(rootView, R.id.faqQuestion);
                if (faqQuestion != null) {
                    return new ListitemFaqItemBinding((RelativeLayout) rootView, btnCallOperator, faqAnswer, faqQuestion);
                }
                missingId = rootView.getResources().getResourceName(R.id.faqQuestion);
            } else {
                missingId = rootView.getResources().getResourceName(R.id.faqAnswer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
