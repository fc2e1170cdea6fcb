/*
 * Reconfigures EditText fields and text views. It turns fields into tap-to-pick selectors with a
 * dropdown arrow, sets the keyboard's Next or Done action along a sequence of fields, shows or
 * hides text depending on its content, and hides the soft keyboard.
 */
package ru.alsano.app.util;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import ru.alsano.app.R;

public class FormsUtil {

    /**
     * The fields stop taking focus, so a tap goes to their click listener instead of opening the
     * keyboard; the arrow drawable sits on the right.
     */
    public static void convertToSelectors(EditText... views) {
        for (EditText et : views) {
            et.setFocusable(false);
            et.setFocusableInTouchMode(false);
            et.setLongClickable(false);
            et.setClickable(true);
            et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_down, 0);
        }
    }

    /**
     * Unlike convertToSelectors, these fields stay focusable. Removing the key listener blocks
     * typing, and gaining focus hides the keyboard.
     */
    public static void convertToSelectorsFocusable(final View.OnClickListener listener, EditText... views) {
        for (EditText et : views) {
            et.setLongClickable(false);
            et.setClickable(false);
            et.setKeyListener(null);
            et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_down, 0);
            et.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Action 1 is MotionEvent.ACTION_UP, so the listener fires once per finished
                    // tap. Returning false lets the view still handle the touch, including taking
                    // focus.
                    if (1 == event.getAction()) {
                        if (listener != null)
                            listener.onClick(v);
                    }
                    return false;
                }
            });
            et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) hideInput(v);
                }
            });
        }
    }

    /**
     * The last field gets Done and the others get Next. A null entry is skipped but still counts
     * for position, so a null last entry leaves no field with Done.
     */
    public static void convertToMultilineNext(EditText... views) {
        for (int i = 0; i < views.length; i++) {
            EditText et = views[i];
            if (et != null) {
                if (i == views.length - 1)
                    views[i].setImeOptions(EditorInfo.IME_ACTION_DONE);
                else
                    views[i].setImeOptions(EditorInfo.IME_ACTION_NEXT);
                // Setting only the raw input type makes the keyboard see plain text without the
                // multi-line flag, so it offers the action key rather than a newline.
                views[i].setRawInputType(InputType.TYPE_CLASS_TEXT);
            }
        }
    }

    public static void setTextVisible(TextView textId, String str, View containerId) {
        if (textId != null) textId.setText(str);
        // Null or empty text hides the container with GONE, so it takes no layout space.
        if (containerId != null)
            containerId.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
    }

    public static void setTextVisible(TextView viewId, String str) {
        setTextVisible(viewId, str, viewId);
    }

    public static void hideInput(View focusView) {
        // Any exception, for example one from a null view, is ignored.
        try {
            InputMethodManager imm = (InputMethodManager) focusView.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

}
