/*
 * A multipurpose holder whose builder field is cast differently by each method: AlertParams for
 * the dialog setters and createDialog, Mode for toModeOptions, and BottomSheetBehavior for
 * perform. Callers build it from a Context, set title and buttons, then call createDialog, which
 * copies every collected parameter into a new dialog's controller at that moment. Calling a method
 * whose cast does not match the constructor used throws ClassCastException.
 */
package app.core

import accessibility.ViewCommand
import accessibility.ViewCommandArgs
import android.content.Context
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AlertController.RecycleListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import options.Mode
import options.ModeOptions
import status.ResultStatus
import tree.Node

class DialogBuilder : ViewCommand {

    /**
     * Untyped payload whose real type is fixed by the constructor and must match the methods
     * called later.
     */
    var builder: Any? = null
    /**
     * Holds the dialog theme for the Context constructor, and the argument for perform or
     * ModeOptions otherwise.
     */
    var intValue: Int = 0

    constructor(kind: Int) {
        // Kind 7, used by createDefault, stores Mode.DEFAULT so toModeOptions works; every other
        // kind stores ResultStatus.SUCCESS.
        if (kind != 7) {
            builder = ResultStatus.SUCCESS
        } else {
            builder = Mode.DEFAULT
        }
    }

    constructor(intValue: Int, builder: Any?) {
        this.builder = builder
        this.intValue = intValue
    }

    constructor(intValue: Int, items: Array<Any?>) {
        this.intValue = intValue
        this.builder = items
    }

    constructor(context: Context) {
        // The theme is first resolved from 0, then resolved again when wrapping the context, and
        // the first result is kept in intValue as the dialog theme.
        val theme = AlertDialogImpl.resolveTheme(context, 0)
        builder = AlertParams(ContextThemeWrapper(context, AlertDialogImpl.resolveTheme(context, theme)))
        intValue = theme
    }

    constructor(node: Node, intValue: Int) {
        builder = node
        this.intValue = intValue
    }

    /**
     * Values are copied from the params here, so changes made after this call do not reach the
     * returned dialog.
     */
    fun createDialog(): AlertDialogImpl {
        val dialog = AlertDialogImpl(
            (builder as AlertParams).context,
            intValue
        )
        val params = (builder as AlertParams)
        val view = params.customTitleView
        val controller = dialog.controller
        // A custom title view takes precedence; title and icon are applied only when none is set.
        if (view != null) {
            controller.customTitleView = view
        } else {
            val charSequence = params.title
            if (charSequence != null) {
                controller.title = charSequence
                val textView = controller.titleView
                textView?.text = charSequence
            }
            val drawable = params.icon
            if (drawable != null) {
                controller.icon = drawable
                // Clearing the icon resource id lets the drawable take effect instead of a
                // resource.
                controller.iconId = 0
                val imageView = controller.iconView
                if (imageView != null) {
                    imageView.visibility = View.VISIBLE
                    controller.iconView.setImageDrawable(drawable)
                }
            }
        }
        val charSequence2 = params.message
        if (charSequence2 != null) {
            controller.message = charSequence2
            val textView2 = controller.messageView
            textView2?.text = charSequence2
        }
        val charSequence3 = params.positiveButtonText
        if (charSequence3 != null) {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
            controller.setButton(-1, charSequence3, params.positiveButtonListener)
        }
        val charSequence4 = params.negativeButtonText
        if (charSequence4 != null) {
            controller.setButton(-2, charSequence4, params.negativeButtonListener)
        }
        // The list view is inflated only when an adapter is present; otherwise the dialog has no
        // list.
        if (params.adapter != null) {
            val listView = params.inflater.inflate(
                controller.listLayout,
                null
            ) as RecycleListView
            // Single-choice lists use the single-choice row layout, all others the plain list row
            // layout.
            val layoutId: Int = if (params.isSingleChoice) controller.singleChoiceItemLayout else controller.listItemLayout
            val listAdapter = params.adapter
            if (listAdapter != null) {
                controller.adapter = listAdapter
            } else {
                controller.adapter = ListAdapterImpl(params.context, layoutId)
            }
            controller.checkedItem = params.checkedItem
            if (params.onClickListener != null) {
                listView.setOnItemClickListener(ItemClickListener(0, params, controller))
            }
            if (params.isSingleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE, so the checked item stays marked.
                listView.choiceMode = 1
            }
            controller.listView = listView
        }
        val view2 = params.view
        if (view2 != null) {
            controller.view = view2
            // Resetting the layout id and the spacing flag makes the supplied view be used as
            // given.
            controller.viewLayoutResId = 0
            controller.viewSpacingSpecified = false
        }
        // Every dialog built here can be cancelled with back or by touching outside, and any
        // dismiss listener is cleared.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener((builder as AlertParams).onCancelListener)
        dialog.setOnDismissListener(null as DialogInterface.OnDismissListener?)
        val keyListener = (builder as AlertParams).onKeyListener
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener)
        }
        return dialog
    }

    fun toModeOptions(): ModeOptions {
        return ModeOptions(intValue, builder as Mode)
    }

    /**
     * Text is resolved from the resource id immediately, through the params' themed context.
     */
    fun setNegativeButton(textId: Int, onClickListener: DialogInterface.OnClickListener?) {
        (builder as AlertParams).negativeButtonText = (builder as AlertParams).context.getText(textId)
        (builder as AlertParams).negativeButtonListener = onClickListener
    }

    fun setPositiveButton(textId: Int, onClickListener: DialogInterface.OnClickListener?) {
        (builder as AlertParams).positiveButtonText = (builder as AlertParams).context.getText(textId)
        (builder as AlertParams).positiveButtonListener = onClickListener
    }

    fun setTitle(charSequence: CharSequence?) {
        (builder as AlertParams).title = charSequence
    }

    /**
     * Casts builder to BottomSheetBehavior and calls C with intValue; always reports the command
     * as handled.
     */
    override fun perform(view: View, args: ViewCommandArgs?): Boolean {
        (builder as BottomSheetBehavior<*>).C(intValue)
        return true
    }

    companion object {
        @JvmStatic
        fun createDefault(): DialogBuilder {
            // The result is ready for toModeOptions, with intValue 0.
            return DialogBuilder(7)
        }
    }
}
