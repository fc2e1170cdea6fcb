/*
 * Declares two event classes without fields, whose type alone is the signal.
 */
package ru.alsano.app.event.data;

public class EntriesEvents {
    public static class RefreshEntriesEvent {
    }

    public static class UpdateEntriesEvent {}
}
