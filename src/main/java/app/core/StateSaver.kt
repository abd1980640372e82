/*
 * Supplies a saved-state Bundle whose contents depend on kind: kind 0 calls A() on its source and
 * returns an empty bundle, kind 1 copies a ValueRegistry's lists, and the registry constructor's
 * kind 2 saves class names under "classes_to_restore".
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import saveable.ValueRegistry
import savedstate.StateProvider
import savedstate.StateRegistry

class StateSaver : StateProvider {

    val kind: Int
    val source: Any?

    constructor(kind: Int, source: Any?) {
        this.kind = kind
        this.source = source
    }

    /**
     * Registers itself under the Restarter key; the LinkedHashSet keeps names in insertion order.
     */
    constructor(registry: StateRegistry) : this(2, LinkedHashSet<String>()) {
        registry.registerProvider("androidx.savedstate.Restarter", this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun saveState(): Bundle = when (kind) {
        0 -> Bundle().also { (source as androidx.appcompat.app.a_2).A() }
        1 -> {
            val values = (source as ValueRegistry).collectValues() as Map<*, *>
            Bundle().apply {
                for ((key, value) in values) {
                    putParcelableArrayList(
                        key as String,
                        if (value is ArrayList<*>) value as ArrayList<Parcelable> else ArrayList(value as List<Parcelable>)
                    )
                }
            }
        }

        else -> Bundle().apply {
            putStringArrayList(
                "classes_to_restore", ArrayList(source as Set<String>)
            )
        }
    }
}
