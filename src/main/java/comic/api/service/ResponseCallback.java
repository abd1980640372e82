package comic.api.service;

import util.identity.ApiResponse;

/** A report request's answer: a 2xx response, or the failure (a response, or a message in extra). */
public interface ResponseCallback {
    void onReportResponse(ApiResponse response);

    void onReportFailure(ApiResponse response);
}
