/*
 * Enum naming kinds of dispatcher; IO is its only constant.
 */
package app.di;

public enum DispatcherKind {
    IO,
}
