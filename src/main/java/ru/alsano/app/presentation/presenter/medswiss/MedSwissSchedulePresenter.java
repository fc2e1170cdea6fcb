/*
 * Fetches MedSwiss schedule slots for the selections held in MedData and turns them into a
 * three-level grouped list for the view. Loading starts on the first view attach and can be
 * repeated through loadSchedule. Optional filters (LPU, specialist name, work time and date) are
 * sent as 0 or null when they are not chosen. buildData expands the reply into ScheduleRow items
 * and groups them by date, then by time range, then by LPU name, sorting each level. Finally it
 * numbers the rows before the roots are handed to scheduleLoaded.
 */
package ru.alsano.app.presentation.presenter.medswiss;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mdw.utils.tree.TreeBuilder;
import mdw.utils.tree.TreeNode;

import moxy.MvpPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.dto.medswiss.MedSwissSchedule;
import ru.alsano.app.data.dto.medswiss.MedSwissSchedule.ScheduleRow;
import ru.alsano.app.data.dto.medswiss.MedSwissScheduleRequest;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.view.medswiss.MedSwissScheduleView;
import ru.alsano.app.util.FormatingUtils;

public class MedSwissSchedulePresenter extends MvpPresenter<MedSwissScheduleView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Loading starts automatically on first attach, so the view gets data without asking for
        // it.
        loadSchedule();
    }

    public void loadSchedule(){
        getViewState().showProgress();
        MedData medData = MedData.getInstance(MedModeType.MedSwiss);
        // The specialist and the insured person must be set in MedData; the other values fall back
        // to 0 or null. The chosen date is formatted with FormatingUtils.dateToStringDB before it
        // is sent.
        MedSwissScheduleRequest request = new MedSwissScheduleRequest(medData.getInsured().getIdMedPartner(), medData.getInsured().getPolicy(),
                medData.getMedSwissLpu() == null ? 0 : medData.getMedSwissLpu().getId(),
                medData.getSpecialist().getId(),
                medData.getSpecialistName() != null ? medData.getSpecialistName().getId(): 0,
                medData.getWorkTime() == null ? null : medData.getWorkTime().getTimeFrom(),
                medData.getWorkTime() == null ? null : medData.getWorkTime().getTimeTo(),
                medData.getDate() == null ? null : FormatingUtils.dateToStringDB(medData.getDate()),
                medData.getInsured().getChild(), medData.getInsured().getStomatol());
        App.getDataController().getMedSwissSchedule(request, new Callback<List<MedSwissSchedule>>() {
            @Override
            public void onResponse(Call<List<MedSwissSchedule>> call, Response<List<MedSwissSchedule>> response) {
                getViewState().hideProgress();
                if (response.isSuccessful()){
                    List<MedSwissSchedule> data = response.body();
                    if (MedResult.isError(data)){
                        getViewState().showError(new AppError(MedResult.errorMessage(data)));
                    } else {
                        // The flat reply is regrouped into the tree before the view receives it.
                        getViewState().scheduleLoaded(buildData(data));
                    }
                } else {
                    getViewState().showError(new AppError(App.getDataController().getError(response)));
                }
            }

            @Override
            public void onFailure(Call<List<MedSwissSchedule>> call, Throwable t) {
                getViewState().hideProgress();
                getViewState().showError(new AppError(call, t));
            }
        });
    }

    // Builds a tree: date -> time interval -> LPU -> schedule rows.
    private List<MedSwissSchedule.ScheduleRow> buildData(List<MedSwissSchedule> scheduleList){
        TreeBuilder treeBuilder = new TreeBuilder<ScheduleRow>();
        // The top level groups the rows by schedule date, and each group is a GroupDate row that
        // holds its rows as children. Every buildGroups call here passes true.
        List<ScheduleRow> roots = treeBuilder.buildGroups(ScheduleRow.buildScheduleRows(scheduleList), new TreeNode.Grouping<ScheduleRow>() {
            @Override
            public ScheduleRow createGroup(Object id, List<ScheduleRow> rows) {
                return new ScheduleRow(rows, id, ScheduleRow.RowType.GroupDate);
            }

            @Override
            public Object getGroupId(ScheduleRow group) {
                return group.getSchedule().getDate();
            }
        }, true);
        // Date groups sort with the date's own compareTo. If the comparison throws, the pair
        // counts as equal instead of breaking the sort.
        Collections.sort(roots, new Comparator<ScheduleRow>() {
            @Override
            public int compare(ScheduleRow left, ScheduleRow right) {
                try {
                    return left.getSchedule().getDate().compareTo(right.getSchedule().getDate());
                } catch (Exception ignoreExp) {
                    return 0;
                }
            }
        });
        for (ScheduleRow rootChild: roots){
            List<ScheduleRow> dateChildRows = treeBuilder.buildGroups(rootChild.getChilds(), new TreeNode.Grouping<ScheduleRow>() {
                @Override
                public ScheduleRow createGroup(Object id, List<ScheduleRow> rows) {
                    return new ScheduleRow(rows, id, ScheduleRow.RowType.GroupTime);
                }

                @Override
                public Object getGroupId(ScheduleRow group) {
                    // Single-digit hours get a leading zero so the keys sort as text
                    String timeFrom = group.getSchedule().getTimeFrom();
                    // For example, "9:30" has ':' at index 1 and becomes "09:30", while "10:00"
                    // stays as it is, giving a key such as "09:30 - 10:00".
                    if (timeFrom.indexOf(":") == 1){
                        timeFrom = "0"+timeFrom;
                    }
                    String timeTo = group.getSchedule().getTimeTo();
                    if (timeTo.indexOf(":") == 1){
                        timeTo = "0"+timeTo;
                    }
                    return timeFrom + " - " + timeTo;
                }
            }, true);
            // Time groups sort by getValue cast to String, so thanks to the padding "09:30 -
            // 10:00" comes before "10:00 - 11:00". A failed cast or any other exception leaves the
            // pair equal.
            Collections.sort(dateChildRows, new Comparator<ScheduleRow>() {
                @Override
                public int compare(ScheduleRow left, ScheduleRow right) {
                    try {
                        return ((String) left.getValue()).compareTo((String) right.getValue());
                    } catch (Exception ignoreExp) {
                        return 0;
                    }
                }
            });
            // The sorted time groups replace the date group's original flat list of children.
            rootChild.setChilds(dateChildRows);
            for (ScheduleRow timeRow: dateChildRows){
                // At the third level, each time group's rows are grouped by LPU name into GroupLPU
                // rows and sorted by that name in the same way.
                List<ScheduleRow> timeChildRows = treeBuilder.buildGroups(timeRow.getChilds(), new TreeNode.Grouping<ScheduleRow>() {
                    @Override
                    public ScheduleRow createGroup(Object id, List<ScheduleRow> rows) {
                        return new ScheduleRow(rows, id, ScheduleRow.RowType.GroupLPU);
                    }

                    @Override
                    public Object getGroupId(ScheduleRow group) {
                        return group.getSchedule().getLpuName();
                    }
                }, true);
                Collections.sort(timeChildRows, new Comparator<ScheduleRow>() {
                    @Override
                    public int compare(ScheduleRow left, ScheduleRow right) {
                        try {
                            return ((String) left.getValue()).compareTo((String) right.getValue());
                        } catch (Exception ignoreExp) {
                            return 0;
                        }
                    }
                });
                // The LPU groups replace the time group's flat children, which completes the date,
                // time and LPU hierarchy.
                timeRow.setChilds(timeChildRows);
            }
        }
        // Numbering runs over the finished tree starting at 0, so it must come after all
        // regrouping and sorting.
        ScheduleRow.initScheduleRowId(roots, 0);
        return roots;
    }

}
