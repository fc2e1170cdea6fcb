/*
 * Shows notifications as swipeable rows. Each row shows the date, type name, message, a read or
 * unread icon, and an optional action button. setData builds one item per notification and turns
 * on swiping. A swipe removes the row and then reports it to the callback, while a tap reports the
 * selected notification. remove(notification) drops a row from outside, matching by object
 * identity, and refresh() re-runs binding so rows pick up changed read state.
 */
package ru.alsano.app.component.list.notifications;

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
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.databinding.ListitemNotificationsItemBinding;

public class NotificationsList extends RecyclerViewWithStub {
    /**
     * Each constructor creates this before configure(), which attaches it to the view.
     */
    protected NotificationsAdapter adapter;

    public NotificationsList(Context context) {
        super(context);
        adapter = new NotificationsAdapter();
        configure();
    }

    public NotificationsList(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new NotificationsAdapter();
        configure();
    }

    public NotificationsList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        adapter = new NotificationsAdapter();
        configure();
    }

    private void configure() {
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    public void setCallback(NotificationsAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    public static class NotificationItem extends AbstractFlexibleItem<NotificationItem.ViewHolder> {
        private final ResoNotification source;

        public NotificationItem(ResoNotification source) {
            this.source = source;
            configure();
        }

        private void configure() {
            // Marks each item swipeable; isSwipeable() below also returns true, so swiping does
            // not depend on this flag.
            setSwipeable(true);
        }

        public ResoNotification getSource() {
            return source;
        }

        @Override
        public int hashCode() {
            // The long id is cast to int, so high bits are dropped: both 7 and 4294967303 hash to
            // 7. A null source falls back to identity hashing, but equals still reads source.
            return (source != null) ? (int) source.getId() : super.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            // Items are equal when their notification ids match.
            return o instanceof NotificationItem && source.getId() == ((NotificationItem) o).source.getId();
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_notifications_item;
        }

        @Override
        public boolean isSwipeable() {
            return true;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            holder.bind(source);
        }

        public static class ViewHolder extends FlexibleViewHolder {
            ListitemNotificationsItemBinding binding;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemNotificationsItemBinding.bind(view);
            }

            public void bind(ResoNotification notification) {
                binding.date.setText(notification.getDate());
                binding.title.setText(notification.getTypeName());
                binding.body.setText(notification.getMessage());

                // A read notification gets the grey visibility-off icon, and an unread one gets
                // the green eye icon.
                binding.unreadStatus.setImageResource(
                        notification.isRead() ? R.drawable.ic_visibility_off_grey_24dp : R.drawable.ic_remove_red_eye_green_24dp
                );

                // The button shows only when three things hold: the notification is unread,
                // settings hold no read flag under "ResoNotification" and the id as text, and the
                // action text is not empty. An unread id 12 with action text and no stored flag
                // shows it; if any one fails, it is GONE.
                binding.btnAction.setVisibility(!notification.isRead() && !App.getSettings().getSystemSettings().getObjectReadFlag("ResoNotification", notification.getId() + "") && !TextUtils.isEmpty(notification.getActionText()) ? View.VISIBLE : View.GONE);
                // TextUtils.isEmpty covers null as well, so the button gets "" instead of a null
                // text.
                binding.btnAction.setText(!TextUtils.isEmpty(notification.getActionText()) ? notification.getActionText() : "");
            }

            /**
             * These three views are the layers the library's swipe handling works with: the front
             * root moves, and the left and right rear roots sit behind it.
             */
            @Override
            public View getFrontView() {
                return binding.frontRoot;
            }

            @Override
            public View getRearLeftView() {
                return binding.rearRootLeft;
            }

            @Override
            public View getRearRightView() {
                return binding.rearRootRight;
            }
        }
    }

    /**
     * The stub is decided by the input size: an empty list shows it and any other list hides it.
     * data must not be null.
     */
    public void setData(List<ResoNotification> data) {
        adapter.setData(data);
        if (data.size() == 0) showStub();
        else hideStub();
    }

    /**
     * Rebinds every row without rebuilding items, so read state and button visibility are re-read
     * from the notifications and settings.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void remove(ResoNotification notification) {
        adapter.remove(notification);
    }

    /**
     * Reports the adapter's current row count, which already reflects swipes and remove calls.
     */
    public int getItemsCount() {
        return adapter.getItemCount();
    }

    public static class NotificationsAdapter extends FlexibleAdapter<NotificationItem> implements FlexibleAdapter.OnItemClickListener {
        private Callback callback;

        public NotificationsAdapter() {
            // Empty initial list, no listeners, and FlexibleAdapter's stable-ids flag set to true.
            // The adapter then registers itself so its onItemClick receives taps.
            super(new ArrayList<>(), null, true);
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public void setData(List<ResoNotification> data) {
            List<NotificationItem> items = new ArrayList<>();
            for (ResoNotification source : data) {
                items.add(new NotificationItem(source));
            }
            updateDataSet(items);
            // Swiping is turned on at adapter level after each data swap, along with the per-item
            // swipeable flag.
            setSwipeEnabled(true);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            if (callback != null) {
                ResoNotification notification = getItem(position).getSource();
                callback.onNotificationSelected(notification);
            }
            return true;
        }

        @Override
        public void onItemSwiped(int position, int direction) {
            super.onItemSwiped(position, direction);
            // The source is read before removeItem, because after removal that position holds the
            // next row or none.
            ResoNotification notification = getItem(position).getSource();
            removeItem(position);
            // The callback hears about the removal only after the row has left the adapter.
            if (callback != null) {
                callback.onNotificationRemoved(notification);
            }
        }

        /**
         * Matches by reference, not by id, so a different object with the same id is not found.
         * Only the first match is removed, and no match leaves the list unchanged. No callback
         * fires here, unlike a swipe.
         */
        public void remove(ResoNotification notification) {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).getSource() == notification) {
                    removeItem(i);
                    break;
                }
            }
        }

        /**
         * Selection comes from taps in onItemClick, and removal comes from swipes in onItemSwiped.
         */
        public interface Callback {
            void onNotificationSelected(ResoNotification notification);

            void onNotificationRemoved(ResoNotification notification);
        }
    }
}
