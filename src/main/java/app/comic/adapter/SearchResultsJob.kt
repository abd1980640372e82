/*
 * Repeats the repository search for the view model's stored keyword and page.
 */
package app.comic.adapter

import com.dratedor.oversea.comic.ui.search.SearchViewModel

suspend fun searchResults(vm: SearchViewModel) = vm.repository.search(vm.keyword, vm.page, vm.pageSize)
