/*
 * Shows one editable card per traveler of a travel insurance order, backed by the traveler list in
 * the presenter's TravelInsuranceData. configure() rebuilds the cards from that list. Each
 * TravelerEditor inflates one card and wires its date picker, delete button, validators and
 * birthday mask, while the fragment's travelers list mirrors the cards on screen. The requiredFill
 * and editMode flags switch between a free list of up to ten travelers and a fixed list where
 * every field must be filled, and they decide where the Next button leads. Cards are written back
 * to the presenter by saveTravelers(), on Next, or on pause in the free mode.
 */
package ru.alsano.app.ui.fragment.travel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.RegexpValidator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Calendar;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.text.validators.EmptyValidator;
import ru.alsano.app.component.text.validators.YearValidator;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentTravelInsuranceTravelersBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.travel.TravelInsuranceData;
import ru.alsano.app.presentation.presenter.travel.TravelInsuranceTravelersPresenter;
import ru.alsano.app.presentation.view.travel.TravelInsuranceTravelersView;
import ru.alsano.app.util.FormattingUtil;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.slots.Slot;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

public class TravelInsuranceTravelersFragment extends BaseFragment implements TravelInsuranceTravelersView, View.OnClickListener {
    /**
     * One editor per card on screen, in display order. validate and saveTravelers walk it in this
     * order, and its size drives the ten-card limit on the add button.
     */
    ArrayList<TravelerEditor> travelers = new ArrayList<>();

    /**
     * When true, the traveler list is fixed: no adding or deleting, the birthday is read-only, and
     * both names and the passport number become mandatory.
     */
    boolean requiredFill;
    /**
     * When true, the Next button reads Save and finishes the screen instead of moving on, and
     * pausing does not save.
     */
    boolean editMode;

    @InjectPresenter
    TravelInsuranceTravelersPresenter mPresenter;

    FragmentTravelInsuranceTravelersBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTravelInsuranceTravelersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        // Must run before configure(), which reads requiredFill and editMode to set up the buttons
        // and cards.
        Bundler.inject(this);

        binding.btnAddTraveler.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);

        configure();
    }

    @Override
    public void onPause() {
        super.onPause();

        // In edit and required-fill modes, changes reach the presenter only through the Next/Save
        // button. Leaving without it keeps the presenter's list as it was.
        if (!editMode && !requiredFill)
            saveTravelers();
    }

    private void configure() {
        binding.btnAddTraveler.setVisibility(requiredFill ? View.GONE : View.VISIBLE);

        binding.info.setText(requiredFill ? R.string.fill_info_tourist_short : R.string.fill_info_tourist_long);

        // Removes cards from any earlier call first, so rebuilding from the presenter data never
        // duplicates cards.
        clearTravelers();

        // An empty saved list still gets one blank card, so the form is never empty.
        if (mPresenter.getData().getTravelers().size() == 0) {
            addTraveler(null, false);
        } else
            for (TravelInsuranceData.TourTraveler t : mPresenter.getData().getTravelers()) {
                addTraveler(t, false);
            }

        if (requiredFill) { //validate form when all fields must be filled
            // Posted so validation runs after the cards are laid out, because the failure scroll
            // uses view positions that are only known then.
            binding.scroller.post(new Runnable() {
                @Override
                public void run() {
                    validate();
                }
            });
        }

        binding.btnNext.setText(editMode ? R.string.save : R.string.next);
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
    public void showError(AppError error) {
        // The close callback does nothing, so dismissing the error dialog leaves the screen as it
        // was.
        showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddTraveler:
                // checkEmpty is true here. A click while any card is still fully blank scrolls to
                // that card instead of adding another.
                addTraveler(null, true);
                break;
            case R.id.btnNext:
                //save travelers data
                if (validate()) {
                    saveTravelers();
                    // Edit mode returns to the previous screen; otherwise the next activity
                    // depends on requiredFill.
                    if (editMode) {
                        finish();
                    } else if (!requiredFill) {
                        //open policy tariffs activity
                        Bundler.travelInsuranceTariffsActivity(false).start(getActivity());
                    } else {
                        //open insured data activity
                        Bundler.travelInsuranceInsurantActivity(false).start(getActivity());
                    }
                }
            default:
                break;
        }
    }

    private void addTraveler(TravelInsuranceData.TourTraveler traveler, boolean checkEmpty) {
        // A card counts as empty only when all four fields are blank. findEmpty scans every card
        // itself, so the loop's outcome is fixed by its first call.
        if (checkEmpty)
            for (TravelerEditor e : travelers) {
                if (e.findEmpty()) {
                    return;
                }
            }
        // The constructor also inserts the card into binding.root.
        TravelerEditor editor = new TravelerEditor(binding.root, traveler);
        travelers.add(editor);
        // Hidden in required-fill mode or once the list reaches ten cards. For example, with 9
        // cards the button shows, and adding the 10th hides it.
        binding.btnAddTraveler.setVisibility(!requiredFill && travelers.size() < 10 ? View.VISIBLE : View.GONE);

        // Posted so the scroll runs after the new card is laid out, bringing it into view at the
        // bottom.
        binding.scroller.post(new Runnable() {
            @Override
            public void run() {
                binding.scroller.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        // Focus moves to the clearFocus view, so none of the card fields keeps focus.
        binding.clearFocus.post(new Runnable() {
            @Override
            public void run() {
                binding.clearFocus.requestFocus();
            }
        });
    }

    private void clearTravelers() {
        for (TravelerEditor e : travelers) {
            // Only the card views are removed; other children of binding.root stay.
            binding.root.removeView(e.parentView);
        }
        travelers.clear();

        // With the list now empty, this shows the button unless requiredFill is set.
        binding.btnAddTraveler.setVisibility(!requiredFill && travelers.size() < 10 ? View.VISIBLE : View.GONE);
    }

    private boolean validate() {
        // Stops at the first failing card, so only one error is scrolled to and focused at a time.
        for (TravelerEditor item : travelers) {
            if (!item.validate())
                return false;
        }
        return true;
    }

    private void saveTravelers() {
        // The presenter's list is rebuilt from scratch, so deleted cards disappear from it and
        // card order becomes traveler order.
        mPresenter.getData().getTravelers().clear();
        for (TravelerEditor e : travelers) {
            // Names and passport number are taken as typed; the birthday string is turned into a
            // date by FormattingUtil.parseDate.
            mPresenter.getData().addTraveler(
                    FormattingUtil.parseDate(e.birthdayValue.getText().toString()),
                    e.firstNameValue.getText().toString(),
                    e.secondNameValue.getText().toString(),
                    e.numPassportValue.getText().toString());
        }
    }

    /**
     * Owns one inflated traveler card and its fields. The constructor adds the card to the parent,
     * and the delete button removes it from both the parent and the travelers list.
     */
    private class TravelerEditor {
        final View parentView;

        final MaterialEditText secondNameValue;
        final MaterialEditText firstNameValue;
        final MaterialEditText birthdayValue;
        final Button birthdaySelector;
        final MaterialEditText numPassportValue;
        final ImageView btnDelete;

        TravelerEditor(final ViewGroup parent, TravelInsuranceData.TourTraveler traveler) {
            // Inflated without a parent; it is attached at the end of the constructor with
            // explicit layout params.
            parentView = View.inflate(getActivity(), R.layout.listitem_travel_insurance, null);

            secondNameValue = parentView.findViewById(R.id.secondNameValue);
            firstNameValue = parentView.findViewById(R.id.firstNameValue);

            birthdayValue = parentView.findViewById(R.id.birthdayValue);
            // In required-fill mode the birthday cannot be edited and the calendar button is
            // hidden, so the date comes only from the saved traveler.
            birthdayValue.setEnabled(!requiredFill);
            if (!requiredFill)
                birthdayValue.setIconRight(new IconicsDrawable(getActivity())
                        .icon(FontAwesome.Icon.faw_calendar)
                        .sizeDp(48));
            birthdaySelector = parentView.findViewById(R.id.birthdaySelector);
            birthdaySelector.setVisibility(requiredFill ? View.GONE : View.VISIBLE);
            birthdaySelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    birthdayValue.requestFocus();
                    Calendar date = Calendar.getInstance();
                    // An empty field opens the picker on a fixed default date; otherwise the
                    // picker opens on the date already in the field.
                    if (TextUtils.isEmpty(birthdayValue.getText()))
                        date.set(1972, Calendar.DECEMBER, 9);
                    else
                        date.setTime(FormattingUtil.parsePolicyDate(birthdayValue.getText().toString()));

                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                            Calendar date = Calendar.getInstance();
                            // The picker's year, month and day go straight into Calendar.set,
                            // which takes a zero-based month, the same form Calendar.get supplied
                            // when the picker was opened.
                            date.set(year, month, day);

                            birthdayValue.setText(FormattingUtil.formatPolicyDate(date.getTime()));
                        }
                    }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
                    datePickerDialog.show(getActivity().getSupportFragmentManager(), "editDate");

                }
            });

            numPassportValue = parentView.findViewById(R.id.numPassportValue);

            // A null traveler leaves the card blank, which findEmpty treats as an empty card.
            if (traveler != null) {
                birthdayValue.setText(FormattingUtil.formatDate(traveler.getBirthday()));
                secondNameValue.setText(traveler.getSecondName());
                firstNameValue.setText(traveler.getFirstName());
                numPassportValue.setText(traveler.getPassportNum());
            }

            btnDelete = parentView.findViewById(R.id.btnDelete);
            btnDelete.setVisibility(requiredFill ? View.GONE : View.VISIBLE);
            btnDelete.setImageDrawable(new IconicsDrawable(getActivity())
                    .icon(FontAwesome.Icon.faw_times)
                    .sizeDp(14)
                    .color(0x68000000));
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    parent.removeView(parentView);
                    // Removes this editor by identity from the fragment list, so it is no longer
                    // validated or saved.
                    travelers.remove(TravelerEditor.this);
                    // Deleting the last card adds a blank one, so at least one card always
                    // remains.
                    if (travelers.size() == 0)
                        addTraveler(null, false);
                    binding.btnAddTraveler.setVisibility(!requiredFill && travelers.size() < 10 ? View.VISIBLE : View.GONE);
                }
            });

            // Birthday validators run in the order added: the empty check, then the format check,
            // then the YearValidator with a limit of 75.
            birthdayValue.addValidator(new EmptyValidator("Укажите дату рождения"));
            // Accepts an empty string, or a day 01-31, a month 01-12 and a year 19xx or 20xx,
            // separated by single characters. For example, 05.11.1988 passes and 05.13.1988 fails.
            birthdayValue.addValidator(new RegexpValidator("Формат даты: дд.мм.гггг", "^$|^(0[1-9]|[1-2][0-9]|3[0-1])." +
                    "(0[1-9]|1[0-2])." +
                    "(19|20)\\d\\d"));

            birthdayValue.addValidator(new YearValidator("Максимальный возраст 75 лет", 75));

            // The mask fixes the dots and takes two, two and four digits, ten characters in all. A
            // terminated mask accepts no input past its last slot, so typing 05111988 shows
            // 05.11.1988.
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
                    PredefinedSlots.digit()
            });

            MaskFormatWatcher maskFormatWatcher = new MaskFormatWatcher(mask);
            maskFormatWatcher.installOn(birthdayValue);

            // Only in required-fill mode are the names and passport number mandatory; otherwise
            // they may stay blank.
            if (requiredFill) {
                secondNameValue.addValidator(new EmptyValidator("Укажите фамилию"));
                firstNameValue.addValidator(new EmptyValidator("Укажите имя"));
                numPassportValue.addValidator(new EmptyValidator("Укажите номер загранпаспорта"));
            }

            // Allows blank, or Latin letters, spaces and hyphens only. A hyphenated Latin name
            // passes; digits or Cyrillic letters fail.
            secondNameValue.addValidator(new RegexpValidator("Укажите фамилию латинскими буквами", "^$|^[a-zA-Z \\-]+$"));
            firstNameValue.addValidator(new RegexpValidator("Укажите имя латинскими буквами", "^$|^[a-zA-Z \\-]+$"));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // 8 dp converted to pixels, for example 16 px at density 2.0.
            params.topMargin = params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);

            // Inserted before the parent's last two children, so those two always stay below every
            // card.
            parent.addView(parentView, parent.getChildCount() - 2, params);
        }

        /**
         * Checks every card in the list, not only this one. The first card with all four fields
         * blank is scrolled to and reported as true.
         */
        public boolean findEmpty() {
            for (TravelerEditor t : travelers) {
                if (            TextUtils.isEmpty(t.birthdayValue.getText()) &&
                                TextUtils.isEmpty(t.secondNameValue.getText()) &&
                                TextUtils.isEmpty(t.firstNameValue.getText()) &&
                                TextUtils.isEmpty(t.numPassportValue.getText())) {

                    // The scroll target is the card's top minus the bottom of the parent's first
                    // child. For example, a card top at 900 px and a first-child bottom at 200 px
                    // scrolls to 700.
                    binding.scroller.smoothScrollTo(0, t.parentView.getTop() - binding.root.getChildAt(0).getBottom());
                    return true;
                }
            }
            return false;
        }

        /**
         * Checks the fields in a fixed order: birthday, secondNameValue, firstNameValue, passport
         * number. The first failure scrolls to this card, focuses that field and returns false.
         */
        public boolean validate() {
            if (!birthdayValue.validate()) {
                binding.scroller.smoothScrollTo(0, parentView.getTop() - binding.root.getChildAt(0).getBottom());

                birthdayValue.requestFocus();
                return false;
            }

            if (!secondNameValue.validate()) {
                binding.scroller.smoothScrollTo(0, parentView.getTop() - binding.root.getChildAt(0).getBottom());
                secondNameValue.requestFocus();
                return false;
            }

            if (!firstNameValue.validate()) {
                binding.scroller.smoothScrollTo(0, parentView.getTop() - binding.root.getChildAt(0).getBottom());
                firstNameValue.requestFocus();
                return false;
            }

            if (!numPassportValue.validate()) {
                binding.scroller.smoothScrollTo(0, parentView.getTop() - binding.root.getChildAt(0).getBottom());
                numPassportValue.requestFocus();
                return false;
            }
            return true;
        }
    }

}
