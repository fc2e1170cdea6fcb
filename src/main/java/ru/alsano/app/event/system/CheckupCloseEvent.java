/*
 * Empty class with no fields; an instance signals only by its type.
 */
package ru.alsano.app.event.system;

public class CheckupCloseEvent {
}
