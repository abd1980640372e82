package com.dratedor.oversea.comic.view.dialog

import analytics.EventTracker
import androidx.window.layout.WindowMetricsCalculator
import app.ui.binding.DialogExitRetentionBinding as BannerVipBinding
import coil.load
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
        return screenWidth * 3 / 4
    }

    private lateinit var binding: BannerVipBinding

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
            dismiss()
        }
        binding.groupGoToRead.debouncedClickListener {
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
