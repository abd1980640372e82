package d7

import app.base.BaseEvent
import app.shelf.ShelfFragment
import org.greenrobot.eventbus.EventBus

/**
 * Click handler of the shelf's edit button ([kind] 4): asks the current page to enter or leave its
 * edit mode, history by event 1024, collect by event 1026, with the new mode as data.
 */
internal class ActivityClickListener(private val kind: Int, private val owner: ShelfFragment) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View?) {
        val code = if (owner.currentTab == 2) 1024 else 1026
        EventBus.getDefault().post(BaseEvent(code, !owner.isEditMode))
        EventBus.getDefault().post(BaseEvent(1027, true))
    }
}
