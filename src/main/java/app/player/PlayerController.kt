/*
 * A video controller with layout id 0 and no own layout, which never shows the network warning.
 */
package app.player

import androidx.fragment.app.FragmentActivity
import xyz.doikki.videoplayer.controller.BaseVideoController

class PlayerController(context: FragmentActivity) : BaseVideoController(context, null) {

    override fun getLayoutId(): Int {
        return 0
    }

    override fun showNetWarning(): Boolean = false
}
