/*
 * Suspending pass-through returning the repository coins result, with no extra handling.
 */
package user

import com.dratedor.oversea.comic.ui.user.UserViewModel

suspend fun UserViewModel.fetchUserCoins() = userRepository.fetchCoins()
