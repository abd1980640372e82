package ui.drawer;

/**
 * Reordering these constants changes each one's ordinal() value.
 */
public enum DrawerSide {
    Left, Right, Top, Bottom
}
