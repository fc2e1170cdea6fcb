/*
 * Empty class with no fields; the type itself is the signal.
 */
package ru.alsano.app.event.user;

public class LoginEvent {
}
