package app.injection

import kotlin.jvm.internal.Lambda

class LayoutSelector(val layoutId: Int, val variant: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    // Every item of the registered type uses the same layout, whatever the variant.
    fun getLayoutId(it: Any): Int = layoutId

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (p2 as Number).toInt()
        return getLayoutId(p1!!)
    }
}
