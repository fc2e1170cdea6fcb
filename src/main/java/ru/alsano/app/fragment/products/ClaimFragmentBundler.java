/*
 * Builds and reads the arguments of ClaimFragment. Builder stores the full claim details and/or
 * the short claim in a Bundle through Parceler, under the keys listed in Keys, and create()
 * returns a fragment carrying that Bundle. Parser reads the same keys back, and into() writes each
 * value present into the fragment's package-private fields, leaving a field untouched when its key
 * is missing. The state save and restore hooks carry nothing.
 */
package ru.alsano.app.fragment.products;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.Claim;
import ru.alsano.app.data.dto.ClaimDetails;

public class ClaimFragmentBundler {
	public static final String TAG = "ClaimFragmentBundler";

	public static Builder build() {
		return new Builder();
	}

	@NonNull
	public static Parser parse(@Nullable final Bundle bundle) {
		return new Parser(bundle);
	}

	public static Bundle saveState(final ClaimFragment object, final Bundle state) {
		// Returns the given state, or a new empty Bundle when it is null, without adding anything.
		final Bundle bundle = state == null ? new Bundle() : state;
		return bundle;
	}

	public static void restoreState(final ClaimFragment object, @Nullable final Bundle state) {
	}

	private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

	public static class Builder {
		private ClaimDetails claimRefFull;

		private Claim claimRef;

		private Builder() {
		}

		@NonNull
		public Builder claimRefFull(@NonNull final ClaimDetails claimRefFull) {
			this.claimRefFull = claimRefFull;
			return this;
		}

		@NonNull
		public Builder claimRef(@NonNull final Claim claimRef) {
			this.claimRef = claimRef;
			return this;
		}

		@NonNull
		public Bundle bundle() {
			final Bundle bundle = new Bundle();
			// A value left unset or null is skipped, so its key is absent and the matching hasX
			// check returns false.
			if (claimRefFull != null) {
				parcelerSerializer.put("claim_ref_full", claimRefFull, bundle);
			}

			if (claimRef != null) {
				parcelerSerializer.put("claim_ref", claimRef, bundle);
			}

			return bundle;
		}

		public ClaimFragment create() {
			final ClaimFragment fragment = new ClaimFragment();
			fragment.setArguments(bundle());
			return fragment;
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(final Bundle bundle) {
			this.bundle = bundle;
		}

		/**
		 * A null bundle makes every getter return null and every hasX return false.
		 */
		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasClaimRefFull() {
			return !isNull() && bundle.containsKey("claim_ref_full");
		}

		@Nullable
		public ClaimDetails claimRefFull() {
			return isNull() ? null : (ClaimDetails) parcelerSerializer.get("claim_ref_full", bundle);
		}

		public boolean hasClaimRef() {
			return !isNull() && bundle.containsKey("claim_ref");
		}

		@Nullable
		public Claim claimRef() {
			return isNull() ? null : (Claim) parcelerSerializer.get("claim_ref", bundle);
		}

		/**
		 * Checking the key first keeps a value the fragment already holds when the argument is
		 * absent.
		 */
		public void into(final ClaimFragment object) {
			if (hasClaimRefFull()) {
				object.claimRefFull = claimRefFull();
			}

			if (hasClaimRef()) {
				object.claimRef = claimRef();
			}
		}
	}

	public interface Keys {
		String CLAIM_REF_FULL = "claim_ref_full";
		String CLAIM_REF = "claim_ref";
	}
}
