package user

import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.User
import com.dratedor.oversea.comic.ui.user.UserViewModel
import app.injection.AppConfigHolder
import toast.showToast
import resource.string
import util.toJson
import storage.save

suspend fun UserViewModel.loginSuccessSync(userInfo: User) {
    AppConfigHolder.user = userInfo
    AppConfigHolder.userStore.saveUser(userInfo)
    val json = userInfo.toJson()
    json.save("s_app_user_info")
    R.string.app_comic_login_success.string().showToast()
}
