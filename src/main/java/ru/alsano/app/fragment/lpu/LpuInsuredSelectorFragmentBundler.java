package ru.alsano.app.fragment.lpu;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Moves the Insured kind into and out of the fragment's argument Bundle under the key "insured".
 */
public class LpuInsuredSelectorFragmentBundler {
  public static final String TAG = "LpuInsuredSelectorFragmentBundler";

  private static final String INSURED = "insured";

  /**
   * Creates a Builder which is aware of all the arguments that can be set via
   * LpuInsuredSelectorFragmentBundler.
   */
  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Keeps no instance state, so restoring only ignores a null bundle.
   */
  public static void restoreState(LpuInsuredSelectorFragment fragment, Bundle state) {
    if (state == null) { return; }

  }

  /**
   * Never returns null: a missing bundle is replaced by a new empty one.
   */
  public static Bundle saveState(LpuInsuredSelectorFragment fragment, Bundle state) {
    if (state == null) { state = new Bundle(); }
    return state;
  }

  public interface Keys {

    String INSURED = "insured";

  }

  /**
   * Creates the bundle with the arguments of the fragment.
   */
  public static class Builder {
    private LpuInsuredSelectorFragment.Insured insured;

    private Builder() {

    }

    /**
    * Sets the value for #insured to bundle
    *
    * @param insured the value to be put in the bundle
    * @return this builder instance
    */
    public Builder insured(LpuInsuredSelectorFragment.Insured insured) {
      this.insured = insured;
      return this;
    }

    /**
     * @return a Bundle that contains all the values you put in this Builder
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null kind writes no key, so the parser leaves the fragment's field untouched.
      if (insured != null) { bundle.putSerializable(INSURED, insured); }
      return bundle;
    }

    /**
     * Creates a new instance of the fragment {LpuInsuredSelectorFragment} initialized
     * with the arguments you put in this Builder.
     */
    public LpuInsuredSelectorFragment create() {
      LpuInsuredSelectorFragment fragment = new LpuInsuredSelectorFragment();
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

    public boolean hasInsured() {
      return !isNull() && bundle.containsKey(INSURED);
    }

    /**
    * Returns the value inside the bundle for "insured".
    *
    * @return the value inside the bundle for key "insured" or null if bundle is null or there is no value for such key
    */
    public LpuInsuredSelectorFragment.Insured insured() {
      if (hasInsured()) {
        // A stored value of another type yields null instead of throwing.
        return Utils.silentCast(INSURED,
            bundle.getSerializable(INSURED),
            "ru.alsano.app.fragment.lpu.LpuInsuredSelectorFragment.Insured",
            null,
            TAG);
      }
      return null;
    }

    /**
    * Injects the values saved in the parser bundle into the fields of the target object.
    *
    * @param target the target object, usually is {@link LpuInsuredSelectorFragment}
    */
    public void into(LpuInsuredSelectorFragment target) {
      // Writes the field only when the key is present, so a missing key keeps the current value.
      if (hasInsured()) { target.insured = insured(); }
    }
  }
}
