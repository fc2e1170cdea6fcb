/*
 * Form where the user enters the insurant's birthday, first name, surname, email and phone. The
 * values live in the presenter's TravelInsuranceData. configure() refills the form from a stored
 * insurant and installs the input mask and validators. saveInsurant() writes the form back. The
 * Next button runs validate() first. In edit mode it then saves and closes; otherwise it saves and
 * starts the final travel insurance activity, and every pause also saves. editMode has to be set
 * before onViewCreated reaches configure(), because configure() reads it to choose the button
 * label.
 */
package ru.alsano.app.ui.fragment.travel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.rengwuxian.materialedittext.validation.RegexpValidator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import in.workarounds.bundler.Bundler;

import java.util.Calendar;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.text.validators.EmptyValidator;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentTravelInsuranceInsurantBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.travel.TravelInsuranceData;
import ru.alsano.app.presentation.presenter.travel.TravelInsuranceInsurantPresenter;
import ru.alsano.app.presentation.view.travel.TravelInsuranceInsurantView;
import ru.alsano.app.util.FormattingUtil;
import ru.alsano.app.util.ValidationUtil;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.slots.Slot;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

public class TravelInsuranceInsurantFragment extends BaseFragment implements TravelInsuranceInsurantView,
        View.OnClickListener {

    /**
     * Package-private so that TravelInsuranceInsurantFragmentBundler.Parser.into can write it. It
     * stays false unless the arguments carry the edit_mode key.
     */
    boolean editMode;

    /**
     * Set in onCreateView and used by every method below, so those methods need a created view.
     */
    FragmentTravelInsuranceInsurantBinding binding;

    @InjectPresenter
    TravelInsuranceInsurantPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTravelInsuranceInsurantBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // Runs before configure(), which already reads editMode for the button label.
        Bundler.inject(this);

        binding.btnNext.setOnClickListener(this);
        configure();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Outside edit mode, whatever is typed, valid or not, is stored on each pause, so
        // configure() can restore it when the view is rebuilt.
        if (!editMode) {
            saveInsurant();
        }
    }

    /**
     * Replaces any earlier insurant with a new one built from the current field text, without
     * validation. The phone is stored in its unformatted form.
     */
    private void saveInsurant() {
        mPresenter.getData().setInsurant(new TravelInsuranceData.TourInsurant(
                FormattingUtil.parseDate(binding.birthdayValue.getText().toString()),
                binding.firstNameValue.getText().toString(),
                binding.secondNameValue.getText().toString(),
                binding.emailValue.getText().toString(),
                binding.phoneValue.getUnformattedPhone()
        ));
    }

    private void configure() {
        // On a first visit no insurant exists yet, so the fields stay empty.
        if (mPresenter.getData().getInsurant() != null) {
            binding.birthdayValue.setText(FormattingUtil.formatDate(mPresenter.getData().getInsurant().getBirthday()));
            binding.firstNameValue.setText(mPresenter.getData().getInsurant().getFirstName());
            binding.secondNameValue.setText(mPresenter.getData().getInsurant().getSecondName());
            binding.emailValue.setText(mPresenter.getData().getInsurant().getEmail());
            binding.phoneValue.setText(mPresenter.getData().getInsurant().getPhone());
        }
        binding.birthdayValue.setIconRight(new IconicsDrawable(getActivity()).icon(FontAwesome.Icon.faw_calendar).sizeDp(48));
        binding.birthdaySelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.birthdayValue.requestFocus();
                Calendar c = Calendar.getInstance();
                // An empty field opens the picker on a fixed default date. Otherwise the picker
                // starts from the date already typed.
                if (TextUtils.isEmpty(binding.birthdayValue.getText())) {
                    c.set(1972, 11, 9);
                } else {
                    c.setTime(FormattingUtil.parsePolicyDate(binding.birthdayValue.getText().toString()));
                }
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar date = Calendar.getInstance();
                        // The picker's month is zero-based, like Calendar.set, so the values can
                        // be passed through unchanged.
                        date.set(year, monthOfYear, dayOfMonth);
                        binding.birthdayValue.setText(FormattingUtil.formatPolicyDate(date.getTime()));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
                datePickerDialog.show(getActivity().getSupportFragmentManager(), "editDate");
            }
        });
        // Each regex below also accepts an empty string (^$), so a blank field reports only the
        // EmptyValidator message. Example: 09.12.1985 passes the date pattern, since its day is
        // 01–31, its month 01–12 and its year 19xx or 20xx.
        binding.birthdayValue.addValidator(new EmptyValidator("Укажите дату рождения"));
        binding.birthdayValue.addValidator(new RegexpValidator("Формат даты: дд.мм.гггг",
                "^$|^(0[1-9]|[1-2][0-9]|3[0-1]).(0[1-9]|1[0-2]).(19|20)\\d\\d"));
        // Two digits, a fixed dot, two digits, a fixed dot, four digits. Because the mask is
        // terminated, typing stops after ten characters, so 09121985 is shown as 09.12.1985.
        MaskImpl mask = MaskImpl.createTerminated(new Slot[]{
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.hardcodedSlot('.'),
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.hardcodedSlot('.'),
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
        });
        MaskFormatWatcher watcher = new MaskFormatWatcher(mask);
        watcher.installOn(binding.birthdayValue);
        binding.secondNameValue.addValidator(new EmptyValidator("Укажите фамилию"));
        // Only Latin letters, spaces and hyphens are allowed.
        binding.secondNameValue.addValidator(new RegexpValidator("Укажите фамилию латинскими буквами",
                "^$|^[a-zA-Z \\-]+$"));

        binding.firstNameValue.addValidator(new EmptyValidator("Укажите имя"));
        binding.firstNameValue.addValidator(new RegexpValidator("Укажите имя латинскими буквами",
                "^$|^[a-zA-Z \\-]+$"));
        binding.btnNext.setText(editMode ? "Сохранить" : "Далее");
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
    public void showError(AppError e) {
        // Closing the error dialog triggers no follow-up action.
        showError(e, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Checks the fields in screen order and stops at the first failure, focusing that field.
     * Fields after it are not validated, so only one error is shown at a time.
     */
    private boolean validate() {
        if (!binding.birthdayValue.validate()) {
            binding.birthdayValue.requestFocus();
            return false;
        }
        if (!binding.secondNameValue.validate()) {
            binding.secondNameValue.requestFocus();
            return false;
        }
        if (!binding.firstNameValue.validate()) {
            binding.firstNameValue.requestFocus();
            return false;
        }
        if (!ValidationUtil.validateEmail(binding.emailValue)) {
            binding.emailValue.requestFocus();
            return false;
        }
        if (!ValidationUtil.validatePhone(binding.phoneValue, binding.phoneValue.getUnformattedPhone())) {
            binding.phoneValue.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // btnNext is the only view given this listener.
        if (v.getId() == R.id.btnNext) {
            if (validate()) {
                // Stores the data before leaving, because in edit mode the screen is closed and no
                // pause-time save is made.
                saveInsurant();
                if (editMode) {
                    finish();
                } else {
                    Bundler.travelInsuranceFinalActivity().start(getActivity());
                }
            }
        }
    }
}
