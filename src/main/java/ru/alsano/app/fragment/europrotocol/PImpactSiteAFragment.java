/*
 * Screen where participant A marks the place of the first impact on their vehicle. A toggle group
 * picks car, truck or bike, and swaps in a child fragment that draws the matching scheme. That
 * child is kept as an ImpactSiteResult, and the chosen point is read from it on continue. Loading
 * the draft re-selects the saved vehicle kind and passes the saved point to the child. Saving goes
 * through the presenter, whose callback advances the step.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.references.BikeSchemeType;
import com.rsa.accident.osago.sdk.publicclasses.references.CarSchemeType;
import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType;
import com.rsa.accident.osago.sdk.publicclasses.references.TruckSchemeType;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.databinding.FragmentPImpactSiteBinding;
import ru.alsano.app.presentation.presenter.europrotocol.PImpactSitePresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.PImpactSiteView;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;

public class PImpactSiteAFragment extends EuroprotocolBaseFragment<PImpactSiteView> implements PImpactSiteView {

    protected FragmentPImpactSiteBinding binding;

    @InjectPresenter
    PImpactSitePresenter mPresenter;
    /**
     * Set in onCreate and overwritten by the B subclass.
     */
    ParticipantType participantType;

    /**
     * Points to the child fragment last shown in the frame. It stays null until a vehicle button
     * is checked.
     */
    private ImpactSiteResult impactSiteResult = null;

    @Override
    protected PImpactSitePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return EuroprotocolConstants.Step.ImpactSiteA;
    }

    /**
     * Reads the draft, so it is valid only after onLoadDraftLocal. The B subclass reads vehicle B
     * instead.
     */
    protected FirstBumpSchemeType getFirstBumpType() {
        return mPresenter.getDraftLocal().getTsA().getTransport().getType();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        participantType = ParticipantType.A;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPImpactSiteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.buttonCar.setMaxLines(2);

        binding.btnNext.setText(isStepMode() ? "Сохранить" : "Продолжить");
        // show the impact scheme for the selected vehicle kind
        binding.toggleButton.addOnButtonCheckedListener((btnGroup, checkedId, isChecked) -> {
            // Unchecking a button changes nothing, so the last child shown stays as the result
            // holder.
            if (isChecked) {
                if (checkedId == binding.buttonCar.getId()) {
                    Fragment carFragment = PImpactSiteCarFragment.getInstance();
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.fl_vehicle, carFragment)
                            .commit();
                    // Every child shown here must implement ImpactSiteResult, otherwise this cast
                    // throws.
                    impactSiteResult = (ImpactSiteResult) carFragment;
                } else if (checkedId == binding.buttonTruck.getId()) {
                    Fragment truckFragment = PImpactSiteTruckFragment.getInstance();
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.fl_vehicle, truckFragment)
                            .commit();
                    impactSiteResult = (ImpactSiteResult) truckFragment;
                } else if (checkedId == binding.buttonBike.getId()) {
                    Fragment bikeFragment = PImpactSiteBikeFragment.getInstance();
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.fl_vehicle, bikeFragment)
                            .commit();
                    impactSiteResult = (ImpactSiteResult) bikeFragment;
                }
            }
        });

        binding.btnNext.setOnClickListener(v -> next());

        // The draft answer calls onLoadDraftLocal, which restores the saved selection into the
        // toggle group and the child.
        mPresenter.loadDraftLocal();

        binding.tvHead.setText(Html.fromHtml("Место первоначального удара" + EuroprotocolConstants.coloredParticipantA));
    }

    private void next() {
        // Refuses to save until a vehicle kind is chosen and its scheme reports a point.
        if (impactSiteResult == null || impactSiteResult.getFirstBumpType() == null) {
            new MaterialDialog.Builder(requireContext())
                    .content(R.string.impact_site_no_selected)
                    .positiveText(android.R.string.ok)
                    .onPositive((dialog1, which) -> dialog1.dismiss())
                    .show();
            return;
        }

        // Navigation waits for the presenter to call onSaveAccidentFirstHit.
        mPresenter.setAccidentFirstHit(participantType, impactSiteResult.getFirstBumpType());
    }

    /**
     * Maps the scheme's class to a vehicle button. For example, a CarSchemeType checks buttonCar.
     * The group listener then shows the car child and stores it as impactSiteResult before the
     * type is passed to it below. A null or unknown type checks nothing.
     */
    public void setFirstBumpType(FirstBumpSchemeType type) {
        if (type instanceof CarSchemeType) {
            binding.buttonCar.setChecked(true);
        } else if (type instanceof TruckSchemeType) {
            binding.buttonTruck.setChecked(true);
        } else if (type instanceof BikeSchemeType) {
            binding.buttonBike.setChecked(true);
        }

        if (impactSiteResult != null)
            impactSiteResult.setFirstBumpType(type);
    }

    @Override
    public void onLoadDraftLocal() {
        setFirstBumpType(getFirstBumpType());
    }

    @Override
    public void onSaveAccidentFirstHit(ParticipantType participantType) {
        nextStep(EuroprotocolEvents.CurrentStep.updateStep(getStep()));
    }


    /**
     * Must be implemented by each vehicle-scheme child. It lets the parent read the chosen
     * first-bump point and set it again from the draft.
     */
    public interface ImpactSiteResult {
        FirstBumpSchemeType getFirstBumpType();

        void setFirstBumpType(FirstBumpSchemeType type);
    }
}
