// Stand-in for BRV (com.drake.brv, liangjingkanji), not served by Maven Central: a RecyclerView
// adapter that binds models to item layouts registered per model type (addType), with footers,
// click and checked (single or multiple) handling.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, Pair<BindingViewHolder.(Int) -> Unit, Boolean>>()
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private var _data: MutableList<Any?> = ArrayList()
    private val footers: MutableList<Any?> = ArrayList()

    /** At most one model checked at a time. */
    var singleMode = false

    /** Positions of the checked models, in the order they were checked. */
    val checkedPosition: MutableList<Int> = ArrayList()

    inline fun <reified M> addType(layout: Int) {
        typePool[M::class.java] = layout
    }

    /** The type pools as compiled setup blocks fill them (Java callers): model class to item layout, by class or interface. */
    @JvmField val itemTypes: MutableMap<kotlin.reflect.KClass<*>, Function2<Nothing, Nothing, Any?>> = LinkedHashMap()
    @JvmField val interfaceTypes: MutableMap<kotlin.reflect.KClass<*>, Function2<Nothing, Nothing, Any?>> = LinkedHashMap()

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Runs once for each new view holder, with the item layout as view type. */
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block to false }
    }

    /** Like onClick, but clicks within 500 ms of the last one are dropped. */
    fun onFastClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block to true }
    }

    fun Int.onFastClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block to true
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    var models: List<Any?>?
        get() = _data
        set(value) {
            // Like BRV, an ArrayList given is kept (later changes to it reach the adapter); other lists are copied.
            _data = (value as? ArrayList<Any?>) ?: value?.toMutableList() ?: ArrayList()
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    val mutable: MutableList<Any?> get() = _data

    fun addModels(models: List<Any?>?, animation: Boolean = true) {
        if (models.isNullOrEmpty()) return
        val start = _data.size
        _data.addAll(models)
        if (animation) notifyItemRangeInserted(start, models.size) else notifyDataSetChanged()
    }

    fun addFooter(model: Any?, animation: Boolean = false) {
        footers.add(model)
        if (animation) notifyItemInserted(itemCount - 1) else notifyDataSetChanged()
    }

    fun clearFooter(animation: Boolean = true) {
        if (footers.isEmpty()) return
        val start = _data.size
        val count = footers.size
        footers.clear()
        if (animation) notifyItemRangeRemoved(start, count) else notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M =
        (if (position < _data.size) _data[position] else footers[position - _data.size]) as M

    @Suppress("UNCHECKED_CAST")
    fun <M> getCheckedModels(): List<M> = checkedPosition.map { _data[it] as M }

    fun setChecked(position: Int, checked: Boolean) {
        if (position !in _data.indices || (position in checkedPosition) == checked) return
        if (checked && singleMode) checkedPosition.toList().forEach { setChecked(it, false) }
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        onChecked?.invoke(position, checked, checkedPosition.size == _data.size)
    }

    override fun getItemCount() = _data.size + footers.size

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
        val type = model?.javaClass
        return typePool[type as Class<*>?] ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: (itemTypes.entries.firstOrNull { it.key.java == type }?.value ?: interfaceTypes.entries.firstOrNull { it.key.isInstance(model) }?.value)?.let {
                @Suppress("UNCHECKED_CAST")
                ((it as (Any, Int) -> Any?).invoke(model!!, position) as Number).toInt()
            }
            ?: throw IllegalStateException("No item layout added for ${type?.name}: call addType")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        clickListeners.forEach { (id, listener) ->
            var last = 0L
            holder.itemView.findViewById<View>(id)?.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                if (!listener.second || now - last > 500) {
                    last = now
                    listener.first.invoke(holder, id)
                }
            }
        }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    /**
     * Only the onBind block runs here; BRV also calls onBind on models that implement ItemBind.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = getModel(position)
        onBind?.invoke(holder)
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        (holder._data as? com.drake.brv.item.ItemAttached)?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        (holder._data as? com.drake.brv.item.ItemAttached)?.onViewDetachedFromWindow(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var _data: Any? = null

        @PublishedApi
        internal var viewBinding: Any? = null

        val modelPosition: Int get() = layoutPosition

        val context: Context get() = itemView.context

        fun getString(id: Int): String = context.getString(id)

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        fun <V : View> findView(id: Int): V = itemView.findViewById(id)

        /** The item's view binding, made once by the binding class's static bind(View). */
        inline fun <reified B> getBinding(): B {
            val cached = viewBinding
            if (cached is B) return cached
            return (B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B)
                .also { viewBinding = it }
        }
    }
}
