package service;

import app.notification.ApiRequest;

/** The SDK's session store (ApiRequest role 20: one store per file under the SDK's cache path). */
public final class ServiceHolder {
    public static final ApiRequest instance = new ApiRequest(20);
}
