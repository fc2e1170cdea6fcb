/*
 * Screen for ordering a tow truck for one car. It shows the car, takes a pickup point from a map
 * picker and a destination from either address suggestions or the map, takes a truck type from a
 * dialog, validates, and sends the request. All chosen values live in EvacParamsPresenter. After
 * every change, configureValues rewrites the fields from the presenter and chooses which
 * destination field is visible. Bundler.inject must fill car before configure runs, because
 * configure reads it straight away. Map results return through onActivityResult, with request code
 * 1001 for the pickup and 1002 for the destination.
 */
package ru.alsano.app.ui.fragment.evacuation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import in.workarounds.bundler.Bundler;

import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.text.validators.EmptyValidator;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.Car;
import ru.alsano.app.data.dto.dadata.DaDataAddress;
import ru.alsano.app.data.dto.dadata.DaDataAddresses;
import ru.alsano.app.data.dto.evacuation.EvacType;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentEvacParamsBinding;
import ru.alsano.app.event.data.EntriesEvents;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.dadata.DaDataAddressPresenter;
import ru.alsano.app.presentation.presenter.evacuation.EvacParamsPresenter;
import ru.alsano.app.presentation.view.dadata.DaDataAddressView;
import ru.alsano.app.presentation.view.evacuation.EvacParamsView;
import ru.alsano.app.util.glide.GlideLoader;

/**
 * Экран подачи эвакуатора
 */

public class EvacParamsFragment
        extends BaseFragment
        implements EvacParamsView, DaDataAddressView, View.OnClickListener {

    /**
     * Holds the pickup and destination locations and addresses, the destination mode and the truck
     * type; the presenter binder assigns it.
     */
    @InjectPresenter
    EvacParamsPresenter mPresenter;
    @InjectPresenter
    DaDataAddressPresenter daDataAddressPresenter;

    /**
     * Filled from the fragment arguments by Bundler.inject; configure and onClick dereference it
     * without a null check.
     */
    Car car;

    FragmentEvacParamsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEvacParamsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);

        // This must come before configure, which reads car.
        Bundler.inject(this);

        configure();
    }

    private void configure() {
        binding.regNumber.setText(car.getRegNumber());
        binding.model.setText(car.getModel());

        // One listener serves all three address fields. Each focus change redraws the fields from
        // the presenter. Auto-validation starts only once a field has lost focus, so an untouched
        // field shows no error.
        View.OnFocusChangeListener onFocusChangeListener = (view, hasFocus) -> {
            configureValues();

            if (!hasFocus && view == binding.addressFromValue) {
                binding.addressFromValue.setAutoValidate(true);
            }

            // Both destination fields show the same destination, so auto-validation is switched on
            // for both together.
            if (!hasFocus && (view == binding.addressToValueDaDa || view == binding.addressToValueMap)) {
                binding.addressToValueDaDa.setAutoValidate(true);
                binding.addressToValueMap.setAutoValidate(true);
            }
        };

        binding.addressFromMap.setOnClickListener(view -> {
            // Giving the field focus first means it loses focus later, which arms its validation
            // through the shared listener.
            binding.addressFromValue.requestFocus();

            startAddressMap(1001);
        });
        binding.addressFromValue.addValidator(new EmptyValidator("Выберите точку на карте"));
        // With no key listener the field cannot be typed into; its text comes only from the
        // presenter after the map returns.
        binding.addressFromValue.setKeyListener(null);
        binding.addressFromValue.setOnFocusChangeListener(onFocusChangeListener);
        // Clearing the pickup wipes both its point and its address in the presenter, then redraws.
        binding.addressFromValue.setOnClearButtonClick(view1 -> {
            mPresenter.setLocationFrom(null, null);
            configureValues();
        });

        binding.addressToValueMap.setKeyListener(null);
        binding.addressToValueMap.addValidator(new EmptyValidator("Выберите адрес из списка или точку на карте"));
        binding.addressToValueMap.setOnFocusChangeListener(onFocusChangeListener);
        binding.addressToMap.setOnClickListener(view -> {
            binding.addressToValueMap.requestFocus();
            // Focus passes through both destination fields so the shared listener runs before the
            // map opens.
            binding.addressToValueDaDa.requestFocus();

            startAddressMap(1002);
        });
        binding.addressToValueMap.setOnClearButtonClick(view1 -> {
            // Either clear button resets both the suggested address and the map point, because
            // they are two forms of one destination.
            mPresenter.setDaDataAddressTo(null);
            mPresenter.setLocationTo(null, null);
            configureValues();
        });

        binding.addressToValueDaDa.addValidator(new EmptyValidator("Выберите адрес из списка или точку на карте"));
        binding.addressToValueDaDa.setOnFocusChangeListener(onFocusChangeListener);
        binding.addressToDaDa.setOnClickListener(view -> {
            // Switches the destination to suggestion mode before redrawing, so configureValues
            // shows the suggestion field.
            mPresenter.setAddressToDaDA(true);
            configureValues();

            binding.addressToValueDaDa.requestFocus();
            binding.addressToValueMap.requestFocus();
        });
        binding.addressToValueDaDa.setOnClearButtonClick(view1 -> {
            mPresenter.setDaDataAddressTo(null);
            mPresenter.setLocationTo(null, null);
            configureValues();
        });

        // initControl wires suggestion loading to the destination field. Picking a suggestion
        // stores it in the presenter, and closing the list redraws the fields.
        daDataAddressPresenter.initControl(binding.addressToValueDaDa, new DaDataAddressPresenter.OnDaDataAddress() {
            @Override
            public void onSelect(DaDataAddress address) {
                mPresenter.setDaDataAddressTo(address);
            }

            @Override
            public void onDismiss() {
                configureValues();
            }
        });

        binding.evacBlock.setOnClickListener(view -> {
            binding.evacBlock.requestFocus();

            // The presenter loads the types and hands them back through evacTypeLoaded.
            mPresenter.LoadEvacType();
        });

        binding.btnRequest.setOnClickListener(this);
    }

    private void startAddressMap(int requestCode) {
        // The request code chooses which stored point the map opens on: 1001 the pickup, any other
        // code the destination.
        LatLng location = requestCode == 1001
                ? mPresenter.getLocationFrom() : mPresenter.getLocationTo();
        Intent intent = Bundler.evacMapActivity(requestCode, location).intent(getContext());
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick still redraws, so the fields go back to the presenter's values.
        if (resultCode != Activity.RESULT_OK) {
            configureValues();
            return;
        }

        switch (requestCode) {
            case 1001:
                mPresenter.setLocationFrom((LatLng) data.getParcelableExtra("location"),
                        data.getStringExtra("address"));
                configureValues();
                break;
            case 1002:
                mPresenter.setLocationTo((LatLng) data.getParcelableExtra("location"),
                        data.getStringExtra("address"));
                // A destination picked on the map switches the mode away from suggestions, so the
                // map field becomes visible.
                mPresenter.setAddressToDaDA(false);
                configureValues();
                break;
        }
    }

    private void configureValues() {
        binding.addressFromValue.setText(mPresenter.getAddressFrom());
        binding.addressToValueDaDa.setText(mPresenter.getAddressToDada());
        binding.addressToValueMap.setText(mPresenter.getAddressToMap());

        // Suggestion mode stays on if it is already on or if there is no map destination. On a new
        // screen locationTo is null, so suggestions show; after a 1002 result the mode is false
        // and locationTo is set, so the map field shows.
        mPresenter.setAddressToDaDA(mPresenter.isAddressToDaDA() || mPresenter.getLocationTo() == null);
        if (mPresenter.isAddressToDaDA()) {
            binding.toggleButton.check(binding.addressToDaDa.getId());

            binding.addressToValueMap.setVisibility(View.GONE);
            binding.addressToValueDaDa.setVisibility(View.VISIBLE);
        } else {
            binding.toggleButton.check(binding.addressToMap.getId());

            binding.addressToValueMap.setVisibility(View.VISIBLE);
            binding.addressToValueDaDa.setVisibility(View.GONE);
        }
    }

    /**
     * Errors are counted rather than returned early, so every check runs and shows its error at
     * once; only the visible destination field is checked.
     */
    private boolean validate() {
        // from address
        int errors = binding.addressFromValue.validate() ? 0 : 1;

        // to address
        if (binding.addressToValueDaDa.getVisibility() == View.VISIBLE)
            errors += binding.addressToValueDaDa.validate() ? 0 : 1;
        if (binding.addressToValueMap.getVisibility() == View.VISIBLE)
            errors += binding.addressToValueMap.validate() ? 0 : 1;

        // evac type
        if (mPresenter.getEvacType() == null) {
            // The truck type has no text field to mark, so a message is shown instead.
            showMessage("Выберите тип эвакуатора");
            errors += 1;
        }

        return errors == 0;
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
    public void showError(AppError appError) {
        showError(appError, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
            }
        });
    }

    @Override
    public void showResult(String message) {
        // Closing the dialog finishes every activity tagged Evacuation, leaving the order flow.
        showMessage(message, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                ((BaseActivity) getActivity()).finishAllInstancesByTags(BaseActivity.Tag.Evacuation);
            }
        });
        // The entries-update event is posted at once, not when the dialog closes.
        App.postEvent(new EntriesEvents.UpdateEntriesEvent());
    }

    @Override
    public void evacTypeLoaded(List<EvacType> result) {
        // The adapter is created without a listener; the click listener added below needs the
        // dialog reference, which exists only after show.
        EvacTypeAdapter adapter = new EvacTypeAdapter(result, null);
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title("Выберите тип эвакуатора")
                .adapter(adapter, new LinearLayoutManager(getContext()))
                .show();
        adapter.addListener(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position) {
                if (dialog != null)
                    dialog.dismiss();
                EvacType type = null;
                // The clicked position indexes the same list the adapter was built from; if that
                // list is empty, type stays null and the field goes back to the prompt.
                if (result != null && result.size() > 0)
                    type = result.get(position);
                mPresenter.setEvacType(type);
                if (type != null) {
                    binding.evacValue.setText(type.getName());
                    // An empty SVG string hides the icon; otherwise the SVG text is rendered from
                    // its bytes.
                    if (TextUtils.isEmpty(type.getSvg()))
                        binding.evacIcon.setVisibility(View.GONE);
                    else {
                        GlideLoader.loadSvg(binding.evacIcon.getContext(), type.getSvg().getBytes(), binding.evacIcon);
                        binding.evacIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.evacValue.setText("Выберите тип эвакуатора");
                    binding.evacIcon.setVisibility(View.GONE);
                }
                return true;
            }
        });
    }

    @Override
    public void addressLoaded(AppCompatAutoCompleteTextView view, DaDataAddresses daDataAddresses) {
        // Suggestion display is delegated to the presenter's shared static helper.
        DaDataAddressPresenter.addressLoadedDef(view, daDataAddresses);
    }

    @Override
    public void onClick(View v) {
        if (!validate())
            return;

        // Only the car id and the comment are passed, because the addresses and the truck type are
        // already stored in the presenter.
        mPresenter.SaveEvacRequest(
                car.getId(),
                binding.comment.getText().toString());
    }
}
