/*
 * Describes one evacuation type parsed by Gson, with an id, a name and svg text; equality and hash
 * use id only, the hash being its low 32 bits.
 */
package ru.alsano.app.data.dto.evacuation;

import com.google.gson.annotations.SerializedName;

public class EvacType {

    @SerializedName("ID")
    long id;

    @SerializedName("SNAME")
    String name;

    @SerializedName("SSVG")
    String svg;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSvg() {
        return svg;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof EvacType) && (id == ((EvacType)other).id);
    }

    @Override
    public int hashCode() {
        return (int)id;
    }

}
