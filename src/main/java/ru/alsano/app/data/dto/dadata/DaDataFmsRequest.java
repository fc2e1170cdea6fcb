/*
 * Request body whose single field Gson writes under the key query.
 */
package ru.alsano.app.data.dto.dadata;

import com.google.gson.annotations.SerializedName;

public class DaDataFmsRequest {
    @SerializedName("query")
    String query;

    public DaDataFmsRequest(String query) {
        this.query = query;
    }
}
