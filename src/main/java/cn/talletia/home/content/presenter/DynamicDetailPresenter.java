/*
 * Fetches a dynamic-content detail from ContentRepository, either by content id alone or together
 * with a follow user id, and hands the result to the attached view. Both requests use the shared
 * scheduler transformer and are tied to the presenter's lifecycle through bindToLifecycle. A
 * success shows the detail only when a view is attached and the payload is non-null. A failure
 * toasts any non-empty message and then asks the view for a dialog with the message and status.
 */
package cn.talletia.home.content.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import api.ContentRepository;

import cn.talletia.home.content.contract.DynamicDetailContracts;
import cn.talletia.home.content.resp.RespContentDetail;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.response.BaseResponse;

import contracts.IDynamicDetailPresenter;

import java.util.HashMap;
import java.util.Map;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;

public class DynamicDetailPresenter extends BasePresenter<DynamicDetailContracts.IView>
    implements IDynamicDetailPresenter {

  @Override
  public void loadDetailWithFollow(String cid, String followUid) {
    Map<String, String> params = new HashMap<>();
    params.put("cid", cid);
    // follow_uid is left out only when null, so an empty string is still sent as a parameter.
    if (followUid != null) {
      params.put("follow_uid", followUid);
    }
    ContentRepository.getInstance()
        .getDynamicDetailWithFollow(params)
        .compose(ResponseTransformers.applySchedulers())
        .as(bindToLifecycle())
        .subscribe(
            new HttpObserver<BaseResponse<RespContentDetail>>() {
              @Override
              public void onSuccess(@NonNull BaseResponse<RespContentDetail> response) {
                // A success with null data is dropped, so the view gets neither a detail nor a
                // dialog.
                if (getView() != null && response.getData() != null) {
                  getView().showDetail(response.getData());
                }
              }

              @Override
              public void onFail(BaseResponse baseResponse) {
                super.onFail(baseResponse);
                // The toast is skipped for a null or empty message, but the dialog below is still
                // requested with that message.
                if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                  ToastUtils.showShort(baseResponse.getMsg());
                }
                if (getView() != null) {
                  // Concatenating with an empty string turns the status into text, so 404 becomes
                  // "404".
                  getView().showDialog(baseResponse.getMsg(), baseResponse.getStatus() + "");
                }
              }
            });
  }

  @Override
  public void loadDetail(String cid) {

    ContentRepository.getInstance()
        .getDynamicDetail(cid)
        .compose(ResponseTransformers.applySchedulers())
        .as(bindToLifecycle())
        .subscribe(
            new HttpObserver<BaseResponse<RespContentDetail>>() {

              @Override
              public void onFail(BaseResponse baseResponse) {
                super.onFail(baseResponse);
                if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                  ToastUtils.showShort(baseResponse.getMsg());
                }
                if (getView() != null) {
                  getView().showDialog(baseResponse.getMsg(), baseResponse.getStatus() + "");
                }

              }

              @Override
              public void onSuccess(@NonNull BaseResponse<RespContentDetail> response) {
                if (getView() != null && response.getData() != null) {
                  getView().showDetail(response.getData());
                }
              }
            });
  }
}
