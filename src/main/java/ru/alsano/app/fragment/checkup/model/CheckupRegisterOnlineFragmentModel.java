/*
 * Loads and caches the reference data for the online checkup registration form: the user's cars,
 * car brands, car categories and the models of each brand. It also submits the registration. Each
 * load method first replays a cached result to the view. Otherwise it shows progress and calls
 * App.getDataController(); on success it hides progress, caches the data and delivers it, and on
 * error it hides progress and shows the error. Callbacks check getView() again, so a result that
 * arrives with no view attached is neither delivered nor cached. The caches live as long as this
 * model instance.
 */
package ru.alsano.app.fragment.checkup.model;

import androidx.collection.ArrayMap;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.CarsListCallback;
import ru.alsano.app.data.dao.CheckupRegisterRequestCallback;
import ru.alsano.app.data.dao.GetCarBrandCallback;
import ru.alsano.app.data.dao.GetCarCategoryCallback;
import ru.alsano.app.data.dao.GetCarModelCallback;
import ru.alsano.app.data.dto.Car;
import ru.alsano.app.data.dto.CarBrand;
import ru.alsano.app.data.dto.CarCategory;
import ru.alsano.app.data.dto.CarModel;
import ru.alsano.app.data.dto.CheckupRegisterResult;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.checkup.view.CheckupRegisterOnlineFragmentView;

public class CheckupRegisterOnlineFragmentModel extends AbstractViewModel<CheckupRegisterOnlineFragmentView> {
    /**
     * These three lists stay null until a successful load; a null or empty list counts as not
     * cached, so an empty result is fetched again on the next call.
     */
    List<Car> cars = null;
    List<CarBrand> brands = null;
    List<CarCategory> categories = null;
    /**
     * Keyed by brand id. Unlike the lists, containsKey treats a stored empty or null list as
     * cached too: loadModels(5) twice sends one request, and the second call replays
     * modelMap.get(5L).
     */
    ArrayMap<Long, List<CarModel>> modelMap = new ArrayMap<>();

    public void loadBrands() {
        if (brands != null && brands.size() > 0) {
            if (getView() != null) {
                getView().onCarBrandsLoaded(brands);
            }
            return;
        }
        // With no view attached nothing is requested, so the next call tries again.
        if (getView() != null) {
            getView().showProgress();
            App.getDataController().getCarBrands(new GetCarBrandCallback() {
                @Override
                public void onCarBrandsLoaded(List<CarBrand> result) {
                    if (getView() != null) {
                        getView().hideProgress();
                        brands = result;
                        getView().onCarBrandsLoaded(result);
                    }
                }

                @Override
                public void onError(AppError error) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showError(error);
                    }
                }
            });
        }
    }

    /**
     * idBrand is final so the anonymous callback can capture it as the cache key.
     */
    public void loadModels(final long idBrand) {
        // idBrand is boxed to Long; ArrayMap compares keys with equals, so any equal id matches.
        if (modelMap.containsKey(idBrand)) {
            if (getView() != null) {
                getView().onCarModelsLoaded(modelMap.get(idBrand));
            }
            return;
        }
        if (getView() != null) {
            getView().showProgress();
            App.getDataController().getCarModels(idBrand, new GetCarModelCallback() {
                @Override
                public void onCarModelsLoaded(List<CarModel> result) {
                    if (getView() != null) {
                        getView().hideProgress();
                        modelMap.put(idBrand, result);
                        getView().onCarModelsLoaded(result);
                    }
                }

                @Override
                public void onError(AppError error) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showError(error);
                    }
                }
            });
        }
    }

    public void loadCategories() {
        if (categories != null && categories.size() > 0) {
            if (getView() != null) {
                getView().onCarCategoryLoaded(categories);
            }
            return;
        }
        if (getView() != null) {
            getView().showProgress();
            App.getDataController().getCarCategories(new GetCarCategoryCallback() {
                @Override
                public void onCarCategoriesLoaded(List<CarCategory> result) {
                    if (getView() != null) {
                        getView().hideProgress();
                        categories = result;
                        getView().onCarCategoryLoaded(result);
                    }
                }

                @Override
                public void onError(AppError error) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showError(error);
                    }
                }
            });
        }
    }

    public void loadCars() {
        if (cars != null && cars.size() > 0) {
            if (getView() != null) {
                getView().onCarsLoaded(cars);
            }
            return;
        }
        // Unlike the other loaders, the request below is sent even without a view; its result is
        // then dropped by the callback's view check.
        if (getView() != null) {
            getView().showProgress();
        }
        App.getDataController().getCars(new CarsListCallback() {
            @Override
            public void onCarsLoaded(List<Car> result) {
                if (getView() != null) {
                    getView().hideProgress();
                    cars = result;
                    getView().onCarsLoaded(result);
                }
            }

            @Override
            public void onError(AppError error) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(error);
                }
            }
        });
    }

    /**
     * Nothing is cached here: each call sends a new request with the arguments passed through in
     * the same order, and the result reaches the view through onCheckupCreated.
     */
    public void saveCarCheckup(long idCar, String number, long idModel, String vin, long idService, long selectedId) {
        if (getView() != null) {
            getView().showProgress();
        }
        App.getDataController().saveCarCheckup(idCar, number, idModel, vin, idService, selectedId, new CheckupRegisterRequestCallback() {
            @Override
            public void onCheckupRegisterResultResponse(CheckupRegisterResult result) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onCheckupCreated(result);
                }
            }

            @Override
            public void onError(AppError error) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(error);
                }
            }
        });
    }
}
