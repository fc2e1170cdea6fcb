/*
 * Lets participant A pick accident circumstances from the SDK's full list and, unless comments are
 * ignored, describe them in text. Selected items live in the RecyclerView adapter. The selection
 * dialog is built from all CircumstanceType values with the current adapter items checked, and its
 * result replaces the adapter's data. Loading the draft restores saved circumstances and comments
 * from the participant returned by getParticipantInfo. Next converts adapter item IDs back to
 * CircumstanceType and hands them to the presenter with the comment text. getStep,
 * getParticipantInfo, participantType and isIgnoreComments are the members a subclass can override
 * or reassign to reuse this screen.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.ParticipantInfo;
import com.rsa.accident.osago.sdk.publicclasses.references.CircumstanceType;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.databinding.FragmentMCircumstancesEuroprotocolBinding;
import ru.alsano.app.fragment.products.dialog.SelectionFragmentDialog;
import ru.alsano.app.presentation.presenter.europrotocol.MCircumstancesPresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.MCircumstancesView;
import ru.alsano.app.ui.component.europrotocol.AdapterOfSelectedCircumstance;
import ru.alsano.app.ui.component.europrotocol.CheckedItem;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.robotools.RTKeyboard;

public class MCircumstancesAFragment extends EuroprotocolBaseFragment<MCircumstancesView> implements MCircumstancesView {

    /**
     * Passed to the presenter together with the chosen circumstances; onCreate sets it to A.
     */
    ParticipantType participantType;

    @InjectPresenter
    MCircumstancesPresenter mPresenter;

    private AdapterOfSelectedCircumstance adapter;
    protected FragmentMCircumstancesEuroprotocolBinding binding;
    /**
     * Comment text sent instead of the editor's content when isIgnoreComments() is true.
     */
    protected static final String maskNoFill = "Не заполнено";

    @Override
    protected MCircumstancesPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return EuroprotocolConstants.Step.CircumstancesA;
    }

    protected ParticipantInfo getParticipantInfo(){
        // Returns null until the presenter has a local draft, and onLoadDraftLocal then does
        // nothing.
        return (mPresenter.getDraftLocal() == null) ? null : mPresenter.getDraftLocal().getTsA();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        participantType = ParticipantType.A;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMCircumstancesEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnAddCircumstances.setOnClickListener(view1 -> showSelectionDialog());

        RecyclerView rvList = binding.rvList;
        rvList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter is assigned here, so it is null before onViewCreated; next() checks for
        // that.
        rvList.setAdapter(adapter = new AdapterOfSelectedCircumstance());
        rvList.setNestedScrollingEnabled(false);
        binding.tvHead.setText(Html.fromHtml("Обстоятельства ДТП" + EuroprotocolConstants.coloredParticipantA));
        // Hides the comment block when comments are ignored; next() and the saved comment follow
        // the same flag.
        binding.blockCircumstances.setVisibility(isIgnoreComments() ? View.GONE : View.VISIBLE);
        binding.btnNext.setOnClickListener(view1 -> next());
        binding.btnNext.setText((isStepMode()) ? "Сохранить" : "Продолжить");
        mPresenter.loadDraftLocal();
    }

    private void next() {
        if (adapter != null) {
            // The comment is required only when comments are shown, and validateEditorsEmpty
            // returning false stops the step.
            if (!isIgnoreComments() && !validateEditorsEmpty(binding.etCircumstances)) {
                return;
            }

            if (adapter.getItemCount() == 0) {
                showMessage("Выберите хотя бы одно обстоятельство ДТП");
                return;
            }

            List<CircumstanceType> result = new ArrayList<>();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Item IDs are enum names set in buildCheckedItemsList. An ID that names no
                // CircumstanceType is silently skipped, so result can be shorter than the adapter
                // or even empty.
                try {
                    CircumstanceType cType = CircumstanceType.valueOf(adapter.getItem(i).getId());
                    result.add(cType);
                } catch (Exception ignored) {
                }

            }
            // Navigation waits for onSaveAccidentCircumstances instead of happening here.
            mPresenter.setAccidentCircumstances(participantType, result, isIgnoreComments() ? maskNoFill : binding.etCircumstances.getText().toString());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the soft keyboard for this view when the fragment stops; skipped if the view is
        // already gone.
        if (getView() != null) RTKeyboard.hideKeyboard(getView());
    }

    private void showSelectionDialog() {
        SelectionFragmentDialog SelectionFragmentDialog = new SelectionFragmentDialog();
        SelectionFragmentDialog.show(getChildFragmentManager(), "show dialog");
        // Data and listener are set right after show(). The dialog lists every circumstance with
        // those already in the adapter checked, and the items it returns replace the adapter's
        // contents.
        SelectionFragmentDialog.setData(buildCheckedItemsList(null, adapter.getItems()));
        SelectionFragmentDialog.setOnItemClickListener(items -> adapter.setData(items));
    }

    private List<CheckedItem> buildCheckedItemsList(CircumstanceType[] initValues, List<CheckedItem> comparingValues) {
        List<CheckedItem> checkedItems = new ArrayList<>();
        // Null initValues means every CircumstanceType is listed; a null comparing list leaves all
        // items unchecked.
        if (initValues == null) {
            initValues = CircumstanceType.values();
        }

        for (CircumstanceType value : initValues) {
            // The description becomes the label and name() becomes the ID, which next() turns back
            // into the constant with valueOf.
            CheckedItem checkedItem = new CheckedItem(value.getDescription(), value.name());
            // The checked state depends on contains(), so on CheckedItem's equals matching this
            // fresh item against an adapter item.
            checkedItem.setChecked(comparingValues != null && comparingValues.contains(checkedItem));
            checkedItems.add(checkedItem);
        }

        return checkedItems;
    }

    @Override
    public void onLoadDraftLocal() {
        ParticipantInfo participantInfo = getParticipantInfo();
        if (participantInfo == null) return;

        List<CircumstanceType> circumstances = participantInfo.getRoadAccidents().getCircumstances();
        if (adapter != null && circumstances != null) {
            // Saved circumstances come back unchecked because no comparing list is given. next()
            // still counts every adapter item regardless of its checked flag.
            adapter.setData(buildCheckedItemsList(circumstances.toArray(new CircumstanceType[0]), null));
        }
        // Comments are restored even when the comment block is hidden.
        binding.etCircumstances.setText(participantInfo.getRoadAccidents().getComments());
    }

    @Override
    public void onSaveAccidentCircumstances() {
        nextStep(EuroprotocolEvents.CurrentStep.updateStep(getStep()));
    }

    protected boolean isIgnoreComments(){
        // Returns false here, so this screen always requires a comment; an override returning true
        // hides the block and sends the fixed text instead.
        return false;
    }
}
