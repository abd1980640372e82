package com.dratedor.oversea.comic.ui.home.hot.update.chapter

import analytics.EventTracker
import androidx.activity.viewModels
import app.ui.binding.ChapterListBinding2
import chapterlist.ChapterCoverBinder
import chapterlist.ChapterListSetup
import com.dratedor.oversea.comic.ui.read.ReadViewModel
import app.injection.HiltBaseActivity
import views.setupRecycler
import views.setupToolbar
import views.setupWindow

class ChapterListActivity : HiltBaseActivity<ChapterListBinding2>(4) {

    override fun createBinding(): ChapterListBinding2 {
        return ChapterListBinding2.inflate(layoutInflater)
    }

    private val viewModelDelegate = viewModels<ReadViewModel>()
    lateinit var comicId : String

    fun getReadViewModel(): ReadViewModel = viewModelDelegate.value

    override fun initViews2() {
        viewModelDelegate.value.chapters.observe(this, ChapterCoverBinder(this, 0))
        viewModelDelegate.value.error.observe(this, ChapterCoverBinder(this, 1))

    }

    override fun setupViews() {
        comicId = intent.getStringExtra("comicId") ?: ""
        EventTracker.trackPageShow(
            this,
            mapOf( "updateContentPageShow" to comicId)
        )
        binding.toolbar.setupToolbar()
        setupWindow(true)

        binding.rvChapterList.setupRecycler(ChapterListSetup(this, 1))
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModelDelegate.value.loadChapters(comicId)
    }

    override fun initData() {
        viewModelDelegate.value.loadComic(comicId)
        viewModelDelegate.value.loadChapters(comicId)
    }
}
