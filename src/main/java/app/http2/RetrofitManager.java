package app.http2;

import android.text.TextUtils;

import com.dorlenia.common.user.UserManager;
import com.norberex.basecore.constants.BaseApplication;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理
 * <p>
 * One Retrofit for the app's API. The base URL is BaseApplication's current one; when it changes
 * (domain switch) the Retrofit and the cached services are rebuilt on the next call. Every request
 * carries the headers held here: "accesstoken" is taken from the stored login at start-up and is
 * set by the login screens with {@link #addHeader} and dropped on logout with {@link #removeHeader}.
 */
public class RetrofitManager {

    private static final long TIMEOUT_SECONDS = 30;

    private static volatile RetrofitManager instance;

    private final Map<String, String> headers = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private final OkHttpClient client;
    private Retrofit retrofit;
    private String retrofitBaseUrl;

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    private RetrofitManager() {
        if (UserManager.getInstance().isLogin()) {
            String token = UserManager.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) {
                headers.put("accesstoken", token);
            }
        }
        client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            builder.header(header.getKey(), header.getValue());
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
    }

    private synchronized Retrofit getRetrofit() {
        String baseUrl = BaseApplication.getInstance().getBaseUrl();
        if (retrofit == null || !TextUtils.equals(baseUrl, retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
            services.clear();
        }
        return retrofit;
    }

    /**
     * Service of the current base URL, kept for reuse.
     */
    @SuppressWarnings("unchecked")
    public synchronized <S> S getService(Class<S> service) {
        Retrofit current = getRetrofit();
        Object cached = services.get(service);
        if (cached == null) {
            cached = current.create(service);
            services.put(service, cached);
        }
        return (S) cached;
    }

    /**
     * A new service instance on the current base URL.
     */
    public <S> S create(Class<S> service) {
        return getRetrofit().create(service);
    }

    public RetrofitManager addHeader(String name, String value) {
        if (value == null) {
            headers.remove(name);
        } else {
            headers.put(name, value);
        }
        return this;
    }

    public RetrofitManager removeHeader(String name) {
        headers.remove(name);
        return this;
    }

    /**
     * Adds every entry as a header; values are sent as their string form, null values are skipped.
     */
    public RetrofitManager addApiHeaders(Map<String, Object> apiHeaders) {
        if (apiHeaders != null) {
            for (Map.Entry<String, Object> header : apiHeaders.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    headers.put(header.getKey(), String.valueOf(header.getValue()));
                }
            }
        }
        return this;
    }
}
