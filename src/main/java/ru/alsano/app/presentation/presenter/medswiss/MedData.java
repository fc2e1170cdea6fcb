/*
 * Holds the in-progress selections for one medical mode (insured, specialist, clinic, date,
 * schedule and more) and persists the single-valued ones in an ObjectBox record. getInstance keeps
 * one MedData per MedModeType, loading or creating the MedDataDB row whose type equals the mode's
 * ordinal. Each persisted setter updates the field, writes its Gson JSON into medDataDB and saves,
 * while getters decode that JSON lazily when the field is null. Server lists and the clinic cache
 * live only in memory. Changing the insured, specialist or clinic clears the choices that depend
 * on it.
 */
package ru.alsano.app.presentation.presenter.medswiss;

import android.util.Log;

import com.google.gson.GsonBuilder;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.data.dto.db.MedDataDB;
import ru.alsano.app.data.dto.db.MedDataDB_;
import ru.alsano.app.data.dto.db.ObjectBox;
import ru.alsano.app.data.dto.med.MedInsured;
import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.data.dto.med.MedVisitDate;
import ru.alsano.app.data.dto.medswiss.MedSwissLpu;
import ru.alsano.app.data.dto.medswiss.MedSwissReceptionType;
import ru.alsano.app.data.dto.medswiss.MedSwissSchedule;
import ru.alsano.app.data.dto.medswiss.MedSwissSpecialistName;
import ru.alsano.app.data.dto.medswiss.MedSwissWorkTime;
import ru.alsano.app.event.data.MedSwissEvents;
import ru.alsano.app.util.FormatingUtils;

public class MedData {

    /**
     * One slot per MedModeType indexed by ordinal; a slot stays null until getInstance first asks
     * for that mode.
     */
    private static final MedData[] data = new MedData[MedModeType.values().length];
    Box<MedDataDB> medDataBox;
    MedDataDB medDataDB;
    /**
     * Clinics seen so far, kept across list reloads so findLpu can resolve an id that is no longer
     * in medSwissLpus; not persisted and not reset by clear.
     */
    private List<MedSwissLpu> lpusCache = new ArrayList<>();

    private Lpu lpu, lpuPrescript, lpuPlan;
    private MedSwissReceptionType medSwissReceptionType;
    private MedSwissSchedule schedule;
    private MedSpecialist scheduleSpecialist;
    private MedSwissSpecialistName scheduleSpecialistName;
    private MedSwissLpu medSwissLpu;
    private List<MedSwissLpu> medSwissLpus;
    private Date date;
    private MedSpecialist specialist;
    private MedSwissSpecialistName specialistName;
    private List<MedSpecialist> specialists;
    private List<MedSwissSpecialistName> specialistNames;
    private MedSwissWorkTime workTime;
    private List<MedSwissWorkTime> workTimes;
    private MedVisitDate workDate;
    private List<MedVisitDate> workDates;
    public MedInsured medInsured;


    /**
     * Builds a new object on every call; getInstance is the path that reuses it. When no stored
     * row has this mode's ordinal as type, a row with that type is created and saved at once so
     * later queries find it.
     */
    public static MedData getMedData(MedModeType type) {
        MedData data = new MedData();
        data.medDataBox = ObjectBox.get().boxFor(MedDataDB.class);
        data.medDataDB = data.medDataBox.query().equal(MedDataDB_.type, type.ordinal()).build().findFirst();
        if (data.medDataDB == null) {
            data.medDataDB = new MedDataDB();
            data.medDataDB.type = type.ordinal();
            data.save();
        }
        return data;
    }

    public static String toJson(Object object) {
        // Returning null for a null object lets setters store null when a selection is removed.
        if (object == null) return null;
        return new GsonBuilder().create().toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        // Any parse failure yields null instead of an exception, so unreadable stored JSON reads
        // the same as no selection.
        try {
            return new GsonBuilder().create().fromJson(json, classOfT);
        } catch (Exception ex) {
            return null;
        }
    }

    private void save() {
        medDataBox.put(medDataDB);
    }

    public MedInsured getInsured() {
        if (medInsured == null) medInsured = fromJson(medDataDB.medInsured, MedInsured.class);
        return medInsured;
    }

    /**
     * A different insured, or any insured while the field is still empty, first wipes the
     * dependent selections. The comparison uses only the in-memory field, so before getInsured has
     * loaded it even the same insured triggers clear.
     */
    public void setInsured(MedInsured medInsured) {
        if (this.medInsured == null || !this.medInsured.equals(medInsured)) clear();
        medDataDB.medInsured = toJson(this.medInsured = medInsured);
        save();
    }

    /**
     * Resets every in-memory selection and list except medInsured and lpusCache, then clears the
     * stored record and saves it.
     */
    public void clear() {
        specialist = null;
        specialistName = null;
        date = null;
        workTime = null;
        workDate = null;
        medSwissLpu = null;
        specialists = null;
        specialistNames = null;
        medSwissLpus = null;
        workTimes = null;
        workDates = null;
        scheduleSpecialist = null;
        scheduleSpecialistName = null;
        schedule = null;
        lpu = null;
        lpuPrescript = null;
        lpuPlan = null;
        medSwissReceptionType = null;
        medDataDB.clear();
        save();
    }

    /**
     * Checks only the in-memory field, so it reports false until getInsured or setInsured has
     * filled it.
     */
    public boolean isValid() {
        return medInsured != null;
    }

    public List<MedSwissLpu> getLpusCache() {
        return lpusCache;
    }

    public void setLpusCache(List<MedSwissLpu> lpusCache) {
        this.lpusCache = lpusCache;
    }

    /**
     * Copies the current specialist, specialist name, clinic and date into the schedule fields.
     * The getMedSwissLpu call loads the clinic from storage, so the direct field reads that follow
     * see it; without it a stored clinic would be missed after a restart.
     */
    public void initScheduleParams() {
        setScheduleSpecialist(getSpecialist());
        setScheduleSpecialistName(getSpecialistName());
        MedSwissSchedule medSwissSchedule = new MedSwissSchedule();
        if (getMedSwissLpu() != null) {
            medSwissSchedule.setIdLpu(medSwissLpu.getId());
            medSwissSchedule.setLpuName(medSwissLpu.getLpuName());
        }
        medSwissSchedule.setDate(FormatingUtils.dateToStringDB(getDate()));
        setSchedule(medSwissSchedule);
    }

    public MedSpecialist getScheduleSpecialist() {
        if (scheduleSpecialist == null) scheduleSpecialist = fromJson(medDataDB.scheduleSpecialist, MedSpecialist.class);
        return scheduleSpecialist;
    }

    public void setScheduleSpecialist(MedSpecialist scheduleSpecialist) {
        medDataDB.scheduleSpecialist = toJson(this.scheduleSpecialist = scheduleSpecialist);
        save();
    }

    public MedSwissSpecialistName getScheduleSpecialistName() {
        if (scheduleSpecialistName == null)
            scheduleSpecialistName = fromJson(medDataDB.scheduleSpecialistName, MedSwissSpecialistName.class);
        return scheduleSpecialistName;
    }

    public void setScheduleSpecialistName(MedSwissSpecialistName scheduleSpecialistName) {
        medDataDB.scheduleSpecialistName = toJson(this.scheduleSpecialistName = scheduleSpecialistName);
        save();
    }

    public MedSwissSchedule getSchedule() {
        if (schedule == null) schedule = fromJson(medDataDB.schedule, MedSwissSchedule.class);
        return schedule;
    }

    /**
     * A new schedule also resets the reception type to null, and that reset saves the record as
     * well.
     */
    public void setSchedule(MedSwissSchedule schedule) {
        medDataDB.schedule = toJson(this.schedule = schedule);
        setMedSwissReceptionType(null);
        save();
    }

    public MedSwissReceptionType getMedSwissReceptionType() {
        if (medSwissReceptionType == null)
            medSwissReceptionType = fromJson(medDataDB.medSwissReceptionType, MedSwissReceptionType.class);
        return medSwissReceptionType;
    }

    public void setMedSwissReceptionType(MedSwissReceptionType medSwissReceptionType) {
        medDataDB.medSwissReceptionType = toJson(this.medSwissReceptionType = medSwissReceptionType);
        save();
    }

    public MedSpecialist getSpecialist() {
        if (specialist == null) specialist = fromJson(medDataDB.specialist, MedSpecialist.class);
        return specialist;
    }

    /**
     * When the specialist differs from the in-memory one, or none is in memory, the name, names
     * list, clinic list, chosen clinic and all three Lpu selections are cleared before the new
     * value is stored; clearing the clinic list also posts a change event.
     */
    public void setSpecialist(MedSpecialist specialist) {
        if (this.specialist == null || !this.specialist.equals(specialist)) {
            setSpecialistName(null);
            setSpecialistNames(null);
            setMedSwissLpus(null);
            setMedSwissLpu(null);
            setLpu(null);
            setLpuPrescript(null);
            setLpuPlan(null);
        }
        medDataDB.specialist = toJson(this.specialist = specialist);
        save();
    }

    public List<MedSwissLpu> getMedSwissLpus() {
        return medSwissLpus;
    }

    /**
     * Looks in the current clinic list first, then in lpusCache, and returns null when neither
     * holds the id. For example, an id missing from a newer list is still found if cacheLpu
     * recorded it earlier.
     */
    public MedSwissLpu findLpu(long id) {
        if (medSwissLpus != null) for (MedSwissLpu lpuActual : medSwissLpus) if (lpuActual.getId() == id) return lpuActual;
        for (MedSwissLpu medSwissLpu : lpusCache) if (medSwissLpu.getId() == id) return medSwissLpu;
        return null;
    }

    public Lpu getLpu() {
        if (lpu == null) lpu = fromJson(medDataDB.lpu, Lpu.class);
        return lpu;
    }

    public Lpu getLpuPrescript() {
        if (lpuPrescript == null) lpuPrescript = fromJson(medDataDB.lpuPrescript, Lpu.class);
        return lpuPrescript;
    }

    public Lpu getLpuPlan() {
        if (lpuPlan == null) lpuPlan = fromJson(medDataDB.lpuPlan, Lpu.class);
        return lpuPlan;
    }

    public void setLpu(Lpu lpu) {
        medDataDB.lpu = toJson(this.lpu = lpu);
        save();
    }

    public void setLpuPrescript(Lpu lpuPrescript) {
        medDataDB.lpuPrescript = toJson(this.lpuPrescript = lpuPrescript);
        save();
    }

    public void setLpuPlan(Lpu lpuPlan) {
        medDataDB.lpuPlan = toJson(this.lpuPlan = lpuPlan);
        save();
    }

    public void cacheLpu(MedSwissLpu medSwissLpu) {
        // Matches by id only, so a second clinic with an id already cached is ignored even if its
        // other fields differ.
        for (MedSwissLpu lpu : lpusCache) if (lpu.getId() == medSwissLpu.getId()) return;
        lpusCache.add(medSwissLpu);
    }

    /**
     * Kept in memory only; every call, including a null reset, posts MedSwissChangeLpusEvent.
     */
    public void setMedSwissLpus(List<MedSwissLpu> medSwissLpus) {
        this.medSwissLpus = medSwissLpus;
        App.postEvent(new MedSwissEvents.MedSwissChangeLpusEvent());
    }

    public MedSwissLpu getMedSwissLpu() {
        if (medSwissLpu == null) medSwissLpu = fromJson(medDataDB.medSwissLpu, MedSwissLpu.class);
        return medSwissLpu;
    }

    public void setMedSwissLpu(MedSwissLpu medSwissLpu) {
        // A different clinic, or none in memory, drops the chosen specialist name and the names
        // list before the new clinic is stored.
        if (this.medSwissLpu == null || !this.medSwissLpu.equals(medSwissLpu)) {
            setSpecialistName(null);
            setSpecialistNames(null);
        }
        medDataDB.medSwissLpu = toJson(this.medSwissLpu = medSwissLpu);
        save();
    }

    public Date getDate() {
        if (date == null) date = medDataDB.date;
        return date;
    }

    /**
     * The date goes into the record as a Date, not as JSON, and getDate reads it back directly.
     */
    public void setDate(Date date) {
        medDataDB.date = this.date = date;
        save();
    }

    public MedSwissSpecialistName getSpecialistName() {
        if (specialistName == null) specialistName = fromJson(medDataDB.specialistName, MedSwissSpecialistName.class);
        return specialistName;
    }

    public void setSpecialistName(MedSwissSpecialistName specialistName) {
        medDataDB.specialistName = toJson(this.specialistName = specialistName);
        save();
    }

    public List<MedSpecialist> getSpecialists() {
        return specialists;
    }

    /**
     * Session-only like the other list setters here; MedSpecialistsPresenter treats any non-empty
     * value as already loaded and skips its request.
     */
    public void setSpecialists(List<MedSpecialist> specialists) {
        this.specialists = specialists;
    }

    public MedSwissWorkTime getWorkTime() {
        if (workTime == null) workTime = fromJson(medDataDB.workTime, MedSwissWorkTime.class);
        return workTime;
    }

    public void setWorkTime(MedSwissWorkTime workTime) {
        medDataDB.workTime = toJson(this.workTime = workTime);
        save();
    }

    public List<MedSwissSpecialistName> getSpecialistNames() {
        return specialistNames;
    }

    public void setSpecialistNames(List<MedSwissSpecialistName> specialistNames) {
        this.specialistNames = specialistNames;
    }

    public List<MedSwissWorkTime> getWorkTimes() {
        return workTimes;
    }

    public void setWorkTimes(List<MedSwissWorkTime> workTimes) {
        this.workTimes = workTimes;
    }

    public MedVisitDate getWorkDate() {
        if (workDate == null) workDate = fromJson(medDataDB.workDate, MedVisitDate.class);
        return workDate;
    }

    public void setWorkDate(MedVisitDate workDate) {
        medDataDB.workDate = toJson(this.workDate = workDate);
        save();
    }

    public List<MedVisitDate> getWorkDates() {
        return workDates;
    }

    public void setWorkDates(List<MedVisitDate> workDates) {
        this.workDates = workDates;
    }

    /**
     * Creates the instance for a mode on first use and returns the same object afterwards, so
     * every presenter with that mode shares its selections. Each call logs the current slot value
     * at error level.
     */
    public static MedData getInstance(MedModeType modeType) {
        Log.e("MedData getInstance", data[modeType.ordinal()] + "");
        if (data[modeType.ordinal()] == null) data[modeType.ordinal()] = getMedData(modeType);
        return data[modeType.ordinal()];
    }
}
