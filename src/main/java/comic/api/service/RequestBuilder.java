package comic.api.service;

/** A request of the SDK's executor (ApiRequest.executeRequest): POST of a JSON body to url. */
public final class RequestBuilder {
    public String url;
    public int timeout = 60000;
    public String method = "POST";
    public String body;
    public String sig;

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public final void setBody(String body) {
        this.body = body;
    }
}
