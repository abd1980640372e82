package widget

import android.app.Activity

/** Sign-in helper of the main screen ([activity] is its host). */
class LoginHelper(val activity: Activity)
