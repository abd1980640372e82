/*
 * Stateless helpers, callable from Java as static methods, that turn small 1-based int codes into
 * names, numbers or flags, classify values, build strings and mix hash codes. The code tables keep
 * no state and need no call order. Codes outside a table's range either yield the literal string
 * "null" or throw NullPointerException, depending on the method. The two service methods each
 * return an iterator over one built-in implementation.
 */
package app.util3

import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityVipBinding
import app.core.DialogBuilder
import app.enums.IntEnums
import app.loader.LoaderSpi
import app.plugin.OtherSpi
import app.recycler.RecyclerSetupScope
import app.result.TaskResult
import app.services.DefaultOtherImpl
import app.services.DefaultServiceImpl
import app.task.TaskRunner
import app.values.EventDataWrapper
import app.values.JsonArrayHolder
import app.values.JsonArrayWrapper
import app.values.JsonObjectWrapper
import app.values.ValueMarkers
import java.lang.reflect.Modifier
import java.util.Arrays
import java.util.ServiceConfigurationError
import kotlin.jvm.internal.Intrinsics

object StringFormatter {

    // Returns the value type ordinal as named by getValueTypeName.
    @JvmStatic
    fun classifyValue(marker: Any?): Int {
        if (marker == null || marker === ValueMarkers.NULL_VALUE) return 2
        if (marker === ValueMarkers.INVALID_VALUE) return 1
        // Matching is by exact runtime class, so subclasses and unlisted types fall to 1. For
        // example, 5L gives 6 and null gives 2.
        return when (marker.javaClass) {
            String::class.java -> 3
            java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> 4
            Integer.TYPE, Integer::class.java -> 5
            java.lang.Long.TYPE, java.lang.Long::class.java -> 6
            java.lang.Float.TYPE, java.lang.Float::class.java -> 7
            java.lang.Double.TYPE, java.lang.Double::class.java -> 8
            EventDataWrapper::class.java, JsonObjectWrapper::class.java -> 9
            JsonArrayWrapper::class.java, JsonArrayHolder::class.java -> 10
            else -> 1
        }
    }

    @JvmStatic
    fun mapToOffset(idx: Int): Int = when (idx) {
        1 -> -1
        2 -> 0
        3 -> 1
        4 -> 2
        5 -> 3
        6 -> 4
        7 -> 5
        8 -> 6
        9 -> 7
        10 -> 8
        11 -> 9
        12 -> 10
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun concat(a: String?, b: String?, c: String?): String = "$a$b$c"

    @JvmStatic
    fun newStringBuilder(start: String?): StringBuilder = StringBuilder().append(start)

    @JvmStatic
    fun noOp(): Unit = Unit

    @JvmStatic
    fun throwClassCast(value: Any?) {
        // The value is ignored, so every call throws.
        throw ClassCastException()
    }

    @JvmStatic
    fun appendLong(value: Long, sb: StringBuilder, suffix: String?) {
        // Both appends mutate the caller's builder; nothing is returned.
        sb.append(ActivityVipBinding.toText(value) as Any?)
        sb.append(suffix)
    }

    @JvmStatic
    fun emptyAction() {
    }

    @JvmStatic
    fun buildIntChar(sb: StringBuilder, value: Int, suffix: Char): String {
        sb.append(value)
        sb.append(suffix)
        // Returns the builder's entire contents, including any text it held before this call.
        return sb.toString()
    }

    @JvmStatic
    fun createValues(): IntArray = IntEnums.range(10)

    @JvmStatic
    fun isInterfaceClass(
        scope: RecyclerSetupScope?,
        scopeName: String,
        view: RecyclerView?,
        viewName: String,
        type: Class<*>
    ): Boolean {
        // Either check throws if its argument is null, using the given name in the message, before
        // the interface test runs.
        Intrinsics.checkNotNullParameter(scope, scopeName)
        Intrinsics.checkNotNullParameter(view, viewName)
        return Modifier.isInterface(type.modifiers)
    }

    @JvmStatic
    fun getHttpMethodName(method: Int): String = when (method) {
        1 -> "post"
        2 -> "get"
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun getConnectionStatusName(status: Int): String = when (status) {
        1 -> "ServiceDisconnected"
        2 -> "Ok"
        3 -> "ServiceUnavailable"
        4 -> "FeatureNotSupported"
        5 -> "DeveloperError"
        6 -> "TimedOut"
        7 -> "MissingDependency"
        8 -> "NotGathered"
        9 -> "NoData"
        10 -> "OtherError"
        else -> "null"
    }

    @JvmStatic
    fun getLogLevelName(level: Int): String = when (level) {
        1 -> "NONE"
        2 -> "ERROR"
        3 -> "WARN"
        4 -> "INFO"
        5 -> "DEBUG"
        6 -> "TRACE"
        else -> "null"
    }

    @JvmStatic
    fun getPermissionStateName(state: Int): String = when (state) {
        1 -> "not_answered"
        2 -> "granted"
        3 -> "declined"
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun getResultStatusName(status: Int): String = when (status) {
        1 -> "OK"
        2 -> "TRANSIENT_ERROR"
        3 -> "FATAL_ERROR"
        4 -> "INVALID_PAYLOAD"
        else -> "null"
    }

    @JvmStatic
    fun getSnakeStatusName(status: Int): String = when (status) {
        1 -> "service_disconnected"
        2 -> "ok"
        3 -> "service_unavailable"
        4 -> "feature_not_supported"
        5 -> "developer_error"
        6 -> "timed_out"
        7 -> "missing_dependency"
        8 -> "not_gathered"
        9 -> "no_data"
        10 -> "other"
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun getTokenTypeName(type: Int): String = when (type) {
        1 -> "Doctype"
        2 -> "StartTag"
        3 -> "EndTag"
        4 -> "Comment"
        5 -> "Character"
        6 -> "EOF"
        else -> "null"
    }

    @JvmStatic
    fun getValueTypeName(type: Int): String = when (type) {
        1 -> "Invalid"
        2 -> "Null"
        3 -> "String"
        4 -> "Boolean"
        5 -> "Int"
        6 -> "Long"
        7 -> "Float"
        8 -> "Double"
        9 -> "JsonObject"
        10 -> "JsonArray"
        else -> "null"
    }

    @JvmStatic
    fun getWorkStateName(state: Int): String = when (state) {
        1 -> "IDLE"
        2 -> "QUEUING"
        3 -> "QUEUED"
        4 -> "RUNNING"
        else -> "null"
    }

    @JvmStatic
    fun getDelayForCode(code: Int): Int = when (code) {
        1 -> 1001
        2 -> 250
        3 -> 62
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun getIndexAsLong(index: Int): Long = when (index) {
        1 -> 0L
        2 -> 1L
        3 -> 2L
        4 -> 3L
        5 -> 4L
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun applyAndGet(configurer: DialogBuilder, runner: TaskRunner): TaskResult {
        // The runner must be configured before run, so the result reflects this builder's config.
        runner.configure(configurer.toConfig())
        return runner.run()
    }

    @JvmStatic
    fun resolveInvertedFlag(state: Int): Boolean = when (state) {
        1 -> true
        2 -> false
        3 -> true
        4 -> false
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun formatArgs(args: Array<Any?>, argCount: Int, format: String, message: String): String {
        // Only the first argCount arguments reach the formatter. If argCount exceeds args.size,
        // the copy is padded with nulls, and a negative count makes copyOf throw. Formatting uses
        // the default locale.
        val result = String.format(format, *Arrays.copyOf(args, argCount))
        // The message is passed as the expression name that the null check reports if it fails.
        Intrinsics.checkNotNullExpressionValue(result, message)
        return result
    }

    @JvmStatic
    fun resolveBooleanFlag(state: Int): Boolean = when (state) {
        1 -> true
        2 -> true
        3 -> false
        4 -> false
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun combineStringHash(tag: String, offset: Int, multiplier: Int): Int = (tag.hashCode() + offset) * multiplier

    /**
     * An Int's hash is the value itself, so (3, 1, 31) gives 124.
     */
    @JvmStatic
    fun combineIntHash(value: Int, offset: Int, multiplier: Int): Int = (value.hashCode() + offset) * multiplier

    @JvmStatic
    fun combineFloatHash(value: Float, offset: Int, multiplier: Int): Int = (value.hashCode() + offset) * multiplier

    /**
     * Long.hashCode XORs the high and low 32 bits before the offset and multiplier are applied.
     */
    @JvmStatic
    fun combineLongHash(value: Long, offset: Int, multiplier: Int): Int = (value.hashCode() + offset) * multiplier

    @JvmStatic
    fun loadServices(): Iterator<LoaderSpi> = try {
        listOf(DefaultServiceImpl()).iterator()
    } catch (ex: Throwable) {
        throw ServiceConfigurationError(ex.message, ex)
    }

    @JvmStatic
    fun loadOtherServices(): Iterator<OtherSpi> = try {
        listOf(DefaultOtherImpl()).iterator()
    } catch (ex: Throwable) {
        throw ServiceConfigurationError(ex.message, ex)
    }
}
