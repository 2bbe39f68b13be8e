package com.norberex.basecore.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity 基类
 * <p>
 * onCreate runs the hooks in this order: {@link #initView()} (sets the content view),
 * {@link #initTitleBar()}, {@link #initListener()}, {@link #initData()}. Subclasses override the
 * hooks they need and call super.
 */
public abstract class BaseCoreActivity extends AppCompatActivity {

    /**
     * This activity, for use as context in subclasses and their inner classes.
     */
    public AppCompatActivity activity;
    public AppCompatActivity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        activity = this;
        mActivity = this;
        super.onCreate(savedInstanceState);
        initView();
        initTitleBar();
        initListener();
        initData();
    }

    /**
     * Builds the views; the content view is set here.
     */
    public void initView() {
    }

    /**
     * Adjusts the title bar once the views exist.
     */
    public void initTitleBar() {
    }

    /**
     * Registers listeners on the views built in initView.
     */
    public void initListener() {
    }

    /**
     * Loads the data once views and listeners are in place.
     */
    public void initData() {
    }
}
