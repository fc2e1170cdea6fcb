/*
 * Lists evacuation requests in the shared entries list. Each EvacEntry becomes a row that cannot
 * expand, showing status, date, car, type, comment, and combined coordinate and address text for
 * the pickup and destination points. The base EntriesFragment drives the list; this subclass
 * supplies the presenter and the row config. Row selection opens a detail activity for the chosen
 * entry, and clicks handled here open car selection.
 */
package ru.alsano.app.ui.fragment.evacuation;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.component.list.med.EntryListView;
import ru.alsano.app.data.dto.evacuation.EvacEntry;
import ru.alsano.app.data.dto.med.Entry;
import ru.alsano.app.databinding.ListitemEvacItemBinding;
import ru.alsano.app.presentation.presenter.evacuation.EvacEntriesPresenter;
import ru.alsano.app.presentation.presenter.geolocation.GeoLocationPresenter;
import ru.alsano.app.presentation.view.base.EntriesView;
import ru.alsano.app.ui.fragment.base.EntriesFragment;
import ru.alsano.app.util.FormsUtil;

public class EvacEntriesFragment extends EntriesFragment<EvacEntry, EntriesView> implements EntriesView, EntryListView.EntryAdapter.Callback, View.OnClickListener {

    public EvacEntriesFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundler.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected EvacEntriesPresenter createEntriesPresenter() {
        return new EvacEntriesPresenter();
    }

    @Override
    protected EntryListView.EntryConfig<EvacEntry> createConfig() {
        // Reads binding without a null check, so the base class must have set up its view binding
        // before it asks for the config. Relabelling the add button is a side effect of building
        // the config.
        binding.btnAddEntry.setText("Вызвать эвакуатор");

        return new EntryListView.EntryConfig<EvacEntry>() {

            @Override
            public EntryListView.ArchActualRange getArchActualRange() {
                // Asks for the All range, and isArchive below returns false for every entry, so no
                // row is treated as archived.
                return EntryListView.ArchActualRange.All;
            }

            @Override
            public int getLayoutRes() {
                return R.layout.listitem_evac_item;
            }

            @Override
            public boolean canExpand() {
                return false;
            }

            @Override
            public ViewBinding getItemBinding(View view) {
                // Binds the listitem_evac_item layout returned by getLayoutRes. The cast in
                // bindItem holds only because this method always returns a
                // ListitemEvacItemBinding.
                return ListitemEvacItemBinding.bind(view);
            }

            @Override
            public void bindItem(ViewBinding itemBinding, EvacEntry evacuationEntry, boolean expanded) {
                ListitemEvacItemBinding binding = (ListitemEvacItemBinding) itemBinding;
                
                String text = null;
                FormsUtil.setTextVisible(binding.status, evacuationEntry.getStatus());
                FormsUtil.setTextVisible(binding.dateTime, evacuationEntry.getDate());
                FormsUtil.setTextVisible(binding.car, evacuationEntry.getCar());
                FormsUtil.setTextVisible(binding.evacType, evacuationEntry.getEvacType());
                FormsUtil.setTextVisible(binding.comment, evacuationEntry.getComment());

                // A point counts as present only when both latitude and longitude are nonzero. For
                // example, lat 55.75 with long 0 yields no coordinate text, and only the address,
                // if any, is shown.
                if ((evacuationEntry.getLatFrom() != 0) && (evacuationEntry.getLongFrom() != 0))
                    text = GeoLocationPresenter.convertLocationToDisp(evacuationEntry.getLatFrom(), evacuationEntry.getLongFrom());
                // The address goes on a new line under the coordinates, or stands alone when there
                // are none. With neither present, text stays null and setTextVisible gets null
                // together with the surrounding block.
                if (evacuationEntry.getAddressFrom() != null)
                    text = text != null ? text + "\n" + evacuationEntry.getAddressFrom() : evacuationEntry.getAddressFrom();
                FormsUtil.setTextVisible(binding.addressFrom, text, binding.addressFromBlock);

                // Reset so the destination text does not start from the pickup text.
                text = null;
                if ((evacuationEntry.getLatTo() != 0) && (evacuationEntry.getLongTo() != 0))
                    text = GeoLocationPresenter.convertLocationToDisp(evacuationEntry.getLatTo(), evacuationEntry.getLongTo());
                if (evacuationEntry.getAddressTo() != null)
                    text = text != null ? text + "\n" + evacuationEntry.getAddressTo() : evacuationEntry.getAddressTo();
                FormsUtil.setTextVisible(binding.addressTo, text, binding.addressToBlock);
            }

            @Override
            public boolean isArchive(EvacEntry entry) {
                return false;
            }
        };
    }

    @Override
    public void onEntrySelected(Entry entry) {
        // The cast assumes the list only ever holds EvacEntry items.
        Bundler.evacEntryActivity((EvacEntry) entry).start(getContext());
    }

    @Override
    protected boolean canRequest() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not inspected, so any view that uses this listener opens car
        // selection.
        Bundler.evacCarSelectionActivity().start(getContext());
    }
}
