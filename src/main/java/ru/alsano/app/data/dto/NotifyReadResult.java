package ru.alsano.app.data.dto;

/**
 * Reply to marking or deleting a notification; its content is not used.
 */
public class NotifyReadResult {
}
