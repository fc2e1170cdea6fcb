/*
 * Writes MedDataDB objects into ObjectBox through native collect calls and reports their ids.
 * Property ids are copied once from MedDataDB_ into static ints, put() sends the record's fields
 * in four batches over the same native cursor handle, and the nested factory lets the store open
 * one cursor per transaction.
 */
package ru.alsano.app.data.dto.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor for unit MedDataDB
 * A Cursor instance is used to access MedDataDB instances that are persisted in ObjectBox.
 */
public final class MedDataDBCursor extends Cursor<MedDataDB> {
    /**
     * getId delegates to this getter, which reads entity.id, so an object never put reports 0.
     */
    private final static MedDataDB_.MedDataDBIdGetter ID_GETTER = MedDataDB_.__ID_GETTER;

    /**
     * Each constant holds the model property id, not the field's position: for example
     * specialistService resolves to 15 and lpu to 14, matching the ids declared in MyObjectBox.
     */
    private final static int __ID_type = MedDataDB_.type.id;
    private final static int __ID_medInsured = MedDataDB_.medInsured.id;
    private final static int __ID_specialist = MedDataDB_.specialist.id;
    private final static int __ID_specialistName = MedDataDB_.specialistName.id;
    private final static int __ID_specialistService = MedDataDB_.specialistService.id;
    private final static int __ID_date = MedDataDB_.date.id;
    private final static int __ID_workTime = MedDataDB_.workTime.id;
    private final static int __ID_workDate = MedDataDB_.workDate.id;
    private final static int __ID_medSwissLpu = MedDataDB_.medSwissLpu.id;
    private final static int __ID_scheduleSpecialist = MedDataDB_.scheduleSpecialist.id;
    private final static int __ID_scheduleSpecialistName = MedDataDB_.scheduleSpecialistName.id;
    private final static int __ID_schedule = MedDataDB_.schedule.id;
    private final static int __ID_medSwissReceptionType = MedDataDB_.medSwissReceptionType.id;
    private final static int __ID_lpu = MedDataDB_.lpu.id;
    private final static int __ID_lpuPrescript = MedDataDB_.lpuPrescript.id;
    private final static int __ID_lpuPlan = MedDataDB_.lpuPlan.id;


    /**
     * Reached through Factory, which passes the native handle opened for tx.
     */
    public MedDataDBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MedDataDB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MedDataDB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * The first collect call passes flag 1 and the last passes 2, opening and completing one
     * record. Only the last returns the assigned id, so it must stay last. A null string is sent
     * with property id 0, so that field is skipped and not written.
     */
    @Override
    public long put(MedDataDB entity) {
        String medInsured = entity.medInsured;
        int __id3 = medInsured != null ? __ID_medInsured : 0;
        String specialist = entity.specialist;
        int __id4 = specialist != null ? __ID_specialist : 0;
        String specialistName = entity.specialistName;
        int __id5 = specialistName != null ? __ID_specialistName : 0;
        String specialistService = entity.specialistService;
        int __id15 = specialistService != null ? __ID_specialistService : 0;

        collect400000(cursor, 0, 1, __id3, medInsured, __id4, specialist, __id5, specialistName, __id15, specialistService);

        String workTime = entity.workTime;
        int __id7 = workTime != null ? __ID_workTime : 0;
        String workDate = entity.workDate;
        int __id8 = workDate != null ? __ID_workDate : 0;
        String medSwissLpu = entity.medSwissLpu;
        int __id9 = medSwissLpu != null ? __ID_medSwissLpu : 0;
        String lpu = entity.lpu;
        int __id14 = lpu != null ? __ID_lpu : 0;
        collect400000(cursor, 0, 0, __id7, workTime, __id8, workDate, __id9, medSwissLpu, __id14, lpu);

        String lpuPrescript = entity.lpuPrescript;
        int __id16 = lpuPrescript != null ? __ID_lpuPrescript : 0;
        String lpuPlan = entity.lpuPlan;
        int __id17 = lpuPlan != null ? __ID_lpuPlan : 0;
        String scheduleSpecialist = entity.scheduleSpecialist;
        int __id10 = scheduleSpecialist != null ? __ID_scheduleSpecialist : 0;
        String scheduleSpecialistName = entity.scheduleSpecialistName;
        int __id11 = scheduleSpecialistName != null ? __ID_scheduleSpecialistName : 0;

        collect400000(cursor, 0, 0,
                __id16, lpuPrescript, __id17, lpuPlan, __id10, scheduleSpecialist, __id11, scheduleSpecialistName);

        String schedule = entity.schedule;
        int __id12 = schedule != null ? __ID_schedule : 0;
        String medSwissReceptionType = entity.medSwissReceptionType;
        int __id13 = medSwissReceptionType != null ? __ID_medSwissReceptionType : 0;
        Date date = entity.date;
        // __id6 also guards date.getTime(), so a null date is sent as id 0 with value 0 and does
        // not throw.
        int __id6 = date != null ? __ID_date : 0;
        long id = entity.id;

        // Final batch: two strings, then type, which is always sent because it is a primitive, and
        // date as epoch milliseconds, with unused slots padded by 0 and null. When id is 0 the
        // store assigns a new id, which is written back into entity.id.
        long __assignedId = collect313311(cursor, id, 2,
                __id12, schedule, __id13, medSwissReceptionType, 0, null, 0, null,
                __ID_type, entity.type, __id6, __id6 != 0 ? date.getTime() : 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.id = id=__assignedId;
        return id;
    }

    /**
     * Exposed as MedDataDB_.__CURSOR_FACTORY; the store calls createCursor with a transaction and
     * native handle whenever it needs a cursor for this entity.
     */
    static final class Factory implements CursorFactory<MedDataDB> {
        @Override
        public Cursor<MedDataDB> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MedDataDBCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
