/*
 * Packs several zero-argument actions into one lambda type, and kind picks the action at call
 * time. Kind 5 adds a lifecycle observer that ties a CouponCountDownTimer to a lifecycle event.
 * Kind 7 clears the settings screen's cache directories, refreshes the cache-size row and records
 * a confirm click. Any other kind throws IllegalStateException from execute or
 * buildCertificateList.
 */
package app.util

import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder as BindingHolder
import android.os.Environment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.interval.`Interval$life$1$1$1`
import com.dratedor.oversea.comic.model.adapter.SettingButton
import com.dratedor.oversea.comic.ui.setting.SettingActivity
import kotlin.jvm.internal.Lambda as ArityLambda
import util.AppUtils
import app.timer.CouponCountDownTimer
import analytics.EventTracker
import java.security.cert.Certificate

/**
 * One lambda class for several captured blocks; [kind] selects which block [invoke] runs.
 */
class SwitchedTask : ArityLambda<Any>, () -> Any {

    val kind: Int
    val target: Any?
    val payload: Any?
    val extra: Any?

    constructor(fn: Any?, me: Any?, scope: Any?, kind: Int) : super(0) {
        this.kind = kind
        this.target = fn
        this.payload = me
        this.extra = scope
    }

    /** Kind 5: closes [timer] when [owner] reaches [event] (CouponCountDownTimer.closeOnDestroy). */
    constructor(owner: LifecycleOwner, event: Lifecycle.Event, timer: CouponCountDownTimer) : this(owner, event, timer, 5)

    /**
     * Kinds 0 to 7 return the Unit from execute. Every other value, negatives included, reaches
     * buildCertificateList, which never returns normally.
     */
    override fun invoke(): Any {
        return when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7 -> execute()
            8 -> buildCertificateList()
            else -> buildCertificateList()
        }
    }

    fun execute() {
        when (kind) {
            0, 1, 2, 3, 4, 6 -> error("library kind $kind of the merged lambda: see SwitchedTaskLibraryCopies.kt")
            5 -> {
                val lifecycle = (target as LifecycleOwner).lifecycle
                lifecycle.addObserver(`Interval$life$1$1$1`(payload as Lifecycle.Event, extra as CouponCountDownTimer))
            }
            else -> {
                val instance = target as SettingActivity
                AppUtils.deleteFiles(instance.cacheDir)
                // The external cache is cleared only when storage reports the mounted state.
                if (Environment.getExternalStorageState() == "mounted") {
                    AppUtils.deleteFiles(instance.externalCacheDir)
                }
                // The row's model must be a SettingButton. Notifying its absolute position makes
                // the adapter rebind that row with the new size.
                val holder = payload as BindingHolder
                (holder.getModel<Any?>() as SettingButton).subTitle = AppUtils.formatCacheSize(instance)
                (extra as BindingAdapter).notifyItemChanged(holder.absoluteAdapterPosition)
                EventTracker.track(instance, mapOf("confirm" to "click"))
            }
        }
    }

    fun buildCertificateList(): List<Certificate> =
        error("library kind $kind of the merged lambda: see SwitchedTaskLibraryCopies.kt")
}

/** The names the first commit calls kinds 7 (ActionLambda's clear cache) and 5 (CouponCountDownTimer.closeOnDestroy) by. */
typealias CallbackLambda = SwitchedTask
typealias LifecycleCloser = SwitchedTask
