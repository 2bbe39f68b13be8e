/*
 * Holds three public string fields that callers set and read; type starts as "1" and the other two
 * start empty.
 */
package com.dorlenia.user.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.user.contract.GenerateContract;

import presenter.GeneratePresenter2;

public class GeneratePresenter extends BasePresenter<GenerateContract.IView> implements GeneratePresenter2 {

    public String type = "1";
    public String code = "";
    public String text = "";
}
