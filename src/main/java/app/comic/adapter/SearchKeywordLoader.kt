/*
 * Runs a suspend check of the stored keyword as an invite code through the view model's
 * repository.
 */
package app.comic.adapter

import com.dratedor.oversea.comic.ui.search.SearchViewModel

class SearchKeywordLoader(private val model: SearchViewModel, private val keyword: String) {

    suspend fun run(): Any? {
        val repository = model.repository
        return repository.checkInviteCode(keyword)
    }
}
