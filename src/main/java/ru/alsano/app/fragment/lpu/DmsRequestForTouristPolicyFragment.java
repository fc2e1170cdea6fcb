/*
 * Shows a form for requesting a travel policy for an insured person whose record comes in the
 * fragment arguments. When the view is created, the arguments are injected into insured and the
 * form is wired up. The model is then asked to load conditions for that person's DMS policy id,
 * and it answers through onVzrConditionLoaded. Confirming checks the name and passport fields and
 * the chosen currency, then passes everything to the model's submit; the result comes back through
 * onVzrPolicyLoaded and leaves the screen with a message through the Callback.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.validation.RegexpValidator;

import in.workarounds.bundler.Bundler;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.text.validators.EmptyValidator;
import ru.alsano.app.data.dto.LpuInsured;
import ru.alsano.app.data.dto.VzrCondition;
import ru.alsano.app.data.dto.VzrPolicySubmitResult;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentDmsRequestForTouristPolicyBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.lpu.model.DmsRequestForTouristPolicyFragmentModel;
import ru.alsano.app.fragment.lpu.view.DmsRequestForTouristPolicyFragmentView;
import ru.alsano.app.util.robotools.RTKeyboard;

public class DmsRequestForTouristPolicyFragment extends BaseMvcFragment<DmsRequestForTouristPolicyFragmentView, DmsRequestForTouristPolicyFragmentModel> implements DmsRequestForTouristPolicyFragmentView {

    FragmentDmsRequestForTouristPolicyBinding binding;

    /**
     * Host listener set through callback(...); the fatal-error and submit-result paths call it
     * directly, so it has to be set before either can happen.
     */
    private Callback callback;

    public DmsRequestForTouristPolicyFragment callback(Callback cb) {
        callback = cb;
        return this;
    }

    /**
     * Filled from the arguments by Bundler.inject; configure, loadData and submit all read it.
     */
    LpuInsured insured;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentDmsRequestForTouristPolicyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection comes first because configure reads insured.getName() and the load call below
        // needs insured's policy id.
        Bundler.inject(this);
        configure();
        setModelView(this);
        getViewModel().loadData(insured.getIdPolicyDms());
    }

    @Override
    public Class<DmsRequestForTouristPolicyFragmentModel> getViewModelClass() {
        return DmsRequestForTouristPolicyFragmentModel.class;
    }

    private void configure() {

        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.appbar.setSubtitle(insured.getName());

        // Restricts typing in the passport fields: each inserted chunk is either kept whole or
        // dropped whole.
        InputFilter inputFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
            {
                // An empty source means text is being removed, so it passes through untouched.
                if(source.equals("")){ // for backspace
                    return source;
                }
                // Allows only uppercase Latin letters, digits, hyphen, slash, dot, colon and
                // space. For example, typing "A" or "7" is kept, but pasting "AB12x" returns ""
                // and inserts nothing because of the lowercase x.
                if(source.toString().matches("[A-Z0-9-/.: ]+")){
                    return source;
                }
                return "";
            }
        };

        binding.passportSer.setFilters(new InputFilter[] {inputFilter});
        binding.passportNum.setFilters(new InputFilter[] {inputFilter});

        binding.secondName.addValidator(new EmptyValidator(getString(R.string.specify_sname)));
        binding.firstName.addValidator(new EmptyValidator(getString(R.string.specify_name)));

        // The pattern also accepts an empty value, so empty input is left for the EmptyValidator
        // above to report; "Anna-Maria" passes, Cyrillic text fails.
        binding.secondName.addValidator(new RegexpValidator("Укажите имя латинскими буквами", "^$|^[a-zA-Z \\-]+$"));
        binding.firstName.addValidator(new RegexpValidator("Укажите имя латинскими буквами", "^$|^[a-zA-Z \\-]+$"));

        binding.passportSer.addValidator(new EmptyValidator(getString(R.string.specify_passportserext)));
        binding.passportNum.addValidator(new EmptyValidator(getString(R.string.specify_passportnumext)));

        binding.btnCurrencySelector.setOnClickListener((v) -> onCurrencySelectorClick());
        binding.btnConfirm.setOnClickListener((v) -> onConfirmClick());
    }

    void onCurrencySelectorClick() {

        RTKeyboard.hideKeyboard(getActivity());

        // The chosen currency is both shown in currencyValue and stored in the model, which
        // onConfirmClick checks later.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.select_currency)
                .items(new String[] {"USD", "EUR"  })
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        binding.currencyValue.setText(text);
                        getViewModel().setCurrency(text.toString());
                        // 0x8b000000 is ARGB black with partial alpha; it replaces the red set by
                        // onConfirmClick when no currency had been chosen.
                        binding.currencyValue.setTextColor(0x8b000000);
                    }
                }).show();
    }

    void onConfirmClick() {

        RTKeyboard.hideKeyboard(getActivity());

        // The || chain stops at the first failing field, so only that field shows its error. For
        // example, with an empty surname the other three fields are not validated this time.
        if (!binding.secondName.validate() || !binding.firstName.validate() || !binding.passportSer.validate() || !binding.passportNum.validate()) {
            return;
        }

        // A missing currency turns the label opaque red (0xffff0000) and blocks the submit.
        if (getViewModel().getCurrency() == null) {
            binding.currencyValue.setTextColor(0xffff0000);
            return;
        }

        if (insured != null) {
            getViewModel().submit(
                    ""+insured.getIdPolicyDms(),
                    binding.secondName.getText().toString(),
                    binding.firstName.getText().toString(),
                    binding.passportSer.getText().toString(),
                    binding.passportNum.getText().toString(),
                    getViewModel().getCurrency()
            );
        }
    }

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    @Override
    public void showFatalError(Throwable error) {
        // AppError wraps the raw Throwable for showError; closing the dialog leaves the screen
        // through callback.quit().
        final AppError appError = new AppError(error);
        showError(appError, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.quit();
            }
        });
    }

    @Override
    public void onVzrConditionLoaded(List<VzrCondition> vzrConditions) {

        RTKeyboard.hideKeyboard(getActivity());

        // Only the first condition's explanation is used, parsed as HTML; an empty list leaves the
        // info text as it was.
        if (vzrConditions.size() > 0) {
            binding.info.setText(Html.fromHtml(vzrConditions.get(0).getExplanation()));
        }
    }

    @Override
    public void onVzrPolicyLoaded(List<VzrPolicySubmitResult> vzrPolicySubmitResult) {

        // The first result's response text becomes the exit message; an empty list exits with the
        // generic error text instead, so the screen is left in either case.
        if (vzrPolicySubmitResult.size() > 0) {
            callback.quitWithMessage(vzrPolicySubmitResult.get(0).getResposne());
        } else {
            callback.quitWithMessage(getResources().getString(R.string.unexpected_error_generic_text));
        }
    }


    public interface Callback {
        void quit();
        void quitWithMessage(String message);
    }
}
