package com.drake.interval

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.timer.CouponCountDownTimer

/** The lifecycle observer of the coupon timer's life (SwitchedTask kind 5): closes [timer] once its owner reaches [lifeEvent]. */
class `Interval$life$1$1$1`(private val lifeEvent: Lifecycle.Event, private val timer: CouponCountDownTimer) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (lifeEvent == event) timer.close()
    }
}
