/*
 * Centered reward notice in the task center. The caller sets taskIndex and onConfirm, or the same
 * values through scrollPosition and refreshListener. Confirming runs the callback and closes the
 * dialog, and each showing logs the task index.
 */
package com.dratedor.oversea.comic.view.dialog

import com.lxj.xpopup.core.CenterPopupView
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import analytics.EventTracker
import app.ui.binding.DialogGoldNewUserBinding
import resource.ResourceUtils

/**
 * 任务金币奖励弹窗
 */
class TaskRewardDialog(
	context: TaskCenterActivity
) : CenterPopupView(context) {

	private lateinit var binding: DialogGoldNewUserBinding
	internal var onConfirm: (() -> Unit)? = null
	/**
	 * Stays -1 until a caller sets it, and -1 is what gets logged if nobody does.
	 */
	internal var taskIndex = -1

	/** TaskCenterCallback's names: the claimed task's id (tracked as [taskIndex]) and what confirming runs ([onConfirm]). */
	var scrollPosition: Int
		get() = taskIndex
		set(value) { taskIndex = value }
	var refreshListener: (() -> Unit)?
		get() = onConfirm
		set(value) { onConfirm = value }

	override fun onCreate() {
		binding = DialogGoldNewUserBinding.bind(popupImplView)
		binding.tvTaskRewardConfirm.setOnClickListener {
			// The dismiss in also runs even when onConfirm is null, because also still runs on the
			// null result.
			onConfirm?.invoke().also {
				dismiss()
			}
		}
	}

	override fun beforeShow() {
		super.beforeShow()
		// The button label is reset before every showing.
		binding.tvTaskRewardConfirm.text = ResourceUtils.getString(R.string.app_comic_task_congrats_get)
	}

	override fun getImplLayoutId(): Int {
		return R.layout.dialog_task_reward
	}

	override fun onShow() {
		super.onShow()
		// Logs the current taskIndex, so it must be set before show.
		EventTracker.trackPageShow(context, mapOf("taskSuccessPageShow" to taskIndex))
	}

}
