/*
 * An OkHttp interceptor that lets the call run, then swaps the response body for
 * ProgressResponseBody, which counts bytes as the consumer reads them and reports each read to the
 * listener with the request URL. Progress therefore follows the reading of the body, not the
 * network transfer, and a body that is never read reports nothing.
 */
package app.http2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps each response body so reading it reports progress to the listener.
 */
public class ProgressInterceptor implements Interceptor {

    private final ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Only the body is replaced; newBuilder keeps the status and headers.
        Response response = chain.proceed(chain.request());
        String url = chain.request().url().toString();
        return response.newBuilder()
                .body(new ProgressResponseBody(url, response.body(), listener))
                .build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final String url;
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(String url, ResponseBody body, ProgressListener listener) {
            this.url = url;
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached, so every caller of source() reads through the same counting
            // stream and the running total is never restarted.
            if (source == null) {
                source = Okio.buffer(progressSource(body.source()));
            }
            return source;
        }

        private Source progressSource(Source delegate) {
            return new ForwardingSource(delegate) {
                long total = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // At end of stream read is -1, which adds nothing and sets done; reads of 8192
                    // and 1808 bytes then -1 report totals 8192, 10000 and 10000.
                    total += read != -1 ? read : 0;
                    listener.onProgress(url, total, body.contentLength(), read == -1);
                    return read;
                }
            };
        }
    }
}
