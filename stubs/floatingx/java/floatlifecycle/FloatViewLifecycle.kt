// Stand-in for FloatingX (com.petterp.floatingx): the callbacks a float view's owner gets while
// FxManagerView installs, shows, hides and removes the view.
package floatlifecycle

import android.view.View
import com.petterp.floatingx.view.FxViewHolder

interface FloatViewLifecycle {
    fun initView(view: View)
    fun bindHolder(holder: FxViewHolder)
    fun onAttached()
    fun onShown()
    fun onHidden()
    fun onDetached()
    fun onDismissed()
}
