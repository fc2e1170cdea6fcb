/*
 * Builds and reads the launch Bundle for the office details screen, which carries an office, a
 * schedule and an office id under the keys lpu, schedule and id_lpu. The two objects go through
 * one shared ParcelerSerializer, while the id is stored as a plain long. Builder writes only the
 * values that were set. Parser.into copies onto the activity only the keys that are present, so
 * absent ones keep the activity's defaults. Saving and restoring state do nothing.
 */
package ru.alsano.app.activity.medswiss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.medswiss.MedSwissLpu;
import ru.alsano.app.data.dto.medswiss.MedSwissSchedule;

public class MedSwissLpuActivityBundler {
    public static final String TAG = "MedSwissLpuActivityBundler";

    //region Keys

    public interface Keys {
        String LPU = "lpu";
        String SCHEDULE = "schedule";
        String ID_LPU = "id_lpu";
    }

    //endregion Keys

    //region Parser
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    /**
     * Wraps a received Bundle that may be null; every accessor checks for null before touching it.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        //region Lpu
        public boolean hasLpu() {
            return !isNull() && bundle.containsKey("lpu");
        }

        public MedSwissLpu lpu() {
            // Checks only for a null bundle, not for the key; into calls this only after hasLpu
            // returns true.
            return isNull() ? null : (MedSwissLpu) parcelerSerializer.get("lpu", bundle);
        }
        //endregion Lpu

        //region Schedule
        public boolean hasSchedule() {
            return !isNull() && bundle.containsKey("schedule");
        }

        public MedSwissSchedule schedule() {
            // Like lpu(), this skips the key check, and into reads it only after hasSchedule
            // returns true.
            return isNull() ? null : (MedSwissSchedule) parcelerSerializer.get("schedule", bundle);
        }
        //endregion Schedule

        //region IdLpu
        public boolean hasIdLpu() {
            return !isNull() && bundle.containsKey("id_lpu");
        }

        public long idLpu(long defaultValue) {
            // Returns defaultValue both for a null bundle and for a missing key; for example,
            // idLpu(-1) on an empty Bundle gives -1.
            return isNull() ? defaultValue : bundle.getLong("id_lpu", defaultValue);
        }
        //endregion IdLpu

        public void into(MedSwissLpuActivity activity) {
            if (hasLpu()) activity.lpu = lpu();
            if (hasSchedule()) activity.schedule = schedule();
            // Passing the current field as the default keeps its value whenever the read falls
            // back.
            if (hasIdLpu()) activity.idLpu = idLpu(activity.idLpu);
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser for which every has check returns false.
        return (intent == null) ? new Parser(null) : parse(intent.getExtras());
    }

    //endregion Parser

    //region Builder
    public static class Builder {
        /**
         * Boxed so that an unset id (null) differs from an id of 0. build().idLpu(0) writes id_lpu
         * = 0, while never calling idLpu writes no key.
         */
        private Long idLpu;
        private MedSwissLpu lpu;
        private MedSwissSchedule schedule;

        private Builder() {
        }

        public Builder lpu(MedSwissLpu lpu) {
            this.lpu = lpu;
            return this;
        }

        public Builder schedule(MedSwissSchedule schedule) {
            this.schedule = schedule;
            return this;
        }

        public Builder idLpu(long idLpu) {
            this.idLpu = idLpu;
            return this;
        }

        public Bundle bundle() {
            Bundle bundler = new Bundle();
            // Each value is written only when set, so the Parser's has checks report exactly what
            // the caller supplied.
            if (lpu != null) parcelerSerializer.put("lpu", lpu, bundler);
            if (schedule != null) parcelerSerializer.put("schedule", schedule, bundler);
            // The null check guards the unboxing done by putLong.
            if (idLpu != null) bundler.putLong("id_lpu", idLpu);
            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, MedSwissLpuActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    public static Builder build() {
        return new Builder();
    }

    //endregion Builder

    //region Injectors

    public static void restoreState(MedSwissLpuActivity activity, Bundle savedInstanceState) {
    }

    //endregion Injectors

    //region Savers

    public static Bundle saveState(MedSwissLpuActivity activity, Bundle outState) {
        // Writes nothing and returns the given Bundle, or a new empty one when null is passed.
        return (outState == null) ? new Bundle() : outState;
    }

    //endregion Savers
}
