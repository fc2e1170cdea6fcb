/*
 * Four event types for the geolocation flow. A start signal carries no data; the others carry an
 * error text, a Location update or a list of Address results. Their fields are final and set once
 * in the constructor.
 */
package ru.alsano.app.event.location;

import android.location.Address;
import android.location.Location;

import java.util.List;

public class EventGeoLocation {

    public static class EventStartGeoLocation {
    }

    public static class EventErrorGeoLocation {

        public final String error;

        public EventErrorGeoLocation(String error) {
            this.error = error;
        }
    }

    public static class EventLocationUpdate {

        public final Location location;

        public EventLocationUpdate(Location location) {
            this.location = location;
        }
    }

    public static class EventAddressUpdate {

        /**
         * The list is stored as given and may hold several candidate addresses for one location.
         */
        public final List<Address> addresses;

        public EventAddressUpdate(List<Address> addresses) {
            this.addresses = addresses;
        }
    }
}
