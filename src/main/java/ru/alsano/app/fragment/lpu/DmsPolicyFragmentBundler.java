/*
 * Carries the ResoPolicy for the policy fragment. Builder stores a non-null policy in the
 * arguments bundle through ParcelerSerializer, and Parser reads it back into the fragment's policy
 * field. saveState and restoreState also copy the policy into and out of saved instance state, so
 * the field survives recreation.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.ResoPolicy;

public class DmsPolicyFragmentBundler {
  private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

  public static final String TAG = "DmsPolicyFragmentBundler";

  public interface Keys {
    String POLICY = "policy";
  }

  public static void restoreState(DmsPolicyFragment injectable,
      Bundle savedState) {
    // With no saved state, the policy keeps the value already injected.
    if (savedState == null) return;

    // A missing key leaves the existing field alone rather than setting it to null.
    if (savedState.containsKey(Keys.POLICY)) {
      injectable.policy = parcelerSerializer.get(Keys.POLICY, savedState);
    }
  }

  public static Bundle saveState(DmsPolicyFragment injectable,
      Bundle savedState) {
    // Callers may pass null and still get a bundle back.
    if (savedState == null) savedState = new Bundle();

    // A null policy writes no key, which makes a later restore a no-op for this field.
    if (injectable.policy != null) {
      parcelerSerializer.put(Keys.POLICY, injectable.policy, savedState);
    }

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

    /**
     * False for a null bundle or an absent policy key.
     */
    public boolean hasPolicy() {
      return !isNull() && bundle.containsKey(Keys.POLICY);
    }

    public ResoPolicy policy() {
      if (isNull()) return null;
      return parcelerSerializer.get(Keys.POLICY, bundle);
    }

    public void into(DmsPolicyFragment injectable) {
      // Assigns the policy only when the key is present.
      if (hasPolicy()) injectable.policy = policy();

    }
  }

  public static class Builder {
    private ResoPolicy policy;

    private Builder() {
    }

    public Builder policy(ResoPolicy policy) {
      this.policy = policy;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      // A null policy leaves the arguments bundle empty.
      if (policy != null) parcelerSerializer.put(Keys.POLICY, policy, bundle);

      return bundle;
    }

    public DmsPolicyFragment create() {
      DmsPolicyFragment fragment = new DmsPolicyFragment();
      // The policy reaches the fragment as its arguments.
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
