/*
 * Builds a full-screen dialog fragment with a title bar, an optional icon, a search field that can
 * be toggled, a custom content panel and up to three buttons, all inflated from one layout in
 * onCreateView. The setters write straight into those views, so they can only run after
 * onCreateView has assigned the fields. One shared listener handles all button clicks: it vibrates
 * and forwards to the stored DialogInterface listener with the matching BUTTON_ constant. Search
 * mode swaps the title for the edit field, is gated by OnSearch.onCanSearch, passes every text
 * change to onSearchText, and is kept across recreation through the "isShowSearch" saved-state
 * flag.
 */
package ru.alsano.app.core.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageButton;

import com.rengwuxian.materialedittext.MaterialEditText;

import moxy.MvpAppCompatDialogFragment;

import ru.alsano.app.R;

public class FullScreenMvpDialogFragment extends MvpAppCompatDialogFragment {

    protected AppCompatImageButton buttonIcon;
    TextView alertTitle;
    RelativeLayout titlePanel;
    FrameLayout titleDivider;
    LinearLayout topPanel;
    AppCompatImageButton buttonSearch;
    MaterialEditText search;
    FrameLayout customPanel;
    LinearLayout customButtonPanel;
    Button buttonNeutral;
    Button buttonCancel;
    Button buttonOk;
    protected LinearLayout buttonPanel;
    LinearLayout parentPanel;

    /**
     * Listeners stored by the setOk, setCancel and setNeutral setters; null means the button only
     * vibrates when tapped.
     */
    private OnClickListener onOkClickListener;
    private OnClickListener onCancelClickListener;
    private OnClickListener onNeutralClickListener;
    /**
     * Null means search is disabled: the toggle is hidden and showSearch skips the onCanSearch
     * gate and the callbacks.
     */
    private OnSearch onSearch = null;

    /**
     * Matches the clicked view by identity against the three buttons. Feedback vibration happens
     * even when no listener is set for that button.
     */
    View.OnClickListener buttonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            vibrate();
            if (v == buttonOk && onOkClickListener != null) {
                onOkClickListener.onClick(getDialog(), Dialog.BUTTON_POSITIVE);
            }

            if (v == buttonCancel && onCancelClickListener != null) {
                onCancelClickListener.onClick(getDialog(), Dialog.BUTTON_NEGATIVE);
            }

            if (v == buttonNeutral && onNeutralClickListener != null) {
                onNeutralClickListener.onClick(getDialog(), Dialog.BUTTON_NEUTRAL);
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme. The platform title is removed because the layout
        // supplies its own title panel.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog window exists only after super.onStart, so the full-screen size is applied
        // here. Otherwise the dialog would keep the theme's default wrap size.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // An anonymous Dialog subclass is used so the back key can be intercepted.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Back closes the search field first, then the dialog
                if (search.getVisibility() == View.VISIBLE) {
                    // Routing through the search toggle hides the field, calls onSearchCancel and
                    // vibrates, exactly as tapping the search button does.
                    onSearchClickListener.onClick(buttonSearch);
                } else {
                    super.onBackPressed();
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every later setter depends on these lookups, so the ids must exist in
        // dialog_full_screen.
        View view = inflater.inflate(R.layout.dialog_full_screen, container, false);
        buttonIcon = view.findViewById(R.id.buttonIcon);
        alertTitle = view.findViewById(R.id.alertTitle);
        titlePanel = view.findViewById(R.id.titlePanel);
        titleDivider = view.findViewById(R.id.titleDivider);
        topPanel = view.findViewById(R.id.topPanel);
        buttonSearch = view.findViewById(R.id.buttonSearch);
        search = view.findViewById(R.id.search);
        customPanel = view.findViewById(R.id.customPanel);
        customButtonPanel = view.findViewById(R.id.customButtonPanel);
        buttonNeutral = view.findViewById(R.id.buttonNeutral);
        buttonCancel = view.findViewById(R.id.buttonCancel);
        buttonOk = view.findViewById(R.id.buttonOk);
        buttonPanel = view.findViewById(R.id.buttonPanel);
        parentPanel = view.findViewById(R.id.parentPanel);

        // Only afterTextChanged is used. It forwards every edit, including clearing the field,
        // while a search callback is set.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (onSearch != null) {
                    onSearch.onSearchText(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        buttonOk.setOnClickListener(buttonOnClickListener);
        buttonCancel.setOnClickListener(buttonOnClickListener);
        buttonNeutral.setOnClickListener(buttonOnClickListener);
        return view;

    }


    /**
     * Pulses the vibrator for 50 ms as tap feedback for the buttons and the search toggle. It does
     * nothing if the service is unavailable.
     */
    public void vibrate() {
        Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            v.vibrate(50);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reopens search only when the fragment is recreated. showSearch still applies the
        // onCanSearch gate, so a restored true can still end up closed.
        if (savedInstanceState != null) {
            showSearch(savedInstanceState.getBoolean("isShowSearch", false));
        }
    }

    protected void init(FullScreenMvpDialogFragment p) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Records whether the field is visible, which onViewCreated reads back after recreation.
        outState.putBoolean("isShowSearch", isShowSearch());

    }

    @Override
    public void dismiss() {
        // Hides the keyboard using the search field's window token before dismissing, so the
        // keyboard does not outlive the dialog. dismissAllowingStateLoss does the same.
        if (getContext()!=null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
            }
        }
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (getContext()!=null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
            }
        }
        super.dismissAllowingStateLoss();
    }

    /**
     * Any value other than the three DialogInterface BUTTON_ constants returns null.
     */
    public Button getButton(int target) {
        switch (target) {
            case DialogInterface.BUTTON_POSITIVE:
                return buttonOk;
            case DialogInterface.BUTTON_NEGATIVE:
                return buttonCancel;
            case DialogInterface.BUTTON_NEUTRAL:
                return buttonNeutral;
        }
        return null;
    }

    /**
     * Clears the panel first, so it holds at most one custom view, stretched to fill it.
     */
    public FullScreenMvpDialogFragment setCustomView(View view) {
        customPanel.removeAllViews();
        customPanel.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return this;
    }

    /**
     * Appends without removing anything, so repeated calls accumulate buttons.
     */
    public FullScreenMvpDialogFragment addCustomButton(View view) {
        customButtonPanel.addView(view);
        return this;
    }

    /**
     * Remembers whether search was open before forcing the title back into view, then reopens
     * search only if a new callback is given. With null, the toggle is hidden and its max width is
     * set to 0 so it takes no room.
     */
    public void setOnSearch(OnSearch onSearch) {
        this.onSearch = onSearch;
        boolean showSearch = isShowSearch();
        search.setVisibility(View.GONE);
        alertTitle.setVisibility(View.VISIBLE);
        buttonSearch.setVisibility(onSearch != null ? View.VISIBLE : View.INVISIBLE);
        buttonSearch.setMaxWidth(onSearch != null ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
        buttonSearch.setOnClickListener(onSearch != null ? onSearchClickListener : null);
        alertTitle.setOnClickListener(onSearch != null ? onSearchClickListener : null);
        buttonIcon.setOnClickListener(onSearch != null ? onSearchClickListener : null);
        // setOnClickListener makes the icon clickable, so clicking is switched off again here. It
        // is switched back on only while search is open.
        buttonIcon.setClickable(false);
        if (onSearch != null) {
            showSearch(showSearch);
        }

    }

    /**
     * A null title hides the whole top panel, including the icon and the search toggle.
     */
    public FullScreenMvpDialogFragment setTitle(CharSequence title) {
        alertTitle.setText(title);
        topPanel.setVisibility(title == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Kept so that closing search can restore the icon after search mode has forced buttonIcon
     * visible.
     */
    Drawable icon = null;

    public FullScreenMvpDialogFragment setIcon(Drawable drawable) {
        icon = drawable;
        buttonIcon.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
        buttonIcon.setImageDrawable(drawable);
        return this;
    }

    /**
     * Resolves the text through getContext, so the fragment must be attached.
     */
    public FullScreenMvpDialogFragment setOk(@StringRes int textId, OnClickListener onclick) {
        setOk(getContext().getResources().getText(textId), onclick);
        return this;
    }

    /**
     * Null text hides the button. The button panel's visibility is then recomputed from the texts
     * of all three buttons, so it stays shown while any of them passes that check.
     */
    public FullScreenMvpDialogFragment setOk(CharSequence text, OnClickListener onclick) {
        onOkClickListener = onclick;
        buttonOk.setText(text);
        buttonOk.setVisibility(text == null ? View.GONE : View.VISIBLE);
        showButtonPanel(buttonOk.getText() != null || buttonCancel.getText() != null || buttonNeutral.getText() != null);
        return this;
    }

    public FullScreenMvpDialogFragment setCancel(@StringRes int textId, OnClickListener onclick) {
        setCancel(getContext().getResources().getText(textId), onclick);
        return this;
    }

    public FullScreenMvpDialogFragment setCancel(CharSequence text, OnClickListener onclick) {
        onCancelClickListener = onclick;
        buttonCancel.setText(text);
        buttonCancel.setVisibility(text == null ? View.GONE : View.VISIBLE);
        showButtonPanel(buttonOk.getText() != null || buttonCancel.getText() != null || buttonNeutral.getText() != null);
        return this;
    }

    public FullScreenMvpDialogFragment setNeutral(@StringRes int textId, OnClickListener onclick) {
        setNeutral(getContext().getResources().getText(textId), onclick);
        return this;
    }

    public FullScreenMvpDialogFragment setNeutral(CharSequence text, OnClickListener onclick) {
        onNeutralClickListener = onclick;
        buttonNeutral.setText(text);
        buttonNeutral.setVisibility(text == null ? View.GONE : View.VISIBLE);
        showButtonPanel(buttonOk.getText() != null || buttonCancel.getText() != null || buttonNeutral.getText() != null);
        return this;
    }

    /**
     * Callers can also force the panel on or off directly; the next button setter recomputes it.
     */
    public FullScreenMvpDialogFragment showButtonPanel(boolean show) {
        buttonPanel.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }


    /**
     * Shared by the search button, the title and the icon. It toggles the field from its current
     * visibility.
     */
    View.OnClickListener onSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (search.getVisibility() == View.VISIBLE) {
                showSearch(false);
            } else {
                showSearch(true);
            }
            vibrate();
        }
    };

    /**
     * onCanSearch can veto opening search, onSearchText receives the query, and onSearchCancel is
     * called every time the closed state is applied.
     */
    public interface OnSearch {
        boolean onCanSearch();

        void onSearchText(CharSequence text);

        void onSearchCancel();
    }


    public boolean isShowSearch() {
        return search.getVisibility() == View.VISIBLE;
    }

    public void showSearch(boolean show) {
        if (onSearch != null) {
            // Example: show is true but onCanSearch returns false, so show becomes false and the
            // closing branch runs, which also calls onSearchCancel.
            show = show && onSearch.onCanSearch();
        }
        if (show) {
            search.setVisibility(View.VISIBLE);
            alertTitle.setVisibility(View.GONE);
            search.requestFocus();
            // The icon becomes visible and clickable, so tapping it closes search through
            // onSearchClickListener.
            buttonIcon.setVisibility(View.VISIBLE);
            buttonIcon.setClickable(true);
            buttonSearch.setVisibility(View.INVISIBLE);
            // The keyboard is requested 100 ms later, after focus has settled. The context check
            // covers the fragment detaching during the delay.
            search.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(search, 0);
                }
            }, 100);
            search.requestFocus();
            // Re-sends text left in the field so the caller's filter is applied again when search
            // reopens.
            if (onSearch != null && !TextUtils.isEmpty(search.getText())) {
                onSearch.onSearchText(search.getText());
            }
        } else {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
            search.setVisibility(View.GONE);
            alertTitle.setVisibility(View.VISIBLE);
            // Restores the icon and the toggle to how they were outside search mode.
            buttonIcon.setVisibility(icon == null ? View.GONE : View.VISIBLE);
            buttonIcon.setImageDrawable(icon);
            buttonIcon.setClickable(false);
            buttonSearch.setVisibility(onSearch == null ? View.INVISIBLE : View.VISIBLE);
            if (onSearch != null) {
                onSearch.onSearchCancel();
            }
        }


    }

}
