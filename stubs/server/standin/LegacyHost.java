/*
 * Stand-in for the network between the old forum app and its server, which cannot be had: the app's code calls fixed
 * hosts (https://forum.example/webapp.php, https://bbs.forum.example/webapp.php, https://bbs.example/webapp.php).
 * The run maps those names to 127.0.0.1 (the JVM's -Djdk.net.hosts.file, src/test/resources/legacy-hosts, set in
 * surefire's argLine); this class serves HTTPS on port 443 with a certificate made for the names and makes the JVM
 * trust it, as a phone trusts the forum's certificate. Requests go to the given ForumServer's handlers.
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
        host.https.start(InetAddress.getByName("forum.example"), 443);
        return host;
    }

    public void stop() throws IOException {
        https.shutdown();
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
