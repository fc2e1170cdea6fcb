/*
 * Implements the registration form as five collapsible sections: person, identity document, driver
 * licence, contacts and addresses. Only one section's edit layout is open at a time, and each
 * closed section shows a one-line summary instead. Picked values such as sex, dates, country,
 * document type and chosen addresses live in RegisterPresenter, while typed text stays in the
 * bound views. After every change the fragment calls configureValues, which copies presenter state
 * into the fields, rebuilds the summaries and reruns validation. Three suggestion presenters
 * (names, issuing office, addresses) return results through nameLoaded, fmsLoaded and
 * addressLoaded, which fill the autocomplete adapters.
 */
package ru.alsano.app.ui.fragment.auth;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.validation.METValidator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.dialog.FilterableListDialog;
import ru.alsano.app.component.list.dadata.DaDataArrayAdapter;
import ru.alsano.app.component.text.validators.EmptyValidator;
import ru.alsano.app.data.dto.RegCountry;
import ru.alsano.app.data.dto.RegDocType;
import ru.alsano.app.data.dto.dadata.DaDataAddress;
import ru.alsano.app.data.dto.dadata.DaDataAddresses;
import ru.alsano.app.data.dto.dadata.DaDataFms;
import ru.alsano.app.data.dto.dadata.DaDataFmss;
import ru.alsano.app.data.dto.dadata.DaDataName;
import ru.alsano.app.data.dto.dadata.DaDataNames;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentRegisterBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.auth.RegisterPresenter;
import ru.alsano.app.presentation.presenter.dadata.DaDataAddressPresenter;
import ru.alsano.app.presentation.presenter.dadata.DaDataFmsPresenter;
import ru.alsano.app.presentation.presenter.dadata.DaDataNamePresenter;
import ru.alsano.app.presentation.view.auth.RegisterView;
import ru.alsano.app.presentation.view.dadata.DaDataAddressView;
import ru.alsano.app.presentation.view.dadata.DaDataFmsView;
import ru.alsano.app.presentation.view.dadata.DaDataNameView;
import ru.alsano.app.util.FormattingUtil;
import ru.alsano.app.util.FormsUtil;

/**
 * Acts as the Moxy view for the form presenter and the three suggestion presenters, and as the
 * click listener for the picker fields, the check boxes and the sign-up button.
 */
public class RegisterFragment extends BaseFragment implements RegisterView, DaDataNameView, DaDataFmsView,
                                                              DaDataAddressView, View.OnClickListener {

    /**
     * Assigned in onCreateView; every other method reads views through it, so they must only run
     * while the view exists.
     */
    FragmentRegisterBinding binding;
    /**
     * Holds form state that has no plain text field of its own: the sex index, the dates, the
     * country, the document type and the chosen address objects.
     */
    @InjectPresenter
    RegisterPresenter mPresenter;
    @InjectPresenter
    DaDataNamePresenter daDataNamePresenter;
    @InjectPresenter
    DaDataFmsPresenter daDataFmsPresenter;
    @InjectPresenter
    DaDataAddressPresenter daDataAddressPresenter;
    /**
     * Set only through newInstance; the app bar navigation uses it to leave the form.
     */
    Callback callback;

    /**
     * Creates the fragment and stores the host callback directly in the field rather than in the
     * arguments bundle.
     */
    public static RegisterFragment newInstance(Callback callback) {
        RegisterFragment fragment = new RegisterFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // configure must run first so that validators and listeners exist before configureValues
        // calls validate. Passing personExpand makes the switch in onViewExpandClicked select
        // section 0, so the person section is toggled and every other section is collapsed.
        configure();
        onViewExpandClicked(binding.personExpand);
        configureValues();
    }

    /**
     * After a layout animation, scrolls the form so that a newly shown section is brought into
     * view.
     */
    class TransitionListenerScroll implements LayoutTransition.TransitionListener {

        private final View scrollView;
        private final View detectView;

        TransitionListenerScroll(View detectView, View scrollView) {
            this.detectView = detectView;
            this.scrollView = scrollView;
        }

        @Override
        public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        }

        @Override
        public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            // Only transition ends reported for the scroller container move the scroll position;
            // ends reported for any other container are ignored.
            if (container == binding.scroller) {
                // Scrolls only when the edit layout is visible, so collapsing a section leaves the
                // scroll position where it is.
                if (detectView.getVisibility() == View.VISIBLE) {
                    // getTop is measured in the section container's parent, and that value is used
                    // as the scroll target.
                    binding.scroller.smoothScrollTo(0, scrollView.getTop());
                }
            }
        }
    }

    /**
     * Registers the scroll listener on the section container only when the container has a
     * LayoutTransition; without one, expanding that section does not scroll.
     */
    private void setAnimScroll(View detector, ViewGroup programTabEdit) {
        LayoutTransition layoutTransitionContainer = programTabEdit.getLayoutTransition();
        if (layoutTransitionContainer != null) {
            TransitionListenerScroll transitionListener = new TransitionListenerScroll(detector, programTabEdit);
            layoutTransitionContainer.addTransitionListener(transitionListener);
        }
    }

    private void configure() {
        // These fields are filled through pickers. The fragment is passed in, and its onClick
        // opens the matching dialog for each of these views.
        FormsUtil.convertToSelectorsFocusable(this, binding.sex, binding.bday, binding.country,
                                              binding.documentType, binding.documentDate,
                                              binding.driverDate);
        FormsUtil.convertToMultilineNext(binding.documentOffice, binding.documentBirthPlace, binding.addressRegister,
                                         binding.addressFact);

        // Pairs each section's edit layout, which is checked for visibility, with its container,
        // which is the transition source and the scroll target.
        setAnimScroll(binding.personEditLayout, binding.personLayout);
        setAnimScroll(binding.documentEditLayout, binding.documentLayout);
        setAnimScroll(binding.driverEditLayout, binding.driverLayout);
        setAnimScroll(binding.contactEditLayout, binding.contactLayout);
        setAnimScroll(binding.addressEditLayout, binding.addressLayout);

        // Each EmptyValidator fails on empty text and supplies the error text shown when
        // validate() runs on that field.
        binding.sex.addValidator(new EmptyValidator("Выберите пол"));
        binding.surname.addValidator(new EmptyValidator(getString(R.string.specify_sname)));
        binding.name.addValidator(new EmptyValidator(getString(R.string.specify_name)));
        binding.middleName.addValidator(new EmptyValidator(getString(R.string.specify_mname)));
        binding.bday.addValidator(new EmptyValidator(getString(R.string.specify_bday)));
        binding.country.addValidator(new EmptyValidator("Выберите страну"));
        binding.documentType.addValidator(new EmptyValidator("Выберите тип документа"));
        binding.documentSer.addValidator(new EmptyValidator("Укажите серию документа"));
        binding.documentNum.addValidator(new EmptyValidator("Укажите номер документа"));
        binding.documentOffice.addValidator(new EmptyValidator("Укажите кем выдан документ"));
        binding.documentDate.addValidator(new EmptyValidator("Укажите дату выдачи документа"));
        binding.documentBirthPlace.addValidator(new EmptyValidator("Укажите место вашего рождения"));
        binding.addressRegister.addValidator(new EmptyValidator("Укажите адрес регистрации"));
        // Non-empty text is not enough for the registration address: it passes only after a
        // suggestion has been chosen, which stores the address object in the presenter. Because
        // this validator ignores the text, a typed address never passes until a suggestion is
        // selected.
        binding.addressRegister.addValidator(new METValidator("Адрес регистрации необходимо выбрать из списка") {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                return mPresenter.getDaDataAddressReg() != null;
            }
        });
        // The actual address is optional. Empty text passes; non-empty text passes only once a
        // suggestion has set the presenter's actual address.
        binding.addressFact.addValidator(new METValidator("Адрес проживания необходимо выбрать из списка или не заполнять") {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                return isEmpty || mPresenter.getDaDataAddressFact() != null;
            }
        });
        // The app bar back arrow leaves the form through the host callback.
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onQuit();
            }
        });

        // DaDataName
        DaDataNamePresenter.OnDaDataName onDaDataName = new DaDataNamePresenter.OnDaDataName() {
            @Override
            public void onSelect(DaDataName name) {
                if (mPresenter.getSex() == -1) {
                    // MALE maps to 0 and FEMALE to 1; any other gender string leaves sex at -1.
                    switch (name.getPerson().getGender()) {
                        case "MALE":
                            mPresenter.setSex(0);
                            break;
                        case "FEMALE":
                            mPresenter.setSex(1);
                            break;
                    }
                    // The sex field is rewritten even when the gender was not recognised, and then
                    // shows whatever getSexName returns for -1.
                    binding.sex.setText(mPresenter.getSexName());
                }
            }

            @Override
            public int getSex() {
                return mPresenter.getSex();
            }
        };
        daDataNamePresenter.initControl(binding.surname, DaDataNameView.NameType.SurName, onDaDataName);
        daDataNamePresenter.initControl(binding.name, DaDataNameView.NameType.Name, onDaDataName);
        daDataNamePresenter.initControl(binding.middleName, DaDataNameView.NameType.Patronymic, onDaDataName);
        // End DaDataName

        // dadata fms
        daDataFmsPresenter.initControl(binding.documentOfficeCode, new DaDataFmsPresenter.OnDaDataFms() {
            @Override
            public void onSelect(DaDataFms fms) {
                binding.documentOfficeCode.setText(fms.getData().getCode());
                binding.documentOffice.setText(fms.getData().getName());
            }
        });
        // end dadata fms

        // dadata address
        daDataAddressPresenter.initControl(binding.addressRegister, new DaDataAddressPresenter.OnDaDataAddress() {
            @Override
            public void onSelect(DaDataAddress address) {
                mPresenter.setDaDataAddressReg(address);
                configureValues();
            }

            @Override
            public void onDismiss() {

            }
        });
        daDataAddressPresenter.initControl(binding.addressFact, new DaDataAddressPresenter.OnDaDataAddress() {
            @Override
            public void onSelect(DaDataAddress address) {
                mPresenter.setDaDataAddressFact(address);
                configureValues();
            }

            @Override
            public void onDismiss() {

            }
        });
        // end dadata address

        binding.noMiddleName.setOnClickListener(this);
        binding.resident.setOnClickListener(this);
        binding.btnSignup.setOnClickListener(this);
        // Each section header toggles its own section through onViewExpandClicked, which maps the
        // header's view id to a section index.
        binding.personExpand.setOnClickListener(this::onViewExpandClicked);
        binding.documentExpand.setOnClickListener(this::onViewExpandClicked);
        binding.driverExpand.setOnClickListener(this::onViewExpandClicked);
        binding.contactExpand.setOnClickListener(this::onViewExpandClicked);
        binding.addressExpand.setOnClickListener(this::onViewExpandClicked);
        // The fill button only re-renders the form from current state.
        binding.fill.setOnClickListener(this::onViewClickedFill);
    }

    public void onViewClickedFill(View view) {
        configureValues();

    }

    /**
     * Presenter values go into the fields first, because the summaries below read text back from
     * those fields, such as the birthday and sex text. Each summary is visible only while its
     * section is collapsed. validate() runs last, so errors appear on every field after every
     * refresh; its result is not used here.
     */
    private void configureValues() {
        String s;
        binding.country.setText(mPresenter.getCountry().getCountry());
        // A null date clears the field; otherwise FormattingUtil renders it, and the summaries
        // reuse that text.
        binding.bday.setText(mPresenter.getBirthday() == null ? null : FormattingUtil.formatPolicyDate(mPresenter.getBirthday()));
        binding.sex.setText(mPresenter.getSexName());

        binding.documentDate.setText(mPresenter.getDocDate() == null ? null : FormattingUtil.formatPolicyDate(mPresenter.getDocDate()));
        binding.driverDate.setText(mPresenter.getDriverDate() == null ? null : FormattingUtil.formatPolicyDate(mPresenter.getDriverDate()));

        binding.documentType.setText(mPresenter.getDocType() == null ? null : mPresenter.getDocType().getName());

        binding.addressRegister.setText(mPresenter.getDaDataAddressReg() == null ? null : mPresenter.getDaDataAddressReg().toString());
        // Moves the cursor to the end of the replaced registration address text.
        binding.addressRegister.setSelection(binding.addressRegister.getText().length());
        binding.addressFact.setText(mPresenter.getDaDataAddressFact() == null ? null : mPresenter.getDaDataAddressFact().toString());

        binding.personInfo.setVisibility(binding.personEditLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // The person summary needs a surname, a name, a birthday, a sex value, a country, and
        // either a patronymic or the no-middle-name box checked. Example: with all of these filled
        // and resident checked, it reads "Surname Name Patronymic, <birthday text>." followed by a
        // new line, "Пол <sex>. <country>, резидент.".
        if (!isEmpty(binding.name) && !isEmpty(binding.surname) && (!isEmpty(binding.middleName) || binding.noMiddleName.isChecked()) && mPresenter.getBirthday() != null && mPresenter.getSexValue() != null && mPresenter.getCountry() != null) {
            StringBuilder personName = new StringBuilder(binding.surname.getText()).append(" ").append(binding.name.getText());
            if (!isEmpty(binding.middleName))
                personName.append(" ").append(binding.middleName.getText());
            // The patronymic part is left out when that field is empty, even if the box is
            // unchecked; the condition above still allows this only when the box is checked.
            personName.append(", ").append(binding.bday.getText()).append(".");
            personName.append("\n Пол ").append(binding.sex.getText()).append(". ").append(binding.country.getText()).append(binding.resident.isChecked() ? ", резидент." : ".");
            binding.personInfo.setText(personName);
        } else
            binding.personInfo.setText("необходимо заполнить");

        binding.documentInfo.setVisibility(binding.documentEditLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // The document summary needs the series, number, office code, office, birthplace, issue
        // date and document type. The date text is taken from the field that the presenter date
        // was just written into.
        if (!isEmpty(binding.documentSer)
                && !isEmpty(binding.documentNum)
                && !isEmpty(binding.documentOfficeCode)
                && !isEmpty(binding.documentOffice)
                && !isEmpty(binding.documentBirthPlace)
                && mPresenter.getDocDate() != null
                && mPresenter.getDocType() != null)
            binding.documentInfo.setText(mPresenter.getDocType().getName() + " № " + binding.documentSer.getText() + " " + binding.documentNum.getText()+", выдан " + binding.documentDate.getText() + " " + binding.documentOffice.getText()
                    +" (" + binding.documentOfficeCode.getText() + ")" + ".\nМесто рождения: " + binding.documentBirthPlace.getText() + ".");
        else
            binding.documentInfo.setText("необходимо заполнить");

        binding.driverInfo.setVisibility(binding.driverEditLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // The driver licence section is optional. Its fallback text, "не заполнено", differs from
        // the other sections' "необходимо заполнить", and validate() checks none of its fields.
        if (!isEmpty(binding.driverNum) && mPresenter.getDriverDate() != null) {
            binding.driverInfo.setText(" № " + binding.driverNum.getText() + ", выдано " + binding.driverDate.getText() + ".");
        } else
            binding.driverInfo.setText("не заполнено");

        binding.contactInfo.setVisibility(binding.contactEditLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // Uses the phone and email fields' own validators, so building this summary also runs the
        // checks configured on those fields.
        if (binding.contactPhone.validate() && binding.contactEmail.validate()) {
            binding.contactInfo.setText(" Телефон: " + binding.contactPhone.getText() + ", email: " + binding.contactEmail.getText() + ".");
        } else
            binding.contactInfo.setText("необходимо заполнить");

        binding.addressInfo.setVisibility(binding.addressEditLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // Mirrors the two address validators: a registration address must have been chosen, and
        // the actual address must be empty or chosen.
        if (mPresenter.getDaDataAddressReg() != null && (isEmpty(binding.addressFact) || mPresenter.getDaDataAddressFact()!=null)) {
            s = " Адрес регистрации: " + binding.addressRegister.getText();
            // The actual-address line is added only when that field has text; otherwise the
            // registration address line ends with a full stop.
            if (!isEmpty(binding.addressFact))
                s += ".\nАдрес проживания: " + binding.addressFact.getText() + ".";
            else
                s += ".";
            binding.addressInfo.setText(s);
        } else
            binding.addressInfo.setText("необходимо заполнить");

        validate();
    }

    /**
     * True for null or zero-length text.
     */
    private boolean isEmpty(TextView textView) {
        return TextUtils.isEmpty(textView.getText());
    }

    /**
     * Each check runs on its own instead of stopping at the first failure, so every invalid field
     * shows its error in one pass. The form is valid only when the count stays at zero. The driver
     * licence fields and the email field are not checked here.
     */
    private boolean validate() {
        int validationErrors = 0;
        if (!binding.sex.validate()) {
            validationErrors++;
        }
        if (!binding.surname.validate()) {
            validationErrors++;
        }
        if (!binding.name.validate()) {
            validationErrors++;
        }
        // When no middle name is declared, the middle-name validator is skipped, so its empty-text
        // rule does not count.
        if (!binding.noMiddleName.isChecked() && !binding.middleName.validate()) {
            validationErrors++;
        }
        if (!binding.bday.validate()) {
            validationErrors++;
        }
        if (!binding.country.validate()) {
            validationErrors++;
        }

        if (!binding.documentType.validate()) {
            validationErrors++;
        }
        if (!binding.documentSer.validate()) {
            validationErrors++;
        }
        if (!binding.documentNum.validate()) {
            validationErrors++;
        }
        if (!binding.documentOffice.validate()) {
            validationErrors++;
        }
        if (!binding.documentDate.validate()) {
            validationErrors++;
        }
        if (!binding.documentBirthPlace.validate()) {
            validationErrors++;
        }

        if (!binding.contactPhone.validate()) {
            validationErrors++;
        }

        if (!binding.addressRegister.validate()) {
            validationErrors++;
        }
        if (!binding.addressFact.validate()) {
            validationErrors++;
        }

        return validationErrors == 0;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnSignup) {
            return;
        }

        // The toggle and focus are done by hand here. The new resident state appears in the person
        // summary only on the next configureValues.
        if (v == binding.resident) {
            binding.resident.toggle();
            binding.resident.requestFocus();
        } else if (v == binding.noMiddleName) {
            binding.noMiddleName.toggle();
            binding.noMiddleName.requestFocus();
            // Checking the box disables the middle-name field and clears its error; unchecking it
            // re-enables the field and validates it at once, so its error comes back if it is
            // empty.
            if (binding.noMiddleName.isChecked()) {
                binding.middleName.setEnabled(false);
                binding.middleName.setError(null);
            } else {
                binding.middleName.setEnabled(true);
                binding.middleName.validate();
            }
        } else if (v == binding.sex) {
            // The index of the chosen entry in the presenter's sexNames list is stored directly as
            // the sex value.
            new MaterialDialog.Builder(getContext())
                    .items(mPresenter.sexNames)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            mPresenter.setSex(position);
                            configureValues();
                        }
                    })
                    .show();
        } else if (v == binding.bday) {
            // Opens on the stored birthday, or on a fixed default date when none is set. The month
            // argument to Calendar.set is zero-based.
            final Calendar calendar = Calendar.getInstance();
            if (mPresenter.getBirthday() == null)
                calendar.set(1972, 11, 9);
            else
                calendar.setTime(mPresenter.getBirthday());

            final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                            // The same Calendar object is reused, so the hour and minute fields
                            // from getInstance, or from the stored date, stay in the saved Date.
                            calendar.set(year, monthOfYear, dayOfMonth);
                            Date date = calendar.getTime();
                            mPresenter.setBirthday(date);
                            configureValues();
                        }
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
            // VERSION_1 selects the picker's older visual style.
            datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
            // All three date pickers are shown under the same fragment tag.
            datePickerDialog.show(getActivity().getSupportFragmentManager(), "dbaysel");
        } else if (v == binding.country) {
            // Loads countries through the presenter. The presenter calls countriesLoaded, which
            // opens the selection dialog.
            mPresenter.loadCountries();
        } else if (v == binding.documentType) {
            // Loads document types through the presenter, which then calls docTypesLoaded.
            mPresenter.loadDocTypes();
        } else if (v == binding.documentDate) {
            // Works like the birthday picker, but reads and writes the document issue date.
            final Calendar calendar = Calendar.getInstance();
            if (mPresenter.getDocDate() == null)
                calendar.set(1972, 11, 9);
            else
                calendar.setTime(mPresenter.getDocDate());

            final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                            calendar.set(year, monthOfYear, dayOfMonth);
                            Date date = calendar.getTime();
                            mPresenter.setDocDate(date);
                            configureValues();
                        }
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
            datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
            datePickerDialog.show(getActivity().getSupportFragmentManager(), "dbaysel");
        } else if (v == binding.driverDate) {
            // Works like the birthday picker, but reads and writes the driver licence date.
            final Calendar calendar = Calendar.getInstance();
            if (mPresenter.getDriverDate() == null)
                calendar.set(1972, 11, 9);
            else
                calendar.setTime(mPresenter.getDriverDate());

            final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                            calendar.set(year, monthOfYear, dayOfMonth);
                            Date date = calendar.getTime();
                            mPresenter.setDriverDate(date);
                            configureValues();
                        }
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
            datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
            datePickerDialog.show(getActivity().getSupportFragmentManager(), "dbaysel");
        } else if (v == binding.addressRegister) {
        } else if (v == binding.addressFact) {
        }
    }

    /**
     * Works as an accordion. Example: tapping documentExpand gives section 1; sections 0, 2, 3 and
     * 4 are collapsed, and section 1 opens if it was hidden or closes if it was open. The layouts
     * and buttons arrays must share the same index order as the switch. An unknown view id returns
     * after only hiding the keyboard.
     */
    public void onViewExpandClicked(View view) {
        FormsUtil.hideInput(view);
        int section = -1;

        final View[] layouts = {binding.personEditLayout, binding.documentEditLayout,
                                binding.driverEditLayout, binding.contactEditLayout,
                                binding.addressEditLayout};

        final ImageView[] buttons = {binding.personArrow, binding.documentArrow, binding.driverArrow,
                                     binding.contactArrow, binding.addressArrow};

        switch (view.getId()) {
            case R.id.personExpand:
                section = 0;
                break;
            case R.id.documentExpand:
                section = 1;
                break;
            case R.id.driverExpand:
                section = 2;
                break;
            case R.id.contactExpand:
                section = 3;
                break;
            case R.id.addressExpand:
                section = 4;
                break;
        }

        if (section < 0)
            return;

        for (int i = 0; i < layouts.length; i++) {
            if (i != section) {
                expand(buttons[i], layouts[i], false);
            }
        }

        // Opens the section only when it is fully GONE; any other visibility collapses it.
        expand(buttons[section], layouts[section], layouts[section].getVisibility() == View.GONE);
        // Refreshes so the summaries reflect edits made in the section just closed, and so summary
        // visibility follows the new layout states.
        configureValues();
    }

    /**
     * Shows or hides the layout and sets the arrow icon to match: a down arrow when open, a
     * right-pointing icon when closed.
     */
    private void expand(ImageView button, View layout, boolean expand) {
        if (expand) {
            layout.setVisibility(View.VISIBLE);
            button.setImageResource(R.drawable.ic_arrow_down_black_24dp);
        } else {
            layout.setVisibility(View.GONE);
            button.setImageResource(R.drawable.ic_tapformore_right);
        }
    }

    @Override
    public void showProgress() {
        // Shows the spinner while the presenter works, and hideProgress hides it again.
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    @Override
    public void showError(AppError appError) {
        // Delegates to the base fragment's error display with a close callback that does nothing.
        showError(appError, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {

            }
        });
    }

    @Override
    public void countriesLoaded() {
        // The list dialog receives the presenter's current country as its current selection.
        // Picking an item stores it and refreshes the form.
        FilterableListDialog<RegCountry> dialog = new FilterableListDialog<RegCountry>(getActivity(), "Выберите страну", mPresenter.getCountries(), mPresenter.getCountry(), new FilterableListDialog.CallbackSingle<RegCountry>() {
            @Override
            public void onItemSelected(FilterableListDialog dialog, RegCountry data) {
                mPresenter.setCountry(data);
                configureValues();
            }
        });
        dialog.show();
    }

    @Override
    public void docTypesLoaded() {
        // Works like the country dialog, but for document types.
        FilterableListDialog<RegDocType> dialog = new FilterableListDialog<RegDocType>(getActivity(), "Выберите тип документа", mPresenter.getDocTypes(), mPresenter.getDocType(), new FilterableListDialog.CallbackSingle<RegDocType>() {
            @Override
            public void onItemSelected(FilterableListDialog dialog, RegDocType data) {
                mPresenter.setDocType(data);
                configureValues();
            }
        });
        dialog.show();
    }

    @Override
    public void nameLoaded(AppCompatAutoCompleteTextView control, DaDataNames names, NameType type) {
        DaDataArrayAdapter adapter = null;
        if (control != null)
            adapter = (DaDataArrayAdapter) control.getAdapter();

        if (adapter == null)
            return;

        adapter.clear();
        if (names == null)
            return;

        adapter.addAll(names.getNames());
    }

    @Override
    public void fmsLoaded(AppCompatAutoCompleteTextView control, DaDataFmss fmss) {
        DaDataArrayAdapter adapter = null;
        if (control != null)
            adapter = (DaDataArrayAdapter) control.getAdapter();

        if (adapter == null)
            return;

        adapter.clear();
        if (fmss == null)
            return;

        adapter.addAll(fmss.getFmss());
    }

    @Override
    public void addressLoaded(AppCompatAutoCompleteTextView control, DaDataAddresses addresses) {
        DaDataArrayAdapter adapter = null;
        if (control != null)
            adapter = (DaDataArrayAdapter) control.getAdapter();

        if (adapter == null)
            return;

        adapter.clear();
        if (addresses == null)
            return;

        adapter.addAll(addresses.getAddressList());
    }

    /**
     * Implemented by the host to receive leave-form requests through onQuit and sign-up requests
     * through onSignupInitiated.
     */
    public interface Callback {
        void onSignupInitiated(String code);
        void onQuit();
    }

}
