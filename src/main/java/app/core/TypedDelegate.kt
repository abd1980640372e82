/*
 * Routes many unrelated callback interfaces through one class. Each instance pairs a kind number
 * with a target object, and every method casts target (or its argument) to the one type it expects
 * before delegating or acting on it. The constructors fix that pairing, so calling a method meant
 * for another target fails with a ClassCastException. kind itself is read only by clear. The
 * companion holds a reflected View field that setViewFlags looks up once and shares across all
 * instances.
 */
package app.core

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.play_billing.p2_2
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.button.MaterialButtonToggleGroup
import app.task.AppMeasurement
import app.task.LogSink
import app.task.ServiceHolder
import app.text.TextViewHelper
import app.billing.ParamHolder
import app.span.SpanInfo
import app.menu.MenuBuilder
import app.async.AppSetIdTask
import app.analytics.AnalyticsMetrics
import app.api.ApiException2
import app.compat.ContentInfoLegacy
import app.view.ClipDataApi31
import app.view.ClipDataLegacy
import app.view.ViewCompatTags
import app.accessibility.ViewDismissInfo
import app.common.Logger
import app.common.SupportChecker
import app.buffer.ScratchBuffer
import app.content.ContentInfoCompat
import app.event.MeasurementEventListener
import app.util.CloseUtils
import app.util.ReusableArray
import app.oaid.OaidResult

/**
 * target is held as Any?, so the casts to generic lists and maps below do not check element types.
 */
@Suppress("UNCHECKED_CAST")
open class TypedDelegate(@JvmField var kind: Int, @JvmField var target: Any?) : app.menu.MenuPresenter, androidx.appcompat.widget.q_2, app.action.ActionListener, app.view.ViewGroupListener, app.analytics.AnalyticsListener, app.oaid.OaidProvider, app.bridge.Callback, app.async.TaskCallback, app.task.MeasurementListener, app.accessibility.DismissCallback, app.listener.Listener {

    /**
     * A task that succeeded, was canceled, or failed with anything other than ApiException2 is
     * returned unchanged. For codes 43001 to 43003 and 17, a fresh appSetIdInfo task comes from
     * the client cast from holder.c. For 43000 and 15 the task is already failed with a message.
     * Any other code returns the original task. The cast of target to k3_2 runs first, so a wrong
     * target throws even for a successful task.
     */
    final override fun recoverAppSetId(task: AppSetIdTask): Any? {
        val holder = target as k3_2
        if (task.isSuccessful() || task.isCanceled()) {
            return task
        }

        val e = task.getException()
        if (e !is ApiException2) {
            return task
        }

        // Some status codes ask the holder's client again; 43000 and 15 become readable failures.
        val code = e.status.statusCode
        return when (code) {
            43001, 43002, 43003, 17 -> (holder.c as com.google.android.gms.appset.AppSetIdClient).appSetIdInfo
            43000 -> Tasks.forException(Exception("Failed to get app set ID due to an internal error. Please try again later."))
            15 -> Tasks.forException(Exception("The operation to get app set ID timed out. Please try again later."))
            else -> task
        }
    }

    /**
     * Works on the kind 4 list. On an empty list, size minus one is -1 and removeAt throws
     * IndexOutOfBoundsException.
     */
    fun removeLast(): Any? = (target as java.util.ArrayList<Any?>).removeAt((target as java.util.ArrayList<*>).size - 1)

    fun addEventListener(listener: MeasurementEventListener) {
        val dispatcher = target as com.google.android.gms.internal.measurement.e1_2

        // The duplicate search and the append run while holding the monitor of dispatcher.e, so
        // they act as one step for other threads locking that list. Equality is tested against
        // each pair's first element.
        val stub = synchronized(dispatcher.e) {
            for (index in 0 until dispatcher.e.size) {
                val existing = dispatcher.e[index] as Pair<*, *>
                if (listener == existing.first) {
                    android.util.Log.w(dispatcher.a, "OnEventListener already registered.")
                    return
                }
            }
            val created = com.google.android.gms.internal.measurement.b1_2(listener)
            dispatcher.e.add(Pair(listener, created))
            created
        }

        // The created object stays in dispatcher.e whether the direct registration succeeds or
        // fails.
        if (dispatcher.h != null) {
            try {
                dispatcher.h!!.registerOnMeasurementEventListener(stub)
                return
            } catch (e: Exception) {
                // Only the listed exception types are swallowed and fall through to dispatcher.b
                // below. Any other exception propagates, with the pair already added.
                if (e !is android.os.RemoteException && e !is android.os.BadParcelableException && e !is IllegalArgumentException && e !is IllegalStateException && e !is android.os.NetworkOnMainThreadException && e !is NullPointerException && e !is SecurityException && e !is UnsupportedOperationException) {
                    throw e
                }
                android.util.Log.w(dispatcher.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }

        // Reached when dispatcher.h is null or the direct call failed with a listed type; the same
        // stub is passed along with the dispatcher.
        dispatcher.b(com.google.android.gms.internal.measurement.q0_2(dispatcher, stub, 1))
    }

    fun logEvent(type: Int, message: String, values: List<Any>, displayId: Boolean, instant: Boolean) {
        val delegate = target as ServiceHolder
        val measure = delegate.measurement as AppMeasurement
        val holder = measure.logs
        AppMeasurement.checkInitialized(holder)

        // Pick the logger for the given type and flags.
        val logger = when (type - 1) {
            0 -> holder.typeOneLogger
            1 -> if (displayId) holder.typeTwoDisplayLogger else if (instant) holder.typeTwoInstantLogger else holder.typeTwoLogger
            3 -> holder.typeFourLogger
            4 -> if (displayId) holder.typeFiveDisplayLogger else if (instant) holder.typeFiveInstantLogger else holder.typeFiveLogger
            else -> holder.defaultLogger
        }

        // Only one to three values are forwarded. An empty list or more than three drops every
        // value and logs the message alone. The three-value call takes the message first.
        when (values.size) {
            1 -> logger.logOne(values[0], message)
            2 -> logger.logTwo(values[0], values[1], message)
            3 -> logger.logThree(message, values[0], values[1], values[2])
            else -> logger.log(message)
        }
    }

    /**
     * Returns false when view.a0 is unset. Otherwise a0 must be a TypedDelegate whose target is a
     * Toolbar, and the result is the Boolean from g0.B() on it. menu and item are not consulted.
     */
    final override fun onMenuItemSelected(menu: MenuBuilder, item: android.view.MenuItem): Boolean {
        val view = target as ActionMenuView
        if (view.a0 == null) return false

        val delegate = view.a0 as TypedDelegate
        val showMenu = if ((delegate.target as Toolbar).g0.B()) {
            true
        } else {
            false
        }

        return showMenu
    }

    /**
     * Returns false without moving the view when the behavior rejects it. Otherwise the view is
     * shifted one full width, made fully transparent, and behavior.b is notified if set.
     */
    final override fun perform(view: android.view.View, info: ViewDismissInfo?): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (!behavior.canSwipeDismissView(view)) return false

        val layoutDirection = ViewCompatTags.getLayoutDirection(view)
        val reverse = layoutDirection == 1
        val swipeDirection = behavior.d
        // The offset is negated when swipe direction 0 meets layout direction 1, or swipe
        // direction 1 meets any other layout direction. Example: width 300, swipe direction 1 and
        // layout direction 0 give offset -300, moving the view left.
        val effectiveReverse = if ((swipeDirection == 0 && reverse) || (swipeDirection == 1 && !reverse)) {
            true
        } else {
            false
        }

        val offset = (view.width) * (if (effectiveReverse) -1 else 1)
        view.offsetLeftAndRight(offset)
        view.alpha = 0.0f

        val dismissListener = behavior.b
        if (dismissListener != null) {
            dismissListener.onDismiss(view)
        }
        return true
    }

    /**
     * addMetrics and putMetrics both store into the same map, so a repeated groupId replaces the
     * earlier metrics.
     */
    final override fun addMetrics(groupId: String, metrics: AnalyticsMetrics) {
        putMetrics(groupId, metrics)
    }

    final override fun getMetrics(groupId: String): AnalyticsMetrics? = (target as java.util.HashMap<String, AnalyticsMetrics>)[groupId]

    /**
     * Returns a copied list of the values in HashMap iteration order, which is unspecified.
     */
    final override fun getAllMetrics(): List<AnalyticsMetrics> = (target as java.util.HashMap<String, AnalyticsMetrics>).values.toList()

    final override fun putMetrics(groupId: String, metrics: AnalyticsMetrics) {
        (target as java.util.HashMap<String, AnalyticsMetrics>)[groupId] = metrics
    }

    /**
     * Kind 4 clears the list; every other kind treats target as a HashMap, so any other target
     * fails the cast.
     */
    final override fun clear() {
        when (kind) {
            4 -> (target as java.util.ArrayList<Any?>).clear()
            else -> (target as java.util.HashMap<*, *>).clear()
        }
    }

    /**
     * Queries a fixed content provider URI with the argument oaid. Returns null when no cursor
     * comes back or anything is thrown, logging the Throwable through Logger at level 1. The
     * result's oaid stays null when the cursor is closed or has no value column.
     */
    final override fun getOaid(context: Context): OaidResult? {
        val uri = Uri.parse("content://com.meizu.flyme.openidsdk/")
        val contentResolver = context.contentResolver
        var cursor: Cursor? = null
        return try {
            cursor = contentResolver.query(uri, null, null, arrayOf("oaid"), null)
            if (cursor == null) {
                null
            } else {
                val result = OaidResult(0)
                var value: String? = null
                if (!cursor.isClosed) {
                    // The moveToFirst result is ignored. On an empty cursor getString throws, and
                    // the catch turns that into a null return.
                    cursor.moveToFirst()
                    val index = cursor.getColumnIndex("value")
                    if (index >= 0) {
                        value = cursor.getString(index)
                    }
                }
                result.oaid = value
                result
            }
        } catch (e: Throwable) {
            (Logger.getInstance() as Logger).log(1, "getOaid failed", e)
            null
        } finally {
            // Runs on every path and receives the cursor even when it is still null.
            CloseUtils.closeQuietly(cursor)
        }
    }

    final override fun dispatchMenuChange(menu: MenuBuilder) {
        val view = target as ActionMenuView
        // Without view.S the menu change is dropped.
        if (view.S == null) return

        view.S!!.dispatchMenuChange(menu)
    }

    final override fun logRecord(message: String, level: Int, throwable: Throwable, bytes: ByteArray?, values: Map<String, Any>) {
        (target as LogSink).record(message, level, throwable, bytes, values)
    }

    /**
     * isEnd and getStart cast their span argument, not target, so they work on any instance.
     */
    final override fun isEnd(span: Any?): Boolean = (span as SpanInfo).end

    final override fun getStart(span: Any?): Int = (span as SpanInfo).start

    fun getHolder(): ScratchBuffer = target as ScratchBuffer

    final override fun dispatchCode(code: Int) {
        (target as app.connection.ConnectionListener).dispatchCode(code)
    }

    final override fun isSupported(context: Context?): Boolean {
        // A null context returns false without touching target. Otherwise the evaluate result must
        // be a Boolean, or the cast throws.
        if (context == null) {
            return false
        }
        return (target as SupportChecker).evaluate(context) as Boolean
    }

    final override fun onConnected() {
        (target as app.connection.ConnectionListener).onConnected()
    }

    fun addItem(item: Any?) {
        (target as java.util.ArrayList<Any?>).add(item)
    }

    open fun setViewFlags(view: View, flags: Int) {
        // The lookup runs only on the first call. sViewFlagsFetched is set even when the field is
        // missing, so later calls never retry and then do nothing.
        if (!sViewFlagsFetched) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                sViewFlags = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            sViewFlagsFetched = true
        }

        val field = sViewFlags
        if (field != null) {
            try {
                // Example: current 0x1D and flags 0x4 clear bits 0x8 and 0x4 to give 0x11, then
                // set 0x4 to give 0x15.
                val current = field.getInt(view)
                // Replace only the visibility bits (0xC) of mViewFlags.
                field.setInt(view, (current and 12.inv()) or flags)
            } catch (e: IllegalAccessException) {
                // ignore
            }
        }
    }

    /**
     * Each secondary constructor fixes the kind for its target. This one picks ClipDataApi31 on
     * SDK 31 or later and ClipDataLegacy below that.
     */
    constructor(clip: android.content.ClipData, flags: Int) : this(9, if (android.os.Build.VERSION.SDK_INT >= 31) ClipDataApi31(clip, flags) else ClipDataLegacy(clip, flags))

    constructor(context: Context, listener: android.view.GestureDetector.SimpleOnGestureListener?) : this(10, android.view.GestureDetector(context, listener, null))

    constructor(view: android.view.ViewGroup) : this(17, view.overlay)

    /**
     * A null textView throws before the primary constructor runs.
     */
    constructor(textView: android.widget.TextView?) : this(16, TextViewHelper(textView ?: throw NullPointerException("textView cannot be null")))

    /**
     * SDK 25 or later uses ContentInfoCompat; older releases use ContentInfoLegacy with an extra
     * argument 9.
     */
    constructor(uri: Uri, metadata: android.content.ClipDescription, listener: Uri) : this(13, if (android.os.Build.VERSION.SDK_INT >= 25) ContentInfoCompat(uri, metadata, listener) else ContentInfoLegacy(uri, metadata, listener, 9))

    constructor(activity: SignInHubActivity) : this(22, activity)

    constructor(button: MaterialButtonToggleGroup) : this(29, button)

    constructor(config: ConfigHolder) : this(7, config)

    /**
     * Stores holder.billing cast to p2_2, not the holder, so construction fails if billing has
     * another type.
     */
    constructor(holder: ParamHolder) : this(19, holder.billing as p2_2)

    /**
     * Builds a default target from the kind: 4 gives an ArrayList, 5 a ScratchBuffer, 18 no
     * target, 20 a HashMap, 21 a ReusableArray(3, 0), and anything else an ArrayDeque. The list
     * methods rely on kind 4 and getHolder on kind 5.
     */
    constructor(i: Int) : this(i, when (i) {
        4 -> java.util.ArrayList<Any?>()
        5 -> ScratchBuffer()
        18 -> null as Any?
        20 -> java.util.HashMap<String, Any>()
        21 -> ReusableArray(3, 0)
        else -> java.util.ArrayDeque<Any?>()
    })

    companion object {
        @JvmStatic
        fun ofRangeInfo(min: Float, max: Float, current: Float): TypedDelegate =
            TypedDelegate(12, android.view.accessibility.AccessibilityNodeInfo.RangeInfo.obtain(1, min, max, current))

        // Shared by every instance; it stays null when the lookup fails.
        @JvmField
        var sViewFlags: java.lang.reflect.Field? = null

        // Set after the first lookup attempt whether it succeeded or not.
        @JvmField
        var sViewFlagsFetched: Boolean = false
    }
}
