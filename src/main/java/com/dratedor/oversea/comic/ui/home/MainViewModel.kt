package com.dratedor.oversea.comic.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import app.remote.DataRepository

class MainViewModel(private val repository: DataRepository) : RequestViewModel() {
    private val mutableEvents = MutableLiveData<List<EventItem>>()
    val events: LiveData<List<EventItem>> = mutableEvents

    private val mutableBanners = MutableLiveData<List<BannerItem>>()
    val banners: LiveData<List<BannerItem>> = mutableBanners

    private val mutableNotices = MutableLiveData<List<NoticeItem>>()
    val notices: LiveData<List<NoticeItem>> = mutableNotices
}
