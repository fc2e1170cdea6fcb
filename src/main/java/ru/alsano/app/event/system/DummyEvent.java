/*
 * Empty class with no fields; its type is its only content.
 */
package ru.alsano.app.event.system;

public class DummyEvent {
}
