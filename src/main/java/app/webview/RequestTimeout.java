/*
 * HTTP status exception fixed to status 408 with a timeout message.
 */
package app.webview;

import http.HttpStatusException;

/**
 * Timeout exception
 */

public final class RequestTimeout extends HttpStatusException {

    public RequestTimeout() {
        super(408, "Request timeout");
    }
}
