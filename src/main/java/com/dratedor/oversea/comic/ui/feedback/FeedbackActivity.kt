/*
 * Sets up the feedback screen. It fits the top bar and status bar style, then wires the back
 * button, a text watcher on the suggestion field and a debounced submit listener. The character
 * counter starts at zero. Once the views exist, initViews2 launches FeedbackObserveTask in this
 * activity's lifecycle scope.
 */
package com.dratedor.oversea.comic.ui.feedback

import androidx.activity.viewModels
import androidx.appcompat.widget.b3_2

import com.dratedor.oversea.comic.R

import concurrent.CoroutineLauncher
import databinding.ActivityFeedbackBinding
import feedback.FeedbackObserveTask
import app.injection.HiltBaseActivity
import app.ui.widget.ActivityClickListener
import scope.LifecycleScopes
import util.AwaitAll
import app.ui.widget.DebouncedClickListener

class FeedbackActivity : HiltBaseActivity<ActivityFeedbackBinding>(1) {

    companion object {
        private const val INITIAL_CHAR_COUNT = 0
    }

    val viewModel: FeedbackViewModel by viewModels()

    override fun createBinding() = ActivityFeedbackBinding.inflate(layoutInflater)

    override fun setupViews() {
        AwaitAll.fitTopBar(binding.viewTopBar)
        AwaitAll.applyStatusBarStyle(this, true)
        binding.ivBack.setOnClickListener(ActivityClickListener(2, this))
        // The string resource's placeholder is filled with 0, so the counter shows before anything
        // is typed.
        binding.tvSuggestCharNum.text = getString(R.string.app_comic_edit_char_num).format(INITIAL_CHAR_COUNT)

        binding.etSuggestion.addTextChangedListener(b3_2(3, this))
        binding.tvSubmit.setOnClickListener(DebouncedClickListener(2, this))
    }

    override fun initViews2() {
        CoroutineLauncher.launch(LifecycleScopes.of(this), block = FeedbackObserveTask(this, null))
    }
}
