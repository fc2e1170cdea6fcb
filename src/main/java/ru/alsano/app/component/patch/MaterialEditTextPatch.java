/*
 * Extends MaterialEditText with two hooks. One reports whether an error is shown each time
 * setError is called. The other reports taps on the clear button. Clear-button taps are tracked
 * across down, move, up and cancel events by two flags. A private hit test of the superclass,
 * reached through reflection, decides whether the pointer is over the button. Every event still
 * goes to the superclass, so its own behaviour is kept.
 */
package ru.alsano.app.component.patch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.rengwuxian.materialedittext.MaterialEditText;

import java.lang.reflect.Method;

public class MaterialEditTextPatch extends MaterialEditText {

    public interface OnError {
        void onError(boolean hasError);
    }

    private MaterialEditTextPatch.OnError onError;
    private View.OnClickListener onClearButtonClick = null;

    public MaterialEditTextPatch(Context context) {
        super(context);
    }

    public MaterialEditTextPatch(Context context, AttributeSet set) {
        super(context, set);
    }

    public MaterialEditTextPatch(Context context, AttributeSet set, int defstyle) {
        super(context, set, defstyle);
    }

    public void setOnError(MaterialEditTextPatch.OnError onError) {
        this.onError = onError;
    }

    @Override
    public void setError(CharSequence text) {
        super.setError(text);
        // Any non-null text counts as an error, an empty string included; only null reports false.
        if (onError != null) {
            onError.onError(text != null);
        }
    }

    public void setOnClearButtonClick(View.OnClickListener onclick) {
        onClearButtonClick = onclick;
    }

    /**
     * clearButtonTouched records a down inside the button, and clearButtonClicking stays true only
     * while the pointer remains inside it.
     */
    private boolean clearButtonTouched = false;
    private boolean clearButtonClicking = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Focus is requested on every touch so the hasFocus check below passes on the first tap.
        requestFocus();
        if (hasFocus() && isShowClearButton()) {
            switch (event.getAction()) {
                // A down outside the button has no break and falls through into the MOVE case,
                // which only clears clearButtonClicking.
                case MotionEvent.ACTION_DOWN:
                    if (insideClearButton(event)) {
                        clearButtonTouched = true;
                        clearButtonClicking = true;
                        break;
                    }
                case MotionEvent.ACTION_MOVE:
                    if (clearButtonClicking && !insideClearButton(event))
                        clearButtonClicking = false;
                    break;
                case MotionEvent.ACTION_UP:
                    // The listener fires before super.onTouchEvent sees the UP event, so it runs
                    // ahead of the superclass's own handling of the tap.
                    if (clearButtonClicking) {
                        if (onClearButtonClick != null)
                            onClearButtonClick.onClick(this);
                        clearButtonClicking = false;
                    }
                    if (clearButtonTouched) {
                        clearButtonTouched = false;
                        break;
                    }
                    clearButtonTouched = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    clearButtonTouched = clearButtonClicking = false;
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean insideClearButton(MotionEvent event) {
        boolean result;
        try {
            // Any reflection failure, such as the method being absent, is caught and yields false,
            // so no clear-button click is reported.
            Method method = MaterialEditText.class.getDeclaredMethod("insideClearButton", MotionEvent.class);
            method.setAccessible(true);
            result = (Boolean) method.invoke(this, event);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }


}
