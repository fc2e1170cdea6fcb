/*
 * FrameLayout wrapper that inflates a RecyclerView together with a stub title view and forwards
 * adapter, layout manager and fixed-size settings to the inner list. The stub is shown or hidden
 * on its own: showing it never hides the RecyclerView and only changes the title's visibility.
 * Subclasses therefore decide when an empty state applies.
 */
package ru.alsano.app.component.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.alsano.app.databinding.ViewRecyclerviewWithStubBinding;

public class RecyclerViewWithStub extends FrameLayout {
    /**
     * Protected so subclasses can reach the inflated views. It is filled by configure in each
     * constructor before any subclass constructor body runs.
     */
    protected ViewRecyclerviewWithStubBinding binding;

    public RecyclerViewWithStub(@androidx.annotation.NonNull Context context) {
        super(context);
        configure();
    }

    public RecyclerViewWithStub(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public RecyclerViewWithStub(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    public RecyclerViewWithStub(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        configure();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.binding.recyclerview.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.binding.recyclerview.setLayoutManager(layoutManager);
    }

    public void setHasFixedSize(boolean b) {
        this.binding.recyclerview.setHasFixedSize(b);
    }

    private void configure() {
        this.binding = ViewRecyclerviewWithStubBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public RecyclerView getRecyclerView() {
        return this.binding.recyclerview;
    }

    public void showStub(int message) {
        // Clears any icon left by the two-argument overload, so a text-only stub never shows an
        // old image.
        this.binding.stubTitle.setText(message);
        this.binding.stubTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

        showStub();
    }

    public void showStub(@DrawableRes int icon, int message) {
        this.binding.stubTitle.setText(message);
        // The icon goes in the top slot, which places it above the message. The start, end and
        // bottom slots stay empty.
        this.binding.stubTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                icon, 0, 0);
        showStub();
    }

    public void showStub() {
        this.binding.stubTitle.setVisibility(View.VISIBLE);
    }

    public void hideStub() {
        // GONE rather than INVISIBLE, so the hidden stub takes no space in the layout.
        this.binding.stubTitle.setVisibility(View.GONE);
    }
}
