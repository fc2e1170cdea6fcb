package ru.alsano.app.data.dto;

/**
 * Claim status of the claim status list; its content is not used.
 */
public class ClaimStatus {
}
