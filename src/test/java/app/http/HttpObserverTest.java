/*
 * Sends a real Retrofit request for the message count to a MockWebServer, through the schedulers
 * transformer, and records which HttpObserver callback fires. The envelope's status decides the
 * outcome: status 200 reaches onSuccess, and other statuses reach onFail with the server's
 * message. A body that cannot be parsed becomes a failure with status 400. A host that cannot be
 * reached becomes a failure with status 503.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorlenia.basebean.resp.RespChattingSum;
import com.dorlenia.common.response.BaseResponse;
import com.norberex.basecore.constants.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.CommonApi;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** How a request's answer reaches a presenter: success, the server's refusal, or a transport failure. */
@RunWith(RobolectricTestRunner.class)
public class HttpObserverTest {

    /**
     * A fresh server is made for each test instance. It is started in setUp and shut down in
     * tearDown.
     */
    private final MockWebServer web = new MockWebServer();
    private BaseResponse<RespChattingSum> succeeded;
    private BaseResponse<?> failed;

    @Before
    public void setUp() throws Exception {
        web.start();
        // The base URL is set to the mock server, so every request in the test goes there until a
        // test changes it.
        BaseApplication.getInstance().setBaseUrl(web.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        web.shutdown();
    }

    private void request() throws InterruptedException {
        // Both results are cleared first, so each request is judged only by its own callback.
        succeeded = null;
        failed = null;
        RetrofitManager.getInstance().getService(CommonApi.class).getMessageCount()
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new HttpObserver<BaseResponse<RespChattingSum>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespChattingSum> response) {
                        succeeded = response;
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        failed = response;
                    }
                });
        // Polls for up to 250 × 20 ms, about 5 s. Each pass idles the main looper so that
        // callbacks posted there can run. It stops as soon as either callback has fired.
        for (int i = 0; i < 250 && succeeded == null && failed == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theEnvelopeStatusDecides() throws Exception {
        web.enqueue(new MockResponse().setBody("{\"status\":200,\"msg\":\"ok\",\"data\":{}}"));
        request();
        assertEquals(200, succeeded.getStatus());
        assertNull(failed);

        // The second response carries status 500 and no data. It must reach onFail with its msg
        // intact, and onSuccess must not be called.
        web.enqueue(new MockResponse().setBody("{\"status\":500,\"msg\":\"busy\"}"));
        request();
        assertNull(succeeded);
        assertEquals(500, failed.getStatus());
        assertEquals("busy", failed.getMsg());
    }

    @Test
    public void transportFailuresBecomeFailureStatuses() throws Exception {
        // The body breaks off inside the data array, so JSON parsing fails. That failure is
        // reported as status 400 with the message "gson convert failed".
        web.enqueue(new MockResponse().setBody("{\"status\":200,\"data\":[oops"));
        request();
        assertEquals(400, failed.getStatus());
        assertEquals("gson convert failed", failed.getMsg());

        // The .invalid top-level domain is reserved and never resolves. The lookup failure is
        // therefore reported as status 503.
        BaseApplication.getInstance().setBaseUrl("http://no-such-host.invalid/");
        request();
        assertEquals(503, failed.getStatus());
    }
}
