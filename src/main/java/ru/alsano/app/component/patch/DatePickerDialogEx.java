/*
 * Date picker dialog whose cancel button also notifies an optional listener before the dialog is
 * cancelled.
 */
package ru.alsano.app.component.patch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import ru.alsano.app.R;

public class DatePickerDialogEx extends DatePickerDialog {

    private View.OnClickListener cancelListener = null;

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super builds the layout first, so the cancel button exists to be found and its library
        // listener can be replaced.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // we override the existing click listener
        Button btnCancel = view.findViewById(R.id.mdtp_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the inherited haptic feedback. The listener runs before cancel, and
                // getDialog is checked because it can be null when the fragment is not shown as a
                // dialog.
                tryVibrate();
                if (cancelListener != null) cancelListener.onClick(view);
                if (getDialog() != null) getDialog().cancel();
            }
        });

        return view;
    }
}
