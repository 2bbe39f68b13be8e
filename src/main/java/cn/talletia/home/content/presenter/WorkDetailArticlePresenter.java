/*
 * Loads a work article's detail and routes it to the view. It looks the article up by numeric id
 * through getWorkDetailById or by string id through getWorkDetail. Both paths handle results the
 * same way. Non-null data goes to showArticleDetail along with the caller's isLogin flag,
 * unchanged. Null data and failures both go to showArticleError with the full response. The view
 * is expected to be attached when the response arrives, because getView() is used without a check.
 */
package cn.talletia.home.content.presenter;

import androidx.annotation.NonNull;

import api.ContentRepository;

import cn.talletia.home.content.contract.WorkDetailArticleContracts;
import cn.talletia.home.content.resp.RespContentDetail;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.response.BaseResponse;

import contracts.IWorkDetailArticlePresenter;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;

public class WorkDetailArticlePresenter extends BasePresenter<WorkDetailArticleContracts.IView>
    implements IWorkDetailArticlePresenter {

  @Override
  public void loadArticleById(boolean isLogin, int mCid) {
    // The int id picks the by-id endpoint; loadArticle below takes the string form.
    ContentRepository.getInstance()
        .getWorkDetailById(mCid)
        .compose(ResponseTransformers.applySchedulers())
        .as(bindToLifecycle())
        .subscribe(
            new HttpObserver<BaseResponse<RespContentDetail>>() {

              @Override
              public void onSuccess(
                  @NonNull BaseResponse<RespContentDetail> response) {
                if (response.getData() != null) {
                  // isLogin is captured from the call and passed through as-is; it does not affect
                  // the request.
                  getView().showArticleDetail(isLogin, response.getData());
                } else {
                  // A success envelope with no data counts as an error, and the whole response
                  // goes along so the view can read its message and status.
                  getView().showArticleError(response);
                }
              }

              @Override
              public void onFail(BaseResponse baseResponse) {
                super.onFail(baseResponse);
                // After the base failure handling runs, failures reach the view through the same
                // error method as empty successes.
                getView().showArticleError(baseResponse);
              }
            });
  }

  @Override
  public void loadArticle(boolean isLogin, String mID) {
    // Same handling as the by-id load; only the lookup key and the endpoint differ.
    ContentRepository.getInstance()
        .getWorkDetail(mID)
        .compose(ResponseTransformers.applySchedulers())
        .as(bindToLifecycle())
        .subscribe(
            new HttpObserver<BaseResponse<RespContentDetail>>() {

              @Override
              public void onSuccess(
                  @NonNull BaseResponse<RespContentDetail> response) {
                if (response.getData() != null) {
                  getView().showArticleDetail(isLogin, response.getData());
                } else {
                  getView().showArticleError(response);
                }
              }

              @Override
              public void onFail(BaseResponse baseResponse) {
                super.onFail(baseResponse);
                getView().showArticleError(baseResponse);
              }
            });
  }
}
