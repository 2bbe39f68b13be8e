package app.http2;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * File download by full URL, streamed (not held in memory).
 */
public interface ApkApi {

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
