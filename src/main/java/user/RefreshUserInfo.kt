/*
 * Same as refreshUserData: its only step is calling fetchUserInfo.
 */
package user

import com.dratedor.oversea.comic.ui.user.UserViewModel

suspend fun UserViewModel.refreshUserInfo() {
    fetchUserInfo()
}
