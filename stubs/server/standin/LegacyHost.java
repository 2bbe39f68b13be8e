/*
 * Stand-in for the network between the old forum app and its server, which cannot be had: the app's code calls fixed
 * hosts (https://forum.example/webapp.php, https://bbs.forum.example/webapp.php, https://bbs.example/webapp.php).
 * The run resolves names from a hosts file (the JVM's -Djdk.net.hosts.file, surefire's argLine: the copy of
 * src/test/resources/legacy-hosts under target/test-classes); this class serves HTTPS on port 443 of a free loopback
 * address, points the names at it in that file, and has the JVM trust a certificate made for the names, as a phone
 * trusts the forum's certificate. Requests go to the given ForumServer's handlers.
 */
package standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import standin.routes.ForumRoutes;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class LegacyHost {

    /** The host names the old forum code calls. */
    public static final String[] HOSTS = {"forum.example", "bbs.forum.example", "bbs.example", "www.forum.example"};

    private static HandshakeCertificates serverCertificates;
    /** The loopback address this JVM serves the names on (one per run, so runs side by side do not collide). */
    private static InetAddress address;

    private final MockWebServer https = new MockWebServer();
    /** Files stored by PUT (the OSS uploads of the app), by path. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private LegacyHost() {
    }

    /** Serves the server's handlers on https://HOST:443/ for every name in HOSTS. */
    public static LegacyHost serve(ForumServer server) throws IOException {
        trust();
        LegacyHost host = new LegacyHost();
        host.https.useHttps(serverCertificates.sslSocketFactory(), false);
        host.https.setDispatcher(host.new Files(server));
        if (address != null) {
            host.https.start(address, 443);
            return host;
        }
        // Port 443 of 127.0.0.1 may be taken by another run: take a free loopback address and point the names at it.
        java.util.Random random = new java.util.Random();
        for (int attempt = 0; ; attempt++) {
            InetAddress candidate = InetAddress.getByAddress(new byte[]{127, 0, (byte) (1 + random.nextInt(254)),
                    (byte) (1 + random.nextInt(254))});
            try {
                host.https.start(candidate, 443);
                address = candidate;
                mapNames(candidate);
                return host;
            } catch (java.net.BindException e) {
                if (attempt == 20) {
                    throw e;
                }
                host = new LegacyHost();
                host.https.useHttps(serverCertificates.sslSocketFactory(), false);
                host.https.setDispatcher(host.new Files(server));
            }
        }
    }

    /**
     * Rewrites the run's hosts file (-Djdk.net.hosts.file, a copy under target/ that the JVM reads at each look-up)
     * so the names lead to the address served.
     */
    private static void mapNames(InetAddress served) throws IOException {
        java.nio.file.Path file = java.nio.file.Paths.get(System.getProperty("jdk.net.hosts.file"));
        StringBuilder hosts = new StringBuilder("127.0.0.1 localhost\n").append(served.getHostAddress());
        for (String name : HOSTS) {
            hosts.append(' ').append(name);
        }
        java.nio.file.Path next = file.resolveSibling(file.getFileName() + ".next");
        java.nio.file.Files.write(next, hosts.append('\n').toString().getBytes("UTF-8"));
        java.nio.file.Files.move(next, file, java.nio.file.StandardCopyOption.REPLACE_EXISTING,
                java.nio.file.StandardCopyOption.ATOMIC_MOVE);
    }

    public void stop() throws IOException {
        https.shutdown();
    }

    /** The user, logged in as the old app's log-in screen leaves it (uid and token in its store), a returning user. */
    public static void logIn(Host host, State.User user) {
        String token = host.server.state.logIn(user);
        cn.talletia.bbs.utils.SpUtil.putString(host.app, "zte_uid", String.valueOf(user.id));
        cn.talletia.bbs.utils.SpUtil.putString(host.app, "zte_token", token);
        cn.talletia.bbs.utils.SpUtil.putString(host.app, "Authentication", user.json.get("verified").getAsString());
        cn.talletia.bbs.utils.SpUtil.putBoolean(host.app, "WELCOME_USER_BLAME", true);
    }

    /** Opens the screen by its class with string extras "name=value,name=value", as a link to it does. */
    public static void open(Host host, String className, String extras) {
        android.content.Intent intent = new android.content.Intent().setClassName(host.app, className);
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        host.launch(intent);
    }

    /** The stored uploads and pictures (PUT, GET static/...); every other request goes to the forum server. */
    private class Files extends Dispatcher {
        private final ForumServer server;

        Files(ForumServer server) {
            this.server = server;
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
            String path = request.getRequestUrl().encodedPath().replaceAll("^/+", "");
            if ("PUT".equals(request.getMethod())) {
                files.put(path, request.getBody().readByteArray());
                return new MockResponse().setHeader("ETag", "\"" + Integer.toHexString(path.hashCode()) + "\"")
                        .setHeader("x-oss-request-id", "stand-in");
            }
            if ("GET".equals(request.getMethod()) && (files.containsKey(path) || path.startsWith("static/"))) {
                byte[] body = files.containsKey(path) ? files.get(path) : ForumRoutes.png();
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(body));
            }
            return server.dispatch(request);
        }
    }

    /**
     * Makes the certificate once and has the JVM trust its root: the default trust store (read by each new OkHttp
     * client) and the default SSL context (HttpsURLConnection, image loaders).
     */
    private static synchronized void trust() throws IOException {
        if (serverCertificates != null) {
            return;
        }
        HeldCertificate root = new HeldCertificate.Builder()
                .certificateAuthority(0)
                .commonName("forum stand-in root")
                .build();
        HeldCertificate.Builder site = new HeldCertificate.Builder()
                .commonName(HOSTS[0])
                .signedBy(root);
        for (String name : HOSTS) {
            site.addSubjectAlternativeName(name);
        }
        serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(site.build(), root.certificate())
                .build();
        HandshakeCertificates client = new HandshakeCertificates.Builder()
                .addTrustedCertificate(root.certificate())
                .build();
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("forum-stand-in", root.certificate());
            File file = File.createTempFile("legacy-trust", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                store.store(out, "standin".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", "standin");
            SSLContext.setDefault(client.sslContext());
            HttpsURLConnection.setDefaultSSLSocketFactory(client.sslSocketFactory());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
