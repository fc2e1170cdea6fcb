/*
 * Compound view that inflates a single-line layout into itself and exposes its title text. Callers
 * set the text with setTitle and show or remove a trailing arrow drawable with showActionIcon.
 */
package ru.alsano.app.component.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.alsano.app.R;
import ru.alsano.app.databinding.ViewItemSinglelineBinding;

public class SingleLineItem extends FrameLayout {
    /**
     * Set by configure in every constructor, so it is non-null once construction finishes.
     */
    ViewItemSinglelineBinding binding;

    public SingleLineItem(@NonNull Context context) {
        super(context);
        configure();
    }

    private void configure() {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        this.binding = ViewItemSinglelineBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public SingleLineItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public SingleLineItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    public SingleLineItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        configure();
    }

    public void showActionIcon(boolean show) {
        // A resource id of 0 means no drawable, so passing false removes the arrow instead of
        // leaving the previous one in place.
        int right = show ? R.drawable.ic_tapformore_right : 0;
        this.binding.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, right, 0);
    }

    public void setTitle(String title) {
        this.binding.title.setText(title);
    }
}
