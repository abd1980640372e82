/*
 * Lifecycle callbacks for a floating view. bindHolder passes this instance and the holder to
 * ViewUtils.applyHolder, and initView attaches a TaskGoClickListener to the tv_task_go button. The
 * remaining callbacks are empty.
 */
package app.ui.widget2

import android.view.View
import android.widget.TextView
import com.petterp.floatingx.view.FxViewHolder
import com.dratedor.oversea.comic.R
import floatlifecycle.FloatViewLifecycle
import util.ViewUtils

class TaskNotificationCallbacks : FloatViewLifecycle {
    override fun onAttached() {

    }

    override fun bindHolder(holder: FxViewHolder) {
        ViewUtils.applyHolder(this, holder)
    }

    override fun onShown() {

    }

    override fun onHidden() {

    }

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.tv_task_go).setOnClickListener(TaskGoClickListener())

    }

    override fun onDetached() {

    }

    override fun onDismissed() {

    }
}
