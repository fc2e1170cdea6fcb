/*
 * Shows a bottom sheet that cannot be cancelled, with an optional heading, an optional body and
 * one next button. Every showBottomDialog overload passes through the four-argument version, which
 * stores the title, text and callback on a new instance before show. onViewCreated then binds
 * these values and hides any text view that would be empty. Tapping the button calls the callback,
 * if one is set, with this dialog and then dismisses it.
 */
package ru.alsano.app.fragment.products.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.alsano.app.R;
import ru.alsano.app.databinding.DialogBottomBinding;

public class BottomDialog extends BottomSheetDialogFragment {

    DialogBottomBinding binding;
    /**
     * Plain fields set by the factory before show. onViewCreated reads them once, when the view is
     * built.
     */
    String title, text;
    private Callback callback;

    public static BottomDialog showBottomDialog(FragmentManager fm, String title, String text, Callback callback) {
        BottomDialog bottomDialog = new BottomDialog()
                .setCallback(callback);
        bottomDialog.title = title;
        bottomDialog.text = text;
        bottomDialog.show(fm, "Show prompt");
        return bottomDialog;
    }

    public static BottomDialog showBottomDialog(FragmentManager fm, String text, Callback callback) {
        return showBottomDialog(fm, null, text, callback);
    }

    public static BottomDialog showBottomDialog(FragmentManager fm, String text) {
        return showBottomDialog(fm, null, text, null);
    }

    public static BottomDialog showBottomDialog(FragmentManager fm, String title, String text) {
        return showBottomDialog(fm, title, text, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for the custom theme to
        // apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Back presses and outside taps do not close the sheet, so btnNext is the only way to
        // dismiss it.
        setCancelable(false);
    }

    public BottomDialog setCallback(BottomDialog.Callback callback) {
        this.callback = callback;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBottomBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.tvHead.setText(title);
        // An empty or null title hides the heading entirely rather than leaving a blank line.
        binding.tvHead.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.tvBodyTwo.setText(text);
        binding.tvBodyTwo.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        binding.btnNext.setOnClickListener(v -> {
            // The callback runs before dismiss, so it can still use the dialog instance it is
            // given.
            if (callback != null) callback.onClickNext(this);
            dismiss();
        });
    }

    public interface Callback {
        void onClickNext(BottomDialog p);
    }

}
