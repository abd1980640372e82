/*
 * Gathers unrelated static helpers and three small interface overrides, with no state shared
 * between them. createConstraints packs a width and height range into one Long, using
 * bitsNeedForSize to choose the bit budget of each side; fixed feeds it equal minimum and maximum
 * values. defaultValueEquals compares two default-value strings. send hands a request to a
 * background executor. injectIfNeededIn and dispatch connect an activity to lifecycle reporting.
 * get, map and parse implement ValueSupplier, Mapper and ValueParser.
 */
package comic.api.service

import android.app.Activity
import android.app.FragmentManager
import android.content.Context
import android.os.Build

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment

import app.AppContextHolder

import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.internal.measurement.i7_2
import com.dratedor.oversea.comic.api.RetrofitClient

import coroutines.ContextKey

import holder.Holder

import json.JsonDataException
import json.JsonReader

import mapping.Mapper

import measure.FlagRegistry
import measure.TaskRunnable
import measure.ValueSupplier

import model.MappedValue

import parser.JsonValues
import parser.ValueParser

import registry.Registry

import unit.ConstraintBits

import java.util.concurrent.ExecutorService

/**
 * Library internals that were merged into [HttpClient]: Compose Constraints packing, Room
 * TableInfo.defaultValueEquals, Lifecycle ReportFragment.injectIfNeededIn/dispatch, Lottie
 * IntegerParser.parse, a gms-measurement flag supplier and an SDK HTTP send(). They read private
 * or obfuscated library members, so they cannot compile against the real libraries; split out of
 * HttpClient.kt unchanged and left out of the build.
 */
class HttpClientLibraryCopies : ValueParser, ValueSupplier, ContextKey, Mapper {
    companion object {
        // Number of bits needed to store a size value in packed constraints.
        @JvmStatic
        fun bitsNeedForSize(size: Int): Int {
            // Each threshold is one below a power of two, because the packed maximum is stored as
            // size + 1: 1000 needs 13 bits, 10000 needs 15, 40000 needs 16 and 100000 needs 18,
            // while 262143 or more throws.
            return when {
                size < 8191 -> 13
                size < 32767 -> 15
                size < 65535 -> 16
                size < 262143 -> 18
                else -> throw IllegalArgumentException("Can't represent a size of $size in Constraints")
            }
        }

        // True when both defaults match, also if one is wrapped in a single pair of parentheses.
        @JvmStatic
        fun defaultValueEquals(current: String, other: String?): Boolean {
            // Identical strings match at once; a null other with a non-null current falls through
            // and ends false.
            if (current == other) {
                return true
            }
            // The scan decides whether current is wrapped in exactly one outer pair of
            // parentheses: it must start with '(' and the depth may only return to zero at the
            // last character. For "(1)" this gives true; for "(a)+(b)" the depth reaches zero at
            // index 2, so the scan stops and the result is false.
            var surrounded = false
            if (current.isNotEmpty()) {
                var openParentheses = 0
                var index = 0
                while (true) {
                    if (index >= current.length) {
                        surrounded = openParentheses == 0
                        break
                    }
                    val ch = current[index]
                    if (index == 0 && ch != '(') {
                        break
                    }
                    if (ch == '(') {
                        openParentheses++
                    } else if (ch == ')') {
                        openParentheses--
                        if (openParentheses == 0 && index != current.length - 1) {
                            break
                        }
                    }
                    index++
                }
            }
            if (surrounded) {
                // Only current is unwrapped and its inside is trimmed, so "( 0 )" matches "0" but
                // "0" does not match "(0)".
                return current.substring(1, current.length - 1).trim() == other
            }
            return false
        }

        // Runs the request in the background only when the app may use the network.
        @JvmStatic
        fun send(request: Request, callback: Callback) {
            // Without a context, or when the INTERNET permission is not granted (checkPermission
            // returns 0 when it is granted), the method returns without calling the callback.
            val context: Context? = AppContextHolder.current.context
            val entries = Registry.entries
            if (!(context != null && context.checkPermission(
                    "android.permission.INTERNET",
                    android.os.Process.myPid(),
                    android.os.Process.myUid()
                ) == 0)
            ) {
                return
            }
            // The request is wrapped in a Holder and run as a TaskRunnable on the executor held by
            // BackgroundExecutor.holder; the cast throws if that value is not an ExecutorService.
            val requestHolder = Holder(request)
            val executorHolder = BackgroundExecutor.holder
            val task = TaskRunnable(20, requestHolder, callback)
            (executorHolder.value as ExecutorService).execute(task)
        }

        /**
         * From API 29 on, lifecycle callbacks are registered as well. On every version the report
         * fragment is added once, found again by its tag.
         */
        @JvmStatic
        fun injectIfNeededIn(activity: Activity) {
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(ReportFragment.LifecycleCallbacks())
            }
            val fragmentManager: FragmentManager = activity.fragmentManager
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fragmentManager.beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit()
                // The pending add is run at once, so a second call finds the tag and does not add
                // another fragment.
                fragmentManager.executePendingTransactions()
            }
        }

        // Packs min/max width and height into a single long value.
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // When a maximum is unbounded (Int.MAX_VALUE), the minimum decides how many bits that
            // side needs.
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsNeedForSize(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsNeedForSize(widthValue)
            // Both sides must fit together in 31 bits; for example a width of 10000 (15 bits) and
            // a height of 100000 (18 bits) need 33 bits and throw.
            if (widthBits + heightBits > 31) {
                throw IllegalArgumentException(
                    "Can't represent a width of " + widthValue + " and height of " + heightValue +
                        " in Constraints"
                )
            }
            // The width's bit budget is coded as a two-bit tag in the lowest bits of the result:
            // 13 becomes 3, 18 becomes 1, 15 becomes 2 and 16 becomes 0.
            val focus = when (widthBits) {
                13 -> 3L
                18 -> 1L
                15 -> 2L
                16 -> 0L
                else -> throw IllegalStateException("Should only have the provided constants.")
            }
            // A maximum is stored plus one, so 0 stands for unbounded.
            val maxWidthValue = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
            val maxHeightValue = if (maxHeight != Int.MAX_VALUE) maxHeight + 1 else 0
            // The bit position of the height fields is looked up by the same tag.
            val heightOffset = ConstraintBits.heightOffsets[focus.toInt()]
            // Layout of the result: the tag in bits 0 and 1, minWidth from bit 2, maxWidth + 1
            // from bit 33, minHeight at heightOffset and maxHeight + 1 at heightOffset + 31. For
            // fixed(100, 50) both sides take 13 bits and the tag is 3, so 101 and 51 are stored as
            // the maximums.
            return (maxWidthValue.toLong() shl 33) or
                (focus or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl heightOffset) or
                (maxHeightValue.toLong() shl (heightOffset + 31))
        }

        /**
         * Does nothing unless the activity is a LifecycleOwner whose lifecycle is a
         * LifecycleRegistry.
         */
        @JvmStatic
        fun dispatch(activity: Activity, event: Lifecycle.Event) {
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }

        /**
         * Negative sizes are rejected before packing; equal minimums and maximums make a
         * fixed-size constraint.
         */
        @JvmStatic
        fun fixed(width: Int, height: Int): Long {
            require(width >= 0 && height >= 0) { "width($width) and height($height) must be >= 0" }
            return createConstraints(width, width, height, height)
        }
    }

    /**
     * Returns i7_2.s.b() cast to Long; a ClassCastException is thrown if either cast meets another
     * type.
     */
    override fun get(): Any? {
        val flags = FlagRegistry.flags
        g7_2.b.b() as i7_2
        return i7_2.s.b() as Long
    }

    /**
     * Null passes through; any other type than MappedValue throws ClassCastException.
     */
    override fun map(value: Any?): Any? {
        return value as MappedValue?
    }

    /**
     * The number read is scaled and then rounded to the nearest whole value, so 2.4 with a scale
     * of 2 gives 5.
     */
    @Throws(JsonDataException::class)
    override fun parse(reader: JsonReader, scale: Float): Any {
        return Math.round(JsonValues.readNumber(reader) * scale)
    }
}
