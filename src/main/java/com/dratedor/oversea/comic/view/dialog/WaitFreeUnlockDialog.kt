/*
 * A bottom sheet that offers to unlock one chapter with gold coins, with controls for the VIP page
 * and for closing. onCreate binds the inflated layout and wires the VIP and close buttons.
 * beforeShow then fills in the title, the price sentence with the price highlighted and the user's
 * balance, and wires the coins button with that balance. beforeShow reads the lateinit binding, so
 * onCreate must have run first.
 */
package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.WaitFreeDetailChapter
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import config.AppConfigHolder
import app.ui.binding.DialogWaitFreeUnlockBinding as ToggleCardBinding
import app.dialog.DialogClickListener
import app.dialog.GoldUnlockClickListener
import resource.ResourceUtils
import com.drake.spannable.replaceSpan
import styles.TextStyles

class WaitFreeUnlockDialog(
    context: WaitFreeComicDetailActivity,
    private val chapter: WaitFreeDetailChapter,
    val unlockAction: () -> Unit,
    val vipPageAction: () -> Unit
) : BottomPopupView(context) {

    private val hostContext: Context = context

    private lateinit var binding: ToggleCardBinding

    /**
     * Called after the popup's own dismiss handling; when left null, dismissal triggers nothing
     * extra.
     */
    var onDismissCallback: (() -> Unit)? = null

    /** Runs once the unlock was asked for (the coins button), e.g. to refresh the chapter's row. */
    var afterUnlock: (() -> Unit)? = null

    override fun beforeShow() {
        super.beforeShow()

        // orEmpty keeps a null title from being formatted as the text "null".
        binding.titleText.text = String.format(
            ResourceUtils.getString(R.string.app_comic_wait_free_look_ahead_chapter),
            chapter.title.orEmpty()
        )

        // The price is formatted on its own first so that the exact same text can be found again
        // inside the sentence for the highlight; e.g. a price of 30 gives the placeholder text
        // built from "30".
        val price = String.format(
            ResourceUtils.getString(R.string.app_comic_use_gold_placeholder),
            chapter.price.toString()
        )
        binding.countText.text = String.format(ResourceUtils.getString(R.string.app_comic_use_gold_unlock_this_chapter), price).replaceSpan(
            price,
            false,
            TextStyles.HIGHLIGHT
        )

        // With no signed-in user or no score, the balance is 0.
        val myGold = AppConfigHolder.user?.score ?: 0
        binding.subtitleText.text = String.format(
            ResourceUtils.getString(R.string.app_comic_my_gold_balance),
            myGold.toString()
        )

        // The listener keeps the balance read in this call, not a live value.
        binding.tvUnlockUseGold.setOnClickListener(
            GoldUnlockClickListener(
                myGold = myGold,
                popupView = this,
            )
        )
    }

    override fun getImplLayoutId() = R.layout.dialog_wait_free_gold_unlock

    override fun onCreate() {
        binding = ToggleCardBinding.bind(popupImplView)

        binding.tvGoVipPage.setOnClickListener(DialogClickListener(0, this))
        binding.ivClose.setOnClickListener(DialogClickListener(1, this))
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismissCallback?.invoke()
    }
}
