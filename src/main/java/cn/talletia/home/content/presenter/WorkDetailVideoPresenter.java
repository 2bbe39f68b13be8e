/*
 * Loads a work's video detail and routes it to the view. It looks the work up by numeric id
 * through getWorkDetailById or by string id through getWorkDetail. Both paths share the same
 * handling. Non-null data goes to showVideoDetail along with the caller's isLogin flag. Null data
 * and failures go to showVideoError with the full response. getView() is used unchecked, so a view
 * must be attached when the response arrives.
 */
package cn.talletia.home.content.presenter;

import androidx.annotation.NonNull;

import api.ContentRepository;

import cn.talletia.home.content.contract.WorkDetailVideoContracts;
import cn.talletia.home.content.resp.RespContentDetail;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.response.BaseResponse;

import contracts.IWorkDetailVideoPresenter;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;

public class WorkDetailVideoPresenter extends BasePresenter<WorkDetailVideoContracts.IView>
    implements IWorkDetailVideoPresenter {

  @Override
  public void loadVideoById(boolean isLogin, int mCid) {
    // The int id selects the by-id endpoint; loadVideo below sends the string id to getWorkDetail.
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
                  // isLogin comes from the caller and is forwarded untouched; the request itself
                  // does not use it.
                  getView().showVideoDetail(isLogin, response.getData());
                } else {
                  // An empty payload is reported as an error, passing the whole response so the
                  // view can use its message or status.
                  getView().showVideoError(response);
                }
              }

              @Override
              public void onFail(BaseResponse baseResponse) {
                super.onFail(baseResponse);
                // Request failures use the same error callback as empty successes, after the base
                // handling.
                getView().showVideoError(baseResponse);
              }
            });
  }

  @Override
  public void loadVideo(boolean isLogin, String videoId) {
    ContentRepository.getInstance()
        .getWorkDetail(videoId)
        .compose(ResponseTransformers.applySchedulers())
        .as(bindToLifecycle())
        .subscribe(
            new HttpObserver<BaseResponse<RespContentDetail>>() {

              @Override
              public void onSuccess(
                  @NonNull BaseResponse<RespContentDetail> response) {
                if (response.getData() != null) {
                  getView().showVideoDetail(isLogin, response.getData());
                } else {
                  getView().showVideoError(response);
                }
              }

              @Override
              public void onFail(BaseResponse baseResponse) {
                super.onFail(baseResponse);
                getView().showVideoError(baseResponse);
              }
            });
  }
}
