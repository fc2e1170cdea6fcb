/*
 * Shows the Europrotocol registration terms as a checklist and, once every term is ticked, asks
 * for camera, location and, before Android 10, storage permissions. The adapter's click callback
 * keeps listItems current, and the Next button reads it. Permission checks and results go through
 * ATermsOfRegistrationFragmentPermissionsDispatcher, which calls back into checkPermissions,
 * checkPermissionsQ or a denial handler. Success posts a step-update event for
 * TermsOfRegistration; every denial shows a message whose callback posts a cancel event.
 */
package ru.alsano.app.fragment.europrotocol;

import static ru.alsano.app.util.europrotocol.EuroprotocolConstants.DEBUG_STATE;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.databinding.FragmentATermsOfRegistrationEuroprotocolBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.fragment.products.dialog.BottomDialog;
import ru.alsano.app.presentation.presenter.europrotocol.ATermsOfRegistrationPresenter;
import ru.alsano.app.presentation.view.europrotocol.ATermsOfRegistrationView;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.ui.component.europrotocol.AdapterOfCheckableItemsEuroprotocol;
import ru.alsano.app.ui.component.europrotocol.CheckedItem;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants.Scenario;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants.Step;

public class ATermsOfRegistrationFragment extends BaseFragment implements ATermsOfRegistrationView {

    private static final Step step = Step.TermsOfRegistration;
    private FragmentATermsOfRegistrationEuroprotocolBinding binding;
    @InjectPresenter
    ATermsOfRegistrationPresenter mPresenter;
    /**
     * Checklist state read by isAllItemsChecked; it starts as the very list handed to the adapter
     * and is replaced whenever the adapter reports a click.
     */
    private ArrayList<CheckedItem> listItems = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentATermsOfRegistrationEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = binding.rvTerms;
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        AdapterOfCheckableItemsEuroprotocol adapter = new AdapterOfCheckableItemsEuroprotocol();
        // buildCheckedItemsList fills and returns listItems itself, so the adapter and the Next
        // check start from the same item objects.
        adapter.setData(buildCheckedItemsList());
        adapter.setOnItemClickListener(items -> {
            // Storing the adapter's reported items keeps the Next check in step with what is
            // ticked on screen.
            listItems = items;
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        binding.btnNext.setOnClickListener(btnNext -> onClickBtnNext());
    }

    /**
     * Returns false at the first unchecked item and true otherwise, so an empty list counts as all
     * checked. Example: three items with the second unchecked stop the loop at index 1 and return
     * false.
     */
    private boolean isAllItemsChecked() {
        boolean needChecking = true;
        for (int i = 0; i < listItems.size(); i++) {
            if (!listItems.get(i).isChecked()) {
                needChecking = false;
                break;
            }
        }
        return needChecking;
    }

    private void onClickBtnNext() {
        if (isAllItemsChecked()) {
            // Before Android 10 the request also includes storage access, so the two paths use
            // separate permission sets and request codes.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                ATermsOfRegistrationFragmentPermissionsDispatcher.checkPermissionsWithPermissionCheck(this);
            } else {
                ATermsOfRegistrationFragmentPermissionsDispatcher.checkPermissionsQWithPermissionCheck(this);
            }
        } else{
            // Not every term is ticked: a message is shown and the flow stays on this step.
            showMessage(getResources().getString(R.string.terms_of_registration));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the dispatcher never sees the outcome, and neither the step
        // update nor any denial handler runs.
        ATermsOfRegistrationFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void showInfo() {
        BottomDialog.showBottomDialog(getChildFragmentManager(),
                getResources().getString(R.string.description_of_europrotocol));
    }

    /**
     * Each term becomes a CheckedItem whose id is its index as text, so the third term gets id
     * "2"; DEBUG_STATE decides whether items start ticked.
     */
    private List<CheckedItem> buildCheckedItemsList() {
        List<CharSequence> list = new ArrayList<>(
                Arrays.asList(getResources().getTextArray(R.array.terms_of_registration)));
        for (int i = 0; i < list.size(); i++) {
            CheckedItem item = new CheckedItem((String) list.get(i), String.valueOf(i));
            item.setChecked(DEBUG_STATE);
            listItems.add(item);
        }
        return listItems;
    }

    /**
     * Called by the dispatcher once the set that includes storage is granted; reports this step as
     * finished.
     */
    void checkPermissions() {
        App.postEvent(EuroprotocolEvents.CurrentStep.updateStep(step));
    }

    /**
     * Same event as checkPermissions, reached once the Android 10+ set is granted.
     */
    void checkPermissionsQ() {
        App.postEvent(EuroprotocolEvents.CurrentStep.updateStep(step));
    }

    /**
     * Android 10+ request refused with no rationale left to show; the message's callback cancels
     * the flow with an unknown scenario.
     */
    void OnNeverAskAgain() {
        showMessage("\u041e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435 \u0415\u0432\u0440\u043e\u043f\u0440\u043e\u0442\u043e\u043a\u043e\u043b\u0430 \u043d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e, \u0442.\u043a. \u0412\u044b \u043d\u0435 \u043f\u0440\u0435\u0434\u043e\u0441\u0442\u0430\u0432\u0438\u043b\u0438 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044e \u043d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c\u044b\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u044f.",
                () -> App.postEvent(new EuroprotocolEvents.CurrentStep(Step.Cancel, Scenario.Unknown))
        );
    }

    /**
     * Android 10+ request refused while a rationale may still be shown; ends the flow the same
     * way.
     */
    void OnPermissionsDenied() {
        showMessage("\u041e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435 \u0415\u0432\u0440\u043e\u043f\u0440\u043e\u0442\u043e\u043a\u043e\u043b\u0430 \u043d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e, \u0442.\u043a. \u0412\u044b \u043d\u0435 \u043f\u0440\u0435\u0434\u043e\u0441\u0442\u0430\u0432\u0438\u043b\u0438 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044e \u043d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c\u044b\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u044f.",
                () -> App.postEvent(new EuroprotocolEvents.CurrentStep(Step.Cancel, Scenario.Unknown))
        );
    }

    /**
     * Storage-including request refused with a rationale still possible; same message and cancel
     * event.
     */
    void OnPermissionsStorageDenied() {
        showMessage("\u041e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435 \u0415\u0432\u0440\u043e\u043f\u0440\u043e\u0442\u043e\u043a\u043e\u043b\u0430 \u043d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e, \u0442.\u043a. \u0412\u044b \u043d\u0435 \u043f\u0440\u0435\u0434\u043e\u0441\u0442\u0430\u0432\u0438\u043b\u0438 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044e \u043d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c\u044b\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u044f.",
                () -> App.postEvent(new EuroprotocolEvents.CurrentStep(Step.Cancel, Scenario.Unknown))
        );
    }

    /**
     * Storage-including request refused with no rationale left; same message and cancel event.
     */
    void OnNeverAskAgainStorage() {
        showMessage("\u041e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435 \u0415\u0432\u0440\u043e\u043f\u0440\u043e\u0442\u043e\u043a\u043e\u043b\u0430 \u043d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e, \u0442.\u043a. \u0412\u044b \u043d\u0435 \u043f\u0440\u0435\u0434\u043e\u0441\u0442\u0430\u0432\u0438\u043b\u0438 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044e \u043d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c\u044b\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u044f.",
                () -> App.postEvent(new EuroprotocolEvents.CurrentStep(Step.Cancel, Scenario.Unknown))
        );
    }
}
