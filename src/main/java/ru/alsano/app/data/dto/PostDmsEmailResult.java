package ru.alsano.app.data.dto;

/**
 * Reply to mailing a DMS policy; its content is not used.
 */
public class PostDmsEmailResult {
}
