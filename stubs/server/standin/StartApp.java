/*
 * The start command (README): starts the stand-in server, runs the app under Robolectric from the manifest's
 * Application and LAUNCHER activity (or, with -Dapp=legacy, the old forum app from its own Application and
 * WelcomeActivity), follows it to its main screen and writes target/screens/start.png and start.txt; with
 * -Droute=/group/Path it then opens that route through the app's ARouter navigation and writes the same two files
 * under the route's name (a query such as ?key_content_id=4 is handed to the screen as a link's is). -Dlogin=PHONE
 * starts it as that user would find it after logging in earlier. For the old forum app -Droute names a screen's class
 * (-Dextras=name=value,... its intent extras). The fixed hosts the code names reach the server through LegacyHost, the
 * OSS host through EditRoutes.routeOssHost, as in the tests.
 */
package standin;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(StartApp.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    static final boolean LEGACY = "legacy".equals(System.getProperty("app"));

    /**
     * Takes the old forum app's Application when -Dapp=legacy is given: runs StartLegacy (this test with the old app's
     * Application in its @Config; a global config set by the runner does not reach the Application).
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(LEGACY ? StartLegacy.class : testClass);
        }
    }

    @Test
    public void start() throws Exception {
        ForumServer server = new ForumServer().start();
        try {
            LegacyHost legacy = LegacyHost.serve(server);
            java.net.ProxySelector proxies = standin.routes.EditRoutes.routeOssHost(server);
            Host host = new Host(server);
            String phone = System.getProperty("login");
            if (phone != null && !phone.isEmpty() && LEGACY) {
                LegacyHost.logIn(host, server.state.userByPhone(phone));
            } else if (phone != null && !phone.isEmpty()) {
                host.returningUser();
                host.logIn(phone);
            }
            if (LEGACY) {
                host.launch(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                        "cn.talletia.bbs.ui.activity.WelcomeActivity"));
            } else {
                host.launch();
            }
            host.until(() -> host.front() != null, 5000);
            host.capture("launch");
            host.run(Long.getLong("wait", 6000));
            host.capture("start");
            String route = System.getProperty("route");
            if (route != null && !route.isEmpty() && LEGACY) {
                // The old forum app has no routes: a screen is opened by its class, as a link to it would.
                LegacyHost.open(host, route, System.getProperty("extras", ""));
                host.run(Long.getLong("wait", 6000));
                host.capture(route.substring(route.lastIndexOf('.') + 1));
            } else if (route != null && !route.isEmpty()) {
                host.open(route);
                host.run(Long.getLong("wait", 6000));
                host.capture(route.replaceAll("^/+", "").replaceAll("\\?.*", "").replace('/', '_'));
            }
            java.net.ProxySelector.setDefault(proxies);
            legacy.stop();
        } finally {
            server.stop();
        }
    }
}
