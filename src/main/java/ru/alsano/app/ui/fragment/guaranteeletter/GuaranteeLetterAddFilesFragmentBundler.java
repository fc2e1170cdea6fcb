/*
 * Writes and reads the arguments Bundle of GuaranteeLetterAddFilesFragment. Builder collects the
 * two ids and the count, bundle writes only the values that were set under the Keys names, and
 * create attaches that bundle to a new fragment. Parser reads the same keys back with caller
 * defaults, and into copies the present values onto the fragment's fields. saveState and
 * restoreState carry no fields.
 */
package ru.alsano.app.ui.fragment.guaranteeletter;

import android.os.Bundle;

/*
    Автоматически сгенерированный класс для ускорения разработки,
    предназначен для работы с аргументами фрагмента GuaranteeLetterAddFilesFragment
*/
public class GuaranteeLetterAddFilesFragmentBundler {

    public static final String TAG = "GuaranteeLetterAddFilesFragmentBundler";

    /**
     * Builder and Parser share these key strings, so a bundle can only be read back if both sides
     * use the same names.
     */
    public interface Keys {
        String ID_VISIT = "id_visit";
        String ID_DOC_PHOTO = "id_doc_photo";
        String NUM_PHOTO = "num_photo";
    }

    public static class Builder {

        /**
         * Boxed types let an unset value stay null so that bundle can leave its key out.
         */
        private Long idVisit;
        private Long idDocPhoto;
        private Integer numPhoto;

        private Builder() {
            // private constructor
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

        /**
         * Keys whose values were never set are absent, and Parser then falls back to the caller's
         * default.
         */
        public Bundle bundle() {
            Bundle b = new Bundle();
            if (idVisit != null) {
                b.putLong(Keys.ID_VISIT, idVisit);
            }
            if (idDocPhoto != null) {
                b.putLong(Keys.ID_DOC_PHOTO, idDocPhoto);
            }
            if (numPhoto != null) {
                b.putInt(Keys.NUM_PHOTO, numPhoto);
            }
            return b;
        }

        /**
         * The fragment receives its arguments before it is returned, so they are in place before
         * its view is created.
         */
        public GuaranteeLetterAddFilesFragment create() {
            GuaranteeLetterAddFilesFragment fragment = new GuaranteeLetterAddFilesFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

    }

    /**
     * Returns the given state, or a new empty Bundle when state is null; nothing is written,
     * because no fields here are saved.
     */
    public static Bundle saveState(GuaranteeLetterAddFilesFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    /**
     * Nothing is restored, matching saveState, which writes nothing.
     */
    public static void restoreState(GuaranteeLetterAddFilesFragment target, Bundle state) {
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {

        private Bundle bundle;

        /**
         * The bundle may be null; every reader checks isNull before touching it.
         */
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasIdVisit() {
            return !isNull() && bundle.containsKey(Keys.ID_VISIT);
        }

        /**
         * Returns defValue when the bundle is null or has no ID_VISIT key.
         */
        public long idVisit(long defValue) {
            if (isNull()) return  defValue;
            return bundle.getLong(Keys.ID_VISIT, defValue);
        }

        public boolean hasIdDocPhoto() {
            return !isNull() && bundle.containsKey(Keys.ID_DOC_PHOTO);
        }

        public long idDocPhoto(long defValue) {
            if (isNull()) return  defValue;
            return bundle.getLong(Keys.ID_DOC_PHOTO, defValue);
        }

        public boolean hasNumPhoto() {
            return !isNull() && bundle.containsKey(Keys.NUM_PHOTO);
        }

        public int numPhoto(int defValue) {
            if (isNull()) return  defValue;
            return bundle.getInt(Keys.NUM_PHOTO, defValue);
        }

        /**
         * Each field's current value is passed as the default, so missing keys leave the field
         * unchanged and only keys present in the bundle overwrite it.
         */
        public void into(GuaranteeLetterAddFilesFragment target) {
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
