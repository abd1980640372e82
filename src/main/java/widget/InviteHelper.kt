package widget

import android.app.Activity

/** Invitation-code helper of the screens that take an invitation ([activity] is its host). */
class InviteHelper(val activity: Activity)
