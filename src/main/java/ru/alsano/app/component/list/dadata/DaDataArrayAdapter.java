/*
 * ArrayAdapter whose filter never narrows the list. Whatever text is typed, filtering reports
 * every item of the list given to the constructor and then refreshes the views. The items shown
 * therefore stay exactly as the caller supplied them.
 */
package ru.alsano.app.component.list.dadata;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class DaDataArrayAdapter<T> extends ArrayAdapter<T> {

    /**
     * The same list reference handed to the superclass, read by the filter each time it runs.
     */
    private final List<T> items;
    private final Filter filter = new KNoFilter();

    private class KNoFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            filterResults.values = items;
            filterResults.count = items.size();
            return filterResults;
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            notifyDataSetChanged();
        }
    }

    public DaDataArrayAdapter(Context context, int resource, int textViewResourceId, ArrayList<T> objects) {
        super(context, resource, textViewResourceId, objects);
        this.items = objects;
    }

    public DaDataArrayAdapter(Context context, int resource, ArrayList<T> objects) {
        super(context, resource, objects);
        this.items = objects;
    }

    @Override
    public Filter getFilter() {
        // Returning this no-op filter replaces ArrayAdapter's own filter, which would otherwise
        // drop items that do not match the typed text.
        return this.filter;
    }

}
