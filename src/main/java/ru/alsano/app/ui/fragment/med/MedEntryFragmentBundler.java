/*
 * Carries a medical mode value and a MedEntry appointment into a MedEntryFragment through its
 * arguments Bundle, and reads them back out. Builder collects both values, bundle() writes only
 * the ones that are non-null, and create() makes the fragment with that Bundle as its arguments.
 * Parser wraps a Bundle that may be null, and into() copies only the keys it finds onto the
 * fragment. MedEntryFragment needs both fields, so the Builder must set both.
 */
package ru.alsano.app.ui.fragment.med;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;
import in.workarounds.bundler.parceler.ParcelerSerializer;

import java.io.Serializable;

import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.data.dto.med.MedEntry;

public class MedEntryFragmentBundler {
  public static final String TAG = "MedEntryFragmentBundler";
  /**
   * One static serializer is shared, so the appointment is written and read through the same
   * instance.
   */
  private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

  /**
   * Builder and Parser must use these same keys, or reading finds nothing.
   */
  public interface Keys {
    String MED_MODE_TYPE = "med_mode_type";
    String APPOINTMENT = "appointment";
  }

  /**
   * Writes nothing and returns outState, or a new empty Bundle when outState is null.
   */
  public static Bundle saveState(MedEntryFragment medEntryFragment, Bundle outState) {
    Bundle state = outState == null ? new Bundle() : outState;
    return state;
  }

  public static void restoreState(MedEntryFragment target, Bundle savedState) {
  }

  public static MedEntryFragmentBundler.Builder build() {
    return new MedEntryFragmentBundler.Builder();
  }

  public static MedEntryFragmentBundler.Parser parse(Bundle savedState) {
    return new MedEntryFragmentBundler.Parser(savedState);
  }

  public static class Builder {
    private MedModeType medModeType;
    private MedEntry appointment;

    private Builder() {
    }

    public MedEntryFragmentBundler.Builder medModeType(MedModeType medModeType) {
      this.medModeType = medModeType;
      return this;
    }

    public MedEntryFragmentBundler.Builder appointment(MedEntry appointment) {
      this.appointment = appointment;
      return this;
    }

    /**
     * A key is written only for a non-null value, so hasMedModeType() and hasAppointment() stay
     * false for values never set.
     */
    public Bundle bundle() {
      Bundle mBundler = new Bundle();
      if (medModeType != null) {
        mBundler.putSerializable(Keys.MED_MODE_TYPE, (Serializable) medModeType);
      }
      if (appointment != null) {
        // The MedEntry goes through the Parceler serializer rather than putSerializable.
        MedEntryFragmentBundler.parcelerSerializer.put(Keys.APPOINTMENT, appointment, mBundler);
      }
      return mBundler;
    }

    public MedEntryFragment create() {
      MedEntryFragment medEntryFragment = new MedEntryFragment();
      medEntryFragment.setArguments(bundle());
      return medEntryFragment;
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
        // The stored Serializable is converted through Utils.silentCast, with null passed as its
        // fallback argument.
        MedModeType value_ = Utils.silentCast("medModeType", serializable, "ru.alsano.app.activity.med.MedModeType", null, TAG);
        return value_;
      } else {
        return null;
      }
    }

    public boolean hasAppointment() {
      return !isNull() && bundle.containsKey(Keys.APPOINTMENT);
    }
    public MedEntry appointment() {
      // Only a null Bundle is checked here, not the key, so an absent key yields whatever the
      // serializer's get returns for it.
      if (isNull()) return null;
      return (MedEntry) MedEntryFragmentBundler.parcelerSerializer.get(Keys.APPOINTMENT, bundle);
    }

    /**
     * Fields are overwritten only for keys that are present, so a missing key keeps the fragment's
     * current value.
     */
    public void into(MedEntryFragment medEntryFragment) {
      if (hasMedModeType()) {
        medEntryFragment.medModeType = medModeType();
      }

      if (hasAppointment()) {
        medEntryFragment.appointment = appointment();
      }
    }
  }
}
