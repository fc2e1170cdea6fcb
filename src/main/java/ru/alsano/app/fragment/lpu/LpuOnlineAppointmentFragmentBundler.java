package ru.alsano.app.fragment.lpu;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.data.dto.med.MedSpecialist;

/**
 * Moves the clinic, its ID, the policy ID, the risk ID and an optional specialist into and out of
 * the fragment's argument Bundle. Object values are stored with Parceler and IDs as long values.
 */
public class LpuOnlineAppointmentFragmentBundler {
  public static final String TAG = "LpuOnlineAppointmentFragmentBundler";

  private static final String LPUNIT = "lpunit";

  private static final String LPU_ID = "lpu_id";

  private static final String POLICY_ID = "policy_id";

  private static final String RISK_ID = "risk_id";

  private static final String MED_SPECIALIST = "med_specialist";

  /**
   * One shared serializer serves both Builder and Parser for the Lpu and MedSpecialist values.
   */
  private static final ParcelerSerializer parcelerSerializer =
      new in.workarounds.bundler.parceler.ParcelerSerializer();

  /**
   * Creates a Builder which is aware of all the arguments that can be set via
   * LpuOnlineAppointmentFragmentBundler.
   */
  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Keeps no instance state; all input comes from the arguments.
   */
  public static void restoreState(LpuOnlineAppointmentFragment fragment, Bundle state) {
    if (state == null) { return; }

  }

  /**
   * Never returns null: a missing bundle is replaced by a new empty one.
   */
  public static Bundle saveState(LpuOnlineAppointmentFragment fragment, Bundle state) {
    if (state == null) { state = new Bundle(); }
    return state;
  }

  public interface Keys {

    String LPUNIT = "lpunit";

    String LPU_ID = "lpu_id";

    String POLICY_ID = "policy_id";

    String RISK_ID = "risk_id";

    String MED_SPECIALIST = "med_specialist";

  }

  /**
   * Creates the bundle with the arguments of the fragment.
   */
  public static class Builder {
    private Lpu lpunit;

    /**
     * The IDs use Long so that an unset ID stays null and is left out of the bundle, which is
     * different from a real 0.
     */
    private Long lpuId;

    private Long policyId;

    private Long riskId;

    private MedSpecialist medSpecialist;

    private Builder() {

    }

    /**
    * Sets the value for #lpunit to bundle
    *
    * @param lpunit the value to be put in the bundle
    * @return this builder instance
    */
    public Builder lpunit(Lpu lpunit) {
      this.lpunit = lpunit;
      return this;
    }

    /**
    * Sets the value for #lpuId to bundle
    *
    * @param lpuId the value to be put in the bundle
    * @return this builder instance
    */
    public Builder lpuId(long lpuId) {
      this.lpuId = lpuId;
      return this;
    }

    /**
    * Sets the value for #policyId to bundle
    *
    * @param policyId the value to be put in the bundle
    * @return this builder instance
    */
    public Builder policyId(long policyId) {
      this.policyId = policyId;
      return this;
    }

    /**
    * Sets the value for #riskId to bundle
    *
    * @param riskId the value to be put in the bundle
    * @return this builder instance
    */
    public Builder riskId(long riskId) {
      this.riskId = riskId;
      return this;
    }

    /**
    * Sets the value for #medSpecialist to bundle
    *
    * @param medSpecialist the value to be put in the bundle
    * @return this builder instance
    */
    public Builder medSpecialist(MedSpecialist medSpecialist) {
      this.medSpecialist = medSpecialist;
      return this;
    }

    /**
     * @return a Bundle that contains all the values you put in this Builder
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Only values that were set are written, so the parser sees a missing key and leaves the
      // matching field as it was.
      if (lpunit != null) { parcelerSerializer.put(LPUNIT, lpunit, bundle); }
      if (lpuId != null) { bundle.putLong(LPU_ID, lpuId); }
      if (policyId != null) { bundle.putLong(POLICY_ID, policyId); }
      if (riskId != null) { bundle.putLong(RISK_ID, riskId); }
      if (medSpecialist != null) { parcelerSerializer.put(MED_SPECIALIST, medSpecialist, bundle); }
      return bundle;
    }

    /**
     * Creates a new instance of the fragment {LpuOnlineAppointmentFragment} initialized
     * with the arguments you put in this Builder.
     */
    public LpuOnlineAppointmentFragment create() {
      LpuOnlineAppointmentFragment fragment = new LpuOnlineAppointmentFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Parser used to read the arguments of the fragment from a bundle.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasLpunit() {
      return !isNull() && bundle.containsKey(LPUNIT);
    }

    /**
    * Returns the value inside the bundle for "lpunit".
    *
    * @return the value inside the bundle for key "lpunit" or null if bundle is null
    */
    public Lpu lpunit() {
      // Returns null when there is no bundle; otherwise the result depends on what the serializer
      // returns for a missing key.
      if (isNull()) {
        return null;
      }
      return parcelerSerializer.get(LPUNIT, bundle);
    }

    public boolean hasLpuId() {
      return !isNull() && bundle.containsKey(LPU_ID);
    }

    /**
    * Returns the value inside the bundle for "lpu_id".
    *
    * @param defaultValue the value to be returned if there is no value in bundle or bundle is null
    * @return the value inside the bundle for key "lpu_id" or defaultValue if bundle is null or there is no value for such key
    */
    public long lpuId(long defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      // getLong returns defaultValue when the key is missing.
      return bundle.getLong(LPU_ID, defaultValue);
    }

    public boolean hasPolicyId() {
      return !isNull() && bundle.containsKey(POLICY_ID);
    }

    /**
    * Returns the value inside the bundle for "policy_id".
    *
    * @param defaultValue the value to be returned if there is no value in bundle or bundle is null
    * @return the value inside the bundle for key "policy_id" or defaultValue if bundle is null or there is no value for such key
    */
    public long policyId(long defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getLong(POLICY_ID, defaultValue);
    }

    public boolean hasRiskId() {
      return !isNull() && bundle.containsKey(RISK_ID);
    }

    /**
    * Returns the value inside the bundle for "risk_id".
    *
    * @param defaultValue the value to be returned if there is no value in bundle or bundle is null
    * @return the value inside the bundle for key "risk_id" or defaultValue if bundle is null or there is no value for such key
    */
    public long riskId(long defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getLong(RISK_ID, defaultValue);
    }

    public boolean hasMedSpecialist() {
      return !isNull() && bundle.containsKey(MED_SPECIALIST);
    }

    /**
    * Returns the value inside the bundle for "med_specialist".
    *
    * @return the value inside the bundle for key "med_specialist" or null if bundle is null
    */
    public MedSpecialist medSpecialist() {
      if (isNull()) {
        return null;
      }
      return parcelerSerializer.get(MED_SPECIALIST, bundle);
    }

    /**
    * Injects the values saved in the parser bundle into the fields of the target object.
    *
    * @param target the target object, usually is {@link LpuOnlineAppointmentFragment}
    */
    public void into(LpuOnlineAppointmentFragment target) {
      if (hasLpunit()) { target.lpunit = lpunit(); }
      // The field's current value is passed as the default, so a missing ID keeps it, which is 0
      // for a new fragment.
      if (hasLpuId()) { target.lpuId = lpuId(target.lpuId); }
      if (hasPolicyId()) { target.policyId = policyId(target.policyId); }
      if (hasRiskId()) { target.riskId = riskId(target.riskId); }
      // The specialist is only set when present; a null field means the user picks one from the
      // list.
      if (hasMedSpecialist()) { target.medSpecialist = medSpecialist(); }
    }
  }
}
