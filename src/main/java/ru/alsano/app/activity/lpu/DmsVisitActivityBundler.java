/*
 * Passes a visit id and a force-evaluation flag to DmsVisitActivity through intent extras. Builder
 * keeps each value boxed so an unset one is left out of the bundle entirely; Parser checks each
 * key and copies present ones onto the activity's fields, falling back to the field's current
 * value. saveState and restoreState only handle a null bundle and store nothing.
 */
package ru.alsano.app.activity.lpu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class DmsVisitActivityBundler {
  public static final String TAG = "DmsVisitActivityBundler";

  public interface Keys {
    String VISIT_ID = "visit_id";

    String FORCE_EVALUATION = "force_evaluation";
  }

  public static Bundle saveState(DmsVisitActivity object, Bundle inState) {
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

  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static void restoreState(DmsVisitActivity object, Bundle inState) {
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

    public boolean hasVisitId() {
      return !isNull() && bundle.containsKey(Keys.VISIT_ID);
    }

    /**
     * Bundle.getLong returns defaultValue when the key is missing, so a Parser over a bundle
     * without visit_id yields the caller's default, e.g. visitId(-1) gives -1.
     */
    public long visitId(long defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getLong(Keys.VISIT_ID, defaultValue);
    }

    public boolean hasForceEvaluation() {
      return !isNull() && bundle.containsKey(Keys.FORCE_EVALUATION);
    }

    public boolean forceEvaluation(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.FORCE_EVALUATION, defaultValue);
    }

    public void into(DmsVisitActivity object) {
      if (hasVisitId()) {
        // Passing the current field as the default means a value stored under this key with
        // another type leaves the field unchanged.
        object.visitId = visitId(object.visitId);
      }
      if (hasForceEvaluation()) {
        object.forceEvaluation = forceEvaluation(object.forceEvaluation);
      }
    }
  }

  public static class Builder {
    /**
     * Boxed types mark unset values: null means the key is not written, unlike a primitive that
     * would always write false or 0.
     */
    private Boolean forceEvaluation;

    private Long visitId;

    private Builder() {
    }

    public Builder visitId(long visitId) {
      this.visitId = visitId;
      return this;
    }

    public Builder forceEvaluation(boolean forceEvaluation) {
      this.forceEvaluation = forceEvaluation;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (visitId != null) {
        bundle.putLong(Keys.VISIT_ID, visitId);
      }
      // Example: build().visitId(42).bundle() holds only visit_id=42, so into later leaves
      // forceEvaluation at its prior value.
      if(forceEvaluation != null) {
        bundle.putBoolean(Keys.FORCE_EVALUATION, forceEvaluation);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, DmsVisitActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(Context context) {
      context.startActivity(intent(context));
    }
  }
}
