/*
 * Reports whether fingerprint login can be offered: true only when sensor hardware is present, the
 * lock screen is secure, and at least one fingerprint is enrolled.
 */
package com.lanrovio.pinlibrary.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public final class FingerprintUtils {

    private FingerprintUtils() {
    }

    public static boolean checkSensorState(Context context) {
        try {
            FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
            if (fingerprintManager.isHardwareDetected()) {
                KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                if (!keyguardManager.isKeyguardSecure()) {
                    return false;
                } else {
                    return FingerprintManagerCompat.from(context).hasEnrolledFingerprints();
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
}
