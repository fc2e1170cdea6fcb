package ru.alsano.app.data.dto;

/**
 * Reply to uploading a claim image; its content is not used.
 */
public class SaveImageResult {
}
