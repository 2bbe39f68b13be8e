package app.http2;

import com.dorlenia.common.response.BaseResponse;
import com.norberex.basecore.http.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求线程切换及统一错误处理
 * <p>
 * applySchedulers (which transform applies) runs the request on the io scheduler and delivers it
 * on the main thread, and a {@link BaseResponse} whose status is 301 (login expired) or
 * 506 (forced upgrade) is turned into an {@link ApiException}, which HttpObserver handles. Other
 * items pass through unchanged; the type is kept, so subscribers still receive the envelope.
 */
public class ResponseTransformers {

    private static final int STATUS_LOGIN_EXPIRED = 301;
    private static final int STATUS_FORCE_UPGRADE = 506;

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.map(new Function<T, T>() {
                    @Override
                    public T apply(T t) {
                        return checkResponse(t);
                    }
                }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> Observable<T> transform(Observable<T> observable) {
        return observable.compose(ResponseTransformers.<T>applySchedulers());
    }

    static <T> T checkResponse(T t) {
        if (t instanceof BaseResponse) {
            BaseResponse response = (BaseResponse) t;
            if (response.getStatus() == STATUS_LOGIN_EXPIRED || response.getStatus() == STATUS_FORCE_UPGRADE) {
                throw new ApiException(response.getStatus(), response.getMsg());
            }
        }
        return t;
    }
}
