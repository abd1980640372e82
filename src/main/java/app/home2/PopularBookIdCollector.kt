/*
 * Fetches the popular listing with argument 9 and adds, as an Int, the book id of each banner
 * entry and each hot list book to AppConfigHolder.popularBookIds. A null listing adds nothing.
 * Entries with a null id are skipped, and a hot list type with a null list counts as empty.
 */
package app.home2

import config.AppConfigHolder
import com.dratedor.oversea.comic.ui.home.MainViewModel

class PopularBookIdCollector(private val model: MainViewModel) {

    suspend fun run() {
        val repository = model.repository
        val popular = repository.loadPopular(9)
        if (popular == null) {
            return
        }
        for (book in popular.banner) {
            val id = book.bookId
            if (id != null) {
                AppConfigHolder.popularBookIds.add(id.toInt())
            }
        }
        val iterator = popular.hotList.iterator()
        var hasNext = iterator.hasNext()
        while (hasNext) {
            val popularType = iterator.next()
            val books = popularType.list ?: emptyList()
            for (book in books) {
                val id = book.bookId
                if (id != null) {
                    AppConfigHolder.popularBookIds.add(id.toInt())
                }
            }
            hasNext = iterator.hasNext()
        }
    }
}
