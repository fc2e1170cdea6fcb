/*
 * Looks up a policy blank by series and number and shows the result as an HTML message. request
 * hides the keyboard, validates both fields and passes their text to the view model. The model
 * reports back through bsoLoaded and the spinner methods of BSOFragmentView. The binding is
 * created in onCreateView, and the other methods rely on it being set.
 */
package ru.alsano.app.fragment.tools;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.component.text.validators.EmptyValidator;
import ru.alsano.app.data.dto.BSO;
import ru.alsano.app.databinding.FragmentBsoBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.tools.model.BSOFragmentModel;
import ru.alsano.app.fragment.tools.view.BSOFragmentView;
import ru.alsano.app.util.robotools.RTKeyboard;

public class BSOFragment
        extends BaseMvcFragment<BSOFragmentView, BSOFragmentModel>
        implements BSOFragmentView{
    FragmentBsoBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setFinishOnError(false);
        binding = FragmentBsoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setModelView(this);
        // Both fields must be non-empty, and each string given here is the message shown when its
        // field is empty.
        binding.policeSer.addValidator(new EmptyValidator("Укажите серию полиса"));
        binding.policeNum.addValidator(new EmptyValidator("Укажите номер полиса"));
    }

    @Override
    public Class<BSOFragmentModel> getViewModelClass() {
        return BSOFragmentModel.class;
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
    public void bsoLoaded(List<BSO> bsos) {
        try {
            String html = "Не числится в СК Пример";
            String title = "Бланк полиса: " + binding.policeSer.getText().toString() + binding.policeNum.getText().toString();
            // A null or empty list keeps the not-registered message and the title built from the
            // typed fields. For example, series AB and number 123 give the title suffix AB123,
            // with no separator.
            if( bsos != null && bsos.size() > 0){
                BSO bso = bsos.get(0);
                // Only the first record in the list is shown, and its date line is added only when
                // the record has a date.
                String date = TextUtils.isEmpty(bso.getDate()) ? "" : "Дата оформления: <b>" + bso.getDate() + "</b><br>";
                html = date
                        + "Статус: <b>" + bso.getStatus() + "</b><br>"
                        + "<b>" + bso.getPoliceOwner() + "</b><br><br>"
                        + "Бланк использован для заключения договора страхования. Сравните дату подписания полиса с датой подписания на вашем бланке полиса, "
                        + "если они отличаются, обратитесь по телефонам +7(000) 555-01-01 или +7(800) 555-01-02";
                title = "Бланк полиса: " + bso.getPoliceSer() + bso.getPoliceNum();
            }
            showHtmlMessage(title, html, true, null);
        }
        catch (Exception e){
            // Any exception while building the message is replaced by a generic in-app error
            // string.
            showMessage(R.string.error_inapp);
        }
    }

    public boolean validate(){
        // The series is checked first, so the number field is not validated at all until the
        // series passes, and only the failing field gets focus.
        if(!binding.policeSer.validate()){
            binding.policeSer.requestFocus();
            return false;
        }
        else if(!binding.policeNum.validate()){
            binding.policeNum.requestFocus();
            return false;
        }
        return true;
    }

    public void request(){
        RTKeyboard.hideKeyboard(getActivity());
        if(!validate()){
            return;
        }
        getViewModel().loadData(binding.policeSer.getText().toString(), binding.policeNum.getText().toString());
    }


}
