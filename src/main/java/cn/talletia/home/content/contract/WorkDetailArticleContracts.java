/*
 * Declares the article detail view. Besides the bottom-bar callbacks inherited from
 * IBaseContentBottomView, it gets the loaded article with the login state, or the error response.
 */
package cn.talletia.home.content.contract;

import cn.talletia.home.content.resp.RespContentDetail;
import cn.talletia.home.content.ui.base.IBaseContentBottomView;

import com.dorlenia.common.response.BaseResponse;

public interface WorkDetailArticleContracts {

    /**
     *  MVP：图文详情 IView
     */
    public interface IView extends IBaseContentBottomView {
      /**
       * 显示图文详情错误
       *
       * @param err 错误响应
       */
      void showArticleError(BaseResponse err);

      /**
       * 显示图文详情
       */
      void showArticleDetail(boolean isLogin, RespContentDetail article);
    }
}
