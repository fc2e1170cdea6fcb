/*
 * Lets the user book a vehicle inspection slot at a station: it shows the station and slot passed
 * in, lets the user pick brand, model and category, or one of their saved cars, from dialogs, and
 * submits the booking. Each button asks the view model to load a list. The model answers through
 * onCarBrandsLoaded, onCarModelsLoaded, onCarCategoryLoaded or onCarsLoaded, whose dialogs store
 * the choice in fields. onConfirm checks those fields and the number, converts the slot date and
 * calls saveCarCheckup. onCheckupCreated or showFatalError then hand control to the Callback,
 * which must be set before either arrives.
 */
package ru.alsano.app.fragment.checkup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.validation.RegexpValidator;

import in.workarounds.bundler.Bundler;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.data.dto.Car;
import ru.alsano.app.data.dto.CarBrand;
import ru.alsano.app.data.dto.CarCategory;
import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.data.dto.CarCheckupStationDateTime;
import ru.alsano.app.data.dto.CarModel;
import ru.alsano.app.data.dto.CheckupRegisterResult;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentCheckupRegisterOnlineBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.checkup.model.CheckupRegisterOnlineFragmentModel;
import ru.alsano.app.fragment.checkup.view.CheckupRegisterOnlineFragmentView;
import ru.alsano.app.util.FormattingUtil;
import ru.alsano.app.util.robotools.RTKeyboard;

public class CheckupRegisterOnlineFragment extends BaseMvcFragment<CheckupRegisterOnlineFragmentView, CheckupRegisterOnlineFragmentModel> implements CheckupRegisterOnlineFragmentView, View.OnClickListener {

    /**
     * Station and slot come from the fragment arguments, and configure and onConfirm use them
     * without null checks, so the fragment must be created with both. The fields are
     * package-visible so the bundler class in this package can assign them.
     */
    CarCheckupStation station = null;
    CarCheckupStationDateTime dateTime;
    /**
     * Current selections, where null means not yet chosen, which onConfirm rejects. The bundler
     * also writes them to saved state and restores them from it.
     */
    CarBrand carBrand;
    CarModel carModel;
    CarCategory carCategory;
    private Callback callback;
    FragmentCheckupRegisterOnlineBinding binding;

    /**
     * Fluent setter that returns this so it can be chained after creating the fragment. The
     * callback is needed both on a fatal error and on a successful save.
     */
    public CheckupRegisterOnlineFragment callback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFinishOnError(false);
        binding = FragmentCheckupRegisterOnlineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields must be injected from the arguments before configure runs, because configure
        // reads station and dateTime at once.
        Bundler.inject(this);
        configure();
        setModelView(this);
    }

    @Override
    public Class<CheckupRegisterOnlineFragmentModel> getViewModelClass() {
        return CheckupRegisterOnlineFragmentModel.class;
    }

    private void configure() {
        binding.officeName.setText(station.getName());
        binding.officeAddress.setText(station.getAddress());
        // The slot is shown as date and time joined by one space, and onConfirm parses this same
        // joined string.
        binding.dateTimeValue.setText(dateTime.getDate() + " " + dateTime.getTime());

        // Empty text passes through the ^$ alternative, so a missing number is caught separately
        // in onConfirm. Otherwise the number is one letter, three digits, two letters and two or
        // three digits, e.g. А123ВС77. The letter sets hold Latin and Cyrillic letters of the same
        // shape.
        binding.autoNum.addValidator(new RegexpValidator("Неверный формат номера", "^$|[ABEKMHOPCTYXАВЕКМНОРСТУХ]\\d{3}[ABEKMHOPCTYXАВЕКМНОРСТУХ]{2}\\d{2,3}"));

        binding.btnAutoBrand.setOnClickListener(this);
        binding.btnAutoModel.setOnClickListener(this);
        binding.btnAutoMy.setOnClickListener(this);
        binding.btnCategory.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnAutoBrand) {
            getViewModel().loadBrands();
        } else if (id == R.id.btnAutoModel) {
            // Models are loaded per brand, so a brand has to be picked first.
            if (carBrand != null)
                getViewModel().loadModels(carBrand.getId());
            else
                showMessage(R.string.select_brand);
        } else if (id == R.id.btnAutoMy) {
            getViewModel().loadCars();
        } else if (id == R.id.btnCategory) {
            getViewModel().loadCategories();
        } else if (id == R.id.btnConfirm) {
            onConfirm();
        }
    }

    void onConfirm() {
        RTKeyboard.hideKeyboard(getActivity());
        // The typed number is normalised through FormattingUtil.validateGegNum and written back
        // before any check, so the validator and the request both see the normalised text.
        binding.autoNum.setText(FormattingUtil.validateGegNum(binding.autoNum.getText().toString()));

        // Checks run in form order and stop at the first failure, so only one message is shown at
        // a time.
        if (carBrand == null) {
            showMessage(R.string.select_brand);
            return;
        }
        if (carModel == null) {
            showMessage(R.string.select_model);
            return;
        }
        // validate() shows the regex error on the field. Empty text passes it and is handled by
        // the next check.
        if (!binding.autoNum.validate()) {
            binding.autoNum.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(binding.autoNum.getText())) {
            binding.autoNum.requestFocus();
            showMessage(R.string.select_reg_num);
            return;
        }

        if (carCategory == null) {
            showMessage(R.string.select_category);
            return;
        }

        String adt;
        try {
            // Reparses the displayed slot text with the display format and reformats it for the
            // request. If the slot text does not match the display format, the save stops with a
            // message.
            Date dt = FormattingUtil.dateAndTimeFormat.parse(dateTime.getDate() + " " + dateTime.getTime());
            adt = FormattingUtil.dateAndTimeFormatDB.format(dt);
        } catch (ParseException pe) {
            showMessage("Неверное значение даты.");
            return;
        }

        // Sends the model id, the number, the category id, the converted date, the slot's line
        // value and the station id. The brand itself is not sent; it only serves to pick the
        // model.
        getViewModel().saveCarCheckup(carModel.getId(), binding.autoNum.getText().toString(), carCategory.getId(), adt, dateTime.getLine(), station.getId());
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
    public void showFatalError(Throwable e) {
        // After the error dialog closes, the screen exits through the callback instead of staying
        // open.
        showError(new AppError(e), new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.quit();
            }
        });
    }

    @Override
    public void onCarBrandsLoaded(final List<CarBrand> brands) {
        // An empty list shows a generic error instead of an empty dialog.
        if (brands.size() > 0) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.select_brand_car)
                    .items(brands)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            carBrand = brands.get(position);
                            binding.autoBrand.setText(carBrand.getName());

                            // A new brand clears the model, because the chosen model came from the
                            // previous brand's list. onConfirm then requires a model again.
                            carModel = null;
                            binding.autoModel.setText(R.string.select_model);
                        }
                    }).show();
        } else
            showMessage(R.string.error_inapp);
    }

    @Override
    public void onCarModelsLoaded(final List<CarModel> models) {
        if (models.size() > 0) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.select_model_car)
                    .items(models)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            carModel = models.get(position);
                            binding.autoModel.setText(carModel.getName());
                        }
                    }).show();
        } else
            showMessage(R.string.error_inapp);
    }

    @Override
    public void onCarCategoryLoaded(final List<CarCategory> categories) {
        if (categories.size() > 0) {
            new MaterialDialog.Builder(getActivity()).title(R.string.select_model_car).items(categories).itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    carCategory = categories.get(position);
                    binding.autoCategory.setText(carCategory.getName());
                }
            }).show();
        } else
            showMessage(R.string.error_inapp);
    }

    @Override
    public void onCarsLoaded(final List<Car> cars) {
        // Picking a saved car fills brand, model and number but not the category, which is still
        // chosen separately.
        if (cars.size() > 0) {
            new MaterialDialog.Builder(getActivity()).title(R.string.new_case_auto_select_title).items(cars).itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    Car car = cars.get(position);
                    carBrand = car.getCarBrand();
                    carModel = car.getCarModel();

                    binding.autoModel.setText(carModel.getName());
                    binding.autoBrand.setText(carBrand.getName());
                    // The number is copied only when it is not the text Нет данных (compared
                    // ignoring case). It is normalised the same way as in onConfirm.
                    if (!"Нет данных".equalsIgnoreCase(car.getRegNumber()))
                        binding.autoNum.setText(FormattingUtil.validateGegNum(car.getRegNumber()));
                }
            }).show();
        } else
            showMessage(R.string.nothing_found);
    }

    @Override
    public void onCheckupCreated(CheckupRegisterResult result) {
        // Success closes the screen through the callback and passes on the result's message.
        callback.quitWithMessage(result.getMessage());
    }

    /**
     * Implemented by the host to close this screen, either plainly or with a message.
     */
    public interface Callback {
        void quit();

        void quitWithMessage(String msg);
    }
}
