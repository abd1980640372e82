/*
 * Implements IControlComponent so a video player's controller can attach it. attach stores the
 * ControlWrapper, and a click anywhere on the layout toggles play through it. Play-state changes
 * show or hide the child with id iv_thumb. The remaining callbacks do nothing.
 */
package com.dratedor.oversea.comic.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.dratedor.oversea.comic.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/** A video page's cover layer: shows the thumb until the player draws its first frame, tap pauses/resumes. */
class SlideVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IControlComponent {

    /**
     * Null until attach is called, so a click before then does nothing.
     */
    private var controlWrapper: ControlWrapper? = null

    init {
        setOnClickListener { controlWrapper?.togglePlay() }
    }

    /**
     * Looked up on every access. If there is no such child, state changes have no effect.
     */
    private val thumb: View? get() = findViewById(R.id.iv_thumb)

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        // States other than idle and playing leave the thumb as it is.
        when (playState) {
            VideoView.STATE_IDLE -> thumb?.visibility = View.VISIBLE
            VideoView.STATE_PLAYING -> thumb?.visibility = View.GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
