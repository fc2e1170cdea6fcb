/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package ru.alsano.app.data.dto.med;

public class GLetterFile {
}
