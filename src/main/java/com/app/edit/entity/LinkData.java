package com.app.edit.entity;

/**
 * Link settings of the article editor link dialog.
 */
public class LinkData {
}
