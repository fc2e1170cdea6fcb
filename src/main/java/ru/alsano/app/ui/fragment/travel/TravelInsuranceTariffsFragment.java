/*
 * Shows a summary of the travel insurance request held in the presenter's data and builds an
 * expandable card for each tariff offered. onViewCreated wires the promo-code field and calls
 * configure, which fills in the trip summary and then calls configureTarifs. configureTarifs runs
 * again from tariffsLoaded after a promo-code change. Each tariff header toggles a table of
 * coverage rows, and the table's select button stores the chosen index and then either closes the
 * screen or moves on to the next step. All view access goes through the binding b.
 */
package ru.alsano.app.ui.fragment.travel;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import in.workarounds.bundler.Bundler;

import java.text.MessageFormat;
import java.util.Date;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentTravelInsuranceTariffsBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.travel.TravelInsuranceData;
import ru.alsano.app.presentation.presenter.travel.TravelInsuranceTariffsPresenter;
import ru.alsano.app.presentation.view.travel.TravelInsuranceTariffsView;
import ru.alsano.app.util.FormattingUtil;

public class TravelInsuranceTariffsFragment extends BaseFragment implements TravelInsuranceTariffsView, View.OnClickListener {

    @InjectPresenter
    TravelInsuranceTariffsPresenter mPresenter;

    /**
     * Created in onCreateView, and every other method reads views through it, so none of them may
     * run before onCreateView.
     */
    FragmentTravelInsuranceTariffsBinding b;

    /**
     * Read from the "edit_mode" argument. When true, the promo-code field is disabled and
     * selecting a tariff closes the screen instead of starting the next step.
     */
    boolean editMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        b = FragmentTravelInsuranceTariffsBinding.inflate(inflater, container, false);

        return b.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);

        // configure() reads editMode, so the arguments have to be injected before it runs.
        Bundler.inject(this);

        // The fragment itself handles this click, and onClick opens the promo-code dialog.
        b.promocodeValue.setOnClickListener(this);

        configure();
    }

    private void configure() {

        b.country.setText(mPresenter.getData().getCountry().getCountry());
        // Year policies show the start date and the name of the chosen day-count option. Other
        // trips show both dates, the day count and the word form digitToDay picks for it, for
        // example 7 days followed by that form. Non-breaking spaces keep each number next to its
        // word.
        if (mPresenter.getData().isYearDate()) {
            b.date.setText(MessageFormat.format("Годовой полис с {0} на {1} дней", FormattingUtil.formatDate(mPresenter.getData().getFromDate()), mPresenter.getData().getYearDayCount().getName()));
        } else {
            long days = mPresenter.getData().getDayCount();
            b.date.setText(MessageFormat.format("Поездка с\u00a0{0} по\u00a0{1} на\u00a0{2}\u00a0{3}"
                    , FormattingUtil.formatDate(mPresenter.getData().getFromDate())
                    , FormattingUtil.formatDate(mPresenter.getData().getToDate())
                    , days
                    , FormattingUtil.digitToDay(days)));
        }

        String policyType = "Тип полиса: " + mPresenter.getData().getPolicyType();
        b.policyType.setText(policyType);

        // Each traveler contributes the value getYear returns for today, followed by the word form
        // digitToYear picks and ", ". The last two characters are then dropped, so values 30 and 5
        // come out as two entries with a single separator between them.
        StringBuilder yearStr = new StringBuilder();
        for (TravelInsuranceData.TourTraveler traveler : mPresenter.getData().getTravelers()) {
            int year = traveler.getYear(new Date());
            yearStr.append(year + "\u00A0" + FormattingUtil.digitToYear(year) + ", ");
        }
        yearStr.delete(yearStr.length() - 2, yearStr.length());
        b.travelersYear.setText(yearStr);

        // Uses the singular label for one traveler and the plural for two or more.
        b.travelers.setText(mPresenter.getData().getTravelers().size() > 1 ? "Путешественники:" : "Путешественник:");

        // Each optional coverage line is shown only when its flag is set in the data.
        b.extrimWork.setVisibility(mPresenter.getData().isExtrimWork() ? View.VISIBLE : View.GONE);
        b.terrorism.setVisibility(mPresenter.getData().isTerrorism() ? View.VISIBLE : View.GONE);
        b.pregnancy.setVisibility(mPresenter.getData().isPregnancy() ? View.VISIBLE : View.GONE);
        b.alcohol.setVisibility(mPresenter.getData().isAlcohol() ? View.VISIBLE : View.GONE);
        b.sunburn.setVisibility(mPresenter.getData().isSunburn() ? View.VISIBLE : View.GONE);

        b.promocodeValue.setFocusFraction(1.0f);
        // With no key listener the field can't be typed into, so the code changes only through the
        // dialog opened by onClick.
        b.promocodeValue.setKeyListener(null);

        b.promocodeValue.setEnabled(!editMode);

        configureTarifs();

    }

    /**
     * Rebuilds the tariff list from the data's TourTariffs. For each tariff index it adds a
     * colored header followed by its table of coverage rows, and after the last tariff it adds a
     * thin separator. It can run repeatedly because earlier views are cleared first.
     */
    private void configureTarifs() {

        // The promo code is set before the null check, so the field updates even when no tariffs
        // are loaded yet. With null tariffs the existing cards stay as they are.
        b.promocodeValue.setText(mPresenter.getData().getPromocode());
        TravelInsuranceData.TourTariffs tariffs = mPresenter.getData().getTourTariffs();
        if (tariffs == null) {
            return;
        }

        // Clears the cards from an earlier build so that a reload doesn't duplicate them.
        b.tariffsLayout.removeAllViews();

        LinearLayout.LayoutParams params;
        // 16dp in pixels, for example 32 px at density 2.0. It is used as the gap between cards
        // and as the base of the scroll offset.
        final int margin = (int) (16 * getResources().getDisplayMetrics().density);
        for (int position = 0; position < tariffs.getRecCount(); position++) {

            String title = tariffs.getTitle(position);
            final View tariffView = View.inflate(getActivity(), R.layout.item_travel_tariff, null);
            final int colorTour = tariffs.getColor(position);
            tariffView.setBackgroundColor(colorTour);
            tariffView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The header's tag holds its own table. It is set further down, once both
                    // views have been added.
                    final View referencedTableLayout = (View) tariffView.getTag();

                    ImageView arrow = v.findViewById(R.id.arrow);
                    // The arrow is picked from the state before the toggle. A visible table is
                    // about to collapse and gets the right arrow, and a hidden one gets the down
                    // arrow.
                    if (referencedTableLayout.getVisibility() == View.VISIBLE) {
                        arrow.setImageResource(R.drawable.ic_tapformore_right);
                    } else {
                        arrow.setImageResource(R.drawable.ic_arrow_down_black_24dp);
                    }
                    arrow.setColorFilter(colorTour);
                    referencedTableLayout.setVisibility(referencedTableLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

                    // post delays the scroll until after this click handler, so the positions are
                    // read after the visibility change. The target is the header's top inside the
                    // scroller minus half the margin, for example 16 px at density 2.0.
                    if (referencedTableLayout.getVisibility() == View.VISIBLE) {
                        referencedTableLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                // scroll so the tariff header stays visible above the expanded table
                                b.scroller.smoothScrollTo(0, b.tariffsLayout.getTop() + tariffView.getTop() - margin / 2);
                            }
                        });
                    }

                }
            });

            TextView name = tariffView.findViewById(R.id.name);
            // Titles may carry HTML markup, which is rendered rather than shown as raw tags.
            name.setText(Html.fromHtml(title));
            name.setTextColor(colorTour);

            TextView priceBase = tariffView.findViewById(R.id.priceBase);
            String pb = tariffs.getPriceBase(position);
            priceBase.setText(pb);
            priceBase.setTextColor(colorTour);
            // The base price is shown struck through next to the price and is hidden when empty.
            priceBase.setPaintFlags(priceBase.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceBase.setVisibility(TextUtils.isEmpty(pb) ? View.GONE : View.VISIBLE);

            TextView price = tariffView.findViewById(R.id.price);
            price.setText(tariffs.getPrice(position));
            price.setTextColor(colorTour);

            ((ImageView) tariffView.findViewById(R.id.arrow)).setColorFilter(colorTour);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = margin;
            b.tariffsLayout.addView(tariffView, params);

            FrameLayout tableLayout = (FrameLayout) View.inflate(getActivity(), R.layout.table_travel, null);
            tableLayout.setBackgroundColor(colorTour);
            LinearLayout tableLayout1 = tableLayout.findViewById(R.id.tableTariffInfoLayout);
            // Keeps the RGB of the tariff color but masks its alpha with 0x23. For example,
            // 0xFF3366CC becomes 0x233366CC, a faint tint inside the table.
            tableLayout1.setBackgroundColor(0x23FFFFFF & colorTour);

            TableLayout tableInfo = tableLayout1.findViewById(R.id.tableTariffInfo);
            Button btnSelectTariff = tableLayout1.findViewById(R.id.btnSelect);
            // The listener needs a final copy of the loop index to know which tariff it selects.
            final int tariffIndex = position;
            btnSelectTariff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.getData().setTourTariff(tariffIndex);

                    // The chosen index is already stored in the shared data. In edit mode the
                    // screen just closes. Otherwise, when checkTravelers fails the travelers
                    // screen opens first, and when it passes the insurant screen opens.
                    if (editMode) {
                        finish();
                    } else {
                        if (!mPresenter.getData().checkTravelers()) {

                            Bundler.travelInsuranceTravelersActivity(true, false).start(getActivity());

                        } else {

                            Bundler.travelInsuranceInsurantActivity(false).start(getActivity());
                        }
                    }
                }
            });
            // MULTIPLY tints the button background with the tariff color.
            btnSelectTariff.getBackground().setColorFilter(colorTour, PorterDuff.Mode.MULTIPLY);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = 0;
            // The table is inset 6dp on each side and has no top margin, so it attaches directly
            // under its header. Its bottom margin separates it from the next card.
            params.leftMargin = (int) (6 * getResources().getDisplayMetrics().density);
            params.rightMargin = (int) (6 * getResources().getDisplayMetrics().density);
            params.bottomMargin = margin;
            b.tariffsLayout.addView(tableLayout, params);

            tariffView.setTag(tableLayout);

            // tariffs is walked like a cursor: first() resets to the first row and hasNext/next
            // advance. getName, getAttr, isChild and getFieldType read the current row, while
            // position selects the current tariff's value in it. The whole row set is walked again
            // for every tariff.
            tariffs.first();
            while (tariffs.hasNext()) {

                // Empty rows are skipped, and next() has to be called before continue or the loop
                // would never advance.
                if (tariffs.isEmpty()) {
                    tariffs.next();
                    continue;
                }

                TableRow tableRow = (TableRow) View.inflate(getActivity(), R.layout.table_row_travel, null);

                TextView textInfo = tableRow.findViewById(R.id.textInfo);
                textInfo.setText(tariffs.getName());

                // The attribute string marks bold rows with "|B|".
                if (tariffs.getAttr().contains("|B|")) { // is bold
                    textInfo.setTypeface(null, Typeface.BOLD);
                }

                // Child rows are indented 40dp under their parent row.
                if (tariffs.isChild()) {
                    textInfo.setPadding((int) (40 * getResources().getDisplayMetrics().density), 0, 0, 0);
                }

                LinearLayout valuesLayout = tableRow.findViewById(R.id.valuesLayout);

                boolean isEmpty = false;
                // Logical rows show a check icon when true, and Currency rows show the text when
                // it is non-empty. A false or empty value leaves the row out of this tariff's
                // table, while other field types keep the row with only its name.
                switch (tariffs.getFieldType()) {
                    case Logical:

                        boolean value = tariffs.getBoolean(position);
                        if (value) {
                            ImageView item = (ImageView) View.inflate(getActivity(), R.layout.table_row_travel_check_item, null);
                            item.setColorFilter(Color.DKGRAY);
                            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.CENTER_HORIZONTAL;
                            valuesLayout.addView(item, itemParams);
                        } else {
                            isEmpty = true;
                        }

                        break;

                    case Currency:

                        String currency = tariffs.getCurrency(position);
                        if (!TextUtils.isEmpty(currency)) {
                            TextView item = (TextView) View.inflate(getActivity(), R.layout.table_row_travel_text_item, null);
                            item.setText(currency);
                            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.CENTER_VERTICAL;
                            valuesLayout.addView(item, itemParams);
                        } else {
                            isEmpty = true;
                        }

                        break;
                }

                // skip empty records
                if (isEmpty == false) {
                    tableInfo.addView(tableRow);
                }

                tariffs.next();
            }
        }

        // + tiny separator
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.topMargin = margin;
        // An empty 1px-high frame with a top margin closes the list after the last card.
        FrameLayout separator = new FrameLayout(getActivity());
        b.tariffsLayout.addView(separator, params);
    }

    @Override
    public void showProgress() {
        b.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        b.spinner.setVisibility(View.GONE);
    }

    @Override
    public void showError(AppError error, final boolean close) {

        // When close is true the screen finishes only after the error dialog is dismissed.
        showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                if (close) {
                    finish();
                }
            }
        });
    }

    @Override
    public void tariffsLoaded(TravelInsuranceData.TourTariffs tariffs) {

        // The argument isn't used. The list is rebuilt from the presenter's data, so that data
        // must already hold the new tariffs when this is called.
        configureTarifs();
    }

    @Override
    public void onClick(View v) {

        // The input is prefilled with the current code and may be left empty. loadTariffs runs
        // only when the text differs, so confirming an unchanged code sends no request.
        new MaterialDialog.Builder(getContext())
                .content("Введите промокод")
                .input(null, mPresenter.getData().getPromocode(), true, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (!TextUtils.equals(mPresenter.getData().getPromocode(), input)) {
                            mPresenter.loadTariffs(input.toString());
                        }
                    }
                }).negativeText(R.string.cancel).show();

    }
}
