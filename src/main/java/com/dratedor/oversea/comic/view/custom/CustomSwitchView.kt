/*
 * Draws a pill-shaped on/off switch. onMeasure derives the track and thumb geometry from the
 * measured size, and onDraw cross-fades the two background colours by checkProgress, then draws
 * the labels and a shadowed circular thumb at thumbCenterX. A click runs a 200 ms ValueAnimator
 * between 0 and 1 whose updates move the thumb and redraw. When the animation ends at 0 or 1, the
 * listener notifies onCheckedChanged and then commits checked. Setting checked directly jumps
 * without animation, never calls onCheckedChanged, and is ignored while an animation runs.
 */
package com.dratedor.oversea.comic.view.custom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.dratedor.oversea.comic.R
import ext.dp

class CustomSwitchView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    /** 背景开/关颜色 */
    private var offBackgroundColor: Int = Color.parseColor("#ECECEC")
    private var onBackgroundColor: Int = Color.parseColor("#4EA3FC")

    /** 滑块颜色 */
    private var thumbColor: Int = Color.WHITE

    /** 文本颜色及内容 */
    private var offTextColor: Int = Color.parseColor("#979797")
    private var onTextColor: Int = Color.WHITE
    private var onText: String? = null
    private var offText: String? = null
    private var textSize: Float = 32f

    /** 画笔 */
    private val paint = Paint()

    /** 滑块中心坐标及半径 */
    private var offCenterX: Float = 0f
    private var onCenterX: Float = 0f
    private var thumbCenterX: Float = 0f
    private var thumbRadius: Float = 0f
    private var centerY: Float = 0f
    private var textBaselineOffset: Float = 0f

    /** 阴影半径 */
    private var shadowRadius: Float = 8f

    /** 动画相关 */
    private var animator: ValueAnimator? = null
    /**
     * Values between 0 and 1 occur only while animating and drive both the thumb position and the
     * two background alphas.
     */
    private var checkProgress: Float = 0f      // 0表示未选中，1表示选中
    /**
     * Set by the animator's start and end callbacks; while it is true, the checked setter ignores
     * writes.
     */
    private var isAnimating: Boolean = false

    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * 是否已选中状态
     */
    var checked: Boolean = false
        set(value) {
            // A write equal to the current value does nothing. Otherwise the thumb and progress
            // snap straight to the end position, with no animation and no listener call.
            if (field != value && !isAnimating) {
                field = value
                thumbCenterX = if (value) onCenterX else offCenterX
                checkProgress = if (value) 1f else 0f
                invalidate()
            }
        }

    /**
     * 状态改变监听，用于通知外部状态的改变
     */
    var onCheckedChanged: ((Boolean) -> Unit)? = null

    /** The thumb's centre and the check progress (0 off, 1 on), as ViewUpdateListener kind 0 animates them. */
    var currentValue: Float
        get() = thumbCenterX
        set(value) { thumbCenterX = value }
    var progress: Float
        get() = checkProgress
        set(value) { checkProgress = value }

    init {
        // 初始化和解析布局文件中定义的属性
        val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.CustomSwitchView)
        // Attributes are read by index, so 0 to 5 and 7 must match the order of attributes in the
        // CustomSwitchView styleable. A missing colour keeps the field default, and a missing text
        // gives null, which skips that label in onDraw.
        offBackgroundColor =
            typedArray.getColor(0, offBackgroundColor)
        onBackgroundColor =
            typedArray.getColor(1, onBackgroundColor)

        offTextColor =
            typedArray.getColor(2, offTextColor)
        onTextColor =
            typedArray.getColor(3, onTextColor)

        thumbColor = typedArray.getColor(7, thumbColor)

        onText = typedArray.getString(4)
        offText = typedArray.getString(5)

        // 初始化阴影
        shadowRadius = 2f.dp()
        // Both values are replaced here before any drawing, so the initial 8 and 32 never take
        // effect.
        textSize = 12f.dp()

        // 初始化画笔
        paint.apply {
            isAntiAlias = true
            textSize = this@CustomSwitchView.textSize
        }
        // This is the offset from the vertical centre to the baseline: half the font height minus
        // the descent. Text drawn at centerY plus this offset is therefore vertically centred on
        // centerY.
        textBaselineOffset = (paint.fontMetrics.bottom - paint.fontMetrics.top) / 2 - paint.fontMetrics.bottom

        // 初始化动画
        animator = ValueAnimator().apply {
            duration = 200  // 动画时间0.2s
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                // 更新动画状态
                checkProgress = (it as ValueAnimator).animatedValue as Float
                // Linear interpolation of the eased progress; with offCenterX 20 and onCenterX 80,
                // a progress of 0.5 puts the thumb at 50.
                thumbCenterX = offCenterX + checkProgress * (onCenterX - offCenterX)
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    // isAnimating is cleared first so that the checked assignment below passes the
                    // setter guard. onCheckedChanged runs before that assignment, so a listener
                    // that reads checked still sees the old state.
                    isAnimating = false
                    // 通知外部状态的已改变
                    if (checkProgress == 1f) {
                        onCheckedChanged?.invoke(true)
                        checked = true
                    } else if (checkProgress == 0f) {
                        onCheckedChanged?.invoke(false)
                        checked = false
                    }
                }
            })
        }

        // 设置点击事件处理
        setOnClickListener {
            // 动画已在启动，不予响应
            if (animator?.isRunning == true) return@setOnClickListener
            // 判断执行动画
            if (!checked) {
                // The direction follows checked, which changes only when an animation ends; clicks
                // during a run are dropped above, so a running animation is never reversed midway.
                animator?.setFloatValues(0f, 1f)
            } else {
                animator?.setFloatValues(1f, 0f)
            }
            animator?.start()
        }
    }

    /**
     * 重写绘制流程，绘制UI背景及滑块
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val paint = paint
        // 先设置阴影为0以绘制背景颜色
        paint.setShadowLayer(0f, 0f, 0f, 0)

        // 设置画笔颜色并绘制背景
        paint.color = offBackgroundColor
        // Each alpha is set after its colour because assigning color also replaces alpha. The
        // layers cross-fade: at progress 0.25, the off colour gets alpha 191 and the on colour 63.
        paint.alpha = ((1 - checkProgress) * 255).toInt()

        // 绘制关状态背景
        canvas?.drawRoundRect(
            0f,
            0f,
            viewWidth.toFloat(),
            viewHeight.toFloat(),
            viewHeight / 2.0f,
            viewHeight / 2.0f,
            paint
        )
        // 绘制开状态背景
        paint.color = onBackgroundColor
        paint.alpha = (checkProgress * 255).toInt()
        canvas?.drawRoundRect(
            0f,
            0f,
            viewWidth.toFloat(),
            viewHeight.toFloat(),
            viewHeight / 2.0f,
            viewHeight / 2.0f,
            paint
        )
        paint.alpha = 255

        // 绘制文字
        onText?.let {
            paint.color = onTextColor
            // onText is drawn over the left end, which the thumb leaves uncovered when on, and
            // offText over the right end. x is the text's start, half textSize left of that end's
            // centre.
            canvas?.drawText(it, offCenterX - textSize / 2f, centerY + textBaselineOffset, paint)
        }
        offText?.let {
            paint.color = offTextColor
            canvas?.drawText(it, onCenterX - textSize / 2f, centerY + textBaselineOffset, paint)
        }

        // 设置阴影效果（圆形滑块）
        paint.setShadowLayer(
            shadowRadius,
            0f,
            shadowRadius / 2f,
            ContextCompat.getColor(context, R.color.transparent_black_10)
        )
        // 绘制滑块
        paint.color = thumbColor
        canvas?.drawCircle(
            thumbCenterX,
            centerY,
            thumbRadius,
            paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Geometry comes from the raw spec sizes, not from the measured dimensions that super
        // records.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        viewWidth = widthSize
        viewHeight = heightSize

        // Each thumb centre sits half the height in from its end. For example, width 100 and
        // height 40 give centerY 20, offCenterX 20 and onCenterX 80. thumbRadius is 20 minus
        // shadowRadius, which leaves room for the shadow.
        centerY = heightSize / 2f
        offCenterX = heightSize / 2f
        onCenterX = widthSize - centerY
        // 考虑阴影带来的影响
        thumbRadius = centerY - shadowRadius

        // 根据“开关状态”设置相关坐标
        thumbCenterX = if (checked) onCenterX else offCenterX
        // Re-syncing here means that a checked value set before measuring, when both centres were
        // still 0, still puts the thumb at the correct end once the sizes are known.
        checkProgress = if (checked) 1f else 0f
    }

}
