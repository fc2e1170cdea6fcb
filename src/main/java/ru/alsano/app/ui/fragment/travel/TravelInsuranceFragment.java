/*
 * A travel insurance form. The user picks a country, a currency, start and end dates or an annual
 * multi-trip policy with a day count, risk options and trip-cancellation cover. Every choice is
 * stored in the presenter's data object rather than in the widgets. Each handler writes to that
 * data and then calls configure(), which redraws every widget from it and re-applies the
 * cancellation eligibility rules. The presenter loads country, currency, sum and day-count lists
 * and calls back into the *Loaded methods, which open selection dialogs. Next runs checkValues()
 * before starting the travelers screen.
 */
package ru.alsano.app.ui.fragment.travel;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import in.workarounds.bundler.Bundler;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.dialog.FilterableListDialog;
import ru.alsano.app.component.patch.MaterialEditTextPatch;
import ru.alsano.app.data.dto.TourCancelSum;
import ru.alsano.app.data.dto.TourCountry;
import ru.alsano.app.data.dto.TourCurrency;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentTravelInsuranceBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.travel.TravelInsuranceData;
import ru.alsano.app.presentation.presenter.travel.TravelInsurancePresenter;
import ru.alsano.app.presentation.view.travel.TravelInsuranceView;
import ru.alsano.app.util.FormattingUtil;

public class TravelInsuranceFragment extends BaseFragment implements TravelInsuranceView, View.OnClickListener
{
  /**
   * Filled by the generated binder, which assigns this field directly. That is why it is
   * package-visible rather than private.
   */
  @InjectPresenter
  TravelInsurancePresenter mPresenter;

  /**
   * Assigned in onCreateView. Every view-touching method here assumes onCreateView has already
   * run.
   */
  FragmentTravelInsuranceBinding binding;
  /**
   * Day offsets from today for the earliest selectable date: 1 normally, 5 when the data is a trip
   * extension. For example, on the 10th the first allowed day is the 11th, or the 15th for an
   * extension.
   */
  int minDateStart = 1;
  int maxDateStartTripExtension = 5;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Drops previously computed tariffs each time the view is rebuilt, before any widget reads the
    // data.
    mPresenter.getData().clearTariffs();
    binding = FragmentTravelInsuranceBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    setHasOptionsMenu(true);

    Bundler.inject(this);

    mPresenter.loadCurrenciesForRussia();

    // Whenever the country changes to null or to a territory other than 1 or 2, the policy type is
    // reset to the default. Only those two territories keep a user-chosen type, matching the guard
    // in the policyType click.
    mPresenter.getData().getLiveDataCountry().observe(getViewLifecycleOwner(), country -> {
      if(country != null) {
        if (!(country.getTerritory() == 1 || country.getTerritory() == 2))
          mPresenter.getData().setDefaultPolicyType();
      }
      else
        mPresenter.getData().setDefaultPolicyType();
    });

    // Commits a typed day count only when the field loses focus while visible. Hidden annual-mode
    // fields are ignored.
    binding.dayCountInputValue.setOnFocusChangeListener(new View.OnFocusChangeListener()
    {
      @Override
      public void onFocusChange(View v, boolean hasFocus)
      {
        if(!hasFocus && v.getVisibility() == View.VISIBLE)
        {
          // Empty or non-numeric text leaves Long.MAX_VALUE, which is then handed to setDayCount
          // like any typed number.
          long count = Long.MAX_VALUE;
          try{count = Long.parseLong(binding.dayCountInputValue.getText().toString());}catch (Exception e){}
          // setDayCount returns the value it kept. If that differs from what was typed,
          // configure() rewrites the field with the stored value. For example, "abc" sends
          // MAX_VALUE, and any different returned count replaces the text.
          if(count != mPresenter.getData().setDayCount(count))
            configure();
        }
      }
    });

    // These six fields act as read-only pickers: taps open dialogs, and their clear buttons go to
    // onClearButtonListener.
    configureSelector(binding.countryValue);
    configureSelector(binding.currencyValue);
    configureSelector(binding.dateFromValue);
    configureSelector(binding.dateToValue);
    configureSelector(binding.dayCountValue);
    configureSelector(binding.policyType);

    // Same label setting as the pickers, but this field keeps its key listener so the user can
    // type a count.
    binding.dayCountInputValue.setFocusFraction(1.f);

    binding.countryValue.setOnClickListener(this);

    binding.dateFromValue.setOnClickListener(this);
    binding.dateToValue.setOnClickListener(this);
    binding.dateYearValue.setOnClickListener(this);
    binding.dayCountValue.setOnClickListener(this);
    binding.extrimWorkValue.setOnClickListener(this);
    binding.terrorismValue.setOnClickListener(this);
    binding.pregnancyValue.setOnClickListener(this);
    binding.sunburnValue.setOnClickListener(this);
    binding.alcoholValue.setOnClickListener(this);
    binding.tripCancelValue.setOnClickListener(this);

    binding.currencyValue.setOnClickListener(this);

    binding.btnNext.setOnClickListener(this);

    binding.extrimWorkHint.setOnClickListener(this);
    binding.terrorismHint.setOnClickListener(this);
    binding.pregnancyHint.setOnClickListener(this);
    binding.sunburnHint.setOnClickListener(this);
    binding.alcoholHint.setOnClickListener(this);
    binding.tripCancelHint.setOnClickListener(this);
    binding.policyType.setOnClickListener(this);

    // First render, drawn from whatever the data object already holds.
    configure();
  }

  @Override
  public void onDestroyView()
  {
    // Detached before teardown so a focus loss during destruction does not run setDayCount and
    // configure() on views being destroyed.
    binding.dayCountInputValue.setOnFocusChangeListener(null);
    super.onDestroyView();
  }

  @Override
  public void onClick(View v)
  {
    int id = v.getId();

    // Each hint icon shows a fixed explanatory message for the option next to it.
    if(id == R.id.extrimWorkHint)
      showMessage("Поездка носит рабочий характер и подразумевает физические нагрузки.");
    else if(id == R.id.terrorismHint)
      showMessage("Медицинские расходы при травмах, которые произошли в результате террористического акта.");
    else if(id == R.id.pregnancyHint)
      showMessage("При сроке беременности до 31 недели покрываются медицинские расходы, связанные с внезапным осложнением беременности, при преждевременных родах, по уходу за новорожденным в случае преждевременных родов.");
    else if(id == R.id.sunburnHint)
      showMessage("Медицинские расходы при солнечных ожогах.");
    else if(id == R.id.alcoholHint)
      showMessage("Медицинские расходы при травмах, заболеваниях, которые произошли в результате приема алкоголесодержащих веществ.");
    else if(id == R.id.tripCancelHint)
      showMessage("Выплатим компенсацию в случае отказа в визе, пребывания в стационаре или на карантине, получения травмы, досрочного возвращения или задержки с возвращением из-за госпитализации.\n" +
          "Опция доступна: для поездок, которые состоятся не ранее, чем через 15 дней; везде, кроме США, Великобритании, территорий «Весь мир» и «Весь мир, исключая Таиланд и Индонезию»\n");
    else if(id == R.id.countryValue)
    {
      // The currency is cleared before the country list loads, so a currency chosen for the old
      // country does not carry over to the new one.
      if (mPresenter.getData().getCurrency() != null)
        mPresenter.getData().setCurrency(null);
      mPresenter.loadCountries();
    }
    else if (id == R.id.policyType)
    {
      TourCountry country = mPresenter.getData().getCountry();
      if(country != null)
      {
        // Only territories 1 and 2 open the policy type list. Any other chosen country gets a
        // notice instead.
        if(country.getTerritory() == 1 || country.getTerritory() == 2)
        {
          showPolicyTypes();
        }
          else
        showMessage("Внимание", "Для данного региона выбор недоступен", null);
      }
      else
        showMessage("Выберите страну");
    }
    else if (id == R.id.dateFromValue)
      selectDate(true);
    else if (id == R.id.dateToValue)
      selectDate(false);
    else if (id == R.id.dayCountValue)
      mPresenter.loadYearDayCount();
    else if (id == R.id.dateYearValue)
    {
        // Taking focus pulls it away from dayCountInputValue, whose listener then commits any
        // typed count before the annual flag changes and the form redraws.
        binding.dateYearValue.toggle();
        binding.dateYearValue.requestFocus();
      mPresenter.getData().setYearDate(binding.dateYearValue.isChecked());
      configure();
    }
    else if (id == R.id.extrimWorkValue)
    {
        // Pattern for each option checkbox: toggle the widget, copy its state into the data, then
        // redraw. configure() sets the checked state back from the data.
        binding.extrimWorkValue.toggle();
      mPresenter.getData().setExtrimWork(binding.extrimWorkValue.isChecked());
      configure();
    }
    else if (id == R.id.terrorismValue)
    {
        binding.terrorismValue.toggle();
      mPresenter.getData().setTerrorism(binding.terrorismValue.isChecked());
      configure();
    }
    else if (id == R.id.pregnancyValue)
    {
        binding.pregnancyValue.toggle();
      mPresenter.getData().setPregnancy(binding.pregnancyValue.isChecked());
      configure();
    }
    else if (id == R.id.sunburnValue)
    {
        binding.sunburnValue.toggle();
      mPresenter.getData().setSunburn(binding.sunburnValue.isChecked());
      configure();
    }
    else if (id == R.id.alcoholValue)
    {
        binding.alcoholValue.toggle();
      mPresenter.getData().setAlcohol(binding.alcoholValue.isChecked());
      configure();
    }
    else if (id == R.id.tripCancelValue)
    {
        binding.tripCancelValue.toggle();

      // Turning cancellation on requests the sums for the chosen currency, and amountsLoaded then
      // shows them. The checkbox is enabled only when showCancel found a currency, so
      // getCurrency() is set here.
      mPresenter.getData().setCancel(binding.tripCancelValue.isChecked());
      if (mPresenter.getData().isCancel()) {
        mPresenter.loadCancelSum(mPresenter.getData().getCurrency().getId());
      }
      configure();
    }
    else if (id == R.id.currencyValue)
    {
      // Cancellation sums are loaded per currency id, so switching currency first discards any
      // cancellation choice and its sum.
      if (isShowCancel()){
        binding.tripCancelValue.setChecked(false);
        binding.tripCancelText.setText(null);
        mPresenter.getData().setCancel(false);
        mPresenter.getData().setAmount(null);
      }
      if (mPresenter.getData().getCountry() != null)
        mPresenter.loadCurrencies();
      else
        showMessage("Выберите страну");
    }
    else if (id == R.id.btnNext){
      // Moving focus to a dummy view fires the day-count focus listener, so a typed count is
      // stored before validation reads the field.
      binding.killfocus.requestFocus();
      mPresenter.getData().clearTariffs();
      if(checkValues())
      Bundler.travelInsuranceTravelersActivity(false, false).start(requireActivity());
    }
  }

  /**
   * Removing the key listener blocks typing while keeping the view clickable. The clear button
   * resets the matching data field.
   */
  private void configureSelector(MaterialEditTextPatch control)
  {
    control.setFocusFraction(1.0f);
    control.setKeyListener(null);
    control.setOnClearButtonClick(onClearButtonListener);
  }

  /**
   * Resets the cleared field in the data and redraws. Clearing the country also clears the
   * currency, since currencies are loaded per country.
   */
  private final View.OnClickListener onClearButtonListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      int id = view.getId();
      if (id == R.id.countryValue)
      {
        mPresenter.getData().setCountry(null);
        mPresenter.getData().setCurrency(null);
        configure();
      }
      else if (id == R.id.currencyValue)
      {
        mPresenter.getData().setCurrency(null);
        configure();
      }
      else if (id == R.id.dateFromValue)
      {
        mPresenter.getData().setFromDate(null);
        configure();
      }
      else if (id == R.id.dateToValue) {
        mPresenter.getData().setToDate(null);
        configure();
      }
      else if (id == R.id.dayCountValue)
      {
        mPresenter.getData().setYearDayCount(null);
        configure();
      }
    }
  };

  /**
   * Redraws every widget from the data and also enforces data rules. A trip extension forces the
   * annual flag off, and an ineligible cancellation option is cleared by showCancel. Repeated
   * calls converge on the same state.
   */
  private void configure()
  {
    binding.countryValue.setText(mPresenter.getData().getCountry() == null ? null : mPresenter.getData().getCountry().getCountry());
    // The country's warning text depends on mode: getComment normally, getComment2 for a trip
    // extension.
    if (!mPresenter.getData().getTripExtension())
      binding.countryValue.setError(mPresenter.getData().getCountry() != null ? mPresenter.getData().getCountry().getComment() : null);
    else
      binding.countryValue.setError(mPresenter.getData().getCountry() != null ? mPresenter.getData().getCountry().getComment2() : null);

    binding.policyType.setText(mPresenter.getData().getPolicyType());
    // The notice is set whatever the chosen region.
    binding.policyType.setError("Данная опция доступна не для всех регионов");
    
    binding.currencyValue.setText(mPresenter.getData().getCurrency() == null ? null : mPresenter.getData().getCurrency().getCurrency());

    binding.extrimWorkValue.setChecked(mPresenter.getData().isExtrimWork());
    binding.terrorismValue.setChecked(mPresenter.getData().isTerrorism());
    binding.pregnancyValue.setChecked(mPresenter.getData().isPregnancy());
    binding.sunburnValue.setChecked(mPresenter.getData().isSunburn());
    binding.alcoholValue.setChecked(mPresenter.getData().isAlcohol());
    binding.tripCancelValue.setChecked(mPresenter.getData().isCancel());

    // Trip extensions cannot be annual, so the checkbox is greyed out, made unclickable, and the
    // flag is switched off in the data.
    if(mPresenter.getData().getTripExtension())
    {
      binding.dateYearValue.setClickable(false);
      binding.dateYearValue.setAlpha(0.5f);
      mPresenter.getData().setYearDate(false);
    }
    else
    {
      binding.dateYearValue.setClickable(true);
      binding.dateYearValue.setAlpha(1f);
    }

    // Countries flagged isNoYearMult hide the annual multi-trip checkbox; setCountry() has already
    // switched the annual flag off for them.
    binding.dateYearValue.setVisibility(mPresenter.getData().getCountry() != null && mPresenter.getData().getCountry().isNoYearMult() ? View.GONE : View.VISIBLE);

    // In annual mode the end date is disabled and hidden, and the day-count list replaces the
    // typed day count.
    binding.dateYearValue.setChecked(mPresenter.getData().isYearDate());
    binding.dateToValue.setEnabled(!mPresenter.getData().isYearDate());

    binding.dateFromValue.setText(mPresenter.getData().getFromDate() == null ? null : FormattingUtil.formatPolicyDate(mPresenter.getData().getFromDate()));
    binding.dateToValue.setText(mPresenter.getData().getToDate() == null ? null : FormattingUtil.formatPolicyDate(mPresenter.getData().getToDate()));
    binding.dayCountValue.setText(mPresenter.getData().getYearDayCount() == null ? null : mPresenter.getData().getYearDayCount().getName());
    // Typing a count is allowed only while the computed date span is positive.
    binding.dayCountInputValue.setEnabled(mPresenter.getData().calcDayCount() > 0);
    // A stored count of 0 is shown as an empty field, not "0".
    binding.dayCountInputValue.setText(mPresenter.getData().getDayCount() == 0 ? null : String.valueOf(mPresenter.getData().getDayCount()));
    binding.dateToValue.setVisibility(mPresenter.getData().isYearDate() ? View.GONE : View.VISIBLE);
    binding.dayCountInputValue.setVisibility(mPresenter.getData().isYearDate() ? View.GONE : View.VISIBLE);
    binding.dayCountValue.setVisibility(mPresenter.getData().isYearDate() ? View.VISIBLE : View.GONE);

    // For example, a span of 7 shows "Дней: 7". A span of 0 or less hides the hint.
    long dayCount = mPresenter.getData().calcDayCount();
    binding.dayHint.setVisibility(dayCount > 0 ? View.VISIBLE : View.GONE);
    binding.dayHint.setText(MessageFormat.format("Дней: {0}", dayCount));

    // Runs after the checkboxes are set from the data, so it can override tripCancelValue when
    // cancellation is not allowed.
    showCancel();
  }

  /**
   * When eligible, the cancellation checkbox is enabled and the condition list is hidden.
   * Otherwise it unchecks the box, clears cancel and amount in the data, greys the option and
   * shows the unmet conditions.
   */
  private void showCancel()
  {
    if(isShowCancel())
    {
      binding.tripCancelValue.setEnabled(true);
      binding.tripCancelValue.setTextColor(getResources().getColor(R.color.black));
      binding.tripCancelHint.setColorFilter(getResources().getColor(R.color.colorPrimary));
      binding.cancelConditions.setVisibility(View.GONE);
    }
    else
    {
      binding.tripCancelValue.setEnabled(false);
      binding.tripCancelValue.setChecked(false);
      mPresenter.getData().setCancel(false);
      mPresenter.getData().setAmount(null);
      binding.tripCancelText.setText(null);
      binding.tripCancelValue.setTextColor(getResources().getColor(R.color.lavender_gray));
      binding.tripCancelHint.setColorFilter(getResources().getColor(R.color.lavender_gray));
      binding.cancelConditions.setVisibility(View.VISIBLE);
    }

    showCancelSum();
  }

  /**
   * Checks all four cancellation conditions without stopping early, appending one line per
   * failure. It returns true only if none failed. For example, an annual policy starting in 10
   * days adds two lines and returns false.
   */
  private boolean isShowCancel()
  {
    TourCountry country = mPresenter.getData().getCountry();
    String conditions = "Не выполнены условия:";
    boolean show = true;

    // A missing country counts as a failed country condition.
    if (country == null || mPresenter.getData().getCountry().isNoCancel())
    {
      conditions += "\n - страна с ограничением на отмену поездки;";
      show = false;
    }

    if (mPresenter.getData().isYearDate())
    {
      conditions += "\n - выбран годовой полис на многократные поездки;";
      show = false;
    }

    // At least 15 days must remain before the trip. 14 fails, 15 passes.
    if (mPresenter.getData().calcDayBeforeTravel() < 15)
    {
      conditions += "\n - кол-во дней до поездки меньше 15-ти;";
      show = false;
    }

    if (mPresenter.getData().getCurrency() == null)
    {
      conditions += "\n - не выбрана валюта;";
      show = false;
    }

    // The text is written even when every condition passes. showCancel then hides the view.
    binding.cancelConditions.setText(conditions);

    return show;
  }

  /**
   * The chosen sum survives only while cancellation is on. Turning it off discards the sum in the
   * data, so re-enabling asks again.
   */
  private void showCancelSum()
  {
    if(!mPresenter.getData().isCancel() || mPresenter.getData().getAmount() == null)
    {
      mPresenter.getData().setAmount(null);
      binding.tripCancelText.setText(null);
    }
    else
    {
      String sum = "Сумма: " + mPresenter.getData().getAmount().getSum();
      binding.tripCancelText.setText(sum);
    }
  }

  /**
   * Checks run in a fixed order, and the first failure shows its message and returns false. Order:
   * country, start date, then the annual day-count choice or the end date, span and typed days,
   * and currency last.
   */
  private boolean checkValues()
  {
    long dayCount = mPresenter.getData().calcDayCount();
    if(mPresenter.getData().getCountry() == null)
    {
      showMessage(R.string.select_country);
      return false;
    }
    else if(mPresenter.getData().getFromDate() == null)
    {
      showMessage(R.string.select_date_from);
      return false;
    }
    else
    {
      if (mPresenter.getData().isYearDate())
      {
        if(mPresenter.getData().getYearDayCount() == null)
        {
          showMessage(R.string.select_year_day_count);
          return false;
        }
      }
      else
      {
        if (mPresenter.getData().getToDate() == null)
        {
          showMessage(R.string.select_date_to);
          return false;
        }
        else if (dayCount <= 0)
        {
          showMessage("Начало поездки не может быть позже ее окончания");
          return false;
        }
        else if (dayCount > TravelInsuranceData.MAX_DAY_COUNT)
        {
          showMessage("Максимальное количество дней - " + TravelInsuranceData.MAX_DAY_COUNT + ", если нужно больше выберите годовой полис");
          return false;
        }
        else
        {
          long tripDayCount = 0;
          // An unparsable field leaves 0, which the check below reports as a missing count.
          try{tripDayCount = Long.parseLong(binding.dayCountInputValue.getText().toString());}catch (Exception e){}

          // The typed count may be smaller than the date span but never larger. For example, with
          // a span of 10, typing 12 fails and typing 7 passes.
          if(tripDayCount > dayCount)
          {
            showMessage("Максимальное количество дней поезддки - " + dayCount);
            return false;
          }

          if(tripDayCount <= 0)
          {
            showMessage("Укажите количество дней поезддки");
            return false;
          }
        }
      }
    }

    if(mPresenter.getData().getCurrency() == null)
    {
      showMessage(R.string.select_currency);
      return false;
    }

    return true;
  }

  @Override
  public void showProgress()
  {
    binding.spinner.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress()
  {
    binding.spinner.setVisibility(View.GONE);
  }

  @Override
  public void showError(AppError error)
  {
    // The close callback is empty, so closing the error dialog changes nothing in the form.
    showError(error, new BaseActivity.DialogCloseCallback()
    {
      @Override
      public void onDialogClosed()
      {
      }
    });
  }

  @Override
  public void countriesLoaded()
  {
    // Opens a searchable list preselected with the current country. A choice stores it, and for id
    // "RUS" also sets the ruble currency before redrawing.
    new FilterableListDialog<TourCountry>(
        requireActivity(),
        "Выберите страну",
        mPresenter.getData().getCountries(),
        mPresenter.getData().getCountry(),
        new FilterableListDialog.CallbackSingle() {
          @Override
          public void onItemSelected(FilterableListDialog dialog, Object item)
          {
            TourCountry country = (TourCountry) item;
            mPresenter.getData().setCountry(country);
            if(country.getId().equals("RUS"))
              selectCountryRussia();

            configure();
          }
        }).show();

    // Redraws right away, before the user picks anything, so the form reflects the data at load
    // time.
    configure();
  }

  private void selectCountryRussia()
  {
    mPresenter.getData().setCurrency(mPresenter.getData().getCurrencyRuble());
  }

  /**
   * Preselects the current type by its index. When the type is not in the list, indexOf gives -1.
   */
  private void showPolicyTypes()
  {
    List<String> policyTypes = mPresenter.getData().getPolicyTypes();
    MaterialDialog dialog = new MaterialDialog.Builder(requireActivity())
            .title("Выберите тип полиса")
            .items(policyTypes)
            .itemsCallbackSingleChoice(policyTypes.indexOf(mPresenter.getData().getPolicyType()), (dialog1, view, which, text) ->
            {
              // Out-of-range indexes leave the type unchanged but still redraw.
              if (which >= 0 && which < policyTypes.size())
              {
                String type = policyTypes.get(which);
                mPresenter.getData().setPolicyType(type);
              }
              configure();
              return true;
            })
            .build();

    TextView title = dialog.getTitleView();
    title.setTextSize(18);
    dialog.show();
  }

  @Override
  public void currenciesLoaded()
  {
    // Lists currencies for the chosen country, preselecting the current one. Same selection and
    // redraw pattern as the policy type dialog.
    final List<TourCurrency> currenciesOfCountry = mPresenter.getData().getCurrenciesOfCountry();
    MaterialDialog dialog = new MaterialDialog.Builder(requireActivity())
        .title("Выберите валюту")
        .items(currenciesOfCountry)
        .itemsCallbackSingleChoice(currenciesOfCountry.indexOf(mPresenter.getData().getCurrency()),
            new MaterialDialog.ListCallbackSingleChoice() {
          @Override
          public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text)
          {
            if (which >= 0 && which < currenciesOfCountry.size())
            {
              TourCurrency currency = currenciesOfCountry.get(which);
              mPresenter.getData().setCurrency(currency);
            }
            configure();
            return true;
          }
        })
        .build();
                        
    TextView title = dialog.getTitleView();
    title.setTextSize(18);
    dialog.show();

    configure();
  }

  @Override
  public void amountsLoaded()
  {
    // Offers the per-person cancellation sums loaded for the current currency, preselecting any
    // sum already chosen.
    final List<TourCancelSum> amounts = mPresenter.getData().getAmounts();
    MaterialDialog dialog = new MaterialDialog.Builder(requireActivity())
        .title("Страховая сумма на 1 человека")
        .items(amounts)
        .itemsCallbackSingleChoice(amounts.indexOf(mPresenter.getData().getAmount()),
            new MaterialDialog.ListCallbackSingleChoice() {
          @Override
          public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text)
          {
            if (which >= 0 && which < amounts.size())
            {
              TourCancelSum amount = amounts.get(which);
              mPresenter.getData().setAmount(amount);
            }
            configure();
            return true;
          }
        }).cancelListener(new DialogInterface.OnCancelListener()
            {
              @Override
              public void onCancel(DialogInterface dialog)
              {
                // Dismissing the dialog without a stored sum turns cancellation back off in both
                // the data and the checkbox. Cancel cover then never stays on without a sum.
                if(mPresenter.getData().getAmount() == null)
                {
                  mPresenter.getData().setCancel(false);
                  binding.tripCancelValue.setChecked(false);
                }
              }
            }).build();

    TextView title = dialog.getTitleView();
    title.setTextSize(18);
    dialog.show();

    configure();
  }

  @Override
  public void yearDayCountsLoaded()
  {
    // Annual-policy day-count choices. Unlike the other dialogs, the index is used without a range
    // check.
    new MaterialDialog.Builder(requireActivity())
        .title("Выберите количество дней")
        .items(mPresenter.getData().getYearDayCounts())
        .itemsCallbackSingleChoice(mPresenter.getData().getYearDayCounts().indexOf(mPresenter.getData().getYearDayCount()),
            new MaterialDialog.ListCallbackSingleChoice() {
          @Override
          public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text)
          {
            mPresenter.getData().setYearDayCount(mPresenter.getData().getYearDayCounts().get(which));
            configure();
            return true;
          }
        })
        .show();
  }

  /**
   * Builds the allowed date range. A start date lies from today plus the offset up to the end
   * date, if one is set. An end date lies from the later of that earliest day and the start date,
   * up to start plus the maximum minus one.
   */
  private void selectDate(final boolean isFromDate)
  {
    // The picker opens on today unless the field being edited already has a date.
    Calendar current = Calendar.getInstance();
    Calendar min = null;
    Calendar max = null;

    if(isFromDate)
    {
      min = Calendar.getInstance();
      if(mPresenter.getData().getTripExtension())
        min.add(Calendar.DAY_OF_MONTH, maxDateStartTripExtension);
      else
        min.add(Calendar.DAY_OF_MONTH, minDateStart);

      if(mPresenter.getData().getToDate() != null)
      {
        max = Calendar.getInstance();
        max.setTime(mPresenter.getData().getToDate());
      }

      if(mPresenter.getData().getFromDate() != null)
        current.setTime(mPresenter.getData().getFromDate());
    }
    else
    {
      min = Calendar.getInstance();
      if(mPresenter.getData().getTripExtension())
        min.add(Calendar.DAY_OF_MONTH, maxDateStartTripExtension);
      else
        min.add(Calendar.DAY_OF_MONTH, minDateStart);

      if(mPresenter.getData().getFromDate() != null)
      {
        // The end date may not precede the start date. For example, if the earliest day is the
        // 11th and the start is the 20th, the minimum becomes the 20th.
        min.setTime(new Date(Math.max(min.getTime().getTime(), mPresenter.getData().getFromDate().getTime())));
        max = Calendar.getInstance();
        max.setTime(mPresenter.getData().getFromDate());
        if(mPresenter.getData().getTripExtension())
          max.add(Calendar.DAY_OF_MONTH, TravelInsuranceData.MAX_DAY_COUNT_TRIP_EXTENSION - 1); //with from date
        else
          max.add(Calendar.DAY_OF_MONTH, TravelInsuranceData.MAX_DAY_COUNT - 1); //with from date
      }

      if(mPresenter.getData().getToDate() != null)
        current.setTime(mPresenter.getData().getToDate());
    }

    DatePickerDialog dateDialog = DatePickerDialog.newInstance(
        new DatePickerDialog.OnDateSetListener()
        {
          @Override
          public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth)
          {
            Calendar cal = Calendar.getInstance();
            // Only year, month and day are replaced, so the stored date keeps the current time of
            // day.
            cal.set(year, monthOfYear, dayOfMonth);

            if(isFromDate)
              mPresenter.getData().setFromDate(cal.getTime());
            else
              mPresenter.getData().setToDate(cal.getTime());

            // Any date change resets the trip day count to the full span, overwriting a smaller
            // typed count.
            mPresenter.getData().setDayCount(mPresenter.getData().calcDayCount());

            configure();
          }
        },
        current.get(Calendar.YEAR),
        current.get(Calendar.MONTH),
        current.get(Calendar.DAY_OF_MONTH));

        dateDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        dateDialog.setMinDate(min);
        // With no bound on one side, the picker has no maximum.
        if(max != null)
          dateDialog.setMaxDate(max);
        dateDialog.show(requireActivity().getSupportFragmentManager(), "editDate");
  }

  /**
   * Places a toast near the view by offsetting from screen center under CENTER gravity, then
   * shifting it up by the parent's height. For example, a 2000 px screen and a view centered at
   * 1500 give 500 minus the parent height.
   */
  private void displayToastAboveButton(View view, String text)
  {
    Rect rect = new Rect();
    int yOffset = 0;
    int miniHeight = ((View) view.getParent()).getHeight(); // the parent layout height
    // When the view is not visible on screen, the offset stays 0 and the toast shows at center.
    if (view.getGlobalVisibleRect(rect))
    {
      int screenHeight = view.getRootView().getBottom();
      int viewCenter = (rect.bottom - rect.top) / 2 + rect.top;

      if(viewCenter > screenHeight / 2)
        yOffset = viewCenter - screenHeight / 2 - miniHeight;
      else
        yOffset = -(screenHeight / 2 - viewCenter) - miniHeight;
    }
    Toast toast = Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, yOffset);

    View toastView = toast.getView(); // This'll be the toast

    // getView() may return null, and the styling is skipped in that case.
    if (toastView != null)
    {
      TextView toastText = toastView.findViewById(android.R.id.message);
      if (toastText != null)
      {
        // Now set your message properties
        toastText.setTextColor(Color.WHITE);
        // Tints the toast background with a fixed color multiplied over it. Text is set to white
        // above.
        toast.getView().getBackground().setColorFilter(0xFF258041, PorterDuff.Mode.MULTIPLY);
      }
    }

    toast.show();
  }
}
