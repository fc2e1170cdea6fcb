/*
 * Carries four values into GuaranteeLetterServiceParamActivity and back out of its intent: whether
 * the request exists, the visit id, the document-set id and the photo count. A caller chains
 * build(), the setters it needs, and then bundle(), intent() or start(). The receiving side calls
 * parse() and then into(target). Builder and Parser agree only through the key names in Keys.
 * saveState and restoreState hold no state of their own.
 */
package ru.alsano.app.activity.med;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the extras of GuaranteeLetterServiceParamActivity: whether the request is
 * already created, and the visit and document set its files belong to.
 */
public class GuaranteeLetterServiceParamActivityBundler {
    public static final String TAG = "GuaranteeLetterServiceParamActivityBundler";

    /**
     * Nothing is saved; a null state bundle is swapped for a new one, so callers always get a
     * non-null result.
     */
    public static Bundle saveState(GuaranteeLetterServiceParamActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(GuaranteeLetterServiceParamActivity target, Bundle state) {
    }

    public interface Keys {
        /**
         * The Builder writes and the Parser reads these keys; renaming one breaks intents that
         * are already pending.
         */
        String CREATED = "created";
        /**
         * ID_VISIT and ID_DOC_PHOTO hold longs and NUM_PHOTO holds an int. Reading a key with the
         * getter for another type returns the default instead of the stored value.
         */
        String ID_VISIT = "id_visit";
        String ID_DOC_PHOTO = "id_doc_photo";
        String NUM_PHOTO = "num_photo";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over null, so isNull() reports true instead of a crash.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed types record whether a setter was called, so bundle() writes only the values
         * that were given.
         */
        private Boolean created;
        private Long idVisit;
        private Long idDocPhoto;
        private Integer numPhoto;

        private Builder() {
        }

        /**
         * Each setter stores a boxed value, so even false or 0 is written once it has been set.
         */
        public Builder created(boolean created) {
            this.created = created;
            return this;
        }

        public Builder idVisit(long idVisit) {
            this.idVisit = idVisit;
            return this;
        }

        public Builder idDocPhoto(long idDocPhoto) {
            this.idDocPhoto = idDocPhoto;
            return this;
        }

        public Builder numPhoto(int numPhoto) {
            this.numPhoto = numPhoto;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Unset values are left out, so the receiver can tell a missing value from false or 0
            // by using the has methods.
            if (created != null) {
                bundle.putBoolean(Keys.CREATED, created);
            }
            if (idVisit != null) {
                bundle.putLong(Keys.ID_VISIT, idVisit);
            }
            if (idDocPhoto != null) {
                bundle.putLong(Keys.ID_DOC_PHOTO, idDocPhoto);
            }
            if (numPhoto != null) {
                // Example: build().created(true).idVisit(7).bundle() holds only created and
                // id_visit; id_doc_photo and num_photo are absent.
                bundle.putInt(Keys.NUM_PHOTO, numPhoto);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, GuaranteeLetterServiceParamActivity.class);
            // bundle() runs again on each call, so the intent reflects every setter called before
            // this point.
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasCreated() {
            // Checks presence only, so a key stored with false still counts as present.
            return !isNull() && bundle.containsKey(Keys.CREATED);
        }

        /**
         * defaultValue is returned both when there is no bundle and when the key is missing.
         */
        public boolean created(boolean defaultValue) {
            if (isNull()) return defaultValue;
            // getBoolean also returns defaultValue when the key holds a value of another type.
            return bundle.getBoolean(Keys.CREATED, defaultValue);
        }

        public boolean hasIdVisit() {
            return !isNull() && bundle.containsKey(Keys.ID_VISIT);
        }

        public long idVisit(long defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getLong(Keys.ID_VISIT, defaultValue);
        }

        public boolean hasIdDocPhoto() {
            return !isNull() && bundle.containsKey(Keys.ID_DOC_PHOTO);
        }

        public long idDocPhoto(long defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getLong(Keys.ID_DOC_PHOTO, defaultValue);
        }

        public boolean hasNumPhoto() {
            return !isNull() && bundle.containsKey(Keys.NUM_PHOTO);
        }

        public int numPhoto(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.NUM_PHOTO, defaultValue);
        }

        /**
         * Only keys present in the bundle overwrite fields, so the activity keeps its own values
         * for missing extras.
         */
        public void into(GuaranteeLetterServiceParamActivity target) {
            if (hasCreated()) {
                // The current field serves as the default. Because the key is known to be present,
                // that default is used only if the stored value has the wrong type.
                target.created = created(target.created);
            }
            if (hasIdVisit()) {
                target.idVisit = idVisit(target.idVisit);
            }
            if (hasIdDocPhoto()) {
                target.idDocPhoto = idDocPhoto(target.idDocPhoto);
            }
            if (hasNumPhoto()) {
                target.numPhoto = numPhoto(target.numPhoto);
            }
        }
    }
}
