package com.dratedor.oversea.comic.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import app.home2.BooleanForwarder
import app.home2.FalseEmitter
import app.home2.NextDayGoldForwarder
import app.remote.DataRepository
import com.dratedor.oversea.comic.api.FlowException
import com.dratedor.oversea.comic.model.ExitRetention
import com.dratedor.oversea.comic.model.NextDayGold
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.dratedor.oversea.comic.model.Popular

class MainViewModel(val repository: DataRepository = DataRepository()) : RequestViewModel() {
    @JvmField
    val mutableEvents = MutableLiveData<ExitRetention?>()
    val events: LiveData<ExitRetention?> = mutableEvents

    /**
     * [launchRequest] as MainActivityCallback asks for the exit offer, with suspend lambda objects: [onComplete] takes
     * what [load] answered, [onSuccess] runs instead when it answered nothing, [onError] takes the failure (each on the
     * main thread: they set live data); [showLoading] says whether a failure is shown.
     */
    @Suppress("UNCHECKED_CAST")
    fun launchRequest(load: suspend () -> Any?, onSuccess: (Any?) -> Any?, onError: (Any?, Any?) -> Any?,
            onComplete: (Any?, Any?) -> Any?, showLoading: Boolean) = launchRequest(load,
        { if (it == null) (onSuccess as suspend () -> Unit)() else (onComplete as suspend (Any?) -> Unit)(it) },
        onFailure = { withContext(Dispatchers.Main) { (onError as suspend (Exception) -> Unit)(it) } }, showToast = showLoading)

    @JvmField
    val mutableBanners = MutableLiveData<NextDayGold?>()
    val banners: LiveData<NextDayGold?> = mutableBanners

    /** The new user's next-day gold, once the tip promised it: [banners] tells it (the gold-received dialog). */
    fun getNextDayGold() {
        launchRequest(
            block = { repository.nextDayGold() },
            success = { (NextDayGoldForwarder(this@MainViewModel, null) as suspend (NextDayGold?) -> Unit)(it) },
        )
    }

    @JvmField
    val mutableNotices = MutableLiveData<Boolean>()
    val notices: LiveData<Boolean> = mutableNotices

    /** Binds the invitation code found on the clipboard; [notices] tells whether it was accepted. */
    fun bindInviteCode(code: String) {
        launchRequest(
            block = { repository.bindInviteCode(code) },
            success = { withContext(Dispatchers.Main) { (BooleanForwarder(this@MainViewModel, null) as suspend (Boolean) -> Unit)(true) } },
            onFailure = { withContext(Dispatchers.Main) { (FalseEmitter(this@MainViewModel, null) as suspend (FlowException) -> Unit)(it) } },
        )
    }

    @JvmField
    val mutableFreeBooks = MutableLiveData<Popular?>()
    val freeBooks: LiveData<Popular?> = mutableFreeBooks

    /** Loads the wait-free page's books (home page plat 3) when the wait-free area is open. */
    fun getFreeBooks() {
        launchRequest(block = { repository.loadPopular(3) }, success = { mutableFreeBooks.postValue(it) }, showToast = false)
    }
}
