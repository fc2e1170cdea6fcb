/*
 * Base screen for a list of medical entries that subclasses specialise by supplying their
 * presenter, the list configuration and whether new entries may be requested. On view creation it
 * restores the archive depth, asks the presenter to load entries for it, then wires the add button
 * and the list. The presenter answers through the EntriesView callbacks, which copy its data into
 * the list. The archived field is shared state: it is saved across recreation, set from the
 * archive dialog, reset to zero by update events and reused by refresh events.
 */
package ru.alsano.app.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.Subscribe;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.list.med.EntryListView;
import ru.alsano.app.data.dto.med.Entry;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentEntriesBinding;
import ru.alsano.app.event.data.EntriesEvents;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.base.EntriesPresenter;
import ru.alsano.app.presentation.view.base.EntriesView;

public abstract class EntriesFragment<T extends Entry, V extends EntriesView> extends BaseFragment implements EntriesView, EntryListView.EntryAdapter.Callback, View.OnClickListener {
    @InjectPresenter
    EntriesPresenter<T, V> mPresenter;

    @ProvidePresenter
    EntriesPresenter<T, V> provideEntriesPresenter() {
        return createEntriesPresenter();
    }

    public EntriesPresenter<T, V> getPresenter() {
        return mPresenter;
    }

    protected abstract EntriesPresenter<T, V> createEntriesPresenter();

    // Archive depth in days (negative offsets) matching the dialog items below
    private static final int[] archivedCount = new int[]{-14, -30, -182, -364};
    /**
     * Must stay index-aligned with archivedCount, because the selected dialog position indexes
     * both arrays; picking item 2 loads archivedCount[2], which is -182.
     */
    private static final String[] archivedCountNames = new String[]{"За последние две недели", "За последний месяц", "За последние полгода", "За последний год"};

    /**
     * Zero is the starting depth and the one update events return to; otherwise it holds one of
     * the archivedCount values.
     */
    protected int archived = 0;

    protected FragmentEntriesBinding binding;
    private EntryListView<T> entryList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEntriesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cached before configure and the list callbacks run, since all of them go through this
        // field.
        entryList = binding.entryList;

        setHasOptionsMenu(true);
        // Restores the depth written in onSaveInstanceState, so a recreated screen reloads the
        // same range; a fresh screen loads with 0.
        if (savedInstanceState != null)
            archived = savedInstanceState.getInt("archived");
        mPresenter.loadEntries(archived);
        configure();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("archived", archived);
    }

    private void configure() {
        // The click listener is attached only when the subclass allows requests; otherwise taps on
        // the button are not handled here.
        if (canRequest())
            binding.btnAddEntry.setOnClickListener(this);
        EntryListView.EntryConfig<T> config = createConfig();
        entryList.init(config, this);
    }

    protected abstract EntryListView.EntryConfig<T> createConfig();

    protected abstract boolean canRequest();

    // VIEW

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    @Override
    public void showError(AppError error) {
        showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                // Any error closes the screen once the user dismisses the dialog.
                EntriesFragment.this.finish();
            }
        });
    }

    @Override
    public void entriesLoaded() {
        // entriesLoaded and onHideArchivedEntry push the same presenter data, but with the flag
        // false here and true there.
        entryList.setData(mPresenter.getData(), false);
    }

    @Override
    public void entriesRefreshed() {
        entryList.refresh(mPresenter.getData());
    }

    @Override
    public void onHideArchivedEntry() {
        entryList.setData(mPresenter.getData(), true);
    }

    @Override
    public void onShowArchivedEntry() {
        new MaterialDialog.Builder(getActivity()).title("Найти архивные записи").items(archivedCountNames).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                // The assignment inside the call stores the chosen depth before loading, so a
                // later save or refresh uses it. For example, picking the second item sets
                // archived to -30 and loads with -30.
                EntriesFragment.this.mPresenter.loadEntries(EntriesFragment.this.archived = archivedCount[which]);
            }
        }).show();
    }

    @Subscribe
    public void onUpdateEntriesEvent(EntriesEvents.UpdateEntriesEvent event) {
        // An update event drops any archive range: archived becomes 0 and entries are loaded again
        // from that depth.
        mPresenter.loadEntries(archived = 0);
    }

    @Subscribe
    public void onRefreshEntriesEvent(EntriesEvents.RefreshEntriesEvent event) {
        // Refresh keeps the current depth, unlike the update event.
        mPresenter.refresh(archived);
    }
}
