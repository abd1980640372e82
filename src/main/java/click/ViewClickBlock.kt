package click

import android.view.View

/** What a debounced click runs with the clicked view. */
typealias ViewClickBlock = (View) -> Unit
