/*
 * Shows a warning dialog with an optional message and either one button or a yes/no pair, and
 * passes button clicks to callbacks supplied by the caller. The message, the two-button mode and
 * the callbacks can be set before or after the view exists. Each setter stores its value in a
 * field that onViewCreated applies. It also posts a task to the main looper that updates the views
 * directly if onCreateView has already assigned them. The listeners call the callbacks without a
 * null check, so a callback must be set before its button can be clicked.
 */
package ru.alsano.app.fragment.products.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ru.alsano.app.R;

public class WarningFragmentDialog extends DialogFragment {
    public TextView tvWarninig;
    public Button btnOk;
    public Button btnNo;

    CallbackYes callbackYes;

    CallbackNo callbackNo;

    String warningText;

    boolean twoButtons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_warning, container, false);
        // getDialog() is null when the fragment is not shown as a dialog, so the window is only
        // styled when one exists. The transparent background lets the inflated layout draw its own
        // background.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        tvWarninig = view.findViewById(R.id.tv_warning);

        btnOk = view.findViewById(R.id.btn_ok);
        btnNo = view.findViewById(R.id.btn_no);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without text, the message view keeps the visibility set in the layout.
        if (warningText != null) {
            tvWarninig.setText(warningText);
            tvWarninig.setVisibility(View.VISIBLE);
        }
        // In two-button mode the OK button is relabelled as "yes" and the hidden No button is
        // revealed.
        if (twoButtons) {
            btnOk.setText(getString(R.string.generic_dialog_btn_yes));
            btnNo.setVisibility(View.VISIBLE);
        }

        btnOk.setOnClickListener(v -> callbackYes.onClickYes());
        btnNo.setOnClickListener(v -> callbackNo.onClickNo());
    }

    public WarningFragmentDialog setCallbackYes(CallbackYes callbackYes) {
        this.callbackYes = callbackYes;
        return this;
    }

    public WarningFragmentDialog setCallbackNo(CallbackNo callbackNo) {
        this.callbackNo = callbackNo;
        return this;
    }

    /**
     * Posted to the main looper so the views are touched after onCreateView has assigned them and
     * on the UI thread; calling this before the dialog is shown keeps the text until the view is
     * created, where onViewCreated applies it.
     */
    public void setTextWarninig(String warningText) {
        this.warningText = warningText;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (tvWarninig == null) return;
            tvWarninig.setText(warningText);
            tvWarninig.setVisibility(View.VISIBLE);
        });
    }

    /**
     * The flag covers the case where the view does not exist yet, and the posted task covers the
     * case where it already does. Checking btnOk alone is enough, because onCreateView assigns
     * both buttons together.
     */
    public void setTwoButtons(){
        twoButtons = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (btnOk == null) return;
            btnOk.setText(getString(R.string.generic_dialog_btn_yes));
            btnNo.setVisibility(View.VISIBLE);

        });
    }


    /**
     * Invoked from the OK button's listener, including when the dialog is in two-button mode and
     * that button reads "yes".
     */
    public interface CallbackYes {
        void onClickYes();
    }

    public interface CallbackNo {
        void onClickNo();
    }
}
