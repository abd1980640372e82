/*
 * Immutable holder pairing an ApiCall with an int code and an ApiInstance.
 */
package app.connection;

import apiclient.ApiInstance;

public final class ApiCallInfo {
    public final ApiCall task;
    public final int code;
    public final ApiInstance feature;

    public ApiCallInfo(ApiCall task, int code, ApiInstance feature) {
        this.task = task;
        this.code = code;
        this.feature = feature;
    }
}
