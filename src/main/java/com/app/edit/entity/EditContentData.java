package com.app.edit.entity;

/**
 * Content data of the article editor.
 */
public class EditContentData {
}
