package app.home2

import com.dratedor.oversea.comic.ui.home.MainViewModel

class HomeDataLoader(private val model: MainViewModel, private val key: String) {

    suspend fun run(): Any? {
        val repository = model.repository
        return repository.loadHomeData(key)
    }

    /** The exit offer for the comics [key] names: [run] under the name MainActivityCallback loads it by. */
    suspend fun load(): Any? = run()
}
