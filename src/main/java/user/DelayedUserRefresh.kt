/*
 * Suspends two seconds without blocking, then returns the repository refresh result.
 */
package user

import com.dratedor.oversea.comic.ui.user.UserViewModel
import kotlinx.coroutines.delay

suspend fun UserViewModel.delayedUserRefresh() = run {
    delay(2000)
    userRepository.fetchRefresh()
}
