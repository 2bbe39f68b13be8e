/*
 * An empty item type; FilterAdapter shows one filter row per instance.
 */
package com.dorlenia.edit.bean.entity;

public class FilterPictureEntity {
}
