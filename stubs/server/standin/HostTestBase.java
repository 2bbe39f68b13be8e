/*
 * The shared start of the app's tests: each test runs against a fresh stand-in server, reached on the fixed hosts the
 * code names (LegacyHost) and on the OSS host (EditRoutes.routeOssHost), with a host that starts the app as a new
 * process, and ends with the host's activities destroyed and the server stopped.
 */
package standin;

import org.junit.After;
import org.junit.Before;

import standin.routes.EditRoutes;

public abstract class HostTestBase {

    protected ForumServer server;
    protected Host host;
    protected LegacyHost legacy;
    private java.net.ProxySelector proxies;

    @Before
    public void startHost() throws Exception {
        server = new ForumServer().start();
        legacy = LegacyHost.serve(server);
        proxies = EditRoutes.routeOssHost(server);
        host = new Host(server);
    }

    @After
    public void stopHost() throws Exception {
        host.destroyAll();
        stopServer();
    }

    /** Stops the server and what leads to it. */
    protected void stopServer() throws Exception {
        java.net.ProxySelector.setDefault(proxies);
        legacy.stop();
        server.stop();
    }
}
