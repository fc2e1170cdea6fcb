/*
 * List of agents built on the stub-capable RecyclerView. Each constructor lets the base class
 * inflate its views, then adds a vertical LinearLayoutManager and a FlexibleAdapter. setData wraps
 * each Agent in an AgentItem, passes the list to the adapter's updateDataSet and shows the stub
 * only when the list is empty. Taps go through the adapter's item click listener to an optional
 * Callback, which receives the tapped Agent.
 */
package ru.alsano.app.component.list.agents;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.component.list.RecyclerViewWithStub;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.Agent;
import ru.alsano.app.databinding.ListitemAgentsItemBinding;
import ru.alsano.app.util.FormattingUtil;

public class AgentsListView extends RecyclerViewWithStub {
    /**
     * Field initializers run after the super constructor returns, so this adapter exists by the
     * time configure attaches it.
     */
    protected AgentsAdapter adapter = new AgentsAdapter();

    public AgentsListView(@androidx.annotation.NonNull Context context) {
        super(context);
        configure();
    }

    public AgentsListView(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public AgentsListView(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    public static class AgentItem extends AbstractFlexibleItem<AgentItem.ViewHolder> {

        public static class ViewHolder extends FlexibleViewHolder {
            ListitemAgentsItemBinding binding;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);

                this.binding = ListitemAgentsItemBinding.bind(view);

                // The avatar is set once per holder rather than in bind, so every row shows the
                // same generic image.
                Drawable icon = AppCompatResources.getDrawable(App.getContext(), R.drawable.ic_avatar);
                this.binding.agentPhoto.setImageDrawable(icon);
            }

            public void bind(Agent agent) {
                this.binding.agentName.setText(agent.getName());
                // The phone number is passed through FormattingUtil for display, while the name is
                // shown as stored.
                this.binding.agentPhone.setText(FormattingUtil.formatPhoneNumberForDisplay(agent.getPhone()));
            }
        }

        private final Agent source;

        public AgentItem(Agent source) {
            this.source = source;
            configure();
        }

        public Agent getSource() {
            return source;
        }

        @Override
        public boolean equals(Object o) {
            // Equality is delegated to Agent.equals on the wrapped source, so two items that wrap
            // equal agents count as the same item when the adapter compares lists.
            if (o instanceof AgentItem) {
                AgentItem inItem = (AgentItem) o;
                return this.source.equals(inItem.source);
            }

            return false;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_agents_item;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        private void configure() {
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            holder.bind(this.source);
        }
    }

    public static class AgentsAdapter extends FlexibleAdapter<AgentItem>
            implements FlexibleAdapter.OnItemClickListener {
        private Callback callback;

        public AgentsAdapter() {
            // Starts empty; rows arrive only through setData.
            super(new ArrayList<>());

            // Registers the adapter itself as the click listener, which is how onItemClick gets
            // called.
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public void setData(List<Agent> data) {
            List<AgentItem> agentItems = new ArrayList<>();
            for(Agent a : data) {
                agentItems.add(new AgentItem(a));
            }

            // updateDataSet replaces the whole current list. Items are rebuilt on every call, so
            // matching old and new rows depends on equals above.
            this.updateDataSet(agentItems);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            // Without a callback the tap is still consumed and nothing else happens.
            if(callback != null)
                this.callback.onAgentSelected(this.getItem(position).getSource());

            return true;
        }

        public interface Callback {
            void onAgentSelected(Agent agent);
        }
    }

    private void configure() {
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(this.adapter);
    }

    public void setCallback(AgentsAdapter.Callback callback) {
        this.adapter.setCallback(callback);
    }

    public void setData(List<Agent> data) {
        this.adapter.setData(data);

        // For example, an empty list clears the rows and shows the stub, while three agents give
        // three rows and hide it.
        if(data.size() == 0)
            showStub();
        else
            hideStub();
    }
}
