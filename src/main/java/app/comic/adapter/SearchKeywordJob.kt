/*
 * Searches the repository for a keyword at the view model's current page.
 */
package app.comic.adapter

import com.dratedor.oversea.comic.ui.search.SearchViewModel

suspend fun searchKeyword(vm: SearchViewModel, keyword: String) = vm.repository.search(keyword, vm.page, vm.pageSize)
