/*
 * Holds one server notification, filled by Gson from uppercase JSON keys, with links to a policy,
 * product, visit and other related records by id. Two notifications are equal exactly when their
 * ids are equal, and hashCode uses only the id. Read state combines the server's flag with a local
 * flag kept in the app's system settings under the key "ResoNotification" and the id as text;
 * markRead sets both.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import ru.alsano.app.core.App;

public class ResoNotification {
    @SerializedName("SBUTTONTEXT")
    String actionText;
    @SerializedName("DDATE")
    String date;
    @SerializedName("IDRMNOTIFY")
    long id;
    @SerializedName("STEXT")
    String message;
    @SerializedName("IDPOLICY")
    long policyId;
    @SerializedName("IDPRODUCT")
    long productId;
    @SerializedName("LREAD")
    boolean read;
    @SerializedName("IDSTOA")
    long stoaId;
    @SerializedName("IDRMNOTIFYTYPE")
    int type;
    @SerializedName("FKIDRMNOTIFYTYPE")
    String typeName;
    @SerializedName("SSITE")
    String url;
    @SerializedName("IDRMUSER")
    long userId;
    @SerializedName("IDMEDPARTNER")
    long idMedPartner;
    @SerializedName("IDOBJECT")
    long idObject;
    @SerializedName("IDVISIT")
    long visitId;

    public long getIdObject() {
        return idObject;
    }

    public void setIdObject(long idObject) {
        this.idObject = idObject;
    }

    public long getIdMedPartner() {
        return idMedPartner;
    }

    public void setIdMedPartner(long idMedPartner) {
        this.idMedPartner = idMedPartner;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public long getPolicyId() {
        return policyId;
    }

    public void setPolicyId(long policyId) {
        this.policyId = policyId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getStoaId() {
        return stoaId;
    }

    public void setStoaId(long stoaId) {
        this.stoaId = stoaId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getVisitId() {
        return visitId;
    }

    public void setVisitId(long visitId) {
        this.visitId = visitId;
    }

    /**
     * Folds the 64-bit id into an int by XOR of its two halves, the same result as Long.hashCode;
     * id 5 gives 5, matching equals, which also uses id alone.
     */
    @Override public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }


    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so an instance of a subclass never equals a plain
        // ResoNotification.
        if (o == null || getClass() != o.getClass()) return false;

        ResoNotification that = (ResoNotification) o;

        return id == that.id;

    }

    /**
     * Ids of zero or less always count as unread; otherwise either the server flag or the locally
     * stored flag is enough to count as read.
     */
    public boolean wasRead() {
        return id > 0 && (read || App.getSettings().getSystemSettings().getObjectReadFlag("ResoNotification", "" + id));
    }

    /**
     * Does nothing for ids of zero or less; otherwise it sets the in-memory flag and stores the
     * local one, so wasRead stays true for any later copy with the same id.
     */
    public void markRead() {
        if (id > 0) {
            this.read = true;
            App.getSettings().getSystemSettings().setObjectReadFlag("ResoNotification", "" + id, true);
        }
    }

}
