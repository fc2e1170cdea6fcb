/*
 * Shows a summary of the MedSwiss choices held in the shared MedData (specialist, person, place,
 * date and time) above a grid of schedule rows. Moxy injects the presenter, which drives the view
 * through showProgress, hideProgress, showError and scheduleLoaded. scheduleLoaded installs a
 * ScheduleAdapter, and selecting a GroupTime row opens a dialog over that row's children. Picking
 * a child posts a MedSwissScheduleLpuEvent; the @Subscribe handler stores the schedule in MedData,
 * redraws the summary through configure and dismisses the dialog. The next button sits in
 * actionsRoot, which is shown only while the stored schedule reports isValid.
 */
package ru.alsano.app.ui.fragment.medswiss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;

import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager;

import in.workarounds.bundler.Bundler;

import java.util.List;

import moxy.presenter.InjectPresenter;

import org.greenrobot.eventbus.Subscribe;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.component.list.medswiss.LpusDialogAdapter;
import ru.alsano.app.component.list.medswiss.ScheduleAdapter;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.medswiss.MedSwissSchedule;
import ru.alsano.app.data.dto.medswiss.MedSwissSpecialistName;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentMedswissScheduleBinding;
import ru.alsano.app.event.data.MedSwissEvents;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.medswiss.MedData;
import ru.alsano.app.presentation.presenter.medswiss.MedSwissSchedulePresenter;
import ru.alsano.app.presentation.view.medswiss.MedSwissScheduleView;
import ru.alsano.app.util.FormatingUtils;

public class MedSwissScheduleFragment extends BaseFragment implements MedSwissScheduleView, ScheduleAdapter.OnScheduleSelectListener {

    @InjectPresenter
    MedSwissSchedulePresenter mPresenter;

    FragmentMedswissScheduleBinding binding;

    /**
     * Holds the dialog opened by showLpus so the event handler can dismiss it; it stays null until
     * the first dialog is shown.
     */
    private MaterialDialog lpuDialog = null;

    public MedSwissScheduleFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Bundler injection runs before super.onCreate, so injected values are in place before the
        // base class's onCreate runs.
        Bundler.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentMedswissScheduleBinding.inflate(inflater, container, false);

        // Four-column grid in which header rows take all four spans and every other row takes one.
        // For example, a header followed by six times lays out as one full header row, then four
        // times, then two.
        final GridLayoutManager llm = new SmoothScrollGridLayoutManager(getContext(),4);
        llm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // The layout manager can ask for spans before scheduleLoaded has set an adapter,
                // so a missing adapter falls back to one span.
                if(getAdapter() == null) {
                    return 1;
                }
                final int type = getAdapter().getItemViewType(position);
                if (type == R.layout.listitem_medswiss_schedule_header) {
                    return 4; // Headers span the full row
                } else {
                    return 1;
                }
            }
        });
        binding.scheduleList.setLayoutManager(llm);
        binding.scheduleList.setItemAnimator(new DefaultItemAnimator());
        binding.scheduleList.setHasFixedSize(true); // Size of RV will not change

        // This is reachable only while actionsRoot is visible, and configure ties that to the
        // stored schedule being valid.
        binding.btnScheduleNext.setOnClickListener(view -> {
            Bundler.medSwissAppointmentFinishActivity().start(getActivity());
        });

        return binding.getRoot();
    }

    /**
     * Returns null until scheduleLoaded has set an adapter, which is why the span lookup and the
     * dialog callback check for null.
     */
    private ScheduleAdapter getAdapter() {
        return (ScheduleAdapter) binding.scheduleList.getAdapter();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        setHasOptionsMenu(true);

        configure();
    }

    /**
     * Rebuilds the summary from MedData each time: once on view creation and again after every
     * schedule event. getScheduleSpecialist() and getSchedule() are dereferenced without null
     * checks, so MedData must hold both before this runs.
     */
    private void configure() {
        MedData medData = MedData.getInstance(MedModeType.MedSwiss);

        binding.specialistValue.setText(medData.getScheduleSpecialist().getSpecialist());
        if(medData.getScheduleSpecialistName() != null) {
            binding.nameValue.setText(medData.getScheduleSpecialistName().getFullName());
        }
        // The name row is hidden entirely when no person name is stored, not left blank.
        binding.nameValue.setVisibility(medData.getScheduleSpecialistName() != null ? View.VISIBLE : View.GONE);

        if(medData.getSchedule().getLpuName() != null) {
            binding.lpuValue.setText(medData.getSchedule().getLpuName());
        } else {
            binding.lpuValue.setText("Не выбрано");
        }

        // When the date converts, the text is the date, a newline and a space, followed by
        // "timeFrom - timeTo" only if timeFrom is set. An unconvertible date shows the same
        // placeholder as an unset place.
        final String dateValue = FormatingUtils.stringDateDBToStringDate(medData.getSchedule().getDate());
        if(dateValue != null) {
            String dateTimeValue = dateValue + "\n ";
            if(medData.getSchedule().getTimeFrom() != null) {
                dateTimeValue = dateTimeValue + medData.getSchedule().getTimeFrom() + " - " + medData.getSchedule().getTimeTo();
            }

            binding.dateValue.setText(dateTimeValue);
        } else {
            binding.dateValue.setText("Не выбрано");
        }

        // Hides the next action unless the stored schedule reports itself valid.
        binding.actionsRoot.setVisibility(!medData.getSchedule().isValid() ? View.GONE : View.VISIBLE);
    }

    // <editor-fold desc="Mvp View">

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
        // Closing the error dialog finishes the screen, so an error ends this step rather than
        // leaving an empty grid.
        showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                finish();
            }
        });
    }

    @Override
    public void scheduleLoaded(List<MedSwissSchedule.ScheduleRow> response) {
        MedData medData = MedData.getInstance(MedModeType.MedSwiss);
        // Tells the adapter whether a date was already chosen in MedData.
        final boolean date = medData.getDate() != null;

        // Every display option is set on the adapter before it is attached to the list below.
        final ScheduleAdapter adapter = new ScheduleAdapter(response, date, this);
        adapter.expandItemsAtStartUp();
        adapter.setDisplayHeadersAtStartUp(true);
        adapter.setStickyHeaders(true);
        adapter.setAutoCollapseOnExpand(true);

        binding.scheduleList.setAdapter(adapter);
        // Clearing the recycled view pool drops view holders from any earlier adapter, so rows
        // from a previous load are not reused with the new data.
        binding.scheduleList.getRecycledViewPool().clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a dialog over the child rows of one group. Selecting a row marks the group item as
     * selected and posts that row's schedule as an event; the event handler then closes the
     * dialog. The open action starts the place screen only for a GroupLPU row with a non-empty
     * child list whose first child has a schedule, and it takes the idLpu from that first child.
     */
    private void showLpus(ScheduleAdapter.ScheduleItem item, List<MedSwissSchedule.ScheduleRow> childs) {

        lpuDialog = new MaterialDialog.Builder(getActivity())
                .adapter(new LpusDialogAdapter(childs, new LpusDialogAdapter.Callback() {
                    @Override
                    public void onMaterialListItemSelected(MaterialDialog dialog, int index, MedSwissSchedule.ScheduleRow s) {
                        if(getAdapter() != null) {
                            getAdapter().setSelected(item);
                        }
                        App.postEvent(new MedSwissEvents.MedSwissScheduleLpuEvent(s.getSchedule()));
                    }

                    @Override
                    public void onMaterialListOpenSelected(MaterialDialog dialog, int index, MedSwissSchedule.ScheduleRow s) {
                        if(s != null && s.getRowType() == MedSwissSchedule.ScheduleRow.RowType.GroupLPU &&
                                s.getChilds() != null && !s.getChilds().isEmpty() && s.getChilds().get(0).getSchedule() != null){
                            Bundler.medSwissLpuActivity(null, s.getSchedule(), s.getChilds().get(0).getSchedule().getIdLpu()).start(getActivity());
                        }
                    }
                }), null)
                .show();
    }

    @Subscribe
    public void onMedSwissScheduleLpuEvent(MedSwissEvents.MedSwissScheduleLpuEvent event){

        // With a null schedule, MedData is left as it was, but the summary is still redrawn and
        // the dialog still dismissed.
        if(event.schedule != null) {
            MedData medData = MedData.getInstance(MedModeType.MedSwiss);

            medData.setSchedule(event.schedule);
            // The stored person name is built from the picked schedule's idPerson and person, so
            // the name row switches to the person of the chosen slot.
            medData.setScheduleSpecialistName(new MedSwissSpecialistName(event.schedule.getIdPerson(), event.schedule.getPerson()));
        }

        configure();

        if(lpuDialog != null) {
            lpuDialog.dismiss();
        }
    }
    // </editor-fold>

    @Override
    public boolean onScheduleSelect(ScheduleAdapter.ScheduleItem item, MedSwissSchedule.ScheduleRow s, int position){
        // Only GroupTime rows react by opening the dialog; every other row type is ignored, and
        // the method always returns false.
        switch (s.getRowType()) {
            case GroupTime:
                showLpus(item, s.getChilds());
                break;
            default:
                break;
        }
        return false;
    }
}
