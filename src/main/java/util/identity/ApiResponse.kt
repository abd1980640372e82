package util.identity

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Xml
import app.billing2.HttpResponse
import app.report.EventReporter
import app.task.SwitchRunnable
import app.webview.ChannelFactory
import torlelia.core.PageViewTracker
import comic.api.service.ResponseCallback
import display.BrightnessConstants
import support.References
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.Timer

/**
 * One object serves several unrelated roles, selected by kind: 0 an identity map (data keys, extra
 * values, position count), 8 a byte buffer with its cursor in position, 3 a stack trace trimmer, 6
 * a report result, 7 a report callback, 9 a located message, 5 a timer holder and 1 an inflated
 * color. Each method casts data and extra for its own kind, so calling it on another kind fails
 * with ClassCastException. Kinds 1, 3 and 9 (library roles) are in ApiResponseLibraryCopies.kt, left out of the
 * build.
 */
class ApiResponse : ResponseCallback {

    @JvmField var data: Any? = null
    @JvmField var extra: Any? = null
    @JvmField var position: Int = 0
    @JvmField var kind: Int = 0

    /**
     * Builds an empty kind-0 identity map with 16 key and value slots; put doubles them when full.
     */
    constructor (initialCapacity: Int): this(16, 0)

    constructor (size: Int, kind: Int) {
        this.kind = kind
        // Kind 8 gets only a byte buffer, and extra stays null until readString puts its char
        // scratch buffer there. Every other kind gets parallel key and value arrays of equal size.
        if (kind != 8) {
            data = arrayOfNulls<Any?>(size)
            extra = arrayOfNulls<Any?>(size)
        } else {
            data = ByteArray(size)
        }
    }


    constructor (bytes: ByteArray) : this(bytes, 0)

    /**
     * Kind 7 callback: data is the list of records just sent, extra the reporter, and position the
     * start that is passed back to scheduleRetry.
     */
    constructor (captor: EventReporter, items: List<*>, start: Int) : this(items, captor, start, 7)

    constructor(bytes: ByteArray, start : Int) : this(bytes, null, start, 8)

    /**
     * Kind 6: data is the response, extra the message and position the status, matching what the
     * report callbacks read from their argument.
     */
    constructor(response: HttpResponse?, status : Int, message: String?) : this(response, message, status, 6)


    override fun onReportResponse(response: ApiResponse) {
        val sdkContext = ChannelFactory.sdkContext
        try {
            // The argument's data is checked here, while this.data and this.extra are the records
            // and reporter to retry. A null response, an empty body or a JSON body without a
            // status key each schedule a retry and stop here.
            val data = response.data as HttpResponse?
            if (data == null) {
                EventReporter.scheduleRetry(extra as EventReporter?, this.data as List<*>?, position)
                sdkContext.logger.error(
                    "TorleLiaSDK.RecordLogService",
                    "response body is null"
                )
                return
            }
            val body = data.body()
            if (TextUtils.isEmpty(body)) {
                EventReporter.scheduleRetry(extra as EventReporter?, this.data as List<*>?, position)
                sdkContext.logger.error(
                    "TorleLiaSDK.RecordLogService",
                    "body result is empty"
                )
                return
            }
            val resBody = JSONObject(body)
            if (!resBody.has("status")) {
                EventReporter.scheduleRetry(extra as EventReporter?, this.data as List<*>?, position)
                sdkContext.logger.error(
                    "TorleLiaSDK.RecordLogService",
                    "data object no status"
                )
                return
            }
        } catch (e: Exception) {
            sdkContext.logger.exception(e)
            EventReporter.scheduleRetry(extra as EventReporter?, this.data as List<*>?, position)
            return
        }
        try {
            sdkContext.logger.info("TorleLiaSDK.RecordLogService", "event report success!")
            // Only in report mode 1 are sent records cached and then removed. If rows remain in
            // the database afterwards, they are queued on the reporter's executor together with
            // this callback.
            if (sdkContext.remoteConfig.reportMode == 1) {
                (extra as EventReporter).cacheRecords(data as List<*>?)
                (extra as EventReporter).removeRecords(data as List<*>?)
                val queryAll = BrightnessConstants.database.queryAll()
                if (queryAll.size <= 0) {
                    sdkContext.logger.info(
                        "TorleLiaSDK.RecordLogService",
                        "db data is clear"
                    )
                } else {
                    (extra as EventReporter).executor.submit(
                        SwitchRunnable(
                            22, this,
                            queryAll
                        )
                    )
                }
            }
        } catch (e2: Exception) {
            sdkContext.logger.exception(e2)
        }
    }

    override fun onReportFailure(response: ApiResponse?) {
        val sdkContext = ChannelFactory.sdkContext
        // When config.debugEnabled is set, the failure is only logged and no retry is scheduled. The
        // argument must be non-null with a String message in extra, as the kind-6 constructor and
        // fromString set it.
        if (!sdkContext.config.debugEnabled) {
            EventReporter.scheduleRetry(extra as EventReporter?, data as List<*>?, position)
        }
        sdkContext.logger.error("TorleLiaSDK.RecordLogService", (response!!.extra as String?))
    }

    constructor(data: Any?, extra: Any?, position: Int, kind: Int) {
        this.kind = kind
        this.data = data
        this.extra = extra
        this.position = position
    }

    /**
     * Creates a new [ApiResponse] holding a [java.util.Timer] in [ApiResponse.data] and,
     * when [reference] is still set, the [PageViewTracker] it points to in [ApiResponse.extra].
     */
    constructor(reference: WeakReference<*>) : this(Timer(), null, 30, 5) {
        if (References.isPresent(reference)) {
            // A referent that is not a PageViewTracker fails the cast inside the empty catch,
            // leaving extra null.
            try {
                extra = reference.get() as PageViewTracker?
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Decodes [length] UTF-8 bytes at the current position and advances the position.
     */
    @Throws(IllegalArgumentException::class)
    fun readString(length: Int): String? {
        // A negative length gives null and zero gives "", both without moving position.
        if (length < 0) {
            return null
        }
        if (length == 0) {
            return ""
        }
        val result: String?
        val source = data as ByteArray
        // Runs over 2048 bytes skip the scratch buffer and use the platform decoder, which
        // replaces malformed sequences instead of throwing.
        if (length > 2048) {
            result = String(source, position, length, StandardCharsets.UTF_8)
        } else {
            // Each input byte yields at most one char, and a 4-byte sequence yields two, so length
            // chars always fit. The array is kept in extra and reused, growing once to 2048.
            val c = extra as CharArray?
            if (c == null) {
                extra = if (length <= 256) CharArray(256) else CharArray(2048)
            } else if (c.size < length) {
                extra = CharArray(2048)
            }
            val buffer = extra as CharArray
            var offset = position
            val end = length + offset
            var count = 0
            while (offset < end) {
                val b = source[offset++].toInt()
                // Signed comparisons classify lead bytes: non-negative is ASCII, below -32
                // (0x80..0xDF) starts a 2-byte sequence, -32..-17 (0xE0..0xEF) a 3-byte one, and
                // the remaining bytes take the 4-byte path.
                if (b >= 0) {
                    buffer[count++] = b.toChar()
                    continue
                }
                if (b < -32) {
                    buffer[count++] =
                        (b and 0x1F shl 6 or (source[offset++].toInt() and 0x3F)).toChar()
                    continue
                }
                if (b < -16) {
                    buffer[count++] = (b and 0x0F shl 12 or (source[offset++].toInt() and 0x3F shl 6) or
                            (source[offset++].toInt() and 0x3F)).toChar()
                    continue
                }
                val codePoint = (b and 7 shl 18) or ((source[offset++].toInt() and 0x3F) shl 12) or
                        ((source[offset++].toInt() and 0x3F) shl 6) or
                        (source[offset++].toInt() and 0x3F)
                // Splits a supplementary code point into a surrogate pair; for 0x1F600 this gives
                // 0xD83D, then 0xDE00.
                buffer[count++] = ((codePoint ushr 10) + 0xD800 - (0x10000 ushr 10)).toChar()
                buffer[count++] = ((codePoint and 0x3FF) + 0xDC00).toChar()
            }
            // A sequence that starts inside the range but runs past its end is rejected, and
            // position is left unmoved.
            if (offset > end) {
                throw IllegalArgumentException("Invalid String")
            }
            result = String(buffer, 0, count)
        }
        // Position advances by the bytes consumed, not the chars produced.
        position += length
        return result
    }

    /**
     * Encodes [value] as UTF-8 at the current position and advances the position.
     */
    fun writeString(value: String?) {
        // The buffer must already have utf8Length(value) bytes free from position; a write past
        // its end throws ArrayIndexOutOfBoundsException. Null and empty strings write nothing.
        if (value == null || value.isEmpty()) return
        val bytes = data as ByteArray
        var offset = position
        val sLen = value.length
        var i = 0
        while (i < sLen) {
            val c = value[i++]
            if (c.code < 0x80) {
                bytes[offset++] = c.code.toByte()
            } else if (c.code < 0x800) {
                bytes[offset++] = (0xC0 or (c.code ushr 6)).toByte()
                bytes[offset++] = (0x80 or (c.code and 0x3F)).toByte()
            } else if (c.code in 0xd800..0xdfff) {
                val codePoint = (c.code shl 10) + value[i++].code +
                        (0x10000 - (0xD800 shl 10) - 0xDC00)
                bytes[offset++] = (0xF0 or (codePoint ushr 18)).toByte()
                bytes[offset++] = (0x80 or ((codePoint ushr 12) and 0x3F)).toByte()
                bytes[offset++] = (0x80 or ((codePoint ushr 6) and 0x3F)).toByte()
                bytes[offset++] = (0x80 or (codePoint and 0x3F)).toByte()
            } else {
                bytes[offset++] = (0xE0 or (c.code ushr 12)).toByte()
                bytes[offset++] = (0x80 or ((c.code ushr 6) and 0x3F)).toByte()
                bytes[offset++] = (0x80 or (c.code and 0x3F)).toByte()
            }
        }
        position = offset
    }

    override fun toString(): String {
        // Only kind 9 has a readable form; other kinds fall back to the identity string.
        return when (kind) {
            9 -> {
                "<" + (data as String?) + ">: " + (extra as String?)
            }
            else -> {
                super.toString()
            }
        }
    }

    /**
     * Read a signed 8-bit value from our internal buffer.
     */
    fun readByte(): Byte {
        // Advances position by one. The byte is returned signed, so 0xFF reads as -1.
        return (data as ByteArray)[position++]
    }

    /**
     * XORs the little-endian 64-bit words (and the trailing bytes) of [length] bytes
     * starting at [start], then rotates the result left by (start % 8) bytes.
     */
    fun hashBytes(start: Int, length: Int): Long {
        var pos = start
        var sum: Long = 0
        if (length <= 0) return sum
        // Example: start 3, length 11 folds one word from bytes 3..10, then bytes 11..13 into bits
        // 0..23, and finally rotates left by 24 bits.
        val end = length shr 3
        var i = 0
        val source = data as ByteArray
        while (i < end) {
            sum = sum xor readLong(pos)
            pos += Long.SIZE_BYTES
            i++
        }
        var j = 0
        val k = (length and 7) shl 3
        while (j < k) {
            sum = sum xor ((source[pos++].toLong() and 255L) shl j)
            j += Byte.SIZE_BITS
        }
        // When start is a multiple of 8, mod is 0, and ushr 64 acts as ushr 0 on the JVM, so the
        // value comes back unrotated rather than cleared.
        val mod = (start and 7) shl 3
        sum = sum ushr (64 - mod) or (sum shl mod)
        return sum
    }


    /**
     * Read a signed 32-bit value from our internal buffer.
     */
    fun readInt(): Int {
        var pos: Int = position
        val src = data as ByteArray
        // Little-endian, and position advances by 4: bytes 01 00 00 80 read as -2147483647.
        return ((src[pos++].toInt() and 255) or
                ((src[pos++].toInt() and 255) shl 8) or
                ((src[pos++].toInt() and 255) shl 16) or
                ((src[pos++].toInt() and 255) shl 24).also { position = pos })
    }

    /**
     * Read a signed little-endian 64-bit value at [pos] from our internal buffer.
     */
    fun readLong(pos: Int): Long {
        val src = data as ByteArray
        // The top byte is left unmasked because shl 56 discards its sign-extension bits. Position
        // is not moved.
        return (src[pos].toLong() and 255L) or
                ((src[pos + 1].toLong() and 255L) shl 8) or
                ((src[pos + 2].toLong() and 255L) shl 16) or
                ((src[pos + 3].toLong() and 255L) shl 24) or
                ((src[pos + 4].toLong() and 255L) shl 32) or
                ((src[pos + 5].toLong() and 255L) shl 40) or
                ((src[pos + 6].toLong() and 255L) shl 48) or
                (src[pos + 7].toLong() shl 56)
    }

    /**
     * Write a byte at the current position.
     */
    fun writeByte(value: Byte) {
        (data as ByteArray)[position++] = value
    }

    /**
     * Write a little-endian 32-bit value at the start of the buffer.
     */
    fun writeInt(value: Int) {
        val dst = data as ByteArray
        // Always writes indices 0..3, whatever position is, and leaves position unchanged.
        dst[0] = value.toByte()
        dst[1] = (value shr 8).toByte()
        dst[2] = (value shr 16).toByte()
        dst[3] = (value shr 24).toByte()
    }

    /**
     * Writes a little-endian 64-bit value at [pos]. This does not update the internal
     * position.
     */
    fun writeLongAt(pos: Int, value: Long) {
        val dst = data as ByteArray
        var p = pos
        // shr copies the sign bit, but toByte keeps only the low 8 bits, so negative values encode
        // correctly.
        dst[p++] = value.toByte()
        dst[p++] = (value shr 8).toByte()
        dst[p++] = (value shr 16).toByte()
        dst[p++] = (value shr 24).toByte()
        dst[p++] = (value shr 32).toByte()
        dst[p++] = (value shr 40).toByte()
        dst[p++] = (value shr 48).toByte()
        dst[p] = (value shr 56).toByte()
    }

    /**
     * Put the key and value in the collection.
     */
    fun put(key: Any, value: Any?) {
        // Kind 0: data holds keys sorted by identity hash, extra holds the values at the same
        // indices, and position is the entry count. Both arrays must stay in step.
        val index = indexOfIdentity(key)
        if (index >= 0) {
            // Fast path, key is in the list, just set the value
            (extra as Array<Any?>)[index] = value
        } else {
            // Slow path, key is not in the list and has to be inserted
            val keyInsertIndex = -(index + 1)

            // Need to grow to add the new element
            val oldSize = position
            val oldKeys: Array<Any?> = @Suppress("UNCHECKED_CAST") (data as Array<Any?>)
            // Capacity doubles only when every slot is used; for example, 16 entries grow to 32 on
            // the 17th new key.
            val needsGrow = oldSize == oldKeys.size
            val newKeys: Array<Any?> =
                if (needsGrow) arrayOfNulls(oldSize * 2) else oldKeys

            // Without growth, the shift copies within one array. copyInto handles the overlap,
            // moving the tail right by one before the new key takes its slot.
            @Suppress("UNCHECKED_CAST")
            run {
                // Shift the elements after the insertion point by one
                oldKeys.copyInto(
                    newKeys,
                    keyInsertIndex + 1,
                    keyInsertIndex,
                    oldSize
                )
                if (needsGrow) {
                    // Copy elements before insertion point
                    oldKeys.copyInto(newKeys, 0, 0, keyInsertIndex)
                }
            }
            newKeys[keyInsertIndex] = key
            data = newKeys

            // Same for the values array
            val oldValues: Array<Any?> = @Suppress("UNCHECKED_CAST") (extra as Array<Any?>)
            val newValues: Array<Any?> =
                if (needsGrow) arrayOfNulls<Any?>(oldSize * 2) else oldValues
            @Suppress("UNCHECKED_CAST")
            run {
                oldValues.copyInto(
                    newValues,
                    keyInsertIndex + 1,
                    startIndex = keyInsertIndex,
                    endIndex = oldSize
                )
                if (needsGrow) {
                    oldValues.copyInto(
                        newValues,
                        0,
                        startIndex = 0,
                        endIndex = keyInsertIndex
                    )
                }
            }
            newValues[keyInsertIndex] = value
            extra = newValues
            // The count rises only for a new key; replacing a value leaves it as is.
            position++
        }
    }

    /**
     * Find the index of the entry with the key in the list by comparing identity and not
     * hashCode/equality. Returns -(insertion point + 1) when the key is absent.
     */
    fun indexOfIdentity(key: Any?): Int {
        // Identity hashes can collide, so a matching hash alone never proves a hit. A null key
        // hashes to 0.
        val keyHash = System.identityHashCode(key)
        val keys: Array<Any?> = @Suppress("UNCHECKED_CAST") (data as Array<Any?>)
        // Since keys are sorted by their hash, first binary search for a matching hash
        var min = 0
        var max = position - 1
        while (min <= max) {
            val mid = (min + max) ushr 1
            val midVal = keys[mid]
            val midValHash = System.identityHashCode(midVal)
            if (midValHash < keyHash) {
                min = mid + 1
            } else if (midValHash > keyHash) {
                max = mid - 1
            } else if (midVal === key) {
                return mid
            } else {
                // The element at mid may have a hash collision so check backwards
                for (i in mid - 1 downTo 0) {
                    val keyIndex = keys[i]
                    if (keyIndex === key) return i
                    if (System.identityHashCode(keyIndex) != keyHash) break
                }

                // The element at mid may have a hash collision so check after mid
                var i = mid + 1
                while (i < position) {
                    val keyIndex = keys[i]
                    if (keyIndex === key) return i
                    if (System.identityHashCode(keyIndex) != keyHash) break
                    i++
                }

                // We didn't find the item in the list. The first index after the
                // matching hashes is the insertion point; it is returned negated
                // and shifted by one to indicate that the key isn't found.
                return -(i + 1)
            }
        }
        // Example: with key hashes 10, 20, 30 and a key hashing to 25, the search ends with min 2
        // and returns -3, which put turns into insertion index 2.
        return (-(min + 1))
    }

    companion object {


        /**
         * Builds a kind-6 result with no response, status -3 and value as the message, which
         * onReportFailure logs.
         */
        fun fromString(value: String?): ApiResponse {
            return ApiResponse(null, -3, value)
        }

        /**
         * Returns the number of bytes needed to write `string` as UTF-8.
         *
         * @param string the string to measure.
         * @return the bytes number of written utf8.
         */
        fun utf8Length(string: String): Int {
            // Mirrors the branches of writeString, so the count matches the bytes it writes: "aé"
            // followed by U+1F600 needs 1 + 2 + 4 = 7.
            val length = string.length
            var utf8Length = 0
            var i = 0
            while (i < length) {
                val c = string[i++]
                if (c.code < 0x80) {
                    utf8Length++
                } else if (c.code < 0x800) {
                    utf8Length += 2
                } else if (c.code in 0xd800..0xdfff) {
                    i++ // Skip the low surrogate.
                    utf8Length += 4
                } else {
                    utf8Length += 3
                }
            }
            return utf8Length
        }

    }
}
