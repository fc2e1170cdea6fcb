/*
 * Packs the six launch arguments of LpuDetailsActivity into a Bundle or Intent and reads them
 * back. A caller chains Builder setters and then calls bundle(), intent() or start(), and only the
 * values that were set are written, each under its name from Keys. On the receiving side parse()
 * wraps the extras in a Parser, whose into() copies each present key onto the activity's fields
 * and leaves absent ones at their current values. Lpu and MedSpecialist go through the shared
 * ParcelerSerializer, the LpuType enum is stored as a Serializable, and the ids and flag are
 * stored as primitives.
 */
package ru.alsano.app.activity.lpu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;
import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.activity.med.LpuType;
import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.data.dto.med.MedSpecialist;

public class LpuDetailsActivityBundler {

  public static final String TAG = "LpuDetailsActivityBundler";

  /**
   * Parser reads and Builder writes both use this one instance for the Lpu and MedSpecialist
   * arguments, so both sides encode a key the same way.
   */
  private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

  /**
   * Nothing is written by saveState, so there is nothing to read back here.
   */
  public static void restoreState(LpuDetailsActivity target, Bundle savedState) {
    //Nothing to restore
  }

  /**
   * Returns the given Bundle untouched, or a new empty one when it is null, so the caller always
   * gets a non-null Bundle.
   */
  public static Bundle saveState(LpuDetailsActivity source, Bundle savedState) {
    if (savedState == null) savedState = new Bundle();
    return savedState;
  }

  public static Builder build() {return new Builder();}

  public static Parser parse(Bundle bundle) {return new Parser(bundle);}

  /**
   * A null Intent gives a Parser whose isNull() is true, so every getter then returns its default
   * or null instead of throwing.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  /**
   * These strings are the extra names shared by Builder and Parser; renaming one stops older
   * Intents built with the previous name from being read.
   */
  public interface Keys {

    String LPU = "lpu";
    String POLICY_ID = "policy_id";
    String RISKID = "riskid";
    String MED_SPECIALIST = "med_specialist";
    String FOR_RESULT = "for_result";
    String LPU_TYPE = "lpu_type";
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {this.bundle = bundle;}

    public boolean isNull() {return (bundle == null);}

    public boolean hasLpu() {
      return (!isNull() && bundle.containsKey(Keys.LPU));
    }

    /**
     * A present value is read through the serializer and then cast, so an object of another type
     * stored under this key raises ClassCastException.
     */
    public Lpu lpu() {
      if (isNull()) return null;
      return (Lpu) parcelerSerializer.get(Keys.LPU, bundle);
    }

    public boolean hasPolicyId() {
      return (!isNull() && bundle.containsKey(Keys.POLICY_ID));
    }

    /**
     * The default comes back both when there is no bundle and when the key is absent; for example
     * policyId(-1) on extras without "policy_id" gives -1.
     */
    public long policyId(long defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getLong(Keys.POLICY_ID, defaultValue);
    }

    public boolean hasRiskid() {
      return (!isNull() && bundle.containsKey(Keys.RISKID));
    }

    public long riskid(long defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getLong(Keys.RISKID, defaultValue);
    }

    public boolean hasMedSpecialist() {
      return (!isNull() && bundle.containsKey(Keys.MED_SPECIALIST));
    }

    public MedSpecialist medSpecialist() {
      if (isNull()) return null;
      return (MedSpecialist) parcelerSerializer.get(Keys.MED_SPECIALIST, bundle);
    }

    public boolean hasForResult() {
      return (!isNull() && bundle.containsKey(Keys.FOR_RESULT));
    }

    public boolean forResult(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.FOR_RESULT, defaultValue);
    }

    public boolean hasLpuType() {
      return (!isNull() && bundle.containsKey(Keys.LPU_TYPE));
    }

    /**
     * Checks the key through hasLpuType() first, so a missing bundle or an absent key gives null
     * before the stored value is read.
     */
    public LpuType lpuType() {
      if (hasLpuType()) {
        return Utils.silentCast("lpuType", bundle.getSerializable(Keys.LPU_TYPE), "ru.alsano.app.activity.med.LpuType", null, TAG);
      }
      return null;
    }

    /**
     * Each field is assigned only when its key is present, so values the activity already holds
     * survive for omitted arguments.
     */
    public void into(LpuDetailsActivity target) {
      if (hasLpu()) {
        target.lpu = lpu();
      }
      if (hasPolicyId()) {
        target.policyId = policyId(target.policyId);
      }
      if (hasRiskid()) {
        target.riskid = riskid(target.riskid);
      }
      if (hasMedSpecialist()) {
        target.medSpecialist = medSpecialist();
      }
      if (hasForResult()) {
        target.forResult = forResult(target.forResult);
      }
      if (hasLpuType()) {
        target.lpuType = lpuType();
      }
    }

  }

  public static class Builder {

    private Lpu lpu;

    /**
     * Boxed types let null mean "not set", which bundle() uses to skip the key, so a receiver can
     * tell an explicit 0 or false apart from an omitted value.
     */
    private Long policyId;

    private Long riskid;

    private MedSpecialist medSpecialist;

    private Boolean forResult;

    private LpuType lpuType;

    private Builder() {}

    public Builder lpu(Lpu lpu) {
      this.lpu = lpu;
      return this;
    }

    public Builder policyId(long policyId) {
      this.policyId = policyId;
      return this;
    }

    public Builder riskid(long riskid) {
      this.riskid = riskid;
      return this;
    }

    public Builder medSpecialist(MedSpecialist medSpecialist) {
      this.medSpecialist = medSpecialist;
      return this;
    }

    public Builder forResult(boolean forResult) {
      this.forResult = forResult;
      return this;
    }

    public Builder lpuType(LpuType lpuType) {
      this.lpuType = lpuType;
      return this;
    }

    /**
     * Builds a fresh Bundle on every call; for example build().policyId(5).bundle() holds only
     * "policy_id" = 5L.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (lpu != null) {
        parcelerSerializer.put(Keys.LPU, lpu, bundle);
      }
      if (policyId != null) {
        bundle.putLong(Keys.POLICY_ID, policyId);
      }
      if (riskid != null) {
        bundle.putLong(Keys.RISKID, riskid);
      }
      if (medSpecialist != null) {
        parcelerSerializer.put(Keys.MED_SPECIALIST, medSpecialist, bundle);
      }
      if (forResult != null) {
        bundle.putBoolean(Keys.FOR_RESULT, forResult);
      }
      if (lpuType != null) {
        bundle.putSerializable(Keys.LPU_TYPE, lpuType);
      }
      return bundle;
    }

    /**
     * The Intent targets LpuDetailsActivity explicitly, and start() launches exactly this Intent.
     */
    public Intent intent(Context context) {
      final Intent intent = new Intent(context, LpuDetailsActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(Context context) {
      context.startActivity(intent(context));
    }

  }

}
