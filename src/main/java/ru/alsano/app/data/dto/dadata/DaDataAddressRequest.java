/*
 * Request body holding the text to look up as an address, sent under the lowercase key query.
 */
package ru.alsano.app.data.dto.dadata;

import com.google.gson.annotations.SerializedName;

public class DaDataAddressRequest {
    @SerializedName("query")
    String query;

    public DaDataAddressRequest(String query) {
        this.query = query;
    }
}
