/*
 * Runs a wait-free comic's detail page: setupViews reads comicId from the launching intent and
 * wires the toolbar, chapter list and click listeners, initViews2 observes the view model's detail
 * and chapter LiveData, and initData requests the comic detail. onResume requests the free chapter
 * list again on every return to the foreground. Both requests are skipped while comicId is empty,
 * so they depend on setupViews having read it first. openReader starts ReadActivity for a chosen
 * chapter.
 */
package com.dratedor.oversea.comic.ui.home.waitfree.detail

import android.content.Intent
import androidx.activity.viewModels
import action.ChapterItemClickAction
import analytics.EventTracker
import com.dratedor.oversea.comic.model.WaitFreeDetailChapter
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.ui.user.UserViewModel
import app.ui.binding.ActivityWaitFreeDetailBinding
import com.dratedor.oversea.comic.api.FlowException
import comic.detail.AppBarOffsetListener
import comic.detail.ChapterListParseCoroutine
import comic.detail.ComicUpdateCoroutine
import comic.detail.DetailClickListener
import comic.detail.DetailUiUpdater
import comic.detail.ErrorHandlingCoroutine
import comic.detail.LoadComicDetailCoroutine
import comic.detail.LoadFreeChapterListCoroutine
import comic.detail.ObserveStateCoroutine
import comic.detail.ResetComicCoroutine
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import app.injection.HiltBaseActivity
import views.itemClick
import views.setupWindow
import views.setupRecycler
import views.setupToolbar
import app.ui.widget.DebouncedClickListener

class WaitFreeComicDetailActivity :
    HiltBaseActivity<ActivityWaitFreeDetailBinding>(5) {

    var isFirstLoad = false
    /**
     * Stays empty when the intent has no "comicId" extra, which suppresses both data requests.
     */
    var comicId = ""
    val chapterList = arrayListOf<WaitFreeDetailChapter>()

    /**
     * viewModels() creates each view model lazily on first access and scopes it to this activity,
     * so it survives configuration changes.
     */
    val viewModel: WaitFreeComicDetailViewModel by viewModels()
    val userViewModel: UserViewModel by viewModels()

    override fun createBinding() = ActivityWaitFreeDetailBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.toolbar.setupToolbar()
        setupWindow(true)

        binding.rvChapterList.apply {
            setupRecycler()
            itemClick(ChapterItemClickAction(11, this@WaitFreeComicDetailActivity))
        }

        // Neither a null intent nor a missing extra changes comicId.
        intent?.getStringExtra("comicId")?.let { comicId = it }

        // Sent after comicId is read, so the event carries the id, or an empty value when none was
        // passed.
        EventTracker.trackPageShow(
            this, mapOf(
                "comicFreePageShow" to comicId
            )
        )
        binding.ivBack.setOnClickListener(DebouncedClickListener(8, this))
        binding.abl.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))
        binding.clSort.setOnClickListener(DetailClickListener(this, 0))
    }


    override fun initViews2() {
        viewModel.comicDetail.observe(this, DetailUiUpdater(this, 2))
        viewModel.chapters.observe(this, DetailUiUpdater(this, 3))
        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch { ObserveStateCoroutine(this@WaitFreeComicDetailActivity)(this) }
    }

    override fun initData() {
        if (comicId.isNotEmpty()) {
            // These casts only make the handlers fit launchRequest's parameter types; their
            // generic argument types are not checked at runtime.
            @Suppress("UNCHECKED_CAST")
            viewModel.launchRequest(
                LoadComicDetailCoroutine(viewModel, comicId)::invoke,
                ComicUpdateCoroutine(viewModel, null) as suspend (Any?) -> Unit,
                flowBlock = ResetComicCoroutine(viewModel, null) as suspend () -> Unit,
                onFailure = ErrorHandlingCoroutine(viewModel, null) as suspend (FlowException) -> Unit
            )
        }
    }

    /**
     * Runs on every resume, so coming back from ReadActivity loads the chapter list again.
     */
    override fun onResume() {
        super.onResume()
        if (comicId.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            viewModel.launchRequest(
                LoadFreeChapterListCoroutine(viewModel, comicId)::invoke,
                ChapterListParseCoroutine(viewModel, null) as suspend (Any?) -> Unit
            )
        }
    }

    /**
     * The extras tell ReadActivity which comic and chapter to open and that the reader was entered
     * from this page's chapter list.
     */
    internal fun openReader(comicId: String, chapterId: String) {
        val intent = Intent(this, ReadActivity::class.java).apply {
            putExtra("comic_id", comicId)
            putExtra("chapter_id", chapterId)
            putExtra("from_click_chapter_list", true)
            putExtra("enter_from", "comicFreePage")
        }
        startActivity(intent)
    }

    companion object {

        const val DEFAULT_POSITION = 0
    }
}
