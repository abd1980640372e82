/*
 * Clips the image's drawing to a rounded rectangle the size of the view. The corner radius is 4
 * dp, capped at half of the shorter side.
 */
package com.dratedor.oversea.comic.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ext.dp

/**
 * 圆角图片：绘制时按圆角矩形裁剪
 */
class RoundImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /** 圆角半径 */
    private val radius: Float = 4f.dp()

    /**
     * The path and rectangle are reused on each draw instead of being allocated inside onDraw.
     */
    private val clipPath = Path()
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        // 半径不超过短边的一半，小图即为圆形
        val r = minOf(radius, width / 2f, height / 2f)
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, r, r, Path.Direction.CW)
        val save = canvas.save()
        // Only what super.onDraw draws is clipped, and restoreToCount removes the clip afterwards.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
