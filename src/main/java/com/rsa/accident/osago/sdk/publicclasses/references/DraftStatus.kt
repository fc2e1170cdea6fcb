/*
 * Enumerates draft states from saving and signing through registration, plus error, timeout,
 * rejection and not-found outcomes; reordering entries changes their ordinal values.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

/**
 * Статус черновика извещения на стороне ЕПГУ.
 */
enum class DraftStatus {
    DRAFT_SAVED,
    WAITING_FOR_MY_SIGN,
    WAITING_FOR_OTHER_SIGN,
    SIGNED,
    WAITING,
    SENT_TO_REGISTRATE,
    REGISTERED,
    SENDING_SERVER_ERROR,
    TIMEOUT,
    REJECTED,
    REJECTED_AGAIN,
    PARTY_DRAFT_REJECTED,
    MY_DRAFT_REJECTED,
    DRAFT_NOT_FOUND,
    MY_DRAFT_NOT_FOUND,
    DRAFT_NOT_CONFIGURED,
    NO_INVITE_CODE
}
