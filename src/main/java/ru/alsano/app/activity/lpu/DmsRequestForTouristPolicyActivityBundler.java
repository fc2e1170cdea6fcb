/*
 * Carries the insured person into DmsRequestForTouristPolicyActivity through intent extras.
 * Builder writes the value under the "insured" key with the Parceler serializer and wraps the
 * bundle in an explicit intent; Parser reads the same key back and copies it onto the activity's
 * field. saveState and restoreState only deal with a null bundle and store or read nothing.
 */
package ru.alsano.app.activity.lpu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.LpuInsured;

public class DmsRequestForTouristPolicyActivityBundler {
  public static final String TAG = "DmsRequestForTouristPolicyActivityBundler";

  /**
   * Shared by Builder.bundle and Parser.insured, which must agree on how the value is stored under
   * Keys.INSURED.
   */
  private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

  public interface Keys {
    String INSURED = "insured";
  }

  public static Bundle saveState(DmsRequestForTouristPolicyActivity object, Bundle inState) {
    Bundle state = inState;
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
  }

  /**
   * A null intent yields a Parser over a null bundle, so its getters return their empty results
   * instead of throwing.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static void restoreState(DmsRequestForTouristPolicyActivity object, Bundle inState) {
    if (inState == null) {
      return;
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

    public boolean hasInsured() {
      return !isNull() && bundle.containsKey(Keys.INSURED);
    }

    public LpuInsured insured() {
      if (isNull()) {
        return null;
      }
      return (LpuInsured) DmsRequestForTouristPolicyActivityBundler.parcelerSerializer.get(Keys.INSURED, bundle);
    }

    /**
     * Assigns only when the key is present, leaving the field untouched for a bundle without it.
     */
    public void into(DmsRequestForTouristPolicyActivity object) {
      if (hasInsured()) {
        object.insured = insured();
      }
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
      // A null insured writes no key, so hasInsured on the receiving side reports false rather
      // than finding a null entry.
      if (insured != null) {
        DmsRequestForTouristPolicyActivityBundler.parcelerSerializer.put(Keys.INSURED, insured, bundle);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, DmsRequestForTouristPolicyActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(Context context) {
      context.startActivity(intent(context));
    }
  }
}
