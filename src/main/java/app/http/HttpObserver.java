/*
 * Turns RxJava network results into two callbacks: onSuccess for good payloads, and onFail with a
 * BaseResponse that carries a status and a message. onNext checks the success flags on
 * BaseResponse payloads. onError maps each exception type to a made-up status: 408 for timeouts,
 * 503 for unknown hosts and 400 for parse and other errors. Two ApiException codes get their own
 * handling: 301 reports the failure and then opens the login flow, and 506 opens the upgrade
 * screen without calling onFail. Subclasses must implement onSuccess, while onFail does nothing
 * unless overridden.
 */
package app.http;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonSyntaxException;
import com.norberex.basecore.http.ApiException;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.basebean.resp.RespAirdrop;
import com.dorlenia.basebean.resp.RespAppUpgrade;
import com.dorlenia.common.R;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.service.ILoginService;

import io.reactivex.annotations.NonNull;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import log.Logger2;
import io.reactivex.observers.DisposableObserver;
import resource.ResourceUtils;

/**
 * RxJava网络请求监听
 */
public abstract class HttpObserver<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T data) {
        // Only BaseResponse payloads are checked for a status; any other type, such as the String
        // from an upload, goes straight to onSuccess.
        if (data instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) data;

            // Either flag is enough. A response that fails both reaches onFail with the server's
            // own status and message.
            if (baseResponse.isSuccess() || baseResponse.isZteSuccess()) {
                onSuccess(data);
            } else {
                onFail(baseResponse);
            }
        } else {
            onSuccess(data);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Every error is logged before it is classified, including the ones that end in
        // navigation.
        Logger2.error("RetrofitManager", "HttpError=" + e.getMessage(), e);
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;

            // For 301, onFail runs first so the caller can react. Then the stored "is_login" value
            // is set to 2 and the login screen is opened through the service found at the routed
            // path.
            if (apiException.code == 301) {
                BaseResponse baseResponse = new BaseResponse();
                baseResponse.setStatus(((ApiException) e).code);
                baseResponse.setMsg(e.getMessage());
                onFail(baseResponse);
                //触发登录
                DataSaveUtils.getInstance().put("is_login", 2);
                ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                loginService.goLogin(ResourceUtils.getContext());
            } else if (apiException.code == 506) {
                RespAppUpgrade upgrade = new RespAppUpgrade();
                upgrade.setWay(2);
                upgrade.setContent(e.getMessage());
                ARouter.getInstance().build("/reuse/UpgradeActivity").withObject("key_common_app_upgrade", upgrade).navigation();
            } else {
                BaseResponse baseResponse = new BaseResponse();
                baseResponse.setStatus(((ApiException) e).code);
                baseResponse.setMsg(e.getMessage());
                onFail(baseResponse);
            }
        } else if (e instanceof SocketTimeoutException) {
            // The toast appears only in non-debug builds, but onFail gets the 408 response with
            // the same message either way.
            if (!com.blankj.utilcode.util.AppUtils.isAppDebug()) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.connect_time_out));
            }
            BaseResponse responseThrowable = new BaseResponse();
            responseThrowable.setStatus(408);
            responseThrowable.setMsg(ResourceUtils.getString(R.string.connect_time_out));
            onFail(responseThrowable);
        } else if (e instanceof UnknownHostException) {
            if (!com.blankj.utilcode.util.AppUtils.isAppDebug()) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.not_net_connect));
            }
            BaseResponse responseThrowable = new BaseResponse();
            responseThrowable.setStatus(503);
            responseThrowable.setMsg(ResourceUtils.getString(R.string.not_net_connect));
            onFail(responseThrowable);
        } else if (e instanceof JsonSyntaxException) {
            // Parse failures report fixed text rather than the exception's message.
            BaseResponse responseThrowable = new BaseResponse();
            responseThrowable.setStatus(400);
            responseThrowable.setMsg("gson convert failed");
            onFail(responseThrowable);
        } else {
            // Any other error falls back to status 400 with the exception's raw message.
            BaseResponse responseThrowable = new BaseResponse();
            responseThrowable.setStatus(400);
            responseThrowable.setMsg(e.getMessage());
            onFail(responseThrowable);
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(@NonNull T t);

    /**
     * Empty by default; the subclasses in PublishTask call super before adding their own handling.
     */
    public void onFail(BaseResponse baseResponse) {
    }

    public void showAirDrop(RespAirdrop airdrop) {

    }
}
