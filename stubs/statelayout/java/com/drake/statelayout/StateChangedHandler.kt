// Stand-in for Drake StateLayout (com.drake.statelayout, liangjingkanji), not served by Maven
// Central: how a state's view goes in and out of the layout; the companion is the default.
package com.drake.statelayout

import android.view.View

interface StateChangedHandler {
    fun onRemove(container: StateLayout, state: View, status: Status, tag: Any?) {
        container.removeView(state)
    }

    fun onAdd(container: StateLayout, state: View, status: Status, tag: Any?) {
        if (state.parent == null) container.addView(state)
        state.visibility = View.VISIBLE
    }

    companion object : StateChangedHandler
}
