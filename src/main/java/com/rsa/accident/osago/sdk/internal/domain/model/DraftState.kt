/*
 * Lists the lifecycle states of a draft as plain constants; no transitions are enforced here.
 */
package com.rsa.accident.osago.sdk.internal.domain.model

/**
 * Состояние черновика на устройстве. Every edit returns the draft to [EDIT]; [COMPLETE] is set
 * once the notice is sent for registration and then refuses further edits.
 */
enum class DraftState {
    EDIT,
    SENT,
    SIGNED,
    REJECTED,
    COMPLETE
}
