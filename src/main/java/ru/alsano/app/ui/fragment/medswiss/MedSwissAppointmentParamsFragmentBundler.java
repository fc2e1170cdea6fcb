/*
 * Builds and reads the argument Bundle for MedSwissAppointmentParamsFragment, which takes no
 * arguments. Keys is empty, and Builder.create returns a fragment whose arguments are an empty
 * Bundle. saveState, restoreState and Parser.into store or copy nothing. Parser.isNull only
 * reports whether a Bundle was given.
 */
package ru.alsano.app.ui.fragment.medswiss;

import android.os.Bundle;

public class MedSwissAppointmentParamsFragmentBundler {
    public static final String TAG = "MedSwissAppointmentParamsFragmentBundler";

    public static interface Keys{}

    public static Bundle saveState(MedSwissAppointmentParamsFragment target, Bundle state){
        // Reuses the caller's Bundle when one is given and otherwise creates an empty one, so the
        // result is never null.
        Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(MedSwissAppointmentParamsFragment target, Bundle state){

    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {

        private Builder(){
        }

        public Bundle bundle(){
            Bundle bundle = new Bundle();
            return bundle;
        }

        public MedSwissAppointmentParamsFragment create(){
            MedSwissAppointmentParamsFragment fragment = new MedSwissAppointmentParamsFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle){
            this.bundle = bundle;
        }

        public boolean isNull(){
            return bundle == null;
        }

        /**
         * With no keys declared, there are no fields to copy into target.
         */
        public void into(MedSwissAppointmentParamsFragment target){

        }
    }
}
