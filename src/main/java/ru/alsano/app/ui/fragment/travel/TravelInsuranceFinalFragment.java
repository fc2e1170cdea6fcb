/*
 * Shows the final review screen of a travel insurance purchase and lets the user either save the
 * policy or, once the presenter reports it payable, go on to payment. onViewCreated wires the
 * click listeners, and onResume and policySaved both call configure, which rebuilds the summary
 * from the presenter's data and so clears its dynamic containers before refilling them. The
 * consent checkboxes gate the action button, and the presenter reports progress, errors and the
 * saved result through the TravelInsuranceFinalView methods.
 */
package ru.alsano.app.ui.fragment.travel;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.workarounds.bundler.Bundler;

import java.text.MessageFormat;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentTravelInsuranceFinalBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.travel.TravelInsuranceData;
import ru.alsano.app.presentation.presenter.travel.TravelInsuranceFinalPresenter;
import ru.alsano.app.presentation.view.travel.TravelInsuranceFinalView;
import ru.alsano.app.util.FormattingUtil;

/**
 * Acts as the view for TravelInsuranceFinalPresenter and as the single click listener for the
 * action button and both consent checkboxes.
 */
public class TravelInsuranceFinalFragment extends BaseFragment implements TravelInsuranceFinalView, View.OnClickListener {

    /**
     * Assigned by the presenter binder rather than constructed here, and left package-visible so
     * that binder can write it.
     */
    @InjectPresenter
    TravelInsuranceFinalPresenter mPresenter;

    /**
     * Set in onCreateView; every other method reaches the views through it, so none of them may
     * run before the view is created.
     */
    FragmentTravelInsuranceFinalBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTravelInsuranceFinalBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);
        Bundler.inject(this);

        // One listener serves all three views, and onClick tells them apart by identity.
        binding.btnNext.setOnClickListener(this);
        binding.checkRight.setOnClickListener(this);
        binding.checkRightTripExtension.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // In pay mode the tap opens the public accruals screen with the policy id, the insurant's
        // email and phone, and the price of the chosen tariff; otherwise it asks the presenter to
        // save, which answers later through policySaved.
        if (v == binding.btnNext) {
            if (mPresenter.isPay()) {
                Bundler.accuralsActivityPublic(mPresenter.getPolicyId(), 6L, 260624L, mPresenter.getData().getInsurant().getEmail(), mPresenter.getData().getInsurant().getPhone(), mPresenter.getData().getTourTariffs().getPriceValue(mPresenter.getData().getTourTariff())).start(getActivity());
            } else {
                mPresenter.savePolicy();
            }
        } else if (v == binding.checkRight) {
            // While the trip-extension consent is shown, the button needs both boxes ticked.
            // Example: with the extension box ticked, ticking this box enables the button and
            // unticking it disables it; with the extension box unticked the button is left as it
            // was, which is already disabled.
            if (binding.rightsTripExtension.getVisibility() == View.VISIBLE) {
                if (binding.checkRightTripExtension.isChecked()) {
                    binding.btnNext.setEnabled(binding.checkRight.isChecked());
                }
            } else {
                binding.btnNext.setEnabled(binding.checkRight.isChecked());
            }
        } else if (v == binding.checkRightTripExtension) {
            // Mirrors the branch above: the extension box changes the button only while the main
            // consent is ticked.
            if (binding.checkRight.isChecked()) {
                binding.btnNext.setEnabled(binding.checkRightTripExtension.isChecked());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilding on every resume means data changed while another screen was in front is shown
        // on return.
        configure();
    }

    private void configure() {
        binding.country.setText(mPresenter.getData().getCountry().getCountry());
        // Annual policies show a start date and a day count taken from the selected option's name.
        // Single trips show both dates and calcDayCount with a day word from
        // FormattingUtil.digitToDay, and the no-break spaces keep each number and its word
        // together.
        if (mPresenter.getData().isYearDate()) {
            binding.date.setText(MessageFormat.format("Годовой полис с {0} на {1} дней", FormattingUtil.formatDate(mPresenter.getData().getFromDate()), mPresenter.getData().getYearDayCount().getName()));
        } else {
            long days = mPresenter.getData().calcDayCount();
            binding.date.setText(MessageFormat.format("Поездка с\u00a0{0} по\u00a0{1} на\u00a0{2}\u00a0{3}", FormattingUtil.formatDate(mPresenter.getData().getFromDate()), FormattingUtil.formatDate(mPresenter.getData().getToDate()), days, FormattingUtil.digitToDay(days)));
        }

        binding.policyType.setText("Тип полиса: " + mPresenter.getData().getPolicyType());
        binding.extrimWork.setVisibility(mPresenter.getData().isExtrimWork() ? View.VISIBLE : View.GONE);

        //Tariff
        binding.tariffsLayout.removeAllViews();
        // tariffsLayout was cleared just above, so repeated configure calls leave exactly one
        // tariff card.
        int tarif = mPresenter.getData().getTourTariff();
        TravelInsuranceData.TourTariffs tourTariffs = mPresenter.getData().getTourTariffs();
        // The tariff's colour tints the card background, the title, the price and the arrow alike.
        final int color = tourTariffs.getColor(tarif);
        final View itemView = View.inflate(getActivity(), R.layout.item_travel_tariff, null);
        itemView.setBackgroundColor(color);
        // Only before payment can the card be tapped to reopen tariff selection; in pay mode the
        // arrow is made INVISIBLE rather than GONE, so it keeps its space and the layout does not
        // shift.
        if (!mPresenter.isPay()) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundler.travelInsuranceTariffsActivity(true).start(getActivity());
                }
            });
        }
        TextView tv = itemView.findViewById(R.id.name);
        tv.setText(Html.fromHtml(tourTariffs.getTitle(tarif)));
        tv.setTextColor(color);

        tv = itemView.findViewById(R.id.price);
        tv.setText(tourTariffs.getPrice(tarif));
        tv.setTextColor(color);

        // The base price field is always hidden on this summary card.
        tv = itemView.findViewById(R.id.priceBase);
        tv.setVisibility(View.GONE);

        ImageView imgView = itemView.findViewById(R.id.arrow);
        imgView.setColorFilter(color);
        imgView.setVisibility(mPresenter.isPay() ? View.INVISIBLE : View.VISIBLE);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Converts 8 dp to pixels; at density 2.0 that is 16 px, with any fraction dropped by the
        // int cast.
        param.topMargin = (int) (8 * getResources().getDisplayMetrics().density);
        binding.tariffsLayout.addView(itemView, param);

        //Travelers
        if (!mPresenter.isPay()) {
            // Before payment the travelers block opens the travelers screen; in pay mode its
            // background and listener are removed so it neither looks nor acts tappable. Both are
            // reset on each configure call, so a switch to pay mode takes effect on the next call.
            binding.travelers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundler.travelInsuranceTravelersActivity(true, true).start(getActivity());
                }
            });
        } else {
            binding.travelers.setBackground(null);
            binding.travelers.setOnClickListener(null);
        }
        binding.travelersArrow.setVisibility(mPresenter.isPay() ? View.INVISIBLE : View.VISIBLE);

        // Cleared first so that repeated configure calls do not append the travelers a second
        // time.
        binding.travelersLayout.removeAllViews();
        for (TravelInsuranceData.TourTraveler traveler : mPresenter.getData().getTravelers()) {
            View travelerView = View.inflate(getActivity(), R.layout.item_traveler, null);
            tv = travelerView.findViewById(R.id.name);
            // Names and passport number are trimmed before they are shown.
            tv.setText(MessageFormat.format("{0} {1}", traveler.getFirstName().trim(), traveler.getSecondName().trim()));
            tv = travelerView.findViewById(R.id.birthday);
            tv.setText(MessageFormat.format("Дата рождения: {0}", FormattingUtil.formatDate(traveler.getBirthday())));
            tv = travelerView.findViewById(R.id.passport);
            tv.setText(MessageFormat.format("Паспорт: {0}", traveler.getPassportNum().trim()));

            param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Leaves a 16 dp gap below each traveler; at density 3.0 that is 48 px.
            param.bottomMargin = (int) (16 * getResources().getDisplayMetrics().density);
            binding.travelersLayout.addView(travelerView, param);
        }

        if (!mPresenter.isPay()) {
            binding.insurant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundler.travelInsuranceInsurantActivity(true).start(getActivity());
                }
            });
        } else {
            binding.insurant.setBackground(null);
            binding.insurant.setOnClickListener(null);
        }

        binding.insurantArrow.setVisibility(mPresenter.isPay() ? View.INVISIBLE : View.VISIBLE);
        binding.insurantName.setText(MessageFormat.format("{0} {1}", mPresenter.getData().getInsurant().getFirstName().trim(), mPresenter.getData().getInsurant().getSecondName().trim()));
        binding.insurantBirthday.setText(MessageFormat.format("Дата рождения: {0}", FormattingUtil.formatDate(mPresenter.getData().getInsurant().getBirthday())));

        // The embedded newline puts the email and the formatted phone number on separate lines.
        binding.insurantContacts.setText(MessageFormat.format("Контакты: {0}\n{1}", mPresenter.getData().getInsurant().getEmail(), FormattingUtil.formatPhoneNumberForDisplay(mPresenter.getData().getInsurant().getPhone())));

        // The consent block is hidden in pay mode, where the button is enabled regardless of the
        // checkboxes.
        binding.rights.setVisibility(mPresenter.isPay() ? View.GONE : View.VISIBLE);

        binding.textRight.setText(Html.fromHtml("Я подтверждаю, что ознакомлен(а) с " +
                "<a href=\"https://travel.insurer.example/wp/resources/pdf/med_rules_01_06_2021.pdf\"> Правилами страхования медицинских и иных расходов</a>, " +
                "<a href=\"https://travel.insurer.example/wp/resources/pdf/cancel_rules_10_09_2021.pdf\"> Правилами страхования расходов, возникших вследствие отмены поездки</a> " +
                "и даю <a href=\"https://travel.insurer.example/agent/products/travel/addition/agreement.xhtml\"> согласие на обработку персональных данных.</a>"));
        // LinkMovementMethod makes the anchors in the HTML text respond to taps; without it they
        // would render as links but do nothing.
        binding.textRight.setMovementMethod(LinkMovementMethod.getInstance());

        // When getTripExtension is false, the extra consent row is shown and both boxes are
        // required; otherwise only the main box counts. Example: with isPay false, the main box
        // ticked and the extension box unticked, the button is disabled in the first case and
        // enabled in the second.
        if (!mPresenter.getData().getTripExtension()) {
            binding.rightsTripExtension.setVisibility(View.VISIBLE);
            binding.btnNext.setEnabled((mPresenter.isPay()) || (binding.checkRight.isChecked() && binding.checkRightTripExtension.isChecked()));
        } else {
            binding.btnNext.setEnabled((mPresenter.isPay()) || (binding.checkRight.isChecked()));
        }

        // The label switches between paying for the policy and issuing it, matching the two
        // branches of onClick.
        binding.btnNext.setText(mPresenter.isPay() ? "Оплатить полис" : "Оформить");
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
        // Once the error dialog closes, the activities tagged Travel are finished through
        // finishAllInstancesByTags, so the user is not left on this screen.
        showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                ((BaseActivity) getActivity()).finishAllInstancesByTags(BaseActivity.Tag.Travel);
            }
        });
    }

    @Override
    public void policySaved() {
        // Re-runs configure so the screen reflects the presenter's state after saving. When
        // isPublic is false it then opens the accruals screen and closes the Travel-tagged
        // activities; otherwise the user stays on this screen.
        configure();
        if (!mPresenter.isPublic()) {
            Bundler.accuralsActivity(mPresenter.getPolicyId(), 6L).start(getActivity());
            ((BaseActivity) getActivity()).finishAllInstancesByTags(BaseActivity.Tag.Travel);
        }
    }
}
