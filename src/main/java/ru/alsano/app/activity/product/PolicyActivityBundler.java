/*
 * Moves PolicyActivity's single policy argument in and out of Bundles, serialized with Parceler
 * under the key "policy". Builder produces an intent or bundle for starting the activity, and
 * Parser reads one back and copies the policy into the activity. saveState and restoreState carry
 * the same field across instance state.
 */
package ru.alsano.app.activity.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.ResoPolicy;

@SuppressWarnings({"all", "warnings"})
public class PolicyActivityBundler {
  public static final String TAG = "PolicyActivityBundler";

  private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

  public interface Keys {
    String POLICY = "policy";
  }

  public static Bundle saveState(PolicyActivity target, Bundle state) {
  if (state == null) {
    state = new Bundle();
  }
    // A null policy writes no key, so restoreState and Parser.into later leave the field unchanged
    // rather than setting it to null.
    if (target.policy != null) {
      parcelerSerializer.put("policy", target.policy, state);
    }
    return state;
  }

  public static void restoreState(PolicyActivity target, Bundle state) {
  if (state == null) {
    return;
  }
    if (state.containsKey("policy")) {
      target.policy = parcelerSerializer.get("policy", state);
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser whose isNull is true, so hasPolicy returns false and policy
    // returns null instead of throwing.
    if (intent == null)
      return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    private ResoPolicy policy;

    private Builder() {
      // prevent instantiation
    }

    public Builder policy(ResoPolicy policy) {
      this.policy = policy;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.policy != null) {
        parcelerSerializer.put("policy", this.policy, bundle);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, PolicyActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(Context context) {
      context.startActivity(intent(context));
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      // prevent instantiation
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasPolicy() {
      return !isNull() && bundle.containsKey("policy");
    }

    /**
     * Without the key, this returns whatever the serializer gives for a missing entry; into avoids
     * that case by checking hasPolicy first.
     */
    public ResoPolicy policy() {
      if (isNull())
        return null;
      return parcelerSerializer.get("policy", bundle);
    }

    public void into(PolicyActivity target) {
      if (hasPolicy()) {
        target.policy = policy();
      }
    }
  }
}
