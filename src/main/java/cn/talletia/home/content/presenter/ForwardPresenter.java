/*
 * Sends a forward request through ForwardService and reports the outcome to the attached view. It
 * also looks up the maximum share size from app info. A success hides loading and shows the
 * returned forward. A failure hides loading and toasts the server message. The share limit comes
 * from the in-memory cache first, and from persisted preferences when the cache has nothing.
 */
package cn.talletia.home.content.presenter;

import api.ForwardService;

import cache.CacheHelper;

import cn.talletia.home.content.contract.ForwardContracts;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.basebean.resp.RespAppInfo;
import com.dorlenia.basebean.resp.RespForward;
import com.dorlenia.common.response.BaseResponse;

import contracts.IForwardPresenter;

import org.jetbrains.annotations.NotNull;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

public class ForwardPresenter extends BasePresenter<ForwardContracts.IView>
    implements IForwardPresenter {

  /**
   * The three arguments go to the service in the order given, so callers choose the origin id and
   * the content id separately.
   */
  public void submitForward(String originId, String cid, String content) {
    RetrofitManager.getInstance()
        .getService(ForwardService.class)
        .forward(originId, cid, content)
        .compose(ResponseTransformers.applySchedulers())
        .as(bindToLifecycle())
        .subscribe(
            new HttpObserver<BaseResponse<RespForward>>() {
              @Override
              public void onSuccess(
                  @NotNull BaseResponse<RespForward> response) {
                if (getView() != null && response.getData() != null) {
                  // Loading is hidden in this branch only when a view is attached and the payload
                  // is non-null.
                  getView().hideLoading();
                  getView().showForward(response.getData());
                }
              }

              @Override
              public void onFail(BaseResponse baseResponse) {
                super.onFail(baseResponse);
                if (getView() != null) {
                  getView().hideLoading();
                }
                // The toast does not depend on a view being attached, so it shows even after the
                // view is gone.
                ToastUtils.showShort(baseResponse.getMsg());
              }
            });
  }

  @Override
  public int getShareSizeMax() {
    RespAppInfo appInfo =
        (RespAppInfo) CacheHelper.getInstance().get("key_preferences_app_info");
    // A cached app info wins; only when the cache returns null is the stored copy read from
    // preferences.
    return appInfo == null
        ? DataSaveUtils.getInstance()
            .getObject("key_preferences_sp_app_info", RespAppInfo.class)
            .getShare_size_max()
        : appInfo.getShare_size_max();
  }

  @Override
  public void forwardContent(String cid, String content) {
    // The forwarded content is also its own original; content is the user's text.
    submitForward(cid, cid, content);
  }
}
