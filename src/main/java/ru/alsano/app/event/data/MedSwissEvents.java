/*
 * Groups three event classes. MedSwissScheduleLpuEvent carries one MedSwissSchedule fixed at
 * construction, while MedUpdateParamEvent and MedSwissChangeLpusEvent have no fields, so their
 * type alone is the message.
 */
package ru.alsano.app.event.data;

import ru.alsano.app.data.dto.medswiss.MedSwissSchedule;

public class MedSwissEvents {

    public static class MedUpdateParamEvent {
        public MedUpdateParamEvent() {
        }
    }

    public static class MedSwissScheduleLpuEvent {
        public final MedSwissSchedule schedule;

        public MedSwissScheduleLpuEvent(MedSwissSchedule schedule) {
            this.schedule = schedule;
        }
    }

    public static class MedSwissChangeLpusEvent {
    }
}
