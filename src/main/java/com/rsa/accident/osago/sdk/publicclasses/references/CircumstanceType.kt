/*
 * Lists the accident circumstances a participant can mark, each constant pairing a form number
 * with the Russian text of that form line; values() returns all 22 in declaration order.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

/**
 * Обстоятельства ДТП, in the order and with the numbers of the notice form; number is what the
 * request carries.
 */
enum class CircumstanceType(val number: Int, val description: String) {
    /**
     * number equals ordinal plus one for every constant, PARKED having ordinal 0 and number 1, but
     * it is stored explicitly, so reordering constants changes ordinal and leaves number as
     * written.
     */
    PARKED(1, "Поставлено на стоянку (парковку), остановку (стояло)"),
    MOVING_IN_PARKING(2, "Двигалось на стоянке (парковке)"),
    LEAVING_PARKING(3, "Выезжало со стоянки, с места парковки, остановки, со двора, второстепенной дороги"),
    ENTERING_PARKING(4, "Заезжало на стоянку, парковку, во двор, на второстепенную дорогу"),
    MOVING_STRAIGHT(5, "Двигалось прямо (не маневрировало)"),
    MOVING_AT_CROSSROADS(6, "Двигалось на перекрёстке"),
    ENTERING_ROUNDABOUT(7, "Заезжало на перекрёсток с круговым движением"),
    MOVING_ON_ROUNDABOUT(8, "Двигалось по перекрёстку с круговым движением"),
    HIT_SAME_LANE(9, "Столкнулось с ТС, двигавшимся в том же направлении по той же полосе"),
    HIT_OTHER_LANE(10, "Столкнулось с ТС, двигавшимся в том же направлении по другой полосе (в другом ряду)"),
    CHANGING_LANE(11, "Меняло полосу (перестраивалось в другой ряд)"),
    OVERTAKING(12, "Обгоняло"),
    TURNING_RIGHT(13, "Поворачивало направо"),
    TURNING_LEFT(14, "Поворачивало налево"),
    U_TURN(15, "Совершало разворот"),
    REVERSING(16, "Двигалось задним ходом"),
    ONCOMING_LANE(17, "Выехало на сторону дороги, предназначенную для встречного движения"),
    OTHER_ON_LEFT(18, "Второе ТС находилось слева от меня"),
    PRIORITY_SIGN_IGNORED(19, "Не выполнило требование знака приоритета"),
    COLLIDED_WITH_STANDING(20, "Совершило наезд (на неподвижное ТС, препятствие)"),
    STOPPED_AT_RED(21, "Остановилось (стояло) на запрещающий сигнал светофора"),
    /**
     * OTHER comes last, with ordinal 21 and number 22.
     */
    OTHER(22, "Прочее")
}
