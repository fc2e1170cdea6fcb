/*
 * Holds the name and the comment of one document. Gson fills them from SNAME and SCOMMENT, and the
 * class can be parcelled so screens can pass it on.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Document an article asks for.
 */
@Parcel
public class ArticleDocument {
    @SerializedName("SNAME")
    String documentName;

    @SerializedName("SCOMMENT")
    String comments;

    public String getDocumentName() {
        return documentName;
    }

    public String getComments() {
        return comments;
    }
}
