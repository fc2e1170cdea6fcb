/*
 * Connects an autocomplete field to address suggestions. initControl installs an empty adapter and
 * listeners. Any text edit that changes the content calls loadAddress, which either sends the view
 * an empty result for short input or requests suggestions and passes them to the view's
 * addressLoaded. addressLoadedDef refills the field's adapter from such a result, and clicks and
 * popup closing are reported through OnDaDataAddress.
 */
package ru.alsano.app.presentation.presenter.dadata;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;

import moxy.MvpPresenter;

import ru.alsano.app.R;
import ru.alsano.app.api.DaDataClient;
import ru.alsano.app.component.list.dadata.DaDataArrayAdapter;
import ru.alsano.app.data.dao.dadata.DaDataAddressCallback;
import ru.alsano.app.data.dto.dadata.DaDataAddress;
import ru.alsano.app.data.dto.dadata.DaDataAddressRequest;
import ru.alsano.app.data.dto.dadata.DaDataAddresses;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.view.dadata.DaDataAddressView;

public class DaDataAddressPresenter extends MvpPresenter<DaDataAddressView> {
    /**
     * onSelect gets the clicked suggestion, and onDismiss runs when the suggestion popup closes.
     */
    public interface OnDaDataAddress {
        void onSelect(DaDataAddress address);
        void onDismiss();
    }

    /**
     * Under two characters no request is made: typing a single letter sends addressLoaded(null,
     * null). Longer queries are fetched asynchronously and delivered together with the field they
     * came from.
     */
    public void loadAddress(final AppCompatAutoCompleteTextView autoComplete, String query) {
        if (query == null || query.length()<2)
            getViewState().addressLoaded(null, null);
        else
            DaDataClient.getInstance().getAddress(new DaDataAddressRequest(query), new DaDataAddressCallback() {
                @Override
                public void onError(AppError error) {

                }

                @Override
                public void onDaDataAddressLoaded(DaDataAddresses address) {
                    getViewState().addressLoaded(autoComplete, address);
                }
            });
    }

    /**
     * Empties the adapter and refills it from the result. A null field or adapter stops before
     * clearing, and a null result leaves the list empty.
     */
    public static void addressLoadedDef(AppCompatAutoCompleteTextView autoComplete, DaDataAddresses address){
        DaDataArrayAdapter adapter = autoComplete == null ? null : (DaDataArrayAdapter)autoComplete.getAdapter();
        if (adapter==null) return;

        adapter.clear();
        if (address==null) return;

        adapter.addAll(address.getAddressList());
    }

    public void initControl(final AppCompatAutoCompleteTextView autoComplete, final OnDaDataAddress onDaDataAddress) {
        // The list starts empty, and the click handler casts its entries to DaDataAddress.
        autoComplete.setAdapter(new DaDataArrayAdapter<DaDataAddress>(autoComplete.getContext(), R.layout.simple_list_item_1_ml, R.id.item, new ArrayList<>()));

        autoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DaDataAddress address = (DaDataAddress)parent.getAdapter().getItem(position);
                if (onDaDataAddress!=null)
                    onDaDataAddress.onSelect(address);
            }
        });
        // After notifying the owner, the list is emptied and the cursor is moved to the end of the
        // text.
        autoComplete.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDaDataAddress!=null)
                    onDaDataAddress.onDismiss();
                if (autoComplete.getAdapter() instanceof DaDataArrayAdapter)
                    ((DaDataArrayAdapter<DaDataAddress>) autoComplete.getAdapter()).clear();

                if (autoComplete.getText() != null)
                    autoComplete.setSelection(autoComplete.getText().length());
            }
        });
        autoComplete.addTextChangedListener(new TextWatcher() {
            // Holds the text captured before each edit; afterTextChanged compares against it, so
            // setting identical text sends no request.
            String bef = null;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                bef = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.equals(s.toString(), bef))
                    loadAddress(autoComplete, s.toString());
                // Cleared after each edit so that no comparison reuses text from an earlier one.
                bef=null;
            }
        });
    }
}
