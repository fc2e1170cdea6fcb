/*
 * Shows a vertical list of drivers, each row bound from one Driver together with a product id
 * shared by every row of a setData call. The product id only chooses which string resources format
 * the two coefficient lines; everything else comes from the Driver. setData rebuilds the items
 * through updateDataSet and toggles the stub on an empty list. A tapped row's Driver goes to an
 * optional Callback.
 */
package ru.alsano.app.component.list.policy;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.component.list.RecyclerViewWithStub;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.Driver;
import ru.alsano.app.databinding.ListitemPoliciesDriverItemBinding;

public class DriversListView extends RecyclerViewWithStub {

    public static class DriversAdapter extends FlexibleAdapter<DriverItem> implements FlexibleAdapter.OnItemClickListener {

        public interface Callback {
            void onDriverSelected(Driver driver);
        }

        private Callback callback;

        public DriversAdapter() {
            super(new ArrayList<>());
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * The single product id is copied into every item, so all rows of one call format their
         * coefficients the same way.
         */
        public void setData(long productId, List<Driver> drivers) {
            List<DriverItem> items = new ArrayList<>();
            for (Driver p : drivers) {
                items.add(new DriverItem(productId, p));
            }
            updateDataSet(items);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            if (callback != null) {
                DriverItem item = getItem(position);
                callback.onDriverSelected(item.getSource());
            }
            return true;
        }
    }

    public static class DriverItem extends AbstractFlexibleItem<DriverItem.ViewHolder> {
        private final Driver source;
        /**
         * Compared with 2 in bindViewHolder: 2 picks the _osago strings, and any other value picks
         * the _kasko strings.
         */
        private final long productId;

        public Driver getSource(){
            return source;
        }

        public static class ViewHolder extends FlexibleViewHolder {
            ListitemPoliciesDriverItemBinding binding;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemPoliciesDriverItemBinding.bind(view);
            }
        }

        public DriverItem(long productId, Driver source) {
            this.source = source;
            this.productId = productId;
            configure();
        }

        /**
         * Equality looks only at the Driver, not at the product id.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof DriverItem) {
                DriverItem inItem = (DriverItem) o;
                return this.source.equals(inItem.source);
            }
            return false;
        }

        private void configure() {

        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_policies_driver_item;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            holder.binding.driverName.setText(source.getName());
            holder.binding.driverBirthday.setText(source.getBirthDate());

            // A null or empty license number leaves the line blank instead of formatting
            // license_no.
            if(!TextUtils.isEmpty(source.getLicenseNumber()))
                holder.binding.licenseNumber.setText(App.getContext().getResources().getString(R.string.license_no, !TextUtils.isEmpty(source.getLicenseNumber())? source.getLicenseNumber() : "n/a"));
            else
                holder.binding.licenseNumber.setText("");

            // Experience is shown only when a license date exists. The year count from
            // calculateDrivingAgeInYears picks one of three strings.
            if(!TextUtils.isEmpty(source.getLicenseDate())) {

                int nYears = source.calculateDrivingAgeInYears();

                // A positive count goes through the driving_age plural; for example, 3 calls
                // getQuantityString with quantity 3 and the text "3". A count of 0 uses
                // driving_age_lessyear_prefix, and a negative count uses
                // driving_age_failsafe_prefix, both formatted with the license date only.
                if (nYears > 0) {
                    holder.binding.drivingExperience.setText(App.getContext().getString(R.string.driving_age_prefix, source.getLicenseDate(), App.getContext().getResources().getQuantityString(R.plurals.driving_age, nYears, "" + nYears)));
                } else if (nYears == 0) {
                    holder.binding.drivingExperience.setText(App.getContext().getString(R.string.driving_age_lessyear_prefix, source.getLicenseDate()));
                } else {
                    holder.binding.drivingExperience.setText(App.getContext().getString(R.string.driving_age_failsafe_prefix, source.getLicenseDate()));
                }
            }
            else
                holder.binding.drivingExperience.setText("");

            // Builds up to two lines, and a coefficient below 0.0 is skipped. The newline is added
            // only when a kbm line already precedes the cvs one; for example, kbm 1.0 with cvs
            // -1.0 gives only the kbm line.
            StringBuilder sbKbms = new StringBuilder();
            if (source.getKbm() >= 0.0) {
                // The value is turned into text by string concatenation, so 1.0 appears as "1.0".
                sbKbms.append(App.getContext().getResources().getString(productId == 2 ? R.string.kbm_value_osago:R.string.kbm_value_kasko, "" + source.getKbm()));
            }
            if (source.getCvs() >= 0.0) {
                if(sbKbms.length() > 0)
                    sbKbms.append("\n");
                sbKbms.append(App.getContext().getResources().getString(productId == 2 ? R.string.cvs_value_osago : R.string.cvs_value_kasko, "" + source.getCvs()));
            }
            holder.binding.driverKbm.setText(sbKbms.toString());
        }
    }

    /**
     * Initialized before the constructor body runs, so configure can attach it.
     */
    protected DriversAdapter adapter = new DriversAdapter();

    public void setCallback(DriversAdapter.Callback callback) {
        this.adapter.setCallback(callback);
    }

    public DriversListView(Context context) {
        super(context);
        configure();
    }

    public DriversListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public DriversListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    private void configure() {
        this.setHasFixedSize(true);
        this.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.setAdapter(adapter);

    }

    /**
     * The product id and drivers go to the adapter first, and the stub is then toggled from the
     * size of the driver list.
     */
    public void setData(long productId, List<Driver> drivers) {
        adapter.setData(productId, drivers);
        if (drivers.size() == 0) {
            showStub();
        } else {
            hideStub();
        }
    }

}
