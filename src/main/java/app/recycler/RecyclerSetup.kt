package app.recycler

import com.drake.brv.BindingAdapter
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** A BRV list row: the model and cached view binding under the names the update page's binders use. */
typealias BindingHolder = BindingAdapter.BindingViewHolder

val BindingHolder.model: Any? get() = getModel()

var BindingHolder.binding: Any?
    get() = viewBinding
    set(value) { viewBinding = value }

/**
 * The set-up of a BRV [adapter] as the update page writes it: item layouts registered per model
 * type ([typeMap], [interfaceMap]), the row binder [onBind] and child clicks ([onClick]).
 */
class RecyclerSetupScope(val adapter: BindingAdapter) {
    val typeMap: MutableMap<KType, () -> Int> = TypeRegistry()
    val interfaceMap: MutableMap<KType, () -> Int> = TypeRegistry()

    var onBind: (BindingHolder) -> Any? = {}
        set(value) {
            field = value
            adapter.onBind { value(this) }
        }

    fun onClick(id: Int, block: (BindingHolder, Int) -> Unit) = adapter.onClick(id) { block(this, it) }

    private inner class TypeRegistry : LinkedHashMap<KType, () -> Int>() {
        override fun put(key: KType, value: () -> Int): (() -> Int)? {
            adapter.typePool[(key.classifier as KClass<*>).java] = value()
            return super.put(key, value)
        }
    }
}
