/*
 * Suspends while the view model's repository fetches the value for a key.
 */
package app.home2

import com.dratedor.oversea.comic.ui.home.MainViewModel

suspend fun fetchValueCoroutine(
    mainViewModel: MainViewModel,
    key: String,
): Any? {
    return mainViewModel.repository.fetchValue(key)
}
