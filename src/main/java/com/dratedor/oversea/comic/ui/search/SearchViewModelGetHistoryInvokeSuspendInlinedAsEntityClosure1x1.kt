/*
 * Keeps the full List<String> type at runtime so Gson can parse string lists.
 */
package com.dratedor.oversea.comic.ui.search

import com.google.gson.reflect.TypeToken

class SearchViewModelGetHistoryInvokeSuspendInlinedAsEntityClosure1x1 : TypeToken<List<String>>()
