/*
 * Emits the subscription info unchanged to mutableSubscribe for its collectors.
 */
package user

import com.dratedor.oversea.comic.model.SubscribeInfo
import com.dratedor.oversea.comic.ui.user.UserViewModel

suspend fun UserViewModel.updateSubscribe(data: SubscribeInfo) {
    mutableSubscribe.emit(data)
}
