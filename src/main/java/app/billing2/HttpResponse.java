package app.billing2;

/** The body of a report server's answer, as the SDK's request executor read it. */
public final class HttpResponse {
    public final String body;
    public final int kind;

    public HttpResponse(String body, int kind) {
        this.body = body;
        this.kind = kind;
    }

    public final String body() {
        return body;
    }

    public final String text() {
        return body;
    }
}
