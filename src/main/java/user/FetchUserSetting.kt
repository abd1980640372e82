/*
 * Hands the id straight to the repository setting fetch and returns its result.
 */
package user

import com.dratedor.oversea.comic.ui.user.UserViewModel

suspend fun UserViewModel.fetchUserSetting(id: String) = userRepository.fetchSetting(id)
