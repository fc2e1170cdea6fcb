/*
 * Carries a medical mode value and a string-keyed parameter map into a MedEntriesFragment through
 * its arguments Bundle, and reads them back out. Builder collects both values, bundle() writes
 * only the ones that are non-null, and create() makes the fragment with that Bundle as its
 * arguments. Parser wraps a Bundle that may be null, and into() copies only the keys it finds onto
 * the fragment's fields. saveState and restoreState carry no extra state.
 */
package ru.alsano.app.ui.fragment.med;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;
import in.workarounds.bundler.parceler.ParcelerSerializer;

import java.io.Serializable;
import java.util.HashMap;

import ru.alsano.app.activity.med.MedModeType;

public class MedEntriesFragmentBundler {
  public static final String TAG = "MedEntriesFragmentBundler";
  /**
   * One static serializer is shared, so params are written by Builder and read by Parser through
   * the same instance.
   */
  private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

  /**
   * Builder and Parser both use these key strings, so renaming one breaks reading of fragments
   * created earlier.
   */
  public interface Keys {
    String MED_MODE_TYPE = "med_mode_type";
    String PARAMS = "params";
  }

  /**
   * Writes nothing and returns outState, or a new empty Bundle when outState is null.
   */
  public static Bundle saveState(MedEntriesFragment medEntriesFragment, Bundle outState) {
    Bundle state = outState == null ? new Bundle() : outState;
    return state;
  }

  public static void restoreState(MedEntriesFragment target, Bundle savedState) {
  }

  public static MedEntriesFragmentBundler.Builder build() {
    return new MedEntriesFragmentBundler.Builder();
  }

  public static MedEntriesFragmentBundler.Parser parse(Bundle savedState) {
    return new MedEntriesFragmentBundler.Parser(savedState);
  }

  public static class Builder {
    private MedModeType medModeType;

    private HashMap<String, Object> params;

    private Builder() {
    }

    public MedEntriesFragmentBundler.Builder medModeType(MedModeType medModeType) {
      this.medModeType = medModeType;
      return this;
    }

    public MedEntriesFragmentBundler.Builder params(HashMap<String, Object> params){
      this.params = params;
      return this;
    }

    /**
     * Unset values leave no key behind, so Parser's has...() checks stay false for them instead of
     * reading a stored null.
     */
    public Bundle bundle() {
      Bundle mBundler = new Bundle();
      if (medModeType != null) {
        // The cast needs the MedModeType value to be Serializable at runtime, or it throws
        // ClassCastException.
        mBundler.putSerializable(Keys.MED_MODE_TYPE, (Serializable) medModeType);
      }
      if (params != null) {
        // The params map goes through the Parceler serializer rather than putSerializable.
        MedEntriesFragmentBundler.parcelerSerializer.put(Keys.PARAMS, params, mBundler);
      }
      return mBundler;
    }

    public MedEntriesFragment create() {
      MedEntriesFragment medEntriesFragment = new MedEntriesFragment();
      medEntriesFragment.setArguments(bundle());
      return medEntriesFragment;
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

    public boolean hasMedModeType() {
      return !isNull() && bundle.containsKey(Keys.MED_MODE_TYPE);
    }
    public MedModeType medModeType() {
      if (hasMedModeType()) {
        Serializable serializable = bundle.getSerializable(Keys.MED_MODE_TYPE);
        MedModeType value_ = Utils.silentCast("medModeType", serializable, "ru.alsano.app.activity.med.MedModeType", null, TAG);
        return value_;
      } else {
        return null;
      }
    }

    public boolean hasParams() {
      return !isNull() && bundle.containsKey(Keys.PARAMS);
    }
    public HashMap<String, Object> params() {
      // Only a null Bundle is checked here, not the key, so an absent key yields whatever the
      // serializer's get returns for it.
      if (isNull()) return null;
      return (HashMap<String, Object>)MedEntriesFragmentBundler.parcelerSerializer.get(Keys.PARAMS, bundle);
    }

    /**
     * Each field is set only when its key is present, so a missing key keeps the fragment's
     * current value.
     */
    public void into(MedEntriesFragment medEntriesFragment) {
      if (hasMedModeType()) {
        medEntriesFragment.medModeType = medModeType();
      }

      if (hasParams()) {
        medEntriesFragment.params = params();
      }
    }
  }
}
