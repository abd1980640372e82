/*
 * Three touch modes, Normal, ClickOnly and DisplayOnly; constants only, with no behavior here.
 */
package app.layout;

public enum TouchMode {
    Normal,
    ClickOnly,
    DisplayOnly;

    private TouchMode() {
    }
}
