package extensions

import android.view.View

/** Click listener that ignores clicks coming within 500 ms of the last one handled. */
fun View.debouncedClickListener(block: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500L) {
            lastClickTime = now
            block(it)
        }
    }
}
