package events

import androidx.lifecycle.LiveData
import com.dratedor.oversea.comic.model.User
import config.AppConfigHolder

/** What views observe of the app's state: the signed-in user (the gold dialog shows the user's coins). */
object AppEvents {
    @JvmStatic
    val liveData: LiveData<User?> get() = AppConfigHolder.userLiveData
}
