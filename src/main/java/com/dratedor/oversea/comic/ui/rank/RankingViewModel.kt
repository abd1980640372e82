/*
 * Loads the ranking list through launchRequest with a handler, a success callback and an error
 * callback, each given this view model; rankList_ is the same LiveData object as rankList, not a
 * separate copy.
 */
package com.dratedor.oversea.comic.ui.rank

import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import data.LauncherRepository
import com.dratedor.oversea.comic.model.Recommend
import rank.EmptyRankingLambda
import rank.LoadRankListCoroutine
import rank.RankingListUpdater

@HiltViewModel
class RankingViewModel @Inject constructor(
    val repository: LauncherRepository
) : RequestViewModel() {
    @JvmField val rankList = MutableLiveData<Any?>()
    val rankList_ = rankList

    /** The ranking type the screen was opened on (its intent's "typeId"); 0 for none. */
    var typeId = 0

    fun loadRankList() {
        launchRequest(
            LoadRankListCoroutine(this)::load,
            RankingListUpdater(this, null) as suspend (List<Recommend>?) -> Unit,
            onFailure = { (EmptyRankingLambda(this, null) as suspend () -> Unit)() }
        )
    }
}
