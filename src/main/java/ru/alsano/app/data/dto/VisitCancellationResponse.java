/*
 * Maps the IDVISIT key of a visit cancellation response to visitId; if the key is absent, the id
 * stays 0.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Ответ отмена визита
 */
public class VisitCancellationResponse {
    /**
     * идентификатор визита
     */
    @SerializedName("IDVISIT")
    long visitId;

    public long getVisitId() {
        return visitId;
    }

    public void setVisitId(long visitId) {
        this.visitId = visitId;
    }
}
