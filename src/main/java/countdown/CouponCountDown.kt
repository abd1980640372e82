package countdown

import app.timer.CouponCountDownTimer

/** Resumes a paused [timer]: its next tick comes after the [remaining] part of the interval. */
suspend fun couponCountDownLoop(timer: CouponCountDownTimer, remaining: Long) = timer.resumeTicks(remaining)
