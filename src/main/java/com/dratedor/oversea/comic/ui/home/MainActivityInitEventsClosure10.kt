/*
 * Keeps the two coupon countdowns and the coupon list in step with the activity's visibility. On
 * stop it pauses minuteTimer and syncTimer and stores the stop time in the shared pauseState. On
 * start it restarts each timer whose state is 3 from its saved remaining time, and reloads coupons
 * if the last stop is more than five seconds old.
 */
package com.dratedor.oversea.comic.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import countdown.couponCountDownLoop
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.TimeTaskUtil

class MainActivityInitEventsClosure10(val pauseState : AtomicReference<Long?>,val activity: MainActivity) : LifecycleEventObserver{

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // 状态为 3 的倒计时：在新的主线程作用域中从剩余时间继续
                    TimeTaskUtil.minuteTimer?.let {
                        if (it.state == 3) {
                            // Setting state 1 before launching means a repeated ON_START skips
                            // this timer, so one pause does not start two loops for it.
                            it.state = 1
                            val remaining = it.remaining
                            val scope = CoroutineScope(Dispatchers.Main)
                            it.scope = scope
                            scope.launch { couponCountDownLoop(it, remaining) }
                        }
                    }
                    TimeTaskUtil.syncTimer?.let {
                        if (it.state == 3) {
                            it.state = 1
                            val remaining = it.remaining
                            val scope = CoroutineScope(Dispatchers.Main)
                            it.scope = scope
                            scope.launch { couponCountDownLoop(it, remaining) }
                        }
                    }
                    // 距暂停超过 5 秒时刷新
                    val pausedAt = pauseState.get() ?: 0L
                    // A null or zero pauseState skips the refresh. A stop at 10 000 ms and a start
                    // at 16 000 ms gives 6 000 > 5 000, so coupons reload; a gap of exactly 5 000
                    // does not.
                    if (pausedAt > 0 &&
                        System.currentTimeMillis() - pausedAt > 5000L) {
                       activity.couponViewModel.fetchCoupons(false)
                    }
                }
                Lifecycle.Event.ON_STOP -> {
                    // 暂停倒计时
                    TimeTaskUtil.minuteTimer?.pause()
                    TimeTaskUtil.syncTimer?.pause()
                    pauseState.set(System.currentTimeMillis())
                }
                else -> {}
            }
        }
    }
