/*
 * Shows the user's cars so one can be chosen for a tow-truck request. Once the view exists, the
 * fragment registers itself with its model and asks it to load cars. The model toggles the spinner
 * and hands back the list, and the fragment either fills the list or tells its callback that no
 * car exists. A tap on a list item is forwarded to the same callback as the chosen car. The
 * callback is assigned only in getInstance and is used without a null check, so it must be
 * supplied there.
 */
package ru.alsano.app.fragment.evacuation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ru.alsano.app.component.list.evacuation.CarsListView;
import ru.alsano.app.data.dto.Car;
import ru.alsano.app.databinding.FragmentCarselectorBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.evacuation.model.CaseCarSelectorFragmentModel;
import ru.alsano.app.fragment.evacuation.view.CaseCarSelectorFragmentView;

/**
 * ***************************************************************************
 * Фрагмент для выбора машины для вызова эвакуатора
 * ***************************************************************************
 */

public class CaseCarSelectorFragment extends BaseMvcFragment<CaseCarSelectorFragmentView, CaseCarSelectorFragmentModel> implements CaseCarSelectorFragmentView, CarsListView.CarsAdapter.Callback {

    /**
     * Receives both outcomes of the fragment. It is not stored in the arguments bundle, so a
     * fragment the system recreates with the empty constructor has none.
     */
    private Callback callback;
    /**
     * Created in onCreateView. The progress and list methods reach the views only through it, so
     * they assume the view already exists.
     */
    FragmentCarselectorBinding binding;

    public static CaseCarSelectorFragment getInstance(Callback callback){
        final CaseCarSelectorFragment caseCarSelectorFragment = new CaseCarSelectorFragment();
        caseCarSelectorFragment.callback = callback;
        return caseCarSelectorFragment;
    }

    @Nullable @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup container, @androidx.annotation.Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCarselectorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configure();

        // The fragment must be registered before loadCars, because the model shows progress and
        // delivers results only while a view is attached.
        setModelView(this);
        getViewModel().loadCars();
    }

    private void configure() {
        // Taps on list items come back to onAutoSelected.
        binding.carsList.setCallback(this);
    }

    public Callback getCallback() {
        return callback;
    }

    @Override
    public Class<CaseCarSelectorFragmentModel> getViewModelClass() {
        return  CaseCarSelectorFragmentModel.class;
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
    public void onCarsLoaded(@NonNull final List<Car> cars) {
        // An empty result, zero cars, never reaches the list view; the callback decides what
        // happens instead.
        if (cars.size() > 0){
            binding.carsList.setData(cars);
        }else{
            callback.onNoCarFound();
        }
    }

    //автомобиль выбран нажатием на его элемент - это конечный результат работы фрагмента
    @Override
    public void onAutoSelected(@NonNull final Car car) {
        callback.onCarSelected(car);
    }

    public interface Callback {
        void onNoCarFound();
        void onCarSelected(@NonNull final Car car);
    }
}
