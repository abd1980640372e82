/*
 * Wraps the repository's suspend getLike call and returns its result untyped.
 */
package app.home2

import com.dratedor.oversea.comic.ui.home.MainViewModel

class HomeRecommendLoader(private val model: MainViewModel) {

    suspend fun run(): Any? {
        val repository = model.repository
        return repository.getLike()
    }
}
