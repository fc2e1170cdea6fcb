/*
 * Moves a visit id and a force-evaluation flag between a Bundle and DmsVisitFragment's fields.
 * Builder writes only the values that were set. Parser copies back only the keys that are present.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;

public class DmsVisitFragmentBundler {


  public static final String TAG ="DmsVisitFragmentBundler";

  public interface Keys {
    String VISIT_ID = "visit_id";
    String FORCE_EVALUATION = "force_evaluation";
  }

  public static Parser parse(Bundle bundle) {
    return new DmsVisitFragmentBundler.Parser(bundle);
  }

  public static DmsVisitFragmentBundler.Builder build() {
    return new DmsVisitFragmentBundler.Builder();
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle){
      this.bundle = bundle;
    }

    public boolean isNull(){
      return bundle == null;
    }

    public boolean hasVisitId(){
      return !isNull() && bundle.containsKey(Keys.VISIT_ID);
    }

    /**
     * Falls back to defaultValue when there is no bundle or no such key.
     */
    public long visitId(long defaultValue){
      if (isNull()) return defaultValue;
      return bundle.getLong(Keys.VISIT_ID, defaultValue);

    }

    public boolean hasForceEvaluation(){
      return !isNull() && bundle.containsKey(Keys.FORCE_EVALUATION);
    }

    public boolean forceEvaluation(boolean defaultValue){
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.FORCE_EVALUATION, defaultValue);
    }

    /**
     * Each field's current value serves as the default, and absent keys are skipped. For example,
     * a bundle built with only visitId(42) sets visitId to 42 and leaves forceEvaluation at false
     * on a new fragment.
     */
    public void into(DmsVisitFragment target){
      if(hasVisitId()){ target.visitId = visitId(target.visitId); }
      if(hasForceEvaluation()){ target.forceEvaluation = forceEvaluation(target.forceEvaluation); }
    }

  }

  public static class Builder {
    /**
     * Boxed types let an unset value stay null, so bundle() leaves its key out entirely.
     */
    private Long visitId;
    private Boolean forceEvaluation;

    private Builder(){
    }

    public DmsVisitFragmentBundler.Builder visitId(long visitId){
      this.visitId = visitId;
      return this;
    }

    public DmsVisitFragmentBundler.Builder forceEvaluation(boolean forceEvaluation){
      this.forceEvaluation = forceEvaluation;
      return this;
    }

    public Bundle bundle(){
      Bundle bundle = new Bundle();
      if(visitId != null){ bundle.putLong(Keys.VISIT_ID, visitId); }
      if(forceEvaluation != null){ bundle.putBoolean(Keys.FORCE_EVALUATION, forceEvaluation); }
      return bundle;
    }

    public DmsVisitFragment create() {
        DmsVisitFragment fragment = new DmsVisitFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

  }

  /**
   * Nothing beyond the arguments is saved or restored; saveState returns outState, or a new Bundle
   * when that is null.
   */
  public static void restoreState(DmsVisitFragment target, Bundle savedState) {
  }

  public static Bundle saveState(DmsVisitFragment target, Bundle outState) {
    Bundle state = outState;
    if(state == null) state = new Bundle();
    return state;
  }
}
