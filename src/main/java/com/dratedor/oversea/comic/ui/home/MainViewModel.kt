package com.dratedor.oversea.comic.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import app.home2.BooleanForwarder
import app.home2.FalseEmitter
import app.remote.DataRepository
import com.dratedor.oversea.comic.api.FlowException
import com.dratedor.oversea.comic.model.ExitRetention
import com.dratedor.oversea.comic.model.NextDayGold
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainViewModel(val repository: DataRepository = DataRepository()) : RequestViewModel() {
    @JvmField
    val mutableEvents = MutableLiveData<ExitRetention?>()
    val events: LiveData<ExitRetention?> = mutableEvents

    @JvmField
    val mutableBanners = MutableLiveData<NextDayGold?>()
    val banners: LiveData<NextDayGold?> = mutableBanners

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
}
