/*
 * Carries the single insured-mode argument of LpuInsuredActivity in Intent extras. Builder writes
 * the enum as a Serializable under "insured" only when it was set, and Parser reads it back, with
 * into() copying it onto the activity's field only when the key is present. Saving state is a
 * no-op, so the field comes only from the launch extras.
 */
package ru.alsano.app.activity.lpu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

import ru.alsano.app.fragment.lpu.LpuInsuredSelectorFragment;

public class LpuInsuredActivityBundler {

  public static final String TAG = "LpuInsuredActivityBundler";

  public static void restoreState(LpuInsuredActivity target, Bundle savedState) {
    //Nothing to restore
  }

  /**
   * Returns the given Bundle untouched, or a new empty one when it is null.
   */
  public static Bundle saveState(LpuInsuredActivity source, Bundle savedState) {
    if (savedState == null) savedState = new Bundle();
    return savedState;
  }

  public static Builder build() {return new Builder();}

  public static Parser parse(Bundle bundle) {return new Parser(bundle);}

  /**
   * A null Intent gives a Parser with no bundle, so insured() returns null and into() changes
   * nothing.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public interface Keys {

    String INSURED = "insured";
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {this.bundle = bundle;}

    public boolean isNull() {return (bundle == null);}

    public boolean hasInsured() {
      return (!isNull() && bundle.containsKey(Keys.INSURED));
    }

    /**
     * Returns null when the bundle is missing or the key is absent; a present value is passed to
     * Utils.silentCast along with the expected class name.
     */
    public LpuInsuredSelectorFragment.Insured insured() {
      if (hasInsured()) {
        return Utils.silentCast("insured", bundle.getSerializable(Keys.INSURED), "ru.alsano.app.fragment.lpu.LpuInsuredSelectorFragment.Insured", null, TAG);
      }
      return null;
    }

    public void into(LpuInsuredActivity target) {
      if (hasInsured()) {
        target.insured = insured();
      }
    }

  }

  public static class Builder {

    private LpuInsuredSelectorFragment.Insured insured;

    private Builder() {}

    public Builder insured(LpuInsuredSelectorFragment.Insured insured) {
      this.insured = insured;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A mode that was never set leaves the Bundle empty, so the receiving activity keeps its
      // insured field null.
      if (insured != null) {
        bundle.putSerializable(Keys.INSURED, insured);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      final Intent intent = new Intent(context, LpuInsuredActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(Context context) {
      context.startActivity(intent(context));
    }

  }

}
