package widget

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.dratedor.oversea.comic.R

/**
 * The subscription-renewal reminder floating over the main screen: [view] is shown next to
 * [anchor] (the activity's content) by anim.FloatAnimator.
 */
class SubscriptionFloatView(val activity: Activity) {

    val view: ImageView = ImageView(activity).apply { setImageResource(R.mipmap.icon_home_button_vip) }

    val anchor: View get() = activity.findViewById(android.R.id.content)
}
