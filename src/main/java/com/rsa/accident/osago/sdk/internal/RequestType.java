/*
 * Names each SDK request kind and the method name string it carries, read through getMethodName.
 */
package com.rsa.accident.osago.sdk.internal;

public enum RequestType {

    /**
     * Method names follow neither the constant names nor one casing: some start lower case,
     * RSA_SET_OWNER gives SetOwner and READ_POLICY gives ReadQRPolicy, so code needing the string
     * must call getMethodName rather than name().
     */
    INIT_SDK("InitSDK"),
    FINALIZE_SDK("FinalizeSDK"),
    CHECKED_PHOTO("checkedPhoto"),
    FREE_PHOTO("freePhoto"),
    REMOVE_PHOTO("removePhoto"),
    SET_POLICY_INFO("SetPolicyInfo"),
    SET_DRIVER_INFO("SetDriverInfo"),
    INIT_LINK_QR("InitLinkQR"),
    ACCEPT_LINK_QR("AcceptLinkQR"),
    SET_ACCIDENT_COORDS("SetAccidentCoords"),
    SET_ACCIDENT_TIME("SetAccidentTime"),
    SET_ACCIDENT_FIRST_HIT("SetAccidentFirstHit"),
    SET_ACCIDENT_CIRCUMSTANCES("SetAccidentCircumstances"),
    SET_ACCIDENT_DAMAGED_PARTS("SetAccidentDamagedParts"),
    SET_ACCIDENT_WITNESS_INFO("SetAccidentWitnessInfo"),
    CREATE_DRAFT("CreateDraft"),
    ACCEPT_DRAFT("AcceptDraft"),
    DECLINE_DRAFT("DeclineDraft"),
    SEND_NOTICE("SendNotice"),
    RSA_SET_OWNER("SetOwner"),
    GET_DRAFT_STATUS("GetDraftStatus"),
    GET_PHOTO("GetPhoto"),
    READ_POLICY("ReadQRPolicy"),
    GET_PDF("GetPDF"),
    SET_ADDITIONAL_DATA("SetAdditionalData"),
    GET_CURRENT_DRAFT_CONTENT("GetCurrentDraftContent"),
    GET_DRAFT_CONTENT("GetDraftContent"),
    CHECK_SERVICES("CheckServices"),
    USE_ACCIDENT_SCHEME_PHOTO("useAccidentSchemePhoto");

    /**
     * Set once by the constructor, so each constant's string is fixed.
     */
    private final String methodName;

    public final String getMethodName() {
        return methodName;
    }

    RequestType(String methodName) {
        this.methodName = methodName;
    }
}
