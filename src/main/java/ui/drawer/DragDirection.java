package ui.drawer;

/**
 * Reordering these constants changes each one's ordinal() value.
 */
public enum DragDirection {
    DragToUp, DragToBottom, DragToLeft, DragToRight
}
