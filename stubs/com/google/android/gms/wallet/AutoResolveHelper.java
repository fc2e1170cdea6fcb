// Stand-in for play-services-wallet (Google Pay; not served by any registry): delivers a payment task's outcome to onActivityResult.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

/**
 * When the task completes, the activity gets onActivityResult(requestCode, ...) with RESULT_OK and the
 * payment data, RESULT_CANCELED for a cancelled task, or RESULT_ERROR and the failure's Status.
 */
public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(activity, completed -> {
            Intent data = new Intent();
            int resultCode;
            if (completed.isCanceled()) {
                resultCode = Activity.RESULT_CANCELED;
            } else if (completed.isSuccessful()) {
                resultCode = Activity.RESULT_OK;
                data.putExtra(PaymentData.EXTRA_PAYMENT_DATA, completed.getResult().toJson());
            } else {
                // A resolvable failure also ends here, where the SDK would first show its
                // resolution screen and report that outcome.
                resultCode = RESULT_ERROR;
                Exception e = completed.getException();
                Status status = e instanceof ApiException ? ((ApiException) e).getStatus()
                        : new Status(CommonStatusCodes.INTERNAL_ERROR, e != null ? e.getMessage() : null);
                data.putExtra(EXTRA_STATUS, status);
            }
            PendingIntent result = activity.createPendingResult(requestCode, data,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            try {
                result.send(resultCode);
            } catch (PendingIntent.CanceledException ignored) {
                // The activity is gone; nobody is left to receive the result.
            }
        });
    }

    /** The Status of a failed payment in a RESULT_ERROR Intent, or null when it holds none. */
    public static Status getStatusFromIntent(Intent data) {
        return data != null ? data.getParcelableExtra(EXTRA_STATUS) : null;
    }
}
