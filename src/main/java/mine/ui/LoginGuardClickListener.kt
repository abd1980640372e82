/*
 * Guards a tap on a profile view: when no user is stored or the user is a tourist, it opens the
 * owning fragment's login dialog and records a login page show event tagged with the mine
 * location; a signed-in user gets no action from this listener.
 */
package mine.ui

import android.view.View
import config.AppConfigHolder
import analytics.EventTracker

class LoginGuardClickListener(
    val owner: MineFragment,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Type 0 and every other value run the same steps.
        when (type) {
            0 -> {
                val user = AppConfigHolder.user
                if (user == null || user.isTourist == 1) {
                    // loginDialog is lateinit in MineFragment, so a click must come after
                    // setupViews has assigned it.
                    owner.loginDialog.show()
                    EventTracker.trackPageShow(
                        owner.requireContext(),
                        mapOf("loginPageShow" to "showSuccess",
                            "loginPageShowLocation" to "mine"),
                    )
                }
            }

            else -> {
                val user = AppConfigHolder.user
                if (user == null || user.isTourist == 1) {
                    owner.loginDialog.show()
                    EventTracker.trackPageShow(
                        owner.requireContext(),
                        mapOf("loginPageShow" to "showSuccess",
                            "loginPageShowLocation" to "mine"),
                    )
                }
            }
        }
    }
}
