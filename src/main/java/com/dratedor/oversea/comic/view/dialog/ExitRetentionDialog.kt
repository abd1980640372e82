/*
 * Shows an exit-retention popup over the main screen. It loads the offered comic's thumbnail and
 * logs a page-show event carrying the retention id. It offers two actions: quit forwards the click
 * to a debounced listener and closes the popup, while go-on-reading opens the reader at the
 * retention's comic and chapter. The popup's maximum width is three quarters of the current window
 * width. That width is measured once and kept in a companion field that all instances share.
 */
package com.dratedor.oversea.comic.view.dialog

import analytics.EventTracker
import androidx.window.layout.WindowMetricsCalculator
import app.ui.binding.DialogExitRetentionBinding as BannerVipBinding
import android.content.Intent
import app.ui.widget.DebouncedClickListener
import coil.load
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.lxj.xpopup.core.CenterPopupView
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.ExitRetention
import com.dratedor.oversea.comic.ui.home.MainActivity
import extensions.debouncedClickListener

class ExitRetentionDialog(context: MainActivity, val exitRetention: ExitRetention) :
    CenterPopupView(context) {

    companion object {
        const val DEFAULT_VALUE = 0
        /** Read when the dialog's quit button is tapped (DebouncedClickListener kind 15); starts at [DEFAULT_VALUE]. */
        @JvmField val flag = DEFAULT_VALUE
        /**
         * Zero means "not measured yet", so a window that reports zero width is measured again on
         * every call.
         */
        private var screenWidthCache = 0
    }

    override fun getMaxWidth(): Int {
        // 屏幕宽度只计算一次并缓存，弹窗最大宽度取其四分之三
        var screenWidth = screenWidthCache
        if (screenWidth == 0) {
            screenWidth = WindowMetricsCalculator.getOrCreate()
                .computeCurrentWindowMetrics(activity).bounds.width()
            screenWidthCache = screenWidth
        }
        // For a 1080-pixel-wide window this gives 810. Integer division truncates, so a 1081-pixel
        // window also gives 810.
        return screenWidth * 3 / 4
    }

    private lateinit var binding: BannerVipBinding

    /** "Exit": tracked, then the app is left (DebouncedClickListener kind 15). */
    private val exitClick = DebouncedClickListener(15, this)

    override fun onCreate() {
        binding = BannerVipBinding.bind(popupImplView)
        exitRetention?.let { retention ->
            binding.ivExit.load(retention.thumb) {
                crossfade(true)
                placeholder(R.mipmap.image_exit_placeholder)
                error(R.mipmap.image_exit_placeholder)
            }
        }
        binding.tvExitCancel.setOnClickListener {
            exitClick.onClick(it)
            dismiss()
        }
        binding.groupGoToRead.debouncedClickListener {
            // Go on reading: the comic and chapter the retention offers
            context.startActivity(Intent(context, ReadActivity::class.java)
                .putExtra("comic_id", exitRetention.id.toString()).putExtra("chapter_id", exitRetention.chapterId.toString()))
            dismiss()
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_exit_retention
    }

    override fun onShow() {
        super.onShow()
        EventTracker.trackPageShow(
            activity,
            mapOf("retainPageShow" to (exitRetention?.id).toString())
        )
    }

}
