/*
 * Packs the arguments of a MedSwissLpuFragment into a Bundle and reads them back. Builder collects
 * an LPU, a schedule and an id and writes only the ones that were set, and create() attaches that
 * Bundle to a new fragment. Parser wraps a Bundle that may be null, and into() copies each value
 * it finds onto the fragment's fields. The LPU and schedule go through the shared Parceler
 * serializer; the id is stored as a plain long.
 */
package ru.alsano.app.ui.fragment.medswiss;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.medswiss.MedSwissLpu;
import ru.alsano.app.data.dto.medswiss.MedSwissSchedule;

public class MedSwissLpuFragmentBundler {
	public static final String TAG = "MedSwissLpuFragmentBundler";

	/**
	 * Shared by Builder.bundle() and Parser, so a value written under a key is read back with the
	 * same serializer.
	 */
	private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

	public interface Keys {
		String LPU = "lpu";
		String SCHEDULE = "schedule";
		String ID_LPU = "id_lpu";
	}

	/**
	 * Stores no fragment state; returns the given bundle, or a new empty one when it is null.
	 */
	public static Bundle saveState(MedSwissLpuFragment fragment, Bundle bundle) {
		if(bundle == null) bundle = new Bundle();

		return bundle;
	}

	public static void restoreState(MedSwissLpuFragment fragment, Bundle state) {
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static class Builder {
		private MedSwissLpu lpu;
		private MedSwissSchedule schedule;
		/**
		 * Boxed so that null means never set, and bundle() then omits the key; e.g.
		 * build().idLpu(5).bundle() holds only "id_lpu" = 5.
		 */
		private Long idLpu;

		private Builder() {
		}

		public Builder lpu(MedSwissLpu val) {
			lpu = val;
			return this;
		}

		public Builder schedule(MedSwissSchedule val) {
			schedule = val;
			return this;
		}

		public Builder idLpu(long val) {
			idLpu = val;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle_ = new Bundle();
			if (lpu != null) {
				parcelerSerializer.put(Keys.LPU, lpu, bundle_);
			}
			if (schedule != null) {
				parcelerSerializer.put(Keys.SCHEDULE, schedule, bundle_);
			}
			if (idLpu != null) {
				bundle_.putLong(Keys.ID_LPU, idLpu);
			}
			return bundle_;
		}

		public MedSwissLpuFragment create() {
			MedSwissLpuFragment fragment = new MedSwissLpuFragment();
			fragment.setArguments(bundle());
			return fragment;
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

		public boolean hasLpu() {
			if(isNull()) return false;
			return bundle.containsKey(Keys.LPU);
		}

		public MedSwissLpu lpu() {
			if(isNull()) return null;
			return parcelerSerializer.get(Keys.LPU, bundle);
		}

		public boolean hasSchedule() {
			if(isNull()) return false;
			return bundle.containsKey(Keys.SCHEDULE);
		}

		public MedSwissSchedule schedule() {
			if(isNull()) return null;
			return parcelerSerializer.get(Keys.SCHEDULE, bundle);
		}

		public boolean hasIdLpu() {
			if(isNull()) return false;
			return bundle.containsKey(Keys.ID_LPU);
		}

		/**
		 * Returns val when the bundle is null or has no "id_lpu" entry.
		 */
		public long idLpu(long val) {
			if(isNull()) return val;
			return bundle.getLong(Keys.ID_LPU, val);
		}

		/**
		 * Overwrites only the fields whose keys are present, so the others keep their current
		 * values; idLpu passes the fragment's own value as the fallback.
		 */
		public void into(MedSwissLpuFragment fragment) {
			if(hasLpu()) {
				fragment.lpu = lpu();
			}
			if(hasSchedule()) {
				fragment.schedule = schedule();
			}
			if(hasIdLpu()) {
				fragment.idLpu = idLpu(fragment.idLpu);
			}
		}
	}
}
