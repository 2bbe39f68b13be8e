package com.app.edit.entity;

/**
 * Block data of the article editor.
 */
public class EditBlockData {
}
