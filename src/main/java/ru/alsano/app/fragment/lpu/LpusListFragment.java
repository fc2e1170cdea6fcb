/*
 * Shows a searchable list of medical facilities found for a policy, risk and facility type taken
 * from the arguments. `onViewCreated` injects those fields, binds this fragment as the model's
 * view and starts `findLpus`. The model answers through `onLpusUpdated` and the progress methods.
 * The options-menu search filters the list in place. Selections, direct online appointments and
 * the full-dataset notice from the list go to the host `Callback`, which may be null. A
 * favorite-change event makes the list refresh its dataset.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import in.workarounds.bundler.Bundler;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import ru.alsano.app.R;
import ru.alsano.app.activity.med.LpuType;
import ru.alsano.app.component.list.lpu.LpusList;
import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.databinding.FragmentLpusListBinding;
import ru.alsano.app.event.data.LpuEvents;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.lpu.model.LpusListModel;
import ru.alsano.app.fragment.lpu.view.LpusListView;

public class LpusListFragment extends BaseMvcFragment<LpusListView, LpusListModel>
        implements LpusListView, LpusList.LpusAdapter.Callback {


    private Callback callback;

    /**
     * `policyId`, `riskId` and `lpuType` are filled from the arguments by `Bundler.inject`.
     * Without those keys they keep 0, 0 and null, and the search runs with those values.
     */
    long policyId;

    long riskId;

    LpuType lpuType;

    FragmentLpusListBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, `onCreateOptionsMenu` is not called and the search action never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLpusListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundler.inject(this);
        setModelView(this);
        // Routes the list's selection, appointment and full-dataset events to the overrides below.
        binding.lpusList.setCallback(this);
        getViewModel().findLpus(policyId, riskId, lpuType);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.search_lpu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setFocusable(true);
        searchView.setQueryHint("Поиск ЛПУ");
        searchView.setIconifiedByDefault(true);
        // Both a submitted query and every text change filter the list immediately. Returning
        // false leaves the `SearchView`'s own default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                binding.lpusList.filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                binding.lpusList.filter(newText);
                return false;
            }
        });
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search passes an empty query to the list. Returning true lets the
                // collapse proceed.
                binding.lpusList.filter("");
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Returning true lets the search action expand.
                return true;
            }
        });

    }

    @Override
    public Class<LpusListModel> getViewModelClass() {
        return LpusListModel.class;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    @Override
    public void onLpusUpdated(List<Lpu> lpuList) {
        binding.lpusList.setData(lpuList);
    }

    @Override
    public void onLpuSelected(Lpu lpu) {
        // When no host callback is set, the selection is dropped; the next two handlers behave the
        // same way.
        if (callback != null)
            callback.onLpuSelected(lpu);
    }

    @Override
    public void onAllDatasetShown() {
        if (callback != null)
            callback.onAllDatasetShowInList();
    }

    @Override
    public void onLpuForDirectOnlineApptSelected(Lpu lpu) {
        if (callback != null)
            callback.onCreateOnlineAppointment(lpu);
    }

    /**
     * Lets the host make the list show its full dataset.
     */
    public void showAllDataset() {
        binding.lpusList.showFullDataset();
    }

    /**
     * Delivered by EventBus only while this fragment is registered with it. The list's dataset is
     * refreshed so favorite changes show up.
     */
    @Subscribe
    public void onLpuFavoriteChangeEvent(LpuEvents.LpuFavoriteChangeEvent event) {
        binding.lpusList.refreshDataset();
    }

    public interface Callback {
        void onLpuSelected(Lpu lpu);

        void onAllDatasetShowInList();

        void onCreateOnlineAppointment(Lpu lpu);
    }
}
