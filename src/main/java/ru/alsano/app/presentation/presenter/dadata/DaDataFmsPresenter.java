/*
 * Connects an autocomplete field to FMS suggestions from the client. initControl installs an empty
 * adapter plus listeners, every text change calls loadFms, and results reach the view through
 * fmsLoaded. Clicked entries are passed to OnDaDataFms.
 */
package ru.alsano.app.presentation.presenter.dadata;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;

import moxy.MvpPresenter;

import ru.alsano.app.R;
import ru.alsano.app.api.DaDataClient;
import ru.alsano.app.component.list.dadata.DaDataArrayAdapter;
import ru.alsano.app.data.dao.dadata.DaDataFmsCallback;
import ru.alsano.app.data.dto.dadata.DaDataFms;
import ru.alsano.app.data.dto.dadata.DaDataFmsRequest;
import ru.alsano.app.data.dto.dadata.DaDataFmss;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.view.dadata.DaDataFmsView;

public class DaDataFmsPresenter extends MvpPresenter<DaDataFmsView> {
    /**
     * Constraints under two characters make no request and send fmsLoaded with a null result for
     * the same field. Longer ones are fetched asynchronously and delivered together with that
     * field.
     */
    public void loadFms(final AppCompatAutoCompleteTextView autoComplete, String constraint) {
        if (constraint == null || constraint.length()<2) {
            getViewState().fmsLoaded(autoComplete, null);
            return;
        }

        DaDataClient.getInstance().getFms(new DaDataFmsRequest(constraint), new DaDataFmsCallback() {
            @Override
            public void onError(AppError error) {

            }

            @Override
            public void onDaDataFmsLoaded(DaDataFmss fms) {
                getViewState().fmsLoaded(autoComplete, fms);
            }
        });
    }

    public void initControl(final AppCompatAutoCompleteTextView autoComplete, final OnDaDataFms onDaDataFms) {
        // The list starts empty, and the click handler casts its entries to DaDataFms.
        autoComplete.setAdapter(new DaDataArrayAdapter<DaDataFms>(autoComplete.getContext(), R.layout.simple_list_item_1_ml, R.id.item, new ArrayList<>()));

        autoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DaDataFms fms = (DaDataFms)parent.getAdapter().getItem(position);
                if (onDaDataFms!=null)
                    onDaDataFms.onSelect(fms);
            }
        });
        autoComplete.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // There is no check that the text really changed, unlike the address presenter.
                // Every edit, including one that restores the same text, therefore triggers
                // loadFms.
                loadFms(autoComplete, s.toString());
            }
        });
    }

    /**
     * Lets the owner receive the picked entry; with a null listener, clicks are ignored.
     */
    public interface OnDaDataFms {
        void onSelect(DaDataFms fms);
    }
}
