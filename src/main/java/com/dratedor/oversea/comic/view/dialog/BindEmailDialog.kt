/*
 * Shows a centred popup that asks for an e-mail address and hands a valid one to
 * onConfirmListener. onCreate looks up the four views of dialog_bind_email, wraps them in a
 * ShapeLayoutBinding and wires a text watcher and a confirm click. The click accepts only text
 * that matches Patterns.EMAIL_ADDRESS; any other text goes on to addressCheck. confirmClicked is
 * shared by the watcher and the click: a valid confirm sets it, and each edit clears it.
 * beforeShow reads binding, so it depends on onCreate having run first.
 */
package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import android.util.Patterns
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeEditText
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.dratedor.oversea.comic.R
import app.ui.binding.ShapeLayoutBinding
import app.ui.widget.DebouncedClickListener
import resource.ResourceUtils
import androidx.viewbinding.ViewBindings as ViewUtils

class BindEmailDialog(context: Context) : CenterPopupView(context) {
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ShapeLayoutBinding

    /**
     * Receives the matched address exactly as typed, without trimming; when it is null a valid
     * confirm still dismisses the dialog.
     */
    var onConfirmListener: ((String) -> Unit)? = null

    // Set once the confirm button has been handled
    var confirmClicked = false

    /** The address check of the confirm button (DebouncedClickListener kind 12). */
    private val addressCheck = DebouncedClickListener(12, this)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind_email
    }

    override fun onCreate() {
        val implView = popupImplView
        // id always holds the last looked-up view, so the exception at the end names the first
        // view that was not found.
        var id = R.id.et_bind_email
        val etBindEmail = ViewUtils.findChildViewById(implView, id) as ShapeEditText?
        if (etBindEmail != null) {
            id = R.id.tv_bind_email_confirm
            val tvBindEmailConfirm = ViewUtils.findChildViewById(implView, id) as ShapeTextView?
            if (tvBindEmailConfirm != null) {
                id = R.id.tv_bind_email_subtitle
                val tvBindEmailSubtitle = ViewUtils.findChildViewById(implView, id) as TextView?
                if (tvBindEmailSubtitle != null) {
                    id = R.id.tv_bind_email_title
                    val tvBindEmailTitle = ViewUtils.findChildViewById(implView, id) as TextView?
                    if (tvBindEmailTitle != null) {
                        // The root is cast to ShapeConstraintLayout, so a layout with another root
                        // type fails here with ClassCastException.
                        binding = ShapeLayoutBinding(
                            implView as ShapeConstraintLayout,
                            etBindEmail,
                            tvBindEmailConfirm,
                            tvBindEmailSubtitle,
                            tvBindEmailTitle
                        )

                        etBindEmail.addTextChangedListener {
                            // The confirm button is selected only for non-empty input: "" gives
                            // false, "a" gives true, and a null Editable gives false.
                            binding.shapeTextView.isSelected = it?.isNotEmpty() ?: false
                            // An address refused by the check (kind 12) may be corrected and sent again
                            confirmClicked = false
                        }

                        binding.shapeTextView.setOnClickListener {
                            // After a valid address has been sent, further taps do nothing until
                            // the text changes.
                            if (confirmClicked) return@setOnClickListener

                            // The input is read back through secondaryTextView cast to
                            // ShapeEditText; null text becomes "".
                            val text = (binding.secondaryTextView as ShapeEditText).text?.toString().orEmpty()

                            if (text.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                                // The flag is set before the listener runs, so a second tap during
                                // the callback or the dismissal is ignored.
                                confirmClicked = true
                                onConfirmListener?.invoke(text)
                                dismiss()
                            }
                            // Not an e-mail address: said in red and by a toast (kind 12)
                            if (!confirmClicked) addressCheck.onClick(it)
                        }
                        return
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the numeric id into its
        // full resource name for the message.
        val resourceName = implView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun beforeShow() {
        super.beforeShow()
        // The subtitle string gets one format argument, the app name.
        binding.labelTextView.text = String.format(
            ResourceUtils.getString(R.string.app_comic_task_bind_email_subtitle),
            ResourceUtils.getString(R.string.app_name)
        )
    }

    /** E-mail binding follows the remote Google switch: switched off, an open dialog closes. */
    fun setGoogleSwitch(on: Boolean?) {
        // Only an explicit false closes the dialog; true or null leaves it open, and isShow keeps
        // dismiss from running on a popup that is not showing.
        if (on == false && isShow) dismiss()
    }
}
