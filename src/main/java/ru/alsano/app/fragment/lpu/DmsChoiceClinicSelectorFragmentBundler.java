/*
 * Packs and unpacks the arguments of the clinic selector. Builder writes the non-null insured and
 * risk into a Bundle through ParcelerSerializer under the Keys names, and create attaches that
 * bundle as the fragment's arguments. Parser reads those values back, and into() assigns them to
 * the fragment's package-private fields. saveState adds no entries and restoreState reads none, so
 * these values come only from the arguments bundle.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.DmsChoiceRisk;
import ru.alsano.app.data.dto.LpuInsured;

public class DmsChoiceClinicSelectorFragmentBundler {
  private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

  public static final String TAG = "DmsChoiceClinicSelectorFragmentBundler";

  /**
   * Builder writes and Parser reads with these same strings, so renaming a key must change both
   * sides together.
   */
  public interface Keys {
    String RISK = "risk";

    String INSURED = "insured";
  }

  public static void restoreState(DmsChoiceClinicSelectorFragment injectable,
      Bundle savedState) {
  }

  public static Bundle saveState(DmsChoiceClinicSelectorFragment injectable,
      Bundle savedState) {
    // A null saved state is replaced with an empty bundle, so the caller always gets a non-null
    // one back.
    if (savedState == null) savedState = new Bundle();

    return savedState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasInsured() {
      // Returns false both for a null bundle and for a missing key.
      return !isNull() && bundle.containsKey(Keys.INSURED);
    }

    public LpuInsured insured() {
      // Returns null for a null bundle; otherwise it returns whatever ParcelerSerializer decodes
      // under the key.
      if (isNull()) return null;
      return parcelerSerializer.get(Keys.INSURED, bundle);
    }

    public boolean hasRisk() {
      return !isNull() && bundle.containsKey(Keys.RISK);
    }

    public DmsChoiceRisk risk() {
      if (isNull()) return null;
      return parcelerSerializer.get(Keys.RISK, bundle);
    }

    public void into(DmsChoiceClinicSelectorFragment injectable) {
      // Only keys that are present overwrite fields; a bundle holding just risk sets risk and
      // leaves insured as it was.
      if (hasInsured()) injectable.insured = insured();

      if (hasRisk()) injectable.risk = risk();

    }
  }

  public static class Builder {
    private LpuInsured insured;

    private DmsChoiceRisk risk;

    private Builder() {
    }

    public Builder insured(LpuInsured insured) {
      this.insured = insured;
      return this;
    }

    public Builder risk(DmsChoiceRisk risk) {
      this.risk = risk;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      // Null values are skipped, so their key is absent and the matching has-check in Parser
      // reports false.
      if (insured != null) parcelerSerializer.put(Keys.INSURED, insured, bundle);

      if (risk != null) parcelerSerializer.put(Keys.RISK, risk, bundle);

      return bundle;
    }

    public DmsChoiceClinicSelectorFragment create() {
      DmsChoiceClinicSelectorFragment fragment = new DmsChoiceClinicSelectorFragment();
      // The values reach the fragment as its arguments, not through constructor parameters.
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
