/*
 * Moves CheckupStationFragment's id, station, date and time fields to and from Bundles.
 * restoreState and saveState handle saved instance state, Parser copies arguments into a fragment,
 * and Builder produces an arguments Bundle or a fragment already carrying it. id is stored as a
 * plain long; the other three go through ParcelerSerializer and are written only when non-null, so
 * on reading, an absent key leaves the field unchanged.
 */
package ru.alsano.app.fragment.checkup;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.data.dto.CarCheckupStationDateTime;

@SuppressWarnings("unchecked")
public class CheckupStationFragmentBundler {

  private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

  public static final String TAG = "CheckupStationFragmentBundler";

  public static void restoreState(CheckupStationFragment target, Bundle state) {
    if (state == null) return;
    // When the key is missing, the current id is used as the default and stays as it was.
    target.id = state.getLong(Keys.ID, target.id);
    // The literal keys match the Keys constants, so Parser can read what saveState wrote.
    if (state.containsKey("station")) {
      target.station = (CarCheckupStation) parcelerSerializer.get("station", state);
    }
    if (state.containsKey("date")) {
      target.date = (String) parcelerSerializer.get("date", state);
    }
    if (state.containsKey("time")) {
      target.time = (CarCheckupStationDateTime) parcelerSerializer.get("time", state);
    }
  }

  public static Bundle saveState(CheckupStationFragment target,
      Bundle state) {
    // A null bundle is replaced with a new one, which is returned to the caller.
    if (state == null) {
      state = new Bundle();
    }
    state.putLong(Keys.ID, target.id);
    if (target.station != null) parcelerSerializer.put("station", target.station, state);
    if (target.date != null) parcelerSerializer.put("date", target.date, state);
    if (target.time != null) parcelerSerializer.put("time", target.time, state);
    return state;
  }

  public interface Keys {
    String ID = "id";

    String STATION = "station";

    String DATE = "date";

    String TIME = "time";
  }

  public static class Parser {
    /**
     * May be null; every getter then returns its default or null.
     */
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasId() {
      return !isNull() && bundle.containsKey(Keys.ID);
    }

    public long id(long defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getLong(Keys.ID, defaultValue);
    }

    public boolean hasStation() {
      return !isNull() && bundle.containsKey(Keys.STATION);
    }

    public CarCheckupStation station() {
      if (isNull()){
        return null;
      }
      return (CarCheckupStation) parcelerSerializer.get(Keys.STATION, bundle);
    }

    public boolean hasDate() {
      return !isNull() && bundle.containsKey(Keys.DATE);
    }

    public String date() {
      if (isNull()){
        return null;
      }
      return (String) parcelerSerializer.get(Keys.DATE, bundle);
    }

    public boolean hasTime() {
      return !isNull() && bundle.containsKey(Keys.TIME);
    }

    public CarCheckupStationDateTime time() {
      if (isNull()){
        return null;
      }
      return (CarCheckupStationDateTime) parcelerSerializer.get(Keys.TIME, bundle);
    }

    /**
     * Only fields whose keys are present are overwritten; the rest keep their current values.
     */
    public void into(CheckupStationFragment target) {
      if (hasId()) target.id = id(target.id);
      if (hasStation()) target.station = station();
      if (hasDate()) target.date = date();
      if (hasTime()) target.time = time();
    }
  }

  public static class Builder {

    /**
     * Boxed so an unset id is left out of the bundle: build().station(s).bundle() has no "id" key,
     * and Parser.into then leaves target.id untouched.
     */
    private Long id;

    private CarCheckupStation station;

    private String date;

    private CarCheckupStationDateTime time;

    private Builder() {}

    public Builder id(long id) {
      this.id = id;
      return this;
    }

    public Builder station(CarCheckupStation station) {
      this.station = station;
      return this;
    }

    public Builder date(String date) {
      this.date = date;
      return this;
    }

    public Builder time(CarCheckupStationDateTime time) {
      this.time = time;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (id != null) {
        bundle.putLong(Keys.ID, id);
      }
      if (station != null) {
        parcelerSerializer.put(Keys.STATION, station, bundle);
      }
      if (date != null) {
        parcelerSerializer.put(Keys.DATE, date, bundle);
      }
      if (time != null) {
        parcelerSerializer.put(Keys.TIME, time, bundle);
      }
      return bundle;
    }

    public CheckupStationFragment create() {
      CheckupStationFragment fragment = new CheckupStationFragment();
      // The fragment gets its values from these arguments when it injects them in onViewCreated.
      fragment.setArguments(bundle());
    return fragment;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }
}
