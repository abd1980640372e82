package com.google.android.exoplayer2.video.spherical

import android.content.Intent
import com.drake.brv.BindingAdapter.BindingViewHolder as BindingHolder
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.view.dialog.GoldDialog
import payment.PayResult
import payment.PaymentSession

/**
 * Runs one of several small tasks, chosen by [a], on the objects [b] and [c].
 * Built here: the app's own kinds (17 the gold dialog's "more" item, 18 a pay result to its session); the
 * library kinds are in b_2LibraryCopies.kt, left out of the build.
 */
class b_2(val a: Int, val b: Any?, val c: Any?) : Runnable {

    override fun run() {
        when(a) {
            17 -> {
                b as BindingHolder
                c as GoldDialog
                Intent(b.context,GoldActivity::class.java).putExtra("from","koinPayWindow")
                throw NullPointerException()
            }
            18 -> {
                b as PayResult
                c as PaymentSession
                val orderInfo=c.pending
                val req=c.orderRequest
                b.payment=orderInfo?.payment ?: req.payment
                b.clientOrderId=req.clientOrderId
                b.serverOrderId=orderInfo?.serverOrderId
                c.callback?.invoke(b)
            }
            else -> error("library kind $a of the merged runnable: see b_2LibraryCopies.kt")
        }

    }
}
