/*
 * Collects three search inputs: a product type chosen from a dialog, a policy number typed in, and
 * a date picked in a calendar dialog. The product type lives in the model and the date in
 * selectedDate. The find button checks that all three are present and then hands number and date
 * to the model. When the model reports a result, its message is shown, and the host Callback fires
 * only after that dialog closes.
 */
package ru.alsano.app.fragment.products;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import in.workarounds.bundler.Bundler;

import java.util.Calendar;
import java.util.Date;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.data.dto.FindPolicyResult;
import ru.alsano.app.databinding.FragmentFindpolicyBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.products.model.FindPolicyFragmentModel;
import ru.alsano.app.fragment.products.view.FindPolicyFragmentView;
import ru.alsano.app.util.FormattingUtil;
import ru.alsano.app.util.FormsUtil;

public class FindPolicyFragment
    extends BaseMvcFragment<FindPolicyFragmentView, FindPolicyFragmentModel>
    implements FindPolicyFragmentView {

    FragmentFindpolicyBinding binding;

    /**
     * Used only after the result dialog closes, so it must be set before a search can succeed.
     */
    private Callback callback;

    /**
     * Null until the user confirms a date; a null value blocks the search.
     */
    Date selectedDate;

    public interface Callback {
        void onSomePoliciesFound();
    }

    public FindPolicyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFindpolicyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundler.inject(this);

        configure();

        // Attached after configure, so the listeners exist before the model can call back.
        setModelView(this);
    }

    private void configure() {
        // Not focusable, so a tap goes to the click listener that opens the date picker instead of
        // raising a keyboard.
        binding.date.setFocusable(false);
        binding.date.setFocusableInTouchMode(false);
        FormsUtil.convertToSelectors(binding.type);

        binding.btnFind.setOnClickListener(v -> onFindBtnClick());
        binding.type.setOnClickListener(v -> onSelectProduct());
        binding.date.setOnClickListener(v -> onSelectDateClick());
    }

    void onFindBtnClick(){
        String number = binding.number.getText().toString();
        // Every input is required. TextUtils.isEmpty only checks length, so a number of "  "
        // passes this check and is sent as typed.
        if(!getViewModel().isProductSelected() || TextUtils.isEmpty(number) || selectedDate == null){
            showMessage(R.string.insufficient_polocy_search_data);
        } else {
            getViewModel().findPolicy(number, selectedDate);
        }
    }

    void onSelectProduct(){
        new MaterialDialog.Builder(getActivity())
            .items(R.array.product_names)
            .itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                    // The two resource arrays are matched by position: picking index 2 shows the
                    // third name and selects the third type, so both arrays need the same order
                    // and length.
                    binding.type.setText(getActivity().getResources().getStringArray(R.array.product_names)[which]);
                    getViewModel().selectProductType(getActivity().getResources().getIntArray(R.array.product_types)[which]);
                }
            })
            .show();
    }

    void onSelectDateClick(){
        // The picker opens on today, or on the last chosen date so a second tap starts from the
        // current choice.
        Calendar calendar = Calendar.getInstance();
        if(selectedDate != null){
            calendar.setTime(selectedDate);
        }
        DatePickerDialog dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // Only the day fields change, so the time of day left in the calendar goes into
                // selectedDate. monthOfYear is zero-based like Calendar.MONTH and needs no shift.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                selectedDate = calendar.getTime();
                binding.date.setText(FormattingUtil.formatPolicyDate(selectedDate));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dpd.setVersion(DatePickerDialog.Version.VERSION_1);
        // "dpd" is the tag under which the picker is added to the activity's fragment manager.
        dpd.show(getActivity().getSupportFragmentManager(), "dpd");
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public Class<FindPolicyFragmentModel> getViewModelClass() {
        return FindPolicyFragmentModel.class;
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
    public void onSomePoliciesFound(FindPolicyResult result) {
        // The host is told about the found policies only once the user dismisses the message.
        showMessage(result.getMessage(), new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.onSomePoliciesFound();
            }
        });
    }

}
