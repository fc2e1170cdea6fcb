// Stand-in for play-services-wallet (Google Pay; not served by any registry): the environment constant.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;

    private WalletConstants() {
    }
}
