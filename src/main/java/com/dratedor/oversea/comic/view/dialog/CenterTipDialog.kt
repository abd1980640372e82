/*
 * Shows a centred tip with a title, an optional subtitle or message, and two buttons. It is
 * configured through public properties or the chainable setters below, and onCreate reads those
 * values once. Values set after creation therefore do not reach the views. The extension
 * properties at the end rename the ShapeLayoutBinding views. Each button runs its listener and
 * then dismisses the dialog.
 */
package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import com.dratedor.oversea.comic.R
import app.ui.binding.ShapeLayoutBinding
import android.text.method.LinkMovementMethod
import androidx.viewbinding.ViewBindings as ViewUtils

class CenterTipDialog(context: Context) : CenterPopupView(context) {
    lateinit var binding: ShapeLayoutBinding

    var title: String? = null
    var subtitle: String? = null
    var message: CharSequence? = null
    var cancelText: String? = null
    var confirmText: String? = null

    var showCancel: Boolean = true
    var showConfirm: Boolean = true

    var onCancelListener: (() -> Unit)? = null
    var onConfirmListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_center_tip

    override fun onCreate() {
        val implView = popupImplView
        var id = R.id.tv_cancel
        val tvCancel = ViewUtils.findChildViewById(implView, id) as ShapeTextView?
        if (tvCancel != null) {
            id = R.id.tv_confirm
            val tvConfirm = ViewUtils.findChildViewById(implView, id) as ShapeTextView?
            if (tvConfirm != null) {
                id = R.id.tv_sub_title
                val tvSubTitle = ViewUtils.findChildViewById(implView, id) as TextView?
                if (tvSubTitle != null) {
                    id = R.id.tv_title
                    val tvTitle = ViewUtils.findChildViewById(implView, id) as TextView?
                    if (tvTitle != null) {
                        // The root must be a ConstraintLayout, otherwise this cast throws
                        // ClassCastException.
                        binding = ShapeLayoutBinding(implView as ConstraintLayout, tvCancel, tvConfirm, tvSubTitle, tvTitle)

                        tvTitle.text = title.orEmpty()
                        binding.label.isVisible = !subtitle.isNullOrEmpty()
                        // A null subtitle sets the text "null"; the label stays hidden in that
                        // case unless message replaces the text below.
                        binding.label.text = subtitle.toString()

                        // primaryText's visibility follows showCancel, so setLeftNone(true) and
                        // setShowCancel(false) both hide it.
                        binding.primaryText.isVisible = showCancel
                        // message is used only when there is no subtitle. LinkMovementMethod makes
                        // link spans in a CharSequence clickable, and setting it also makes the
                        // label visible.
                        if (message != null && subtitle.isNullOrEmpty()) {
                            binding.label.movementMethod = LinkMovementMethod.getInstance()
                            binding.label.text = message
                            binding.label.isVisible = true
                        }

                        // Empty or null button texts keep whatever text the layout already has.
                        if (!cancelText.isNullOrEmpty()) {
                            (binding.secondaryText as ShapeTextView).text = cancelText
                        }
                        if (!confirmText.isNullOrEmpty()) {
                            binding.primaryText.text = confirmText
                        }
                        (binding.secondaryText as ShapeTextView).setOnClickListener {
                            // The listener runs before dismiss, so it still sees the dialog open.
                            onCancelListener?.invoke()
                            dismiss()
                        }
                        binding.primaryText.setOnClickListener {
                            onConfirmListener?.invoke()
                            dismiss()
                        }
                        return
                    }
                }
            }
        }
        val resourceName = implView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** Builder setters: [action] runs when the tip is closed by its OK button (tv_confirm, [onCancelListener]). */
    fun setOnDismiss(action: () -> Unit) = apply { onCancelListener = action }
    /**
     * Each setter returns this through apply for chaining, and each only takes effect if called
     * before onCreate.
     */
    fun setTitleContent(text: String) = apply { title = text }
    fun setSubTitle(text: String) = apply { subtitle = text }
    /**
     * Replaces XPopup's popupInfo, the settings object that controls how the popup is shown.
     */
    fun setPopData(info: PopupInfo) = apply { popupInfo = info }
    /** [none]: no left (cancel) button. */
    fun setLeftNone(none: Boolean) = apply { showCancel = !none }
    fun setShowCancel(show: Boolean) = apply { showCancel = show }

    private companion object {
        const val DEFAULT_FLAG = 0
    }
}

/** The binding's views as this dialog names them: tv_cancel, tv_confirm, tv_sub_title. */
private val ShapeLayoutBinding.primaryText get() = shapeTextView
/**
 * These aliases are private to this file, so other users of ShapeLayoutBinding keep the original
 * names.
 */
private val ShapeLayoutBinding.secondaryText get() = secondaryTextView
private val ShapeLayoutBinding.label get() = labelTextView
