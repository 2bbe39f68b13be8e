/*
 * The shared start of the app's tests: each test runs against a fresh stand-in server, with a host that starts the
 * app as a new process, and ends with the host's activities destroyed and the server stopped.
 */
package standin;

import org.junit.After;
import org.junit.Before;

public abstract class HostTestBase {

    protected ForumServer server;
    protected Host host;

    @Before
    public void startHost() throws Exception {
        server = new ForumServer().start();
        host = new Host(server);
    }

    @After
    public void stopHost() throws Exception {
        host.destroyAll();
        server.stop();
    }
}
