/*
 * An empty public class with no fields or methods, so its instances carry no data.
 */
package ru.alsano.app.data.dto;

public class EmptyResponse {
}
