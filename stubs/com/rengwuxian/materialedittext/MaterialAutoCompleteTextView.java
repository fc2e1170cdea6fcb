// Replaces MaterialAutoCompleteTextView of the MaterialEditText fork the code was written against (not served; the served 2.1.4 lacks setOnClearButtonClick): validators and a clear button.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.rengwuxian.materialedittext.validation.METValidator;

import java.util.ArrayList;
import java.util.List;

public class MaterialAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    private final List<METValidator> validators = new ArrayList<>();
    private boolean autoValidate;
    private View.OnClickListener onClearButtonClick;
    private Drawable clearButton;

    public MaterialAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.autoCompleteTextViewStyle);
    }

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearButton = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, context.getTheme());
        clearButton.setBounds(0, 0, clearButton.getIntrinsicWidth(), clearButton.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                showClearButton();
                if (autoValidate)
                    validate();
            }
        });
    }

    public MaterialAutoCompleteTextView addValidator(METValidator validator) {
        validators.add(validator);
        return this;
    }

    /**
     * Shows the first failing validator's message; true when every validator passes.
     */
    public boolean validate() {
        CharSequence text = getText();
        for (METValidator validator : validators) {
            if (!validator.isValid(text, text.length() == 0)) {
                setError(validator.getErrorMessage());
                return false;
            }
        }
        setError(null);
        return true;
    }

    public void setAutoValidate(boolean autoValidate) {
        this.autoValidate = autoValidate;
        if (autoValidate)
            validate();
    }

    public void setOnClearButtonClick(View.OnClickListener onClearButtonClick) {
        this.onClearButtonClick = onClearButtonClick;
    }

    private void showClearButton() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], isEnabled() && getText().length() > 0 ? clearButton : null, drawables[3]);
    }

    /**
     * A tap on the clear button empties the field, then tells the listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getPaddingEnd() - clearButton.getBounds().width()) {
            setText(null);
            if (onClearButtonClick != null)
                onClearButtonClick.onClick(this);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
