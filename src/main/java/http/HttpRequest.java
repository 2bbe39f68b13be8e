package http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

/**
 * Plain GET request: the properties are sent as request headers, {@link #execute()} sends it and
 * keeps the status code.
 */
public class HttpRequest {

    private static final int TIMEOUT_MS = 15000;

    private final String url;
    private final Properties headers;
    private int statusCode;

    public HttpRequest(String url, Properties headers) {
        this.url = url;
        this.headers = headers;
    }

    public void execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            for (String name : headers.stringPropertyNames()) {
                connection.setRequestProperty(name, headers.getProperty(name));
            }
            statusCode = connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    /**
     * HTTP status of the last execute, 0 before it.
     */
    public int getStatusCode() {
        return statusCode;
    }
}
