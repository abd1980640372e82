/*
 * Provides a local's value by keeping one SnapshotState in the composer's slot table. The state is
 * built with `policy` only when the slot is empty, and every later call writes the new value into
 * it. The two groups open and close in nested order.
 */
package app.util

import lambdas.ValueFactory
import markers.SlotMarker
import snapshot.SnapshotState
import states.StateFactory

class StateHolder(@JvmField val policy: MutationPolicy, defaultFactory: ValueFactory) : ProvidableLocal(defaultFactory) {

    // Reuses the remembered state, creating it with the policy on first use
    override fun provided(value: Any?, composer: GroupComposer): StateValue {
        val impl = composer as GroupComposerImpl
        impl.startGroup(-84026900)
        impl.startGroup(-492369756)
        var remembered = impl.nextSlot()
        if (remembered === SlotMarker.EMPTY) {
            remembered = StateFactory.createState(value, policy)
            impl.updateSlot(remembered)
        }
        impl.endGroup(false)
        val result = remembered as SnapshotState
        (result as MutableValue).setValue(value)
        impl.endGroup(false)
        return result
    }
}
