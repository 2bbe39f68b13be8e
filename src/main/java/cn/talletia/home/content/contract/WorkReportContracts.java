/*
 * Declares the view of the work report screen. It gets the report reasons to choose from, then
 * either the server response of a successful report or a failure signal that carries no details.
 */
package cn.talletia.home.content.contract;

import com.dorlenia.basebean.resp.RespReportList;
import com.dorlenia.common.response.BaseResponse;

import java.util.List;

import app.mvp.MvpView;

/**
 * 作品举报使用的View接口
 */

public interface WorkReportContracts {

    public interface IView extends MvpView {
        /**
         * 填充举报原因
         *
         * @param list 举报原因列表
         */
        void showReportList(List<RespReportList> list);

        /**
         * 举报成功回调
         *
         * @param baseResponse 结果
         */
        void onReportSuccess(BaseResponse baseResponse);

        /**
         * 举报失败
         */
        void onReportFailed();
    }
}
