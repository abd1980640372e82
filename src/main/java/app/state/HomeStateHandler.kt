package app.state

import android.view.View
import com.drake.statelayout.StateChangedHandler
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status

/** The home list's state views: a state leaving is hidden rather than removed, so the list keeps its place. */
class HomeStateHandler : StateChangedHandler {
    override fun onRemove(container: StateLayout, state: View, status: Status, tag: Any?) {
        state.visibility = View.GONE
    }
}
