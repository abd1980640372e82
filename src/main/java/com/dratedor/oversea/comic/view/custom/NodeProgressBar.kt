/*
 * Draws a horizontal track with count evenly spaced icons. The track is filled, and the active
 * icon is used, up to the last reached node. setNodes loads both drawables, clamps the counts and
 * requests layout and redraw. onMeasure makes the view one icon tall plus padding. onDraw places
 * node centres from half an icon inside the left padding to half an icon inside the right padding.
 */
package com.dratedor.oversea.comic.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ext.dp

/**
 * 节点进度条：一条横向进度轨道，等距排列若干节点，已完成的节点显示激活图标
 */
class NodeProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** 节点图标：激活 / 未激活 */
    data class Node(val activeResId: Int, val inactiveResId: Int)

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#F0F0F0")
        strokeCap = Paint.Cap.ROUND
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFD049")
        strokeCap = Paint.Cap.ROUND
    }

    private var activeDrawable: Drawable? = null
    private var inactiveDrawable: Drawable? = null
    private var nodeCount = 0
    private var reached = 0
    /**
     * Icon edge length in pixels. The track stroke is a quarter of it.
     */
    private val nodeSize = 16f.dp()

    /**
     * 设置节点：共 count 个节点，前 reached 个为已完成
     */
    fun setNodes(node: Node, count: Int, reached: Int) {
        // Both drawables are fetched again on every call. A null drawable makes onDraw skip the
        // icons of that kind.
        activeDrawable = ContextCompat.getDrawable(context, node.activeResId)
        inactiveDrawable = ContextCompat.getDrawable(context, node.inactiveResId)
        nodeCount = count.coerceAtLeast(0)
        // reached is clamped after nodeCount is set. So setNodes(node, 4, 9) stores 4, and a
        // negative value stores 0.
        this.reached = reached.coerceIn(0, nodeCount)
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Asks for one icon plus vertical padding. For example, a 16 dp icon with 4 dp padding on
        // each side asks for 24 dp, which the parent's spec can still change.
        val h = resolveSize((nodeSize + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (nodeCount <= 0) return
        val half = nodeSize / 2f
        // Centres are inset by half an icon so the first and last icons stay fully inside the
        // padding.
        val left = paddingLeft + half
        val right = width - paddingRight - half
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        // 节点间距；只有一个节点时放在末端
        val step = if (nodeCount > 1) (right - left) / (nodeCount - 1) else 0f
        // Example: width 200 px, no padding and a 40 px icon give left 20 and right 180. With 5
        // nodes, step is 40 and the centres are at 20, 60, 100, 140 and 180. A single node sits at
        // 180.
        val firstX = if (nodeCount > 1) left else right
        trackPaint.strokeWidth = nodeSize / 4f
        progressPaint.strokeWidth = nodeSize / 4f
        canvas.drawLine(left, centerY, right, centerY, trackPaint)
        // The fill ends at the centre of the last reached node, so reached 2 in the example above
        // fills 20 to 60. With reached 0, only the plain track is drawn.
        if (reached > 0) {
            val endX = firstX + step * (reached - 1)
            canvas.drawLine(left, centerY, endX, centerY, progressPaint)
        }
        for (i in 0 until nodeCount) {
            // Nodes with index below reached use the active icon, and the rest use the inactive
            // one.
            val drawable = (if (i < reached) activeDrawable else inactiveDrawable) ?: continue
            val cx = firstX + step * i
            drawable.setBounds((cx - half).toInt(), (centerY - half).toInt(), (cx + half).toInt(), (centerY + half).toInt())
            drawable.draw(canvas)
        }
    }
}
