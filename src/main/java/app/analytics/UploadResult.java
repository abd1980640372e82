/*
 * Four upload outcomes: success or one of three failure kinds.
 */
package app.analytics;

public enum UploadResult {
    SUCCESS,
    SERVER_ERROR,
    NO_CONNECTIVITY,
    UNKNOWN_ERROR;

    private UploadResult() {
    }
}
