/*
 * Confirms a submitted claim and lets a stoa be chosen for it. Once the view exists, it binds to
 * the view model, hands it the policy and claim info from getInstance, and sets the title.
 * showClaimNumber then reveals the number, the stoa selector and the Next button with a
 * scale-and-fade transition. Tapping the selector starts the stoas activity for a result, and an
 * OK result passes the chosen id to the model. Next sends the model's policy and claim to
 * Callback.
 */
package ru.alsano.app.fragment.newcase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.transitionseverywhere.extra.Scale;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.data.dto.ClaimDetails;
import ru.alsano.app.data.dto.NewDamageClaimInfo;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.databinding.FragmentNewclaimsuccessBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.newcase.model.CasePolicySuccessFragmentModel;
import ru.alsano.app.fragment.newcase.view.CasePolicySuccessFragmentView;

public class CasePolicySuccessFragment extends BaseMvcFragment<CasePolicySuccessFragmentView, CasePolicySuccessFragmentModel>
    implements CasePolicySuccessFragmentView {

    /**
     * Request code matched in onActivityResult; any other code or a non-OK result is ignored.
     */
    private static final int REQUEST_SELECT_STOA = 5;
    ResoPolicy policy;
    NewDamageClaimInfo claimInfo;

    @Override
    public void showProgress() {
        binding.progressWheel.setVisibility(View.VISIBLE);
    }

    /**
     * Left empty; the progress wheel is hidden by showClaimNumber instead.
     */
    @Override
    public void hideProgress() {
    }

    @Override
    public void showClaimNumber(String claimNumber) {
        binding.claimNumber.setText(claimNumber);

        // Views that appear or disappear are scaled from or to 0.2 of their size while fading.
        Scale scale = new Scale(0.2f);
        Fade fade = new Fade();

        TransitionSet set = new TransitionSet()
            .addTransition(scale)
            .addTransition(fade);

        set.setInterpolator(new LinearOutSlowInInterpolator());
        // Started before the changes below so that they are animated rather than applied at once.
        TransitionManager.beginDelayedTransition(binding.container, set);

        binding.newClaimTitle.setText(R.string.data_has_been_sent);
        binding.progressWheel.setVisibility(View.INVISIBLE);
        binding.claimNumber.setVisibility(View.VISIBLE);
        binding.stoaSelector.setVisibility(View.VISIBLE);
        binding.btnNext.setVisibility(View.VISIBLE);

        // Runs after the stoa selector is made visible, so a null claim can still hide it again.
        updateStoa();
    }

    @Override
    public void hideUpdateProgress() {
        ((BaseActivity)getActivity()).hideBlockingProgressDialog();
    }

    @Override
    public void showUpdateProgress() {
        ((BaseActivity)getActivity()).showBlockingIndeterminateProgressDialog(false, "", getString(R.string.updating_claim));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==REQUEST_SELECT_STOA && resultCode == Activity.RESULT_OK) {
            // A missing extra yields 0 as the stoa id.
            getViewModel().setServiceStation(data.getLongExtra("stoa", 0));
        }
    }

    public interface Callback {
        void onSetTitle(String title);
        void onGoToCase(ResoPolicy policy, ClaimDetails claim);
    }

    /**
     * Set through getInstance; onViewCreated skips the title when it is null.
     */
    private Callback callback;
    FragmentNewclaimsuccessBinding binding;

    /**
     * Values are placed directly on fields rather than in arguments.
     */
    public static CasePolicySuccessFragment getInstance(Callback callback, ResoPolicy policy, NewDamageClaimInfo claimInfo){
        CasePolicySuccessFragment ret = new CasePolicySuccessFragment();
        ret.callback = callback;
        ret.policy = policy;
        ret.claimInfo = claimInfo;
        return ret;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewclaimsuccessBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configure();
        setModelView(this);
        // The model gets the policy and claim info only after this fragment is bound as its view.
        getViewModel().setClaimData(policy, claimInfo);
        if (callback != null) {
            callback.onSetTitle(getString(R.string.stoa_selection));
        }
    }

    private void configure() {
        binding.btnNext.setOnClickListener(v -> {
                // Sends the model's ClaimDetails, not the NewDamageClaimInfo held in this
                // fragment.
                callback.onGoToCase(getViewModel().getPolicy(), getViewModel().getClaim());
            }
        );

        binding.stoaSelector.setOnClickListener(v -> {
            // Passes the claim id taken from the model; the result returns to onActivityResult
            // under REQUEST_SELECT_STOA.
            Intent intent = Bundler.stoasActivity(getViewModel().getClaim().getId()).intent(getActivity());
            startActivityForResult(intent, REQUEST_SELECT_STOA);

        });
    }


    @Override
    public Class<CasePolicySuccessFragmentModel> getViewModelClass() {
        return CasePolicySuccessFragmentModel.class;
    }

    /**
     * Three cases: with no claim the selector is hidden; a claim that cannot select a stoa turns
     * it into a read-only display, with the title's drawables removed, the repair company shown
     * (or "-" when it is empty), clicks disabled and a hint shown; otherwise the selector stays as
     * showClaimNumber left it.
     */
    private void updateStoa() {
        ClaimDetails claim = getViewModel().getClaim();
        if (claim != null) {
            if (!claim.isCanSelectStoa()){
                binding.stoaSelectorTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                binding.stoaValue.setText(!TextUtils.isEmpty(claim.getRepairServiceCompany())
                    ? claim.getRepairServiceCompany() : "-");
                binding.stoaSelector.setClickable(false);
                binding.stoaSelectedHint.setVisibility(View.VISIBLE);
            }
        } else {
            binding.stoaSelector.setVisibility(View.GONE);
        }
    }

}
