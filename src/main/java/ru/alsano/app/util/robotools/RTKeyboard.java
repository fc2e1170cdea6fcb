/*
 * Closes and opens the soft keyboard through InputMethodManager: hiding needs only the window
 * token of some view in the window, while showing first moves focus to the view and asks for the
 * keyboard one frame later.
 */
package ru.alsano.app.util.robotools;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class RTKeyboard {

    /**
     * Hides the keyboard of whichever view has focus in the activity; a null activity or no focused
     * view does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View focused = activity.getCurrentFocus();
        // With nothing focused, the window's decor view is passed on instead, so the call still
        // carries this window's token.
        if (focused == null) focused = activity.getWindow().getDecorView();
        hideKeyboard(focused);
    }

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focuses the view and asks for the keyboard on the next frame, once the focus has been taken.
     */
    public static void showKeyboard(final View view) {
        if (view == null) return;
        view.requestFocus();
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT marks the request as one the user did not make explicitly.
                if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
