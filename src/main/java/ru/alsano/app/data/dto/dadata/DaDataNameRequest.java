/*
 * Builds a name-suggestion query that carries the text, a one-element parts list naming which name
 * part to match, and a gender string, which Gson sends as query, parts and gender. The three
 * factories differ only in the part they set: SURNAME, NAME or PATRONYMIC.
 */
package ru.alsano.app.data.dto.dadata;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class DaDataNameRequest {
    @SerializedName("query")
    String query;
    @SerializedName("parts")
    List<String> parts;
    @SerializedName("gender")
    String gender;

    /**
     * Запрос для фамилий
     */
    public static DaDataNameRequest requestSurName(String surname, int gender) {
        DaDataNameRequest request = new DaDataNameRequest();
        request.query = surname;
        // singletonList is immutable, so replace the parts through setParts instead of adding to
        // this list.
        request.parts = Collections.singletonList("SURNAME");
        // Gender 0 maps to MALE and 1 maps to FEMALE. Any other number, such as -1 or 2, becomes
        // UNKNOWN.
        switch (gender) {
            case 0: {
                request.gender = "MALE";
                break;
            }
            case 1: {
                request.gender = "FEMALE";
                break;
            }
            default: request.gender = "UNKNOWN";
        }
        return request;
    }

    /**
     * Запрос для имен
     */
    public static DaDataNameRequest requestName(String name, int gender) {
        DaDataNameRequest request = new DaDataNameRequest();
        request.query = name;
        // Uses the same gender mapping as the surname factory, with NAME as the only part.
        request.parts = Collections.singletonList("NAME");
        switch (gender) {
            case 0: {
                request.gender = "MALE";
                break;
            }
            case 1: {
                request.gender = "FEMALE";
                break;
            }
            default: request.gender = "UNKNOWN";
        }
        return request;
    }

    /**
     * Запрос для отчеств
     */
    public static DaDataNameRequest requestPatronymic(String patronymic, int gender) {
        DaDataNameRequest request = new DaDataNameRequest();
        request.query = patronymic;
        // The only part is PATRONYMIC, and gender maps as in the other factories.
        request.parts = Collections.singletonList("PATRONYMIC");
        switch (gender) {
            case 0: {
                request.gender = "MALE";
                break;
            }
            case 1: {
                request.gender = "FEMALE";
                break;
            }
            default: request.gender = "UNKNOWN";
        };
        return request;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public List<String> getParts() {
        return parts;
    }

    public void setParts(List<String> parts) {
        this.parts = parts;
    }
}
