/*
 * Maps every item and position to the single layout id it was built with.
 */
package app.comic.taskcenter

import kotlin.jvm.functions.Function2

/**
 * 对任意条目固定返回同一个布局 id
 */
class LayoutIdLambda(val id: Int) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, index: Int): Int {
        return id
    }
}
