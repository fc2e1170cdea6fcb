package ru.alsano.app.data.dto;

/**
 * Insurance product of the product list; its content is not used.
 */
public class ResoProduct {
}
