/*
 * Immutable event carrying the GeoFilter that replaced the previous one; it exposes the filter
 * through a getter.
 */
package ru.alsano.app.event.location;

import ru.alsano.app.data.dto.GeoFilter;

public class GeoFilterChangedEvent {

    private final GeoFilter filter;

    public GeoFilterChangedEvent(GeoFilter filter) {
        this.filter = filter;
    }

    public GeoFilter getFilter() {
        return filter;
    }
}
