/*
 * Stand-in for the network between the app and the fixed hosts its code calls, which cannot be had: the old forum
 * app's server (https://forum.example/webapp.php, https://bbs.forum.example/webapp.php, https://bbs.example/webapp.php),
 * and the new app's upgrade servers (http://upgrade-one.example, http://upgrade-two.example), the account's avatar API
 * (https://dc.api.example, https://acc-test.api.example) and WeChat's OAuth token service (https://api.weixin.qq.com).
 * The run resolves names from a hosts file (the JVM's -Djdk.net.hosts.file, surefire's argLine: the copy of
 * src/test/resources/legacy-hosts under target/test-classes); this class serves HTTPS on port 443 and HTTP on port 80
 * of a free loopback address, points the names at it in that file, and has the JVM trust a certificate made for the
 * names, as a phone trusts the hosts' certificates. Requests go to the given ForumServer's handlers. The address and
 * the certificate are made once for the JVM (system properties), as each Robolectric sandbox loads this class anew.
 */
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import standin.routes.ForumRoutes;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class LegacyHost {

    /** The host names the app's code calls. */
    public static final String[] HOSTS = {"forum.example", "bbs.forum.example", "bbs.example", "www.forum.example",
            "upgrade-one.example", "upgrade-two.example", "dc.api.example", "acc-test.api.example", "api.weixin.qq.com"};

    /** System properties of the JVM: the loopback address served, the key store of the certificate (and trust store). */
    private static final String ADDRESS = "standin.hosts.address";
    private static final String KEYS = "standin.hosts.keys";
    private static final char[] PASSWORD = "standin".toCharArray();

    private static HandshakeCertificates serverCertificates;

    private final MockWebServer https = new MockWebServer();
    private final MockWebServer http = new MockWebServer();

    private LegacyHost(ForumServer server) {
        https.useHttps(serverCertificates.sslSocketFactory(), false);
        https.setDispatcher(new Files(server));
        http.setDispatcher(new Files(server));
    }

    /** Serves the server's handlers on https://HOST:443/ and http://HOST:80/ for every name in HOSTS. */
    public static LegacyHost serve(ForumServer server) throws IOException {
        trust();
        String served = System.getProperty(ADDRESS);
        // Ports 443 and 80 of 127.0.0.1 may be taken by another run: take a free loopback address and point the names at it.
        java.util.Random random = new java.util.Random();
        for (int attempt = 0; ; attempt++) {
            InetAddress candidate = served != null ? InetAddress.getByName(served) : InetAddress.getByAddress(
                    new byte[]{127, 0, (byte) (1 + random.nextInt(254)), (byte) (1 + random.nextInt(254))});
            LegacyHost host = new LegacyHost(server);
            try {
                host.https.start(candidate, 443);
                host.http.start(candidate, 80);
            } catch (java.net.BindException e) {
                host.stop();
                if (served != null || attempt == 20) {
                    throw e;
                }
                continue;
            }
            if (served == null) {
                mapNames(candidate);
                System.setProperty(ADDRESS, candidate.getHostAddress());
            }
            return host;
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
        http.shutdown();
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

    /** The forum's pictures (GET static/...); every other request goes to the server. */
    private static class Files extends Dispatcher {
        private final ForumServer server;

        Files(ForumServer server) {
            this.server = server;
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
            String path = request.getRequestUrl().encodedPath().replaceAll("^/+", "");
            if ("GET".equals(request.getMethod()) && path.startsWith("static/")) {
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(ForumRoutes.png()));
            }
            return server.dispatch(request);
        }
    }

    /**
     * Takes the certificate made for this JVM (makes it at the first call) and has the JVM trust its root: the
     * default trust store (read by each new OkHttp client) and the default SSL context (HttpsURLConnection, image
     * loaders).
     */
    private static synchronized void trust() throws IOException {
        if (serverCertificates != null) {
            return;
        }
        try {
            if (System.getProperty(KEYS) == null) {
                makeKeys();
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty(KEYS))) {
                store.load(in, PASSWORD);
            }
            Certificate[] chain = store.getCertificateChain("site");
            HeldCertificate site = new HeldCertificate(new KeyPair(chain[0].getPublicKey(),
                    (PrivateKey) store.getKey("site", PASSWORD)), (X509Certificate) chain[0]);
            serverCertificates = new HandshakeCertificates.Builder()
                    .heldCertificate(site, (X509Certificate) chain[1])
                    .build();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Makes the root and the names' certificate, keeps them in a key store file and trusts the root. */
    private static void makeKeys() throws IOException, GeneralSecurityException {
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
        HeldCertificate held = site.build();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("forum-stand-in", root.certificate());
        store.setKeyEntry("site", held.keyPair().getPrivate(), PASSWORD,
                new Certificate[]{held.certificate(), root.certificate()});
        File file = File.createTempFile("legacy-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, PASSWORD);
        }
        HandshakeCertificates client = new HandshakeCertificates.Builder()
                .addTrustedCertificate(root.certificate())
                .build();
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        SSLContext.setDefault(client.sslContext());
        HttpsURLConnection.setDefaultSSLSocketFactory(client.sslSocketFactory());
        System.setProperty(KEYS, file.getAbsolutePath());
    }
}
