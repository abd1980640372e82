package resource

import base.AppContext

/** String resources of the running app. */
object ResourceUtils {
    @JvmStatic
    fun getString(resId: Int): String = AppContext.app.getString(resId)

    @JvmStatic
    fun string(resId: Int): String = getString(resId)

    @JvmStatic fun get(resId: Int): String = getString(resId)
}

/** This string resource id's text. */
fun Int.string(): String = ResourceUtils.getString(this)
