/*
 * Routes the reader's two-argument callbacks by a fixed type code. Type 0 logs the Facebook user
 * info and logs in with the token in the second argument. Any other type opens the chapter in the
 * first argument, passing true. It always returns Unit.
 */
package app.comic.read

import android.util.Log
import com.dratedor.oversea.comic.model.Chapter
import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * ReadActivity 的双参数回调，按 type 区分具体处理。
 */
class ReadActivityPairAction(
    private val activity: ReadActivity,
    private val type: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                val obj = p1 as JSONObject
                val str = p2 as String
                Log.i("Permen_Comic", "facebook onLoginSuccess: userInfo = $obj")
                activity.getUserViewModel().loginWithToken(str)
            }
            else -> {
                val item = p1 as Chapter
                (p2 as Number).toInt()
                activity.openChapter(item, true)
            }
        }
        return Unit
    }
}
