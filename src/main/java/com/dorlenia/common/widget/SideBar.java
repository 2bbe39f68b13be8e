/*
 * Bridges CharIndexView's index callbacks to a single letter listener that receives Strings
 * instead of chars.
 */
package com.dorlenia.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Letter index bar of the country list: A to Z and '#'. Touching a letter reports it.
 */
public class SideBar extends CharIndexView {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call installs a new wrapper and replaces any earlier one; the given listener is
     * captured and called on every index change, so it must not be null. Each char becomes a
     * one-character String, e.g. 'B' becomes "B".
     */
    public void setOnTouchingLetterChangedListener(final OnTouchingLetterChangedListener listener) {
        setOnCharIndexChangedListener(new OnCharIndexChangedListener() {
            @Override
            public void onCharIndexChanged(char currentIndex) {
                listener.onTouchingLetterChanged(String.valueOf(currentIndex));
            }

            @Override
            public void onCharIndexSelected(String currentIndex) {
            }
        });
    }
}
