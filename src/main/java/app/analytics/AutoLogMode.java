/*
 * Two logging modes: automatic, or only on explicit request.
 */
package app.analytics;

public enum AutoLogMode {
    AUTO,
    EXPLICIT_ONLY;

    private AutoLogMode() {
    }
}
