/*
 * Carries the insured-person record into DmsRequestForTouristPolicyFragment's arguments. Builder
 * writes it under the "insured" key with the Parceler serializer. Parser reads it back and copies
 * it into the fragment's insured field.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.LpuInsured;

public class DmsRequestForTouristPolicyFragmentBundler {
 /**
  * Builder and Parser share this instance, so the record is written and read by the same
  * serializer.
  */
 private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();


  public static final String TAG ="DmsRequestForTouristPolicyFragmentBundler";

  public interface Keys {
    String INSURED = "insured";
  }

  public static Parser parse(Bundle bundle) {
    return new DmsRequestForTouristPolicyFragmentBundler.Parser(bundle);
  }

  public static DmsRequestForTouristPolicyFragmentBundler.Builder build() {
    return new DmsRequestForTouristPolicyFragmentBundler.Builder();
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle){
      this.bundle = bundle;
    }

    public boolean isNull(){
      return bundle == null;
    }

    public boolean hasInsured(){
      return !isNull() && bundle.containsKey(Keys.INSURED);
    }

    public LpuInsured insured(){
      if (isNull()) return null;
      return (LpuInsured) parcelerSerializer.get(Keys.INSURED, bundle);
    }

    /**
     * Assigns only when the key exists, so a bundle without it leaves target.insured unchanged,
     * which is null on a new fragment.
     */
    public void into(DmsRequestForTouristPolicyFragment target){
      if(hasInsured()){ target.insured = insured(); }
    }

  }

  public static class Builder {
    private LpuInsured insured;

    private Builder(){
    }

    public DmsRequestForTouristPolicyFragmentBundler.Builder insured(LpuInsured insured){
      this.insured = insured;
      return this;
    }

    public Bundle bundle(){
      Bundle bundle = new Bundle();
      // A null insured writes no key, and hasInsured is then false on the reading side.
      if(insured != null){ parcelerSerializer.put(Keys.INSURED, insured, bundle); }
      return bundle;
    }

    public DmsRequestForTouristPolicyFragment create() {
        DmsRequestForTouristPolicyFragment fragment = new DmsRequestForTouristPolicyFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

  }

  /**
   * No state is kept beyond the arguments: restoreState does nothing, and saveState returns
   * outState, or a new empty Bundle when that is null.
   */
  public static void restoreState(DmsRequestForTouristPolicyFragment target, Bundle savedState) {
  }

  public static Bundle saveState(DmsRequestForTouristPolicyFragment target, Bundle outState) {
    Bundle state = outState;
    if(state == null) state = new Bundle();
    return state;
  }
}
