/*
 * Contract for dated records whose numeric id can be read and replaced.
 */
package ru.alsano.app.data.dto.med;

public interface Entry {
    String getDate();

    long getId();

    void setId(long id);
}
