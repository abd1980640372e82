package app.timer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.util.LifecycleCloser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.channels.consumeEach
import java.io.Closeable
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Kotlin coroutines-based implementation of Android [android.os.CountDownTimer]
 */
class CouponCountDownTimer (
  private val initialDelay:Long,          // 카운트가 이 값에 도달하면 종료 (-1 이면 계속 센다)
  private val interval: Long, // 인터벌
  private val timeUnit: TimeUnit,
  private val startTick:Long,//카운트가 이때부터 시작
  private val duration:Long       //첫 카운트까지 기다리는 시간
) : Serializable, Closeable
{
  /**
   * 카운트를 몇부터 시작할것인가.
   */
  constructor(initialDelay:Long, timeUnit:TimeUnit, startTick: Long = 0L , duration : Long = 0 ) : this(initialDelay, 1, timeUnit, startTick ,duration)


  //현재
  private var tick = startTick
  val count: Long get() = tick

  private var job: CoroutineScope? = null
  private val tickListeners = ArrayList<(CouponCountDownTimer,Long) -> Unit>()
  private val finishListeners = ArrayList<(CouponCountDownTimer,Long) -> Unit>()
  private var lastStartTime = 0L

  private var pausedRemaining  = 0L

  var state = STATE_STOPPED // 1 -> RUNNING, 2 -> STOPPED, 3 -> PAUSED
    set(newState) {
      field = newState
    }

  /** Time left of the interval that was under way when paused (ms). */
  val remaining: Long get() = pausedRemaining

  /** The scope the ticks run in. */
  var scope: CoroutineScope?
    get() = job
    set(value) { job = value }

  /** Ticks on from a pause: the first tick after [firstDelayMillis], then every interval, as [start] does. */
  suspend fun resumeTicks(firstDelayMillis: Long) {
    val interval = timeUnit.toMillis(this.interval)
    ticker(delayMillis = interval, initialDelayMillis = firstDelayMillis).consumeEach { _ ->
      tickListeners.forEach { it(this, tick) }
      if (initialDelay != -1L && tick == initialDelay) {
        job?.cancel()
        state = STATE_STOPPED
        finishListeners.forEach { it(this, tick) }
      }
      tick += if (initialDelay != -1L && startTick > initialDelay) -1 else 1
      lastStartTime = SystemClock.elapsedRealtime()
    }
  }

  fun addTickListener(block: (CouponCountDownTimer,  Long) -> Unit){
    tickListeners.add(block)
  }

  fun addFinishListener(block: (CouponCountDownTimer,Long) -> Unit ){
    finishListeners.add(block)
  }

  /** Hands each tick to [block] as "hh: mm: ss" (the tick counts seconds). */
  fun setOnCouponTextListener(block: (String) -> Unit) =
    addTickListener { _, s -> block(String.format("%02d: %02d: %02d", s / 3600, s % 3600 / 60, s % 60)) }

  fun setOnFinishListener(block: () -> Unit) = addFinishListener { _, _ -> block() }

  /** Stops the timer when [owner] is destroyed. */
  fun ticker(owner: LifecycleOwner) = closeOnDestroy(owner)

  fun cancel() = stop()

  fun start() {
    if (state == STATE_RUNNING) return
    state = STATE_RUNNING
    tick = startTick
    val duration = this.timeUnit.toMillis(this.duration)
    lastStartTime = SystemClock.elapsedRealtime() + duration - this.timeUnit.toMillis(this.interval)
    job = CoroutineScope(Dispatchers.Main)
    job?.launch {
      val interval = this@CouponCountDownTimer.timeUnit.toMillis(this@CouponCountDownTimer.interval)


      ticker(delayMillis = interval, initialDelayMillis= duration).consumeEach { _ ->
        tickListeners.forEach {
          it(this@CouponCountDownTimer, this@CouponCountDownTimer.tick)
        }
        if (initialDelay != -1L && this@CouponCountDownTimer.tick == initialDelay) {
          job?.cancel();
          state = STATE_STOPPED
          finishListeners.forEach {
            it(this@CouponCountDownTimer, this@CouponCountDownTimer.tick)
          }
        }
        // 시작 값이 종료 값보다 크면 줄여가며 센다
        this@CouponCountDownTimer.tick += if(initialDelay != -1L && this@CouponCountDownTimer.startTick > initialDelay) { -1 } else {1}
        lastStartTime = SystemClock.elapsedRealtime()
      }
    }
  }

  fun stop() {
    if (state == STATE_STOPPED) return
    job?.cancel()
    state = STATE_STOPPED
  }

  override fun close() {
    stop()
  }

  fun pause() {
    if (state != STATE_RUNNING) return

    job?.cancel()
    state = STATE_PAUSED

    pausedRemaining = max(
      timeUnit.toMillis(interval)
        - (SystemClock.elapsedRealtime() - lastStartTime),
      0
    )
  }

  companion object {
    const val STATE_RUNNING = 1
    const val STATE_STOPPED = 2
    const val STATE_PAUSED = 3

    /**
     * 생명 주기에 따르는 timer 만들기 위하여서
     */
    @JvmStatic
    fun CouponCountDownTimer.closeOnDestroy(owner: LifecycleOwner) {
      val closer = LifecycleCloser(owner,Lifecycle.Event.ON_DESTROY,this)
      if (Looper.myLooper() == Looper.getMainLooper()) {
        closer.invoke()
      } else {
        Handler(Looper.getMainLooper()).post { closer.invoke() }
      }
    }
  }


}
