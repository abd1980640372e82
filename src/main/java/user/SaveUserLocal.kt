/*
 * Keeps the user in memory, posts it to observers and writes its JSON to settings, without a
 * toast.
 */
package user

import com.dratedor.oversea.comic.model.User
import com.dratedor.oversea.comic.ui.user.UserViewModel
import config.AppConfigHolder
import util.toJson
import settings.SettingsStore

suspend fun UserViewModel.saveUserLocal(userInfo: User) {
    AppConfigHolder.user = userInfo
    AppConfigHolder.userLiveData.postValue(userInfo)
    val json = userInfo.toJson()
    SettingsStore.putData(json, "s_app_user_info")
}
