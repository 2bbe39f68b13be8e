package com.dorlenia.edit.contract;

import com.dorlenia.common.cn.CNPinyin;
import com.norberex.reuse.share.bean.RespPerson;

import java.util.List;

import app.mvp.MvpView;

/**
 * @好友: the friends found for a keyword, sorted by pinyin, with their initials for the index bar.
 */
public interface AddRemindContract {

    interface IView extends MvpView {
        void showCharIndex(char[] pinyins);

        void showFriends(List<CNPinyin<RespPerson>> friends);

        void showEmptyView(String keyWord);
    }
}
