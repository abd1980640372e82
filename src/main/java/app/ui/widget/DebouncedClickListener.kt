/*
 * Routes clicks from many screens, dialogs and popups through one View.OnClickListener that
 * throttles repeated taps. The constructor fixes a kind. onClick switches on it, casts action to
 * the type that branch expects and runs that screen's behaviour. Examples are submitting feedback,
 * opening search or VIP pages, deleting collected comics, logging out, switching language,
 * checking an e-mail address, and dismissing or showing popups. Each branch first compares the
 * current time with the last accepted click and drops the tap if the gap is too short, so the same
 * instance must stay on the view. Several branches log a click event before acting.
 */
package app.ui.widget

import analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.activity.TaskRunnable
import app.collect.fragment.CollectFragment
import app.collect.fragment.checkedItems
import app.collect.fragment.comicId
import app.dialog.PopupAction
import app.prefs.ActivityStack
import app.setting.SettingActionHandler
import app.util.EventJsonBuilder
import builder.PopupBuilderFactory
import click.ViewClickBlock
import com.appsflyer.AppsFlyerLib
import com.hjq.shape.view.ShapeEditText
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.adapter.SwitchLanguage
import com.dratedor.oversea.comic.ui.feedback.FeedbackActivity
import com.dratedor.oversea.comic.ui.home.hot.update.chapter.ChapterListActivity
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import com.dratedor.oversea.comic.ui.search.SearchActivity
import com.dratedor.oversea.comic.ui.setting.SettingActivity
import com.dratedor.oversea.comic.ui.setting.account.delete.AccountDeleteActivity
import com.dratedor.oversea.comic.ui.setting.language.SwitchLanguageActivity
import com.dratedor.oversea.comic.ui.vip.VipActivity
import com.dratedor.oversea.comic.view.dialog.BindEmailDialog
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog
import com.dratedor.oversea.comic.view.dialog.CheckInSuccessDialog
import com.dratedor.oversea.comic.view.dialog.CouponGoldDialog
import com.dratedor.oversea.comic.view.dialog.ExitRetentionDialog
import com.dratedor.oversea.comic.view.dialog.NextDayGoldGetDialog
import com.dratedor.oversea.comic.view.dialog.NextDayGoldTipDialog
import com.dratedor.oversea.comic.view.dialog.TaskRewardDialog
import config.AppConfigHolder
import feedback.FeedbackStateCollector
import feedback.FeedbackStateSetter
import feedback.FeedbackSubmitter
import app.home3.HotFragment as HomeFragment
import mine.ui.MineFragment
import com.lxj.xpopup.core.PopupInfo as PopupOptions
import popups.CouponPopup
import com.lxj.xpopup.core.BasePopupView as PopupTrigger
import popups.ShareDialog
import popups.SharePopup
import popups.VipPopup
import com.drake.brv.utils.bindingAdapter
import resource.ResourceUtils
import storage.toMMKV
import toast.StringUtils as ToastUtils
import analytics.EventTracker
import video.VideoFragment

/**
 * One instance serves one view. The time of the last accepted click lives in the instance, so a
 * fresh listener always lets its first click through.
 */
class DebouncedClickListener : View.OnClickListener {
    /**
     * For kinds other than 0, this is the wall-clock time in milliseconds of the last click that
     * was acted on. It starts at 0, so the first click always passes. The kind-0 constructor
     * stores the interval here instead.
     */
    @JvmField
    var lastClickTime: Long = 0L
    /**
     * The object that the branch for kind casts and acts on: a function for kind 0, a
     * View.OnClickListener for kind 1, and otherwise an activity, fragment, dialog or popup. A
     * mismatched type fails with ClassCastException only when the view is clicked.
     */
    @JvmField
    val action: Any?
    @JvmField
    var clickIntervalMillis: Long = 0L
    /**
     * Selects the branch in onClick. The values 0 to 22 each have their own case, and every other
     * value falls to the coupon-popup branch.
     */
    @JvmField
    val kind: Int

    /**
     * Builds a listener for any kind with a 500 ms throttle. The comparison is strict: after an
     * accepted click at 1000, a click at 1500 is dropped because 500 is not greater than 500,
     * while one at 1501 runs.
     */
    constructor(kind: Int, action: Any?) {
        this.kind = kind
        clickIntervalMillis = 500L
        this.action = action
    }

    /**
     * Builds a kind-0 listener that runs block with a caller-chosen interval, invoking it as a
     * function of the clicked View. The interval sits in lastClickTime and the last-click time in
     * clickIntervalMillis, which is still 0, so the first click always runs.
     */
    constructor(intervalMillis: Long, block: ViewClickBlock) {
        this.kind = 0
        lastClickTime = intervalMillis
        this.action = block
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Here lastClickTime holds the interval and clickIntervalMillis the time of the last click.
                val now = System.currentTimeMillis()
                // With an interval of 1000 and a last click at 5000, a tap at 5800 gives 800. That
                // is not greater than 1000, so the tap is dropped and the stored time stays 5000.
                if (now - clickIntervalMillis > lastClickTime) {
                    clickIntervalMillis = now
                    (action as Function1<View, Unit>).invoke(view)
                }
            }
            1 -> {
                val now = System.currentTimeMillis()
                // Dropped clicks do not move lastClickTime, so the gap is measured from the last
                // click that ran, not from the last tap.
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    (action as View.OnClickListener).onClick(view)
                }
            }
            2 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    val activity = action as FeedbackActivity
                    val messageId: Int
                    // Feedback is checked in order. Content under 10 characters shows the
                    // more-detail message: 9 characters fail, 10 pass. Otherwise an empty e-mail
                    // shows the contact-info message. Only when both checks pass is the request
                    // launched, and the early return then skips the toast.
                    if (activity.binding.etContent.text.toString().length < 10) {
                        messageId = R.string.app_comic_input_more_detail
                    } else {
                        if (activity.binding.etEmail.text.toString().isNotEmpty()) {
                            val viewModel = activity.viewModel
                            val content = activity.binding.etContent.text.toString()
                            val email = activity.binding.etEmail.text.toString()
                            // Submits the content and e-mail through the view model. The
                            // optionPageClick event below is logged whenever both checks pass, and
                            // nothing here looks at the submission's result.
                            viewModel.launchRequest(
                                { FeedbackSubmitter(viewModel, content, email) },
                                { FeedbackStateSetter(viewModel) },
                                onCollect = { FeedbackStateCollector(viewModel) })
                            val param = mapOf("submitSuccess" to "")
                            val message = "AppsFlyer pageClick name = optionPageClick, param = $param"
                            Log.i("Reader_App", message)
                            AppsFlyerLib.getInstance().logEvent(activity, "optionPageClick", param)
                            // Each param entry is copied into the JSON from newEventJson as a
                            // top-level field. A failing put is printed, and tracking still goes
                            // ahead with whatever was added.
                            val json = EventJsonBuilder.newEventJson("optionPageClick", "eventName", param, "param")
                            try {
                                for ((key, value) in param) {
                                    json.put(key, value)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            AnalyticsTracker.instance.track("optionPageClick", json)
                            return
                        }
                        messageId = R.string.app_comic_contact_info
                    }
                    ToastUtils.showToast(ResourceUtils.getString(messageId))
                }
            }
            3 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    // Logs the search click to both AppsFlyer and the analytics tracker, then
                    // opens SearchActivity from the fragment's context.
                    val homeFragment = action as HomeFragment
                    val activity = homeFragment.requireActivity()
                    val param = mapOf("searchClick" to "clickSuccess")
                    val message = "AppsFlyer pageClick name = homePageClick, param = $param"
                    Log.i("Reader_App", message)
                    AppsFlyerLib.getInstance().logEvent(activity, "homePageClick", param)
                    val json = EventJsonBuilder.newEventJson("homePageClick", "eventName", param, "param")
                    try {
                        for ((key, value) in param) {
                            json.put(key, value)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    AnalyticsTracker.instance.track("homePageClick", json)
                    homeFragment.startActivity(Intent(homeFragment.requireContext(), SearchActivity::class.java))
                }
            }
            4 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    (action as ChapterListActivity).finish()
                }
            }
            5 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    val mineFragment = action as MineFragment
                    val context = mineFragment.requireContext()
                    EventTracker.trackMinePageClick(context, mapOf("vipClick" to "clickSuccess"))
                    val intent = Intent(mineFragment.context, VipActivity::class.java)
                    // The from extra is minePage here and video in kind 7. The other difference
                    // between the two VIP entries is that only this one logs a click event.
                    intent.putExtra("from", "minePage")
                    mineFragment.startActivity(intent)
                }
            }
            6 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    val collectFragment = action as CollectFragment
                    // Only checked items are deleted, in one call with their comicId values joined
                    // by commas: ids 12 and 34 give "12,34". With nothing checked, takeIf yields
                    // null and no request is made.
                    collectFragment.collectAdapter.checkedItems().takeIf { it.isNotEmpty() }?.apply {
                        val ids = this.joinToString(",") { it.comicId }
                        val viewModel = collectFragment.viewModel
                        viewModel.deleteCollects(ids)
                    }
                }
            }
            7 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    val videoFragment = action as VideoFragment
                    val intent = Intent(videoFragment.requireActivity(), VipActivity::class.java)
                    intent.putExtra("from", "video")
                    videoFragment.startActivity(intent)
                }
            }
            8 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    (action as WaitFreeComicDetailActivity).finish()
                }
            }
            9 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    val activity = action as SettingActivity
                    // Shows a centred logout confirmation over a shadowed background. Confirm and
                    // cancel each get a SettingActionHandler for the same activity, told apart by
                    // 1 and 2.
                    PopupOptions().apply {
                        hasShadowBg = true
                    }.let { options ->
                        CenterTipDialog(activity).apply {
                            title = ResourceUtils.getString(R.string.app_comic_sure_logout)
                            onConfirmListener = SettingActionHandler(activity, 1)
                            onCancelListener = SettingActionHandler(activity, 2)
                            popupInfo = options
                        }.show()
                    }
                    // The quit click is logged as soon as the dialog is shown, before the user
                    // answers it.
                    EventTracker.trackSetPageClick(activity, mapOf("quitPage" to "click"))
                }
            }
            10 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    (action as AccountDeleteActivity).finish()
                }
            }
            11 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    val activity = action as SwitchLanguageActivity
                    // getCheckedModels()[0] needs at least one checked row and uses only the
                    // first. Its language label is mapped to a code, which is set in
                    // AppConfigHolder and persisted under s_app_language; for example, Bahasa
                    // Indonesia becomes in.
                    activity.binding.rvSwitchLanguage.bindingAdapter
                        .getCheckedModels<Any?>()[0]
                        .let { (it as SwitchLanguage).language }
                        .let { language ->
                            when (language) {
                                "English" -> {
                                    AppConfigHolder.language = "en"
                                    AppConfigHolder.language.toMMKV("s_app_language")
                                }
                                "Bahasa Indonesia" -> {
                                    AppConfigHolder.language = "in"
                                    AppConfigHolder.language.toMMKV("s_app_language")
                                }
                                "简体中文" -> {
                                    AppConfigHolder.language = "zh-CN"
                                    AppConfigHolder.language.toMMKV("s_app_language")
                                }
                            }
                        }
                    // Any other label leaves the language as it was, but the restart still runs.
                    // Every activity in ActivityStack is finished first. Then the package's launch
                    // intent is started with NEW_TASK and CLEAR_TOP.
                    ActivityStack.activities.forEach {
                        it.finish()
                    }

                    val intent = activity.packageManager
                        .getLaunchIntentForPackage(activity.packageName)?.apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    activity.startActivity(intent)
                }
            }
            12 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    val bindEmailDialog = action as BindEmailDialog
                    val text = (bindEmailDialog.binding.secondaryText as ShapeEditText).text.toString()
                    val emailPattern = "^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+\$"
                    if (text.isNotEmpty() && text.matches(emailPattern.toRegex())) {
                        bindEmailDialog.onConfirmListener?.invoke(text)
                    } else {
                        // An invalid address sets confirmClicked, recolours the field and shows
                        // the format-error toast. The dialog stays open and onConfirmListener is
                        // not called.
                        bindEmailDialog.confirmClicked = true
                        (bindEmailDialog.binding.secondaryText as ShapeEditText).setTextColor(Color.parseColor("#FC624E"))
                        ToastUtils.showToast(ResourceUtils.getString(R.string.app_comic_task_email_format_error))
                    }
                }
            }
            13 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    (action as CheckInSuccessDialog).dismiss()
                }
            }
            14 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    val couponGoldDialog = action as CouponGoldDialog
                    // skipQuitLog is set before dismissWith, so it is already true while the
                    // dialog is being dismissed. The affirm click is logged next, and then the
                    // TaskRunnable is handed to dismissWith.
                    couponGoldDialog.skipQuitLog = true
                    EventTracker.trackDialogClick(couponGoldDialog.context, mapOf("coinCouponClick" to "affirm"))
                    couponGoldDialog.dismissWith(TaskRunnable(27, couponGoldDialog))
                }
            }
            15 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    val exitRetentionDialog = action as ExitRetentionDialog
                    val flag = ExitRetentionDialog.flag
                    // Logs the quit choice against the dialog's activity, then hands the follow-up
                    // to dismissWith.
                    EventTracker.trackDialogClick(
                        exitRetentionDialog.activity,
                        mapOf("retainPageClick" to "quitClick")
                    )
                    exitRetentionDialog.dismissWith(TaskRunnable(29, exitRetentionDialog))
                }
            }
            16 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    val task = action as NextDayGoldGetDialog
                    task.dismiss()
                }
            }
            17 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    val task = action as NextDayGoldTipDialog
                    task.dismiss()
                }
            }
            18 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    val taskRewardDialog = action as TaskRewardDialog
                    // Dismisses with a PopupAction follow-up instead of the plain dismiss used by
                    // kinds 13, 16 and 17.
                    taskRewardDialog.dismissWith(PopupAction(3, taskRewardDialog))
                }
            }
            19 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    val sharePopup = action as SharePopup
                    // Kinds 19, 20 and 22 and the fallback branch all build a popup from the host
                    // of the clicked popup or dialog and show it. They differ only in the type
                    // that action is cast to.
                    PopupBuilderFactory.from(sharePopup.host).show()
                }
            }
            20 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    val shareDialog = action as ShareDialog
                    PopupBuilderFactory.from(shareDialog.host).show()
                }
            }
            21 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    val popupTrigger = action as PopupTrigger
                    // The popup held in action is re-enabled before it is shown.
                    popupTrigger.isEnabled = true
                    popupTrigger.show()
                }
            }
            22 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    val vipPopup = action as VipPopup
                    PopupBuilderFactory.from(vipPopup.host).show()
                }
            }
            else -> {
                // Every kind not matched above, including negative values and values over 22,
                // lands here and needs a CouponPopup as action.
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    val couponPopup = action as CouponPopup
                    PopupBuilderFactory.from(couponPopup.host).show()
                }
            }
        }
    }
}

/** The e-mail field of the bind-e-mail dialog. */
private val app.ui.binding.ShapeLayoutBinding.secondaryText get() = secondaryTextView
