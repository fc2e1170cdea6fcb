/*
 * Holds one schedule entry as Gson reads it from JSON, with equality and hash based on id alone,
 * plus ScheduleRow, a tree node used to present entries and group headings. buildScheduleRows
 * wraps each entry as a Data row without children. Group rows come from the public constructor
 * with their child lists. initScheduleRowId then numbers every row depth-first from a counter that
 * all rows share.
 */
package ru.alsano.app.data.dto.medswiss;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mdw.utils.tree.TreeNode;

import org.parceler.Parcel;

import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.util.FormatingUtils;

@Parcel
public class MedSwissSchedule extends MedResult {
    @SerializedName("ID")
    long id;
    @SerializedName("IDLPU")
    long idLpu;
    @SerializedName("SLPU")
    String LpuName;
    @SerializedName("DDATE")
    String date;
    @SerializedName("DFROM")
    String timeFrom;
    @SerializedName("DTO")
    String timeTo;
    @SerializedName("IDPERSON")
    long idPerson;
    @SerializedName("SPERSON")
    String person;

    public long getIdPerson() {
        return idPerson;
    }

    public void setIdPerson(long idPerson) {
        this.idPerson = idPerson;
    }


    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    /**
     * True only when idLpu is positive and LpuName, date, timeFrom and timeTo are all non-null;
     * id, idPerson and person are not checked, so an entry with no person can still pass.
     */
    public boolean isValid() {
        return idLpu > 0 && LpuName!=null && date!=null && timeFrom!=null && timeTo!=null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, which agrees with
        // equals since both use only id. For example, id 5 gives 5, while id 4294967297 (high half
        // 1, low half 1) gives 0.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same class, so an instance of a subclass never equals a
        // MedSwissSchedule with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        MedSwissSchedule that = (MedSwissSchedule) o;

        if (id != that.id) return false;
        return true;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIdLpu() {
        return idLpu;
    }

    public void setIdLpu(long idLpu) {
        this.idLpu = idLpu;
    }

    public String getLpuName() {
        return LpuName;
    }

    public void setLpuName(String lpuName) {
        LpuName = lpuName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }

    /**
     * A node of a display tree: Data rows carry a schedule, while GroupDate, GroupTime and
     * GroupLPU rows carry a value and a list of child rows.
     */
    public static class ScheduleRow implements TreeNode<ScheduleRow> {

        public enum RowType {
            Data, GroupDate, GroupTime, GroupLPU
        }

        private List<ScheduleRow> childs;
        private Object value;
        private RowType rowType = RowType.Data;
        private MedSwissSchedule schedule;
        private int id;
        /**
         * Counter shared by every ScheduleRow and by all calls of initScheduleRowId; it only grows
         * unless a call passes maxId.
         */
        private static int lastId;

        /**
         * Yields one Data row per schedule, in list order, each with null children and id 0 until
         * initScheduleRowId runs; a null list throws.
         */
        public static List<ScheduleRow> buildScheduleRows(List<MedSwissSchedule> schedules) {
            List<ScheduleRow> res = new ArrayList<>();
            for (MedSwissSchedule schedule : schedules) {
                res.add(new ScheduleRow(schedule));
            }
            return res;
        }

        /**
         * Numbers rows depth-first, each parent before its children. A non-null maxId resets the
         * counter at the top call, and the recursive calls pass null so numbering carries on. For
         * example, maxId 10 with roots A (child C) and B gives A 11, C 12, B 13. A top call with
         * null maxId continues from wherever the previous numbering stopped.
         */
        public static void initScheduleRowId(List<ScheduleRow> parentChilds, Integer maxId) {
            // Data rows from buildScheduleRows have null children, so the recursion ends here for
            // them.
            if (parentChilds == null) return;
            if (maxId != null)
                lastId = maxId;
            for (ScheduleRow row : parentChilds) {
                row.id = ++lastId;
                initScheduleRowId(row.getChilds(), null);
            }
        }

        /**
         * Used for group rows; if Data is passed as rowType, schedule stays null and toString
         * returns an empty string.
         */
        public ScheduleRow(List<ScheduleRow> childs, Object value, RowType rowType) {
            this.childs = childs;
            this.value = value;
            this.rowType = rowType;
        }

        ScheduleRow(MedSwissSchedule schedule) {
            this.schedule = schedule;
        }

        public MedSwissSchedule getSchedule() {
            return schedule;
        }

        public RowType getRowType() {
            return rowType;
        }

        public Object getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Group values must be Strings or the casts throw; a GroupDate value is reformatted by
            // FormatingUtils.stringDateDBToStringDate, while time and LPU values are shown as they
            // are.
            switch (rowType) {
                case GroupDate:
                    return FormatingUtils.stringDateDBToStringDate((String) value);
                case GroupTime:
                    return (String) value;
                case GroupLPU:
                    return (String) value;
                default:
                    return schedule == null ? "" : schedule.person;
            }
        }

        @Override
        public long getId() {
            return id;
        }

        @Override
        public long getParentId() {
            return 0;
        }

        @Override
        public List<ScheduleRow> getChilds() {
            return childs;
        }

        @Override
        public void setChilds(List<ScheduleRow> childs) {
            this.childs = childs;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public void setLevel(int i) {

        }

        @Override
        public int compareForSort(ScheduleRow o) {
            return 0;
        }

    }

}
