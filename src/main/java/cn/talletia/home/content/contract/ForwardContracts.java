/*
 * Declares the callback a forward screen gets after a forward succeeds, carrying the server's
 * forward result.
 */
package cn.talletia.home.content.contract;

import com.dorlenia.basebean.resp.RespForward;

import app.mvp.MvpView;

public interface ForwardContracts {

    /**
     * 转发view接口
     */
    public interface IView extends MvpView {
        /**
         * 转发成功
         *
         * @param respForward 转发结果
         */
        void showForward(RespForward respForward);
    }
}
