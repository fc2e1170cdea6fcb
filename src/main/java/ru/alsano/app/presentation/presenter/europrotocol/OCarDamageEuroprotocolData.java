/*
 * Keeps one shared instance and builds the fixed list of car parts, each item pairing a Russian
 * label with an English camel-case identifier. getInstance creates the instance only when none
 * exists. newInstance replaces it every time, so code still holding the previous reference keeps
 * working with a different object from later getInstance callers. The instance has no fields of
 * its own, so which object is used does not change the list returned.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import java.util.ArrayList;

import ru.alsano.app.ui.component.europrotocol.CheckedItem;

public class OCarDamageEuroprotocolData {
    /**
     * This field is public and writable, so any code can swap it or set it to null; the next
     * getInstance call then creates a fresh one.
     */
    public static OCarDamageEuroprotocolData ourInstance;

    public static OCarDamageEuroprotocolData getInstance() {
        if (ourInstance == null){
            // The result of newInstance is ignored here because it has already stored the new
            // object in ourInstance.
            newInstance();
        }
        return ourInstance;
    }

    /**
     * Discards the previous shared instance unconditionally, unlike getInstance, which creates one
     * only when the field is null.
     */
    public static OCarDamageEuroprotocolData newInstance() {
        ourInstance = new OCarDamageEuroprotocolData();
        return ourInstance;
    }

    /**
     * Builds a new ArrayList on every call, so a caller can change its copy without affecting
     * later calls. It returns 39 items. They start with the front bumper, continue through the
     * headlights, glass, doors, wheels and roof, and reach the rear bumper before four airbag
     * entries.
     */
    public ArrayList<CheckedItem> getDetailsMachine(){
        ArrayList<CheckedItem> list = new ArrayList<>();
        // The first argument is the Russian label and the second is an English identifier for the
        // same part. Keep identifiers unique, because nothing here rejects duplicates.
        list.add(new CheckedItem("Бампер передний", "BumperFront"));
        list.add(new CheckedItem("Фара левая", "HeadlightLeft"));
        list.add(new CheckedItem("Фара правая", "HeadlightRight"));
        list.add(new CheckedItem("Решетка радиатора", "RadiatorGrille"));
        list.add(new CheckedItem("Капот", "Hood"));
        list.add(new CheckedItem("Крыло переднее левое", "WingFrontLeft"));
        list.add(new CheckedItem("Крыло переднее правое", "WingFrontRight"));
        list.add(new CheckedItem("Колесо переднее левое", "WheelFrontLeft"));
        list.add(new CheckedItem("Колесо переднее правое", "WheelFrontRight"));
        list.add(new CheckedItem("Колесо заднее левое", "WheelRearLeft"));
        list.add(new CheckedItem("Колесо заднее правое", "WheelRearRight"));
        list.add(new CheckedItem("Стекло ветровое", "WindshieldGlass"));
        list.add(new CheckedItem("Стекло двери передней левое", "DoorGlassFrontLeft"));
        list.add(new CheckedItem("Стекло двери передней правое", "DoorGlassFrontRight"));
        list.add(new CheckedItem("Дверь передняя левая", "DoorFrontLeft"));
        list.add(new CheckedItem("Дверь передняя правая", "DoorFrontRight"));
        list.add(new CheckedItem("Зеркало заднего вида левое", "RearviewMirrorLeft"));
        list.add(new CheckedItem("Зеркало заднего вида правое", "RearviewMirrorRight"));
        list.add(new CheckedItem("Крыша", "Roof"));
        list.add(new CheckedItem("Порог левый", "DoorstepLeft"));
        list.add(new CheckedItem("Порог правый", "DoorstepRight"));
        list.add(new CheckedItem("Дверь задняя левая", "DoorRearLeft"));
        list.add(new CheckedItem("Дверь задняя правая", "DoorRearRight"));
        list.add(new CheckedItem("Стекло двери задней левой", "DoorGlassRearLeft"));
        list.add(new CheckedItem("Стекло двери задней правой", "DoorGlassRearRight"));
        list.add(new CheckedItem("Стекло боковины задней левой", "SideGlassRearLeft"));
        list.add(new CheckedItem("Стекло боковины задней правой", "SideGlassRearRight"));
        list.add(new CheckedItem("Стекло заднее", "GlassRear"));
        list.add(new CheckedItem("Крыло заднее левое", "WingRearLeft"));
        list.add(new CheckedItem("Крыло заднее правое", "WingRearRight"));
        list.add(new CheckedItem("Крышка багажника", "TrunkLid"));
        list.add(new CheckedItem("Дверь задка", "DoorRear"));
        list.add(new CheckedItem("Фонарь задний левый", "LampRearLeft"));
        list.add(new CheckedItem("Фонарь задний правый", "LampRearRight"));
        list.add(new CheckedItem("Бампер задний", "BumperRear"));
        // The four airbag items come last, so they come after all the exterior parts whenever the
        // list is shown in order.
        list.add(new CheckedItem("Подушка безопасности передняя водителя", "AirbagFrontDriver"));
        list.add(new CheckedItem("Подушка безопасности передняя пассажира", "AirbagFrontPassenger"));
        list.add(new CheckedItem("Подушки безопасности боковые левые", "AirbagsSideLeft"));
        list.add(new CheckedItem("Подушки безопасности боковые правые", "AirbagsSideRight"));

        return list;
    }
}
