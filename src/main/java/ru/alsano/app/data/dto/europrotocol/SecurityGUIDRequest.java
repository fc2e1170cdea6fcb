/*
 * Request body that Gson serializes as OS, defaulting to 0, and MPGUID, read from settings at
 * construction.
 */
package ru.alsano.app.data.dto.europrotocol;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import ru.alsano.app.core.App;

@Parcel
public class SecurityGUIDRequest {
    @SerializedName("OS")
    int os = 0;
    @SerializedName("MPGUID")
    String mpGuid = App.getSettings().getAppSecurityGUID();
}
