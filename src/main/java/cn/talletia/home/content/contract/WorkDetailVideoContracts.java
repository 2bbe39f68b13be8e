/*
 * Declares the video detail view. Besides the bottom-bar callbacks inherited from
 * IBaseContentBottomView, it gets the loaded video with the login state, or the error response.
 */
package cn.talletia.home.content.contract;

import cn.talletia.home.content.resp.RespContentDetail;
import cn.talletia.home.content.ui.base.IBaseContentBottomView;

import com.dorlenia.common.response.BaseResponse;

public interface WorkDetailVideoContracts {

    /**
     * MVP:视频详情  IView
     */
    public interface IView extends IBaseContentBottomView {
      /**
       * 显示视频错误
       *
       * @param err 错误响应
       */
      void showVideoError(BaseResponse err);

      /**
       * 显示视频内容
       */
      void showVideoDetail(boolean isLogin, RespContentDetail video);
    }
}
