/*
 * A payment feedback form: the user picks one of three feedback types and types a description, and
 * the submit button's background shows whether both are filled in. Each view, the list adapter,
 * and the user id and name come from lazy properties that ask FeedbackViewProvider for a numbered
 * entry; each is cast to its real type where it is used. onCreate sets the layout, makes the
 * status bar transparent, fills and attaches the type list, and installs listeners.
 * updateSubmitButton re-reads the selection and the text to restyle the button.
 */
package com.dratedor.pay.feedback

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.b3_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comic.bridge.SpanStyleBlock
import com.dratedor.oversea.comic.R
import feedback.ui.FeedbackClickListener
import feedback.ui.FeedbackTypeAdapter
import feedback.ui.FeedbackViewProvider
import feedback.ui.TextSpec
import observers.AccountDeleteObserver
import views.TextViewUtils

class FeedbackActivity : AppCompatActivity() {
  private val activity = this

  /**
   * Each lazy entry is resolved on first access, which in onCreate comes after setContentView. The
   * numeric key must match the type each use casts to, or the cast throws.
   */
  private val closeButton by lazy(
    FeedbackViewProvider(activity, 2),
  )
  private val tv1 by lazy(
    FeedbackViewProvider(activity, 4),
  )
  private val feedbackTypeList by lazy(
    FeedbackViewProvider(activity, 3),
  )
  private val typeAdapter by lazy(
    FeedbackViewProvider(activity, 0),
  )
  private val tv2 by lazy(
    FeedbackViewProvider(activity, 5),
  )
  private val contentEditText by lazy(
    FeedbackViewProvider(activity, 1),
  )
  private val unlockSelectView by lazy(
    FeedbackViewProvider(activity, 7),
  )
  private val submitButton by lazy(
    FeedbackViewProvider(activity, 6),
  )

  private val userIdView by lazy(
    FeedbackViewProvider(activity, 8),
  )
  private val userNameView by lazy(
    FeedbackViewProvider(activity, 9),
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.com_dratedor_pay_activity_feedback)

    // 状态栏透明化
    window.apply {
      // Clearing the translucent flag and drawing system bar backgrounds lets the transparent
      // statusBarColor take effect; content is laid out under the status bar, with dark status bar
      // icons.
      clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      statusBarColor = Color.TRANSPARENT
      // Cutout mode exists only from Android P on; attributes is reassigned so that the window
      // applies the change.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val params = attributes
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        attributes = params
      }
      decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    Log.d("AcmeBilling", "feedback userId = ${userIdView as String?} userName = ${userNameView as String?}")

    (closeButton as ImageView?)?.apply {
      setOnClickListener(FeedbackClickListener(activity, 0))
    }

    // The label is prefixed with an asterisk, and SpanStyleBlock, given that "*" and a style
    // number, is applied to the string before it is set on tv1.
    SpannableString("* ${getString(R.string.请选择反馈类型)}").run {
      SpanStyleBlock("*", 4).invoke(this)
      TextViewUtils.setSpannedText(this, tv1 as TextView)
    }

    SpannableString("* ${getString(R.string.请输入反馈的具体内容)}").run {
      SpanStyleBlock("*", 5).invoke(this)
      TextViewUtils.setSpannedText(this, tv2 as TextView)
    }

    (feedbackTypeList as RecyclerView?)?.apply {
      // With no item animator, rows don't animate when the list is redrawn.
      itemAnimator = null
      layoutManager = LinearLayoutManager(context)

      (typeAdapter as FeedbackTypeAdapter).run {
        // Each TextSpec holds a type id (1 to 3), a title string and a hint string.
        items.addAll(mutableListOf(
          TextSpec(1, R.string.支付遇到问题, R.string.例如您在支付中遇到的问题___),
          TextSpec(2, R.string.更喜欢的支付方式, R.string.例如您更喜欢的支付方式___),
          TextSpec(3, R.string.其他, R.string.例如您的支付诉求___),
        ))
        // items is changed directly, so the adapter must be told that the whole list changed.
        notifyDataSetChanged()
        observer = AccountDeleteObserver(4, activity)
        adapter = this
      }
    }

    (contentEditText as EditText?)?.apply {
      addTextChangedListener(b3_2(6, activity))
    }

    (submitButton as TextView).apply {
      setOnClickListener(FeedbackClickListener(activity, 1))
    }
  }

  companion object {
    val INITIAL_VALUE = 0

    @JvmStatic
    fun updateSubmitButton(activity: FeedbackActivity) {
      val selectedType = (activity.typeAdapter as FeedbackTypeAdapter).getSelected()?.type
      // Trimming makes whitespace-only input count as empty, e.g. "  " becomes "" and keeps the
      // dimmed background.
      val input = (activity.contentEditText as EditText?)?.text?.let { it.trim() }
      val inputNotEmpty = !input.isNullOrEmpty()

      (activity.submitButton as TextView).apply {
        // The full-colour background is used only when a type is selected and the text is
        // non-empty; otherwise the 50 variant is used.
        val drawableRes = if (selectedType != null && inputNotEmpty) R.drawable.bg_c_3882ff_r_8 else R.drawable.bg_c_3882ff_50_r_8
        setBackgroundResource(drawableRes)
      }
    }
  }

}
