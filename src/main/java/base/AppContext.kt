package base

import android.app.Application
import android.content.Context

/** The running application, set by [BaseApplication] when the app starts. */
object AppContext {
    @JvmStatic
    lateinit var app: Application

    @JvmStatic
    fun getContext(): Context = app
}
