/*
 * Two Kotlin suspend-style Boolean queries, delivered through a Continuation: availability and
 * enablement.
 */
package app.payments;

import kotlin.coroutines.Continuation;

public interface SyncRepository {
    Object isAvailable(Continuation<? super Boolean> continuation);

    Object isEnabled(Continuation<? super Boolean> continuation);
}
