/*
 * Wraps items in CNPinyin objects and gives each one its initial via CNPinyin.initialOf. The list
 * method keeps the input order and size, one item for each input, and leaves sorting to the
 * caller.
 */
package com.dorlenia.common.cn;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the pinyin items of a list; callers sort the result.
 */
public final class CNPinyinFactory {

    private CNPinyinFactory() {
    }

    public static <T extends CN> ArrayList<CNPinyin<T>> createCNPinyinList(List<T> list) {
        ArrayList<CNPinyin<T>> result = new ArrayList<>();
        // A null list yields an empty, mutable list rather than null.
        if (list == null) {
            return result;
        }
        for (T item : list) {
            // Null items are kept: createCNPinyin gives them null data and the initial '#', so
            // they sort last.
            result.add(createCNPinyin(item));
        }
        return result;
    }

    public static <T extends CN> CNPinyin<T> createCNPinyin(T item) {
        CNPinyin<T> pinyin = new CNPinyin<>(item);
        // firstChar is package-private, so only same-package code such as this can set it. For
        // example, text "abc" yields 'A', while null or empty text yields '#'.
        pinyin.firstChar = CNPinyin.initialOf(item == null ? null : item.chinese());
        return pinyin;
    }
}
