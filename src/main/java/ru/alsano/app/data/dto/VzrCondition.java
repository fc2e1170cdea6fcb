/*
 * Wraps one explanation string read from the SEXPLANATION key. Equality and hashing depend on that
 * text alone and are null-safe, so two instances with null explanations are equal and both hash to
 * 0.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

public class VzrCondition {

    @SerializedName("SEXPLANATION")
    String explanation;

    public String getExplanation() {
        return explanation;
    }

    @Override
    public int hashCode() {
        return explanation != null ? explanation.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VzrCondition that = (VzrCondition) o;

        return explanation != null ? explanation.equals(that.explanation) : that.explanation == null;

    }

}
