/*
 * Gson fills id and name from the reply. visitId and url are transient, so Gson neither reads nor
 * writes them, and they stay 0 and null until the setters run.
 */
package ru.alsano.app.data.dto.med;

import com.google.gson.annotations.SerializedName;

/**
 * File attached to a guarantee letter; equality rests on id alone.
 */
public class GetGLetterFileResult {
    @SerializedName("ID")
    long id;

    @SerializedName("SNAME")
    String name;

    /**
     * Not sent by the server: the presenter sets the visit the list was loaded for.
     */
    transient long visitId;

    /**
     * Not sent by the server: built from id and visitId.
     */
    transient String url;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getVisitId() {
        return visitId;
    }

    public void setVisitId(long visitId) {
        this.visitId = visitId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones, so equal ids always give equal hashes; e.g. id
        // 0x100000002 gives 2 ^ 1 = 3.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means a subclass instance never equals a base instance.
        if (o == null || getClass() != o.getClass()) return false;

        GetGLetterFileResult that = (GetGLetterFileResult) o;

        return id == that.id;
    }
}
