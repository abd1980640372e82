/*
 * Sets up the feedback success layout with a transparent status bar and wires click listeners on
 * the close button and two action views. The views come from lazy properties keyed by number in
 * FeedbackSuccessViewProvider and are cast where they are used. Each listener gets the activity
 * and its own index.
 */
package com.dratedor.pay.feedback

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dratedor.oversea.comic.R
import feedback.ui.FeedbackSuccessClickListener
import feedback.ui.FeedbackSuccessViewProvider

class FeedbackSuccessActivity : AppCompatActivity() {
  private val activity = this

  /**
   * Provider keys and listener indices are separate numberings: firstActionView is key 2 but
   * listener 1, and secondActionView is key 1 but listener 2.
   */
  private val closeButton by lazy(
    FeedbackSuccessViewProvider(activity, 0),
  )
  private val firstActionView by lazy(
    FeedbackSuccessViewProvider(activity, 2),
  )
  private val secondActionView by lazy(
    FeedbackSuccessViewProvider(activity, 1),
  )
  private val homeButton by lazy(
    FeedbackSuccessViewProvider(activity, 3),
  )
  private val shareButton by lazy(
    FeedbackSuccessViewProvider(activity, 4),
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.com_dratedor_pay_activity_feedback_success)

    // 状态栏透明化
    window.apply {
      // This is the same window setup as the feedback form: a transparent status bar with content
      // drawn under it, dark icons, and short-edge cutout layout from Android P on.
      clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      statusBarColor = Color.TRANSPARENT
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val params = attributes
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        attributes = params
      }
      decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    (closeButton as ImageView?)?.apply {
      // A null lookup skips the wiring through ?.apply, while a non-null view of another type
      // makes the cast throw.
      setOnClickListener(FeedbackSuccessClickListener(activity, 0))
    }

    (firstActionView as TextView?)?.apply {
      setOnClickListener(FeedbackSuccessClickListener(activity, 1))
    }

    (secondActionView as TextView?)?.apply {
      setOnClickListener(FeedbackSuccessClickListener(activity, 2))
    }
  }

  companion object {
    val INITIAL_VALUE = 0
  }

}
