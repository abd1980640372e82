package comic.api.service;

import java.net.HttpURLConnection;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/** Accepts a certificate only for the host the connection was opened to. */
public final class HostVerifier implements HostnameVerifier {
    public final HttpURLConnection connection;

    public HostVerifier(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(connection.getURL().getHost(), session);
    }
}
