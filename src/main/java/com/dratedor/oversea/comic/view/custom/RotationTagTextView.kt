/*
 * Draws a corner tag. onMeasure makes the view square. onDraw fills the triangle above the
 * diagonal from top-left to bottom-right, then draws the text rotated 45° about the centre and
 * shifted toward the upper-right corner.
 */
package com.dratedor.oversea.comic.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 角标文字：在右上角画三角形色块，文字沿对角线旋转 45° 画在色块上
 */
class RotationTagTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private val tagPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FC624E") }
    private val tagPath = Path()

    init {
        gravity = Gravity.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 角标为正方形，边长取宽高中较大者
        val side = maxOf(measuredWidth, measuredHeight)
        // Example: text measuring 60 × 24 asks for 60 × 60, which the parent's spec can still
        // reduce.
        setMeasuredDimension(resolveSize(side, widthMeasureSpec), resolveSize(side, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // The path is rebuilt on every draw so it follows the current size. Its points (0,0),
        // (w,0) and (w,h) cover the upper-right half.
        tagPath.reset()
        tagPath.moveTo(0f, 0f)
        tagPath.lineTo(w, 0f)
        tagPath.lineTo(w, h)
        tagPath.close()
        canvas.drawPath(tagPath, tagPaint)
        // save and restoreToCount keep the rotation and shift from affecting any later drawing on
        // this canvas.
        val save = canvas.save()
        canvas.rotate(45f, w / 2f, h / 2f)
        // 旋转后向右上角平移，使文字落在三角形内
        canvas.translate(0f, -h / 4f)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
