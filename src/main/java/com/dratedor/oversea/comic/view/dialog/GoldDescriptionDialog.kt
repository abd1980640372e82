/*
 * Shows the gold help layout in a centred popup for the gold screen; onCreate adds no listeners or
 * data.
 */
package com.dratedor.oversea.comic.view.dialog

import com.lxj.xpopup.core.CenterPopupView
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.gold.GoldActivity

class GoldDescriptionDialog(context: GoldActivity) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gold_help
    }

    override fun onCreate() {
    }
}
