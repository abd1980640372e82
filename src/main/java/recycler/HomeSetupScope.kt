package recycler

import com.drake.brv.BindingAdapter
import kotlin.reflect.KClass

/** A BRV list row under the name the home page's click handler uses. */
typealias BindingHolder = BindingAdapter.BindingViewHolder

/** The row's model. */
fun BindingHolder.item(): Any? = getModel()

/**
 * Item layouts registered per model class, as the home page's set-up writes them: each value is a
 * (model, position) -> layout provider; the layout it gives is registered with the adapter.
 */
class LayoutTypes(private val adapter: BindingAdapter) : LinkedHashMap<KClass<*>, Function2<Nothing, Nothing, Any?>>() {
    @Suppress("UNCHECKED_CAST")
    override fun put(key: KClass<*>, value: Function2<Nothing, Nothing, Any?>): Function2<Nothing, Nothing, Any?>? {
        adapter.typePool[key.java] = ((value as Function2<Any, Any, Any?>)(key, 0) as Number).toInt()
        return super.put(key, value)
    }
}

/** Layouts of models matched as interfaces, and of models matched by their own class. */
val RecyclerSetupScope.interfaceTypes: MutableMap<KClass<*>, Function2<Nothing, Nothing, Any?>> get() = LayoutTypes(this)
val RecyclerSetupScope.concreteTypes: MutableMap<KClass<*>, Function2<Nothing, Nothing, Any?>> get() = LayoutTypes(this)
