/*
 * Groups four event classes. Three of them each carry one Lpu, set in the constructor and final
 * afterwards, and the Lpu passed in is stored as given, null included. LpuFavoriteChangeEvent
 * holds nothing, so only its type carries meaning.
 */
package ru.alsano.app.event.data;

import ru.alsano.app.data.dto.Lpu;

public class LpuEvents {

    public static class LpuSelectEvent {
        public final Lpu lpu;

        public LpuSelectEvent(Lpu lpu) {
            this.lpu = lpu;
        }
    }

    public static class LpuPlanSelectEvent {
        public final Lpu lpuPlan;

        public LpuPlanSelectEvent(Lpu lpuPlan) {
            this.lpuPlan = lpuPlan;
        }
    }

    public static class LpuPrescriptSelectEvent {
        public final Lpu lpuPrescript;

        public LpuPrescriptSelectEvent(Lpu lpuPrescript) {
            this.lpuPrescript = lpuPrescript;
        }
    }

    public static class LpuFavoriteChangeEvent {
    }
}
