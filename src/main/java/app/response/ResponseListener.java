package app.response;

import util.identity.ApiResponse;

/** The settings request's answer: the response, or the error it ended with. */
public interface ResponseListener {
    void onSettingsResponse(ApiResponse response);

    void onRequestError(ApiResponse response);
}
