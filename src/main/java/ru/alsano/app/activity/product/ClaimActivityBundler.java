/*
 * Moves the three launch arguments of ClaimActivity into and out of an Android Bundle under fixed
 * string keys: a ClaimDetails, a Claim reference and a new-claim flag. Builder collects values and
 * writes only the non-null ones, either into a bare Bundle or into an explicit Intent for
 * ClaimActivity. Parser reads them back from a Bundle or from an Intent's extras and copies the
 * ones present onto the activity's fields. Object values pass through one shared
 * ParcelerSerializer, while the flag is stored as a plain boolean. saveState and restoreState
 * handle a null bundle and copy no fields.
 */
package ru.alsano.app.activity.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.Claim;
import ru.alsano.app.data.dto.ClaimDetails;

public class ClaimActivityBundler {

    public static final String TAG = "ClaimActivityBundler";

    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    /**
     * Builder writes under these keys and Parser reads under them, so renaming one moves both;
     * extras written under an old name would then no longer be found.
     */
    public interface Keys {
        String CLAIM = "claim";
        String CLAIM_REF = "claim_ref";
        String NEW_CLAIM = "new_claim";
    }

    public static Bundle saveState(ClaimActivity target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(ClaimActivity target, Bundle savedState) {
        if (savedState == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over a null bundle, so every has* check returns false and
        // the getters return null or the given default instead of throwing.
        if (intent == null) return new Parser(null);
        else return parse(intent.getExtras());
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
         * The key exists only when the Builder held a non-null claim, so false here means the
         * caller never set one.
         */
        public boolean hasClaim() {
            return !isNull() && bundle.containsKey(Keys.CLAIM);
        }

        public ClaimDetails claim() {
            if (isNull()) return null;
            return (ClaimDetails) parcelerSerializer.get(Keys.CLAIM, bundle);
        }

        public boolean hasClaimRef() {
            return !isNull() && bundle.containsKey(Keys.CLAIM_REF);
        }

        public Claim claimRef() {
            if (isNull()) return null;
            return (Claim) parcelerSerializer.get(Keys.CLAIM_REF, bundle);
        }

        public boolean hasNewClaim() {
            return !isNull() && bundle.containsKey(Keys.NEW_CLAIM);
        }

        /**
         * def is returned both when there is no bundle and when the key is absent; for example,
         * newClaim(false) on extras without "new_claim" gives false.
         */
        public boolean newClaim(boolean def) {
            if (isNull()) return def;
            return bundle.getBoolean(Keys.NEW_CLAIM, def);
        }

        /**
         * Only keys that are present are copied, so fields the extras do not mention keep the
         * values the activity already had; the flag uses its current field value as the default.
         */
        public void into(ClaimActivity target) {
            if (hasClaim()) {
                target.claim = claim();
            }
            if (hasClaimRef()) {
                target.claimRef = claimRef();
            }
            if (hasNewClaim()) {
                target.newClaim = newClaim(target.newClaim);
            }
        }
    }

    public static class Builder {

        private ClaimDetails claim;
        private Claim claimRef;
        /**
         * Boxed so that null can mean "never set": if newClaim(...) is not called, the key is left
         * out of the bundle instead of being stored as false.
         */
        private Boolean newClaim;

        private Builder() {

        }

        public Builder claim(ClaimDetails value) {
            this.claim = value;
            return this;
        }

        public Builder claimRef(Claim value) {
            this.claimRef = value;
            return this;
        }

        public Builder newClaim(boolean value) {
            this.newClaim = value;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call and skips null values; for example, claimRef(x) alone
         * yields a bundle holding only the "claim_ref" key.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (claim != null) parcelerSerializer.put(Keys.CLAIM, claim, bundle);
            if (claimRef != null) parcelerSerializer.put(Keys.CLAIM_REF, claimRef, bundle);
            if (newClaim != null) bundle.putBoolean(Keys.NEW_CLAIM, newClaim);
            return bundle;
        }

        /**
         * The extras go into an explicit intent for ClaimActivity; start() just passes this intent
         * to startActivity on the given context.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, ClaimActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }
}
