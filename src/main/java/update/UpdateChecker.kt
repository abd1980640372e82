package update

import android.app.Activity

/** New-version check of the main screen ([activity] is its host). */
class UpdateChecker(val activity: Activity)
