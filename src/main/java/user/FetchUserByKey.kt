/*
 * Hands the key unchanged to the repository and returns its result.
 */
package user

import com.dratedor.oversea.comic.ui.user.UserViewModel

suspend fun UserViewModel.fetchUserByKey(key: String) = userRepository.fetchByKey(key)
