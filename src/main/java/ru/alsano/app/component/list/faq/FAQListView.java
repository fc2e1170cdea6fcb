/*
 * Displays FAQ entries as an expandable list grouped by product. setData hands the FAQ list to
 * FAQAdapter, which builds one FAQHeaderItem per distinct product id and attaches each FAQ to it
 * as a FAQItem; the view then shows its stub when the list is empty. Headers expand on click, and
 * the adapter collapses any other open header and scrolls to the newly opened one. Each FAQItem
 * row carries a button that reports to the Callback set through setCallback, and clicks on
 * expanded headers are logged as analytics events.
 */
package ru.alsano.app.component.list.faq;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.viewholders.ExpandableViewHolder;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.component.list.RecyclerViewWithStub;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.FAQ;
import ru.alsano.app.databinding.ListitemFaqHeaderBinding;
import ru.alsano.app.databinding.ListitemFaqItemBinding;
import ru.alsano.app.util.CrashlyticsHelper;

/**
 * RecyclerView для отображения часто задаваемых вопросов (FAQ)
 */
public class FAQListView extends RecyclerViewWithStub {

    /**
     * Initialized as soon as the superclass constructor returns. Each constructor calls configure
     * only after super, so setAdapter always receives this non-null instance.
     */
    protected FAQAdapter adapter = new FAQAdapter();

    public FAQListView(Context context) {
        super(context);
        configure();
    }

    public FAQListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public FAQListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    /**
     * Fixed size tells RecyclerView that content changes do not alter the view's own dimensions.
     * The vertical linear layout stacks headers and their expanded questions.
     */
    private void configure() {
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    /**
     * data must not be null, because the adapter iterates it. Its size alone decides between
     * showing the stub (empty list) and the list.
     */
    public void setData(List<FAQ> data) {
        adapter.setData(data);
        if (data.size() == 0) {
            showStub();
        } else {
            hideStub();
        }
    }

    public void setCallback(FAQAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    /**
     * Group header for one product. equals compares only the product id, so two headers with the
     * same id but different titles count as the same item for the adapter.
     */
    public static class FAQHeaderItem extends AbstractExpandableHeaderItem<FAQHeaderItem.ViewHolder, FAQItem> {
        private final int id;
        private final String title;

        public FAQHeaderItem(int id, String title) {
            this.id = id;
            this.title = title;
        }

        @Override
        public boolean equals(Object inObject) {
            if(inObject instanceof FAQHeaderItem) {
                FAQHeaderItem inItem = (FAQHeaderItem) inObject;
                return this.id == inItem.id;
            }
            return false;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            holder.bind(this.id, this.title);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_faq_header;
        }

        public static class ViewHolder extends ExpandableViewHolder {

            ListitemFaqHeaderBinding binding;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemFaqHeaderBinding.bind(view);
            }

            /**
             * Ids 1 through 7 each pick their own icon; any other id, for example 12, falls to the
             * default icon.
             */
            public void bind(int id, String title) {
                binding.title.setText(title);
                // иконка по идентификатору продукта
                switch (id) {
                    case 1: binding.icon.setImageResource(R.drawable.ic_favorite); break;
                    case 2: binding.icon.setImageResource(R.drawable.ic_wheel); break;
                    case 3: binding.icon.setImageResource(R.drawable.ic_directions_car); break;
                    case 4: binding.icon.setImageResource(R.drawable.ic_home_2); break;
                    case 5: binding.icon.setImageResource(R.drawable.ic_language); break;
                    case 6: binding.icon.setImageResource(R.drawable.ic_plane); break;
                    case 7: binding.icon.setImageResource(R.drawable.ic_accessible_2); break;
                    default: binding.icon.setImageResource(R.drawable.ic_extension); break;     // прочие продукты
                }
            }

            /**
             * Returning true lets a tap anywhere on the header row toggle expansion, with no
             * separate expand control needed.
             */
            @Override
            protected boolean isViewExpandableOnClick() {
                return true;
            }
        }
    }

    /**
     * One question-and-answer row placed under its product header; the header passed to the
     * constructor becomes its section header.
     */
    public static class FAQItem extends AbstractSectionableItem<FAQItem.ViewHolder, FAQHeaderItem> {

        public FAQ source;

        public FAQItem(FAQHeaderItem header, FAQ source) {
            super(header);
            this.source = source;
            configure();
        }

        public FAQ getSource() {
            return source;
        }

        /**
         * Two rows are equal when their FAQ ids match, regardless of question or answer text.
         */
        @Override
        public boolean equals(Object inObject) {
            if(inObject instanceof FAQItem) {
                FAQItem inItem = (FAQItem) inObject;
                return this.source.getId() == inItem.source.getId();
            }
            return false;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            holder.bind(this.source);
        }

        private void configure(){
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_faq_item;
        }

        public static class ViewHolder extends FlexibleViewHolder {
            ListitemFaqItemBinding binding;
            FAQAdapter adapter;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                this.adapter = (FAQAdapter) adapter;
                binding = ListitemFaqItemBinding.bind(view);
                // The call-operator button invokes the adapter's callback without a null check, so
                // setCallback must be called before any row can be tapped.
                binding.btnCallOperator.setOnClickListener(v -> {
                    this.adapter.callback.onCallbackRequested();
                });
            }

            public void bind(FAQ faq) {
                binding.faqQuestion.setText(faq.getQuestion());
                binding.faqAnswer.setText(faq.getAnswer());
            }
        }
    }

    /**
     * The adapter's item type is the header, but getItem can also return expanded FAQItem rows, so
     * click handling tests the type first.
     */
    public static class FAQAdapter extends FlexibleAdapter<FAQHeaderItem> implements FlexibleAdapter.OnItemClickListener {
        public FAQAdapter() {
            super(new ArrayList<>());
            // Headers are shown as soon as data is set. Expanding one header collapses any other
            // open one and scrolls so the opened group is visible.
            setDisplayHeadersAtStartUp(true);
            setAutoCollapseOnExpand(true);
            setAutoScrollOnExpand(true);
            setAnimationOnForwardScrolling(true);
            setAnimationOnReverseScrolling(true);
            // Registers itself as the item-click listener, so onItemClick receives taps on both
            // headers and question rows.
            addListener(this);
        }

        Callback callback;
        public FAQAdapter.Callback getCallback() { return callback; }
        public void setCallback(FAQAdapter.Callback callback) { this.callback = callback; }

        /**
         * Groups the data in a single pass. The first FAQ of each product id creates its header,
         * titled with that FAQ's product name, and later FAQs reuse it through the map. Header
         * order follows first appearance, and question order within a header follows input order.
         * For product ids [2, 1, 2], the list gets header 2 then header 1, and header 2 holds two
         * questions. updateDataSet then replaces the whole adapter content.
         */
        public void setData(List<FAQ> data) {
            ArrayMap<Integer, FAQHeaderItem> mapFAQHeaders = new ArrayMap<>();
            List<FAQHeaderItem> lstFAQHeaderItems = new ArrayList<>();
            for (FAQ faq : data) {
                if(!mapFAQHeaders.containsKey(faq.getProductId())) {
                    FAQHeaderItem header = new FAQHeaderItem(faq.getProductId(), faq.getProductName());
                    mapFAQHeaders.put(faq.getProductId(), header);
                    lstFAQHeaderItems.add(header);
                    // Every new header starts collapsed, so only product titles are visible right
                    // after an update.
                    header.setExpanded(false);
                }
                FAQHeaderItem headerItem = mapFAQHeaders.get(faq.getProductId());
                FAQItem item = new FAQItem(headerItem, faq);
                headerItem.addSubItem(item);
            }
            updateDataSet(lstFAQHeaderItems);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            // Only header taps are handled here; question rows fall straight through to the
            // return.
            if(getItem(position) instanceof FAQHeaderItem) {
                FAQHeaderItem item = getItem(position);
                // The event is logged only when the header reports itself expanded at the moment
                // of the click, with the product title and id as custom attributes.
                if(item.isExpanded()) {
                    CrashlyticsHelper.logEvent(App.getInstance(), "Вопрос_ответ",
                            new CrashlyticsHelper.AnalyticEvent().putCustom("Продукт", item.title)
                            .putCustom("Продукт Id", "" + item.id));
                }
            }
            // Returning false for every tap tells FlexibleAdapter not to activate the clicked
            // item.
            return false;
        }

        public interface Callback {
            void onCallbackRequested();
        }
    }
}
