package util

import android.content.ClipboardManager
import android.content.Context

/** The text of the clipboard's first item, or "" when the clipboard holds none. */
fun Context.getClipboardText(): String {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return ""
    val clip = clipboard.primaryClip ?: return ""
    if (clip.itemCount == 0) return ""
    return clip.getItemAt(0).coerceToText(this)?.toString() ?: ""
}
