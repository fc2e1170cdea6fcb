/*
 * Supplies name, surname or patronymic suggestions to an autocomplete field. initControl sets an
 * empty adapter and listeners. Each text change calls loadName with the field's NameType and the
 * sex taken from OnDaDataName. loadName builds the matching request and forwards the results to
 * the view's nameLoaded along with that type, and clicked entries go to OnDaDataName.onSelect.
 */
package ru.alsano.app.presentation.presenter.dadata;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;

import moxy.MvpPresenter;

import ru.alsano.app.api.DaDataClient;
import ru.alsano.app.component.list.dadata.DaDataArrayAdapter;
import ru.alsano.app.data.dao.dadata.DaDataNamesCallback;
import ru.alsano.app.data.dto.dadata.DaDataName;
import ru.alsano.app.data.dto.dadata.DaDataNameRequest;
import ru.alsano.app.data.dto.dadata.DaDataNames;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.view.dadata.DaDataNameView;

public class DaDataNamePresenter extends MvpPresenter<DaDataNameView> {
    /**
     * Input under two characters sends nameLoaded with null names and makes no request. Otherwise
     * the switch picks the request factory by nameType, and the sex value is passed through
     * unchanged.
     */
    public void loadName(final AppCompatAutoCompleteTextView autoComplete, String constraint, DaDataNameView.NameType nameType, int sex) {
        if (constraint == null || constraint.length()<2) {
            getViewState().nameLoaded(autoComplete, null, nameType);
            return;
        }
        DaDataNameRequest request = null;
        switch (nameType) {
            case Name:
                request = DaDataNameRequest.requestName(constraint, sex);
                break;
            case SurName:
                request = DaDataNameRequest.requestSurName(constraint, sex);
                break;
            case Patronymic:
                request = DaDataNameRequest.requestPatronymic(constraint, sex);
                break;
        }
        DaDataClient.getInstance().getName(request, new DaDataNamesCallback() {
            @Override
            public void onError(AppError error) {

            }

            @Override
            public void onDaDataNamesLoaded(DaDataNames names) {
                // The same field and nameType that started the request are handed back with the
                // result.
                getViewState().nameLoaded(autoComplete, names, nameType);
            }
        });
    }

    public void initControl(final AppCompatAutoCompleteTextView autoComplete, final DaDataNameView.NameType nameType, final OnDaDataName onDaDataName) {
        // Uses the platform's single-line list layout, whereas the address and FMS fields use a
        // custom layout with an item id.
        autoComplete.setAdapter(new DaDataArrayAdapter<DaDataName>(autoComplete.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>()));
        autoComplete.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener the sex is sent as -1. Otherwise getSex is asked on every edit,
                // so a change of sex applies to the next request.
                loadName(autoComplete, s.toString(), nameType, onDaDataName == null ? -1 : onDaDataName.getSex());
            }
        });
        autoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DaDataName dataName = (DaDataName)parent.getAdapter().getItem(position);
                if (onDaDataName!=null)
                    onDaDataName.onSelect(dataName);
            }
        });
    }

    /**
     * getSex supplies the sex value for each request, and onSelect receives the clicked name.
     */
    public interface OnDaDataName {
        int getSex();
        void onSelect(DaDataName name);
    }
}
