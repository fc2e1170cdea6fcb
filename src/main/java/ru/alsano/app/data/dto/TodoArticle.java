/*
 * Gson fills a product's article and its document list, and Parceler carries them between screens.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * "What to do" article of a product, with the documents it lists.
 */
@Parcel
public class TodoArticle {
    @SerializedName("ID")
    long id;

    @SerializedName("IDPROD")
    long productId;

    @SerializedName("STITLE")
    String title;

    @SerializedName("SCONTENT")
    String content;

    /**
     * The initializer leaves an empty list when CDOCUMENTS is absent. A parcel written with a null
     * list still restores null.
     */
    @SerializedName("CDOCUMENTS")
    List<ArticleDocument> documents = new ArrayList<>();

    public long getId() {
        return id;
    }

    public long getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<ArticleDocument> getDocuments() {
        return documents;
    }
}
