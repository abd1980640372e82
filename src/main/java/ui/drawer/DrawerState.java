package ui.drawer;

/**
 * Reordering these constants changes each one's ordinal() value.
 */
public enum DrawerState {
    Open, Close, Opening, Closing
}
