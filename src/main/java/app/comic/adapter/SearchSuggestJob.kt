/*
 * Fetches recommendations for the typed text from the view model's repository.
 */
package app.comic.adapter

import com.dratedor.oversea.comic.ui.search.SearchViewModel

suspend fun searchSuggest(vm: SearchViewModel, text: String) = vm.repository.searchRecommend(text)
