package ru.alsano.app.component.list.faq;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.component.list.RecyclerViewWithStub;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.TodoArticle;
import ru.alsano.app.data.dto.TodoItem;
import ru.alsano.app.databinding.ListitemTodofaqHeaderItemBinding;
import ru.alsano.app.databinding.ListitemTodofaqItemBinding;
import ru.alsano.app.util.CrashlyticsHelper;

/**
 * RecyclerView для отображения часто задаваемых вопросов (FAQ)
 */
public class TodoHeadedFAQListView extends RecyclerViewWithStub {

    /**
     * Initialized right after the superclass constructor returns, so configure, called after super
     * in each constructor, attaches a non-null adapter.
     */
    protected FAQAdapter adapter = new FAQAdapter();

    public TodoHeadedFAQListView(Context context) {
        super(context);
        configure();
    }

    public TodoHeadedFAQListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public TodoHeadedFAQListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    private void configure() {
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    /**
     * Only the size of the list decides the stub. Non-empty input hides it even if no entry has
     * articles, leaving headers with nothing to expand.
     */
    public void setData(List<TodoItem> data) {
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

    public static class FAQHeaderItem extends AbstractExpandableHeaderItem<FAQHeaderItem.ViewHolder, FAQItem> {
        private final TodoItem source;

        public FAQHeaderItem(TodoItem source) {
            this.source = source;
        }

        @Override
        public int hashCode() {
            return (int) source.getProductId();
        }

        @Override
        public boolean equals(Object inObject) {
            if(inObject instanceof FAQHeaderItem) {
                FAQHeaderItem inItem = (FAQHeaderItem) inObject;
                return this.source.getProductId() == inItem.source.getProductId();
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

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_todofaq_header_item;
        }

        public static class ViewHolder extends ExpandableViewHolder {

            ListitemTodofaqHeaderItemBinding binding;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemTodofaqHeaderItemBinding.bind(view);
            }

            public void bind(TodoItem item) {
                binding.faqTitle.setText(item.getName());
                // иконка по идентификатору продукта
                int imageResId = R.drawable.ic_extension;
                switch ((int) item.getProductId()) {
                    case 1: imageResId = R.drawable.ic_favorite; break;
                    case 2: imageResId = R.drawable.ic_wheel; break;
                    case 3: imageResId = R.drawable.ic_directions_car; break;
                    case 4: imageResId = R.drawable.ic_home_2; break;
                    case 5: imageResId = R.drawable.ic_language; break;
                    case 6: imageResId = R.drawable.ic_plane; break;
                    case 7: imageResId = R.drawable.ic_accessible_2; break;
                }
                binding.faqIcon.setImageResource(imageResId);
            }

            /**
             * Returning true lets a tap anywhere on the header row toggle its expansion.
             */
            @Override
            protected boolean isViewExpandableOnClick() {
                return true;
            }
        }
    }

    public static class FAQItem extends AbstractSectionableItem<FAQItem.ViewHolder, FAQHeaderItem> {

        public TodoArticle source;
        public TodoItem subHeader;

        public FAQItem(FAQHeaderItem header, TodoArticle source) {
            super(header);
            this.source = source;
            configure();
        }

        public FAQItem(FAQHeaderItem header, TodoItem subHeader) {
            super(header);
            source = new TodoArticle();
            this.subHeader = subHeader;
            configure();
        }

        public TodoArticle getSource() {
            return source;
        }

        @Override
        public int hashCode() {
            if(subHeader != null) {
                return subHeader.hashCode();
            }
            return (int) source.getId();
        }

        /**
         * Equality compares only source ids, for both row forms.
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
            holder.bind(this.source, this.subHeader);
        }

        private void configure(){
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_todofaq_item;
        }

        public static class ViewHolder extends FlexibleViewHolder {
            ListitemTodofaqItemBinding binding;
            FAQAdapter adapter;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                this.adapter = (FAQAdapter) adapter;
                binding = ListitemTodofaqItemBinding.bind(view);
            }

            public void bind(TodoArticle source, TodoItem subHeaderItem) {
                if(subHeaderItem != null) {
                    binding.faqHeader.setText(subHeaderItem.getName());
                    binding.faqHeader.setVisibility(VISIBLE);
                    binding.faqTitle.setVisibility(INVISIBLE);
                    binding.faqIcon.setVisibility(INVISIBLE);
                } else {
                    binding.faqHeader.setVisibility(GONE);
                    binding.faqTitle.setVisibility(VISIBLE);
                    binding.faqIcon.setVisibility(INVISIBLE);
                    binding.faqTitle.setText(source.getTitle());
                }
            }
        }
    }

    /**
     * Same expand, collapse, scroll and animation setup as the plain FAQ list, but rows are
     * articles and sub-headers, and the callback reports article selection.
     */
    public static class FAQAdapter extends FlexibleAdapter<FAQHeaderItem> implements FlexibleAdapter.OnItemClickListener {
        public FAQAdapter() {
            super(new ArrayList<>());
            setDisplayHeadersAtStartUp(true);
            setAutoCollapseOnExpand(true);
            setAutoScrollOnExpand(true);
            setAnimationOnForwardScrolling(true);
            setAnimationOnReverseScrolling(true);
            addListener(this);
        }

        Callback callback;
        public FAQAdapter.Callback getCallback() { return callback; }
        public void setCallback(FAQAdapter.Callback callback) { this.callback = callback; }

        public void setData(List<TodoItem> data) {
            ArrayMap<Long, FAQHeaderItem> mapFAQHeaders = new ArrayMap<>();
            List<FAQHeaderItem> lstFAQHeaderItems = new ArrayList<>();
            for (TodoItem faq : data) {
                if(!mapFAQHeaders.containsKey(faq.getProductId())) {
                    FAQHeaderItem header = new FAQHeaderItem(faq);
                    mapFAQHeaders.put(faq.getProductId(), header);
                    lstFAQHeaderItems.add(header);
                    header.setExpanded(false);
                }
                FAQHeaderItem headerItem = mapFAQHeaders.get(faq.getProductId());
                fillArticlesFrom(faq, headerItem);
                for (TodoItem innerFaq : faq.getChildren()) {
                    fillArticlesFrom(innerFaq, headerItem);
                }
            }
            updateDataSet(lstFAQHeaderItems);
        }

        /**
         * An entry without articles adds nothing, not even its sub-header. An entry with articles
         * but an empty or null name adds its articles without a sub-header row.
         */
        private void fillArticlesFrom(TodoItem faq, FAQHeaderItem headerItem) {
            if(faq.getArticles().size() > 0) {
                if(!TextUtils.isEmpty(faq.getName())) {
                    FAQItem subHeaderItem = new FAQItem(headerItem, faq);
                    headerItem.addSubItem(subHeaderItem);
                }
                for (TodoArticle article : faq.getArticles()) {
                    FAQItem item = new FAQItem(headerItem, article);
                    headerItem.addSubItem(item);
                }
            }
        }

        @Override
        public boolean onItemClick(View view, int position) {
            // getItem may return headers or rows despite the adapter's header type parameter, so
            // the item is read as IFlexible and tested by type.
            IFlexible iFlexible = getItem(position);
            if(iFlexible instanceof FAQItem) {
                FAQItem faqItem = (FAQItem) iFlexible;
                // Only article rows reach the callback, which must be set beforehand since it is
                // called without a null check; they return true at once, skipping the header
                // branch. Sub-header rows fall through and end with false.
                if (faqItem.subHeader == null) {
                    callback.onArticleSelected(faqItem.source);
                    return true;
                }
            }
            if(iFlexible instanceof FAQHeaderItem) {
                FAQHeaderItem item = (FAQHeaderItem) iFlexible;
                // Logs the product name and id only when the header reports itself expanded at
                // click time.
                if(item.isExpanded()) {
                    CrashlyticsHelper.logEvent(App.getInstance(), "Что_делать_Страховой_случай",
                            new CrashlyticsHelper.AnalyticEvent().putCustom("Продукт", item.source.getName())
                            .putCustom("Продукт_Id", "" + item.source.getProductId()));
                }
            }
            return false;
        }

        public interface Callback {
            void onArticleSelected(TodoArticle article);
        }
    }
}
