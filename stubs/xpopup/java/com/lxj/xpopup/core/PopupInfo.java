// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun), not served by Maven Central: a popup's options.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    /** List popups close themselves after a pick. */
    public boolean autoDismiss = true;
    /** Drop the inflated content when dismissed, so the next show builds it anew. */
    public boolean isDestroyOnDismiss = false;
    /** Dim the status bar with the popup's shadow too. */
    public boolean hasStatusBarShadow = false;
    /** Dim the screen behind the popup. */
    public boolean hasShadowBg = true;
    /** Dark colours for the popup (the stand-in's popups draw their own layouts only). */
    public boolean isDarkTheme = false;
}
