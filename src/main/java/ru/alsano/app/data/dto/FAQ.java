/*
 * Gson fills every field from the FAQ response, and nothing here changes them afterwards. Note
 * that the product id is an int, while the entry id is a long.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Question and answer, grouped by product in the FAQ list.
 */
public class FAQ {
    @SerializedName("ID")
    long id;

    @SerializedName("SQUESTION")
    String question;

    @SerializedName("SANSWER")
    String answer;

    @SerializedName("IDPRODUCT")
    int productId;

    @SerializedName("SPRODUCTNAME")
    String productName;

    public long getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }
}
