package com.app.edit.entity;

/**
 * Product data loaded for the article editor.
 */
public class ProductData {
}
