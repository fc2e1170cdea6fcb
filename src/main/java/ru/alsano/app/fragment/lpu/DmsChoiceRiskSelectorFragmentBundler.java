/*
 * Packs the insured person into the risk selector's arguments and reads it back. Builder stores a
 * non-null LpuInsured through ParcelerSerializer, and create sets the result as the fragment's
 * arguments. Parser.into copies the value into the fragment's insured field. saveState only
 * guarantees a non-null bundle and adds nothing to it.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.LpuInsured;

public class DmsChoiceRiskSelectorFragmentBundler {
  private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

  public static final String TAG = "DmsChoiceRiskSelectorFragmentBundler";

  public interface Keys {
    /**
     * Used both for writing in Builder and for reading in Parser.
     */
    String INSURED = "insured";
  }

  public static void restoreState(DmsChoiceRiskSelectorFragment injectable,
      Bundle savedState) {
  }

  public static Bundle saveState(DmsChoiceRiskSelectorFragment injectable,
      Bundle savedState) {
    // A null input gets a fresh empty bundle; no fields are written into it.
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
      // False when the bundle is null or lacks the insured key.
      return !isNull() && bundle.containsKey(Keys.INSURED);
    }

    public LpuInsured insured() {
      if (isNull()) return null;
      return parcelerSerializer.get(Keys.INSURED, bundle);
    }

    public void into(DmsChoiceRiskSelectorFragment injectable) {
      // A missing key leaves the fragment's current insured value unchanged.
      if (hasInsured()) injectable.insured = insured();

    }
  }

  public static class Builder {
    private LpuInsured insured;

    private Builder() {
    }

    public Builder insured(LpuInsured insured) {
      this.insured = insured;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      // A null insured produces an empty bundle, so hasInsured is false when it is parsed.
      if (insured != null) parcelerSerializer.put(Keys.INSURED, insured, bundle);

      return bundle;
    }

    public DmsChoiceRiskSelectorFragment create() {
      DmsChoiceRiskSelectorFragment fragment = new DmsChoiceRiskSelectorFragment();
      // Attaches the built bundle as the new fragment's arguments.
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
