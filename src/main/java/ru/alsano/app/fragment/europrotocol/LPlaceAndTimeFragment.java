/*
 * Collects where and when the accident happened: an address typed in or received from the map, and
 * a date and time chosen in pickers. The fields start at the current moment, then the presenter
 * loads the local draft and onLoadDraftLocal overwrites them with any saved place and date. On
 * Next, all three fields must have text and the address must pass a character check. The date and
 * time strings are then joined, parsed and saved by the presenter, whose onSaveCoordAntTime
 * callback advances the step.
 */
package ru.alsano.app.fragment.europrotocol;

import static ru.alsano.app.util.FormatingUtils.dateToString;
import static ru.alsano.app.util.FormatingUtils.stringDateTimeToDate;
import static ru.alsano.app.util.FormatingUtils.stringTimeToDate;
import static ru.alsano.app.util.FormatingUtils.stringToDate;
import static ru.alsano.app.util.FormatingUtils.timeToString;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import in.workarounds.bundler.Bundler;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import moxy.presenter.InjectPresenter;

import org.greenrobot.eventbus.Subscribe;

import ru.alsano.app.R;
import ru.alsano.app.databinding.FragmentLPlaceAndTimeEuroprotocolBinding;
import ru.alsano.app.presentation.presenter.europrotocol.LPlaceAndTimePresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.LPlaceAndTimeView;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;

public class LPlaceAndTimeFragment extends EuroprotocolBaseFragment<LPlaceAndTimeView> implements LPlaceAndTimeView {

    @InjectPresenter
    LPlaceAndTimePresenter mPresenter;
    private FragmentLPlaceAndTimeEuroprotocolBinding binding;
    private static final EuroprotocolConstants.Step step = EuroprotocolConstants.Step.PlaceAndTime;

    @Override
    protected LPlaceAndTimePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return step;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLPlaceAndTimeEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnNext.setOnClickListener(view1 -> onClickBtnNext());
        binding.btnNext.setText((isStepMode()) ? "Сохранить" : "Продолжить");
        binding.etAccisentDate.setOnClickListener(view1 -> callDatePicker());
        binding.etAccidentTime.setOnClickListener(view1 -> callTimePicker());
        binding.toMap.setOnClickListener(view1 -> openMap());
        // Runs before loadDraftLocal so a saved date replaces the current one; if the draft has no
        // date, the fields keep the current moment.
        setCurrentTimeAndDate();
        // The draft load below sets the address field again from the draft's place, so this
        // prefill does not survive it.
        if (EuroprotocolConstants.DEBUG_STATE) binding.etAddress.setText("Россия, г.Москва, ул Примерная, 1");
        mPresenter.loadDraftLocal();
    }

    private void openMap() {
        // Started from the host activity with request code 1003, so the activity result goes to
        // the activity rather than this fragment.
        getActivity().startActivityForResult(Bundler.evacMapActivity(1003, null).intent(getContext()), 1003);
    }

    private void setCurrentTimeAndDate() {
        Date date = new Date();
        binding.etAccidentTime.setText(timeToString(date));
        binding.etAccisentDate.setText(dateToString(date));
    }

    private void onClickBtnNext() {
        // All three fields must contain non-blank text. Whitespace-only input counts as empty and
        // gets the date-and-time message, even when only the address is missing.
        if (!TextUtils.isEmpty(binding.etAddress.getText().toString().trim()) &&
                !TextUtils.isEmpty(binding.etAccisentDate.getText().toString().trim()) &&
                !TextUtils.isEmpty(binding.etAccidentTime.getText().toString().trim())) {
            if (regexValidate()) {
                // The address is saved untrimmed. Date and time are joined with a single space
                // before parsing, so their formats must together match what stringDateTimeToDate
                // expects.
                mPresenter.saveCoordAntTime(binding.etAddress.getText().toString(),
                        stringDateTimeToDate(binding.etAccisentDate.getText().toString() + " " + binding.etAccidentTime.getText().toString()));
            } else {
                showMessage("Не соответствует формату: Страна, Город, Улица, номер дома");
            }
        } else {
            showMessage(getResources().getString(R.string.date_and_time_of_the_accident));
        }
    }

    private boolean regexValidate() {
        // The whole address must consist of Cyrillic letters, digits, spaces and the listed
        // punctuation. For example, "г.Москва, ул Примерная, 1" matches, while any Latin letter,
        // as in "Moscow", makes matches() false.
        Pattern pattern = Pattern.compile("[а-яёА-ЯЁ0-9:;, .\\-/()№]+");
        Matcher matcher = pattern.matcher(Objects.requireNonNull(binding.etAddress.getText()));
        return matcher.matches();
    }

    private void callDatePicker() {
        final Calendar cal = Calendar.getInstance();
        Date date = stringToDate(binding.etAccisentDate.getText().toString());
        // If stringToDate returns null, the picker opens on today.
        cal.setTime(date != null ? date : new Date());

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (datePickerDialog1, year, month, dayOfMonth) -> {
                    // Only year, month and day change, and the time of day in cal is kept. The
                    // month comes back from a picker that was opened with cal.get(Calendar.MONTH),
                    // so both sides use the same numbering.
                    cal.set(year, month, dayOfMonth);
                    binding.etAccisentDate.setText(dateToString(cal.getTime()));
                },
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.show(requireActivity().getSupportFragmentManager(), "editDate");
    }

    private void callTimePicker() {
        final Calendar cal = Calendar.getInstance();
        Date date = stringTimeToDate(binding.etAccidentTime.getText().toString());
        // If stringTimeToDate returns null, the picker opens at the current time.
        cal.setTime(date != null ? date : new Date());

        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                (view, hourOfDay, minute, second) -> {
                    // The picker runs in 24-hour mode; the callback's seconds value is not used,
                    // and only hour and minute are written into the calendar.
                    cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    cal.set(Calendar.MINUTE, minute);
                    binding.etAccidentTime.setText(timeToString(cal.getTime()));
                },
                cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),
                true);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_1);
        timePickerDialog.show(requireActivity().getSupportFragmentManager(), "editTime");
    }

    @Subscribe
    public void onMapCoordEvent(EuroprotocolEvents.MapCoord event) {
        // An empty address from the map event leaves whatever the field already holds.
        if (! TextUtils.isEmpty(event.address)) {
            binding.etAddress.setText(event.address);
        }
    }


    @Override
    public void onLoadDraftLocal() {
        binding.etAddress.setText(mPresenter.getDraftLocal().getNoticeInfo().getPlace());
        // Date and time fields are both filled from the one stored Date; with no saved date, both
        // keep the values set at view creation.
        if (mPresenter.getDraftLocal().getNoticeInfo().getDate() != null){
            binding.etAccisentDate.setText(dateToString(mPresenter.getDraftLocal().getNoticeInfo().getDate()));
            binding.etAccidentTime.setText(timeToString(mPresenter.getDraftLocal().getNoticeInfo().getDate()));
        }
    }

    @Override
    public void onSaveCoordAntTime() {
        // The flow advances only from this presenter callback, not directly from onClickBtnNext.
        nextStep(EuroprotocolEvents.CurrentStep.updateStep(getStep()));
    }
}
