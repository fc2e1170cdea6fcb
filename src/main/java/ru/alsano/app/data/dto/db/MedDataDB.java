/*
 * Holds one stored medical-data record for ObjectBox: a numeric id, a long type and string and
 * Date fields, all public so the cursor reads them directly. clear() nulls the selection fields
 * but keeps id, type, medInsured and specialistService.
 */
package ru.alsano.app.data.dto.db;

import java.util.Date;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

//создаем поля базы данных БД  @Entity-аннотация для обозначения класса таблицы
@Entity
public class MedDataDB {
    @Id
    //создаем первичный ключ
    public long id;


    //указываем поля таблицы
    public long type;
    public String medInsured;
    public String specialist;
    public String specialistName;
    public String specialistService;
    public Date date;
    public String workTime;
    public String workDate;
    public String medSwissLpu;
    public String lpu;
    public String scheduleSpecialist;
    public String scheduleSpecialistName;
    public String schedule;
    public String medSwissReceptionType;
    public String lpuPrescript;
    public String lpuPlan;

    public void clear(){
        specialist = null;
        specialistName = null;
        date = null;
        workTime = null;
        workDate = null;
        medSwissLpu = null;
        scheduleSpecialist = null;
        scheduleSpecialistName = null;
        schedule = null;
        medSwissReceptionType = null;
        lpu = null;
        lpuPrescript = null;
        lpuPlan = null;
    }

}
