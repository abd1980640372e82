/*
 * Holds four loosely typed fields whose meaning depends on kind. As a stack-trace transformer
 * (kind 3) it keeps an array of transformers in data, a StackTraceTrimmer in extra and a size
 * limit in position, and shrinks traces longer than that limit. The kind 9 constructors record a
 * batch's absolute position, its location and a message. The companion's inflate reads a colour
 * XML resource and returns an ApiResponse of kind 1 that holds either a gradient Shader or a
 * ColorStateList.
 */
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
import app.task2.ColorStateParser
import app.webview.ChannelFactory
import torlelia.core.PageViewTracker
import com.google.android.gms.internal.measurement.k3_2
import comic.api.service.ResponseCallback
import store.BrightnessConstants
import styleable.StyleableAttrs
import trimming.StackTraceTrimmer
import stacktrace.StackTraceTransformer
import styling.Logger
import batch.EventBatch
import support.References
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.Timer

/**
 * The library roles of [ApiResponse] (kind 1: androidx core's complex-colour inflater, reading its
 * internal styleable and parser helpers; kind 3: Crashlytics' stack-trace trimmers; kind 9: a parser's
 * located message), split out of ApiResponse.kt unchanged so its SDK kinds build; left out of the build.
 */
private class ApiResponseLibraryCopies(var data: Any?, var extra: Any?, var position: Int, var kind: Int) : StackTraceTransformer {
    // kind 3 (Crashlytics' stack-trace trimming)
    constructor (elements: Array<StackTraceTransformer>) : this(elements, StackTraceTrimmer(1024, 3), 1024, 3)

    // kind 9 (a parser's located message)
    constructor(batch: EventBatch, format : String, args: Array<out Any?>) {
        // Position is the batch's absolute index, start plus offset; with start 100 and offset 7
        // it is 107. The message is formatted at construction, so a format that does not match
        // args throws here rather than later.
        kind = 9
        position = batch.start + batch.offset
        data = batch.location()
        extra = String.format(format, *args)
    }

    /**
     * Like the formatted constructor, but the message is stored as given, so a percent sign in it
     * needs no escaping.
     */
    constructor(batch: EventBatch, message : String) {
        kind = 9
        position = batch.start + batch.offset
        data = batch.location()
        extra = message
    }

    override fun transform(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces within the limit pass through untouched; with the kind 3 limit of 1024, a
        // 900-element trace is returned as is.
        if (elements.size <= position) {
            return elements
        }

        @Suppress("UNCHECKED_CAST")
        val previous = data as Array<StackTraceTransformer>

        var trimmed = elements
        // The loop stops as soon as a result fits the limit; when a later transformer runs, its
        // output replaces the earlier one, and that earlier shortening is lost.
        for (transformer in previous) {
            if (trimmed.size <= position) break
            // Each transformer works on the original trace
            trimmed = transformer.transform(elements)
        }
        // When no held transformer brought the trace under the limit, the stored trimmer decides.
        // It gets the last transformer's output, or the original trace when the array is empty.
        return if (trimmed.size <= position) {
            trimmed
        } else {
            (extra as StackTraceTrimmer).transform(trimmed)
        }
    }

    companion object {
        @Throws(XmlPullParserException::class, IOException::class)
        fun inflate(
            r: Resources, id: Int, theme: Resources.Theme?
        ): ApiResponse {
            // The attribute set wraps the same parser, so each later attribute lookup reads
            // whichever tag the parser stands on at that moment.
            val parser = r.getXml(id)
            val attrs: AttributeSet = Xml.asAttributeSet(parser)
            // Parse the complex color file.
            var type: Int
            // Skips the document start, whitespace and any other token up to the root element.
            // type keeps the last token, so the check below can tell a root tag from an empty
            // document.
            while ((parser.next().also { type = it }) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT
            ) {
                // Seek parser to start tag.
            }
            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }

            val tagName: String = parser.name
            when (tagName) {
                "gradient" -> {
                    val t: TypedArray
                    val gradientColor: Shader
                    val name: String = parser.name
                    if (name == "gradient") {
                        // A colour attribute that is absent from the tag stays 0, which is
                        // transparent black, because each colour is read only when the parser
                        // reports that attribute.
                        t = Logger.obtainAttributes(r, theme, attrs, StyleableAttrs.GRADIENT)
                        val startX = Logger.getFloatAttribute(t, parser, "startX", 8, 0f)
                        val startY = Logger.getFloatAttribute(t, parser, "startY", 9, 0f)
                        val endX = Logger.getFloatAttribute(t, parser, "endX", 10, 0f)
                        val endY = Logger.getFloatAttribute(t, parser, "endY", 11, 0f)
                        val centerX = Logger.getFloatAttribute(t, parser, "centerX", 3, 0f)
                        val centerY = Logger.getFloatAttribute(t, parser, "centerY", 4, 0f)
                        // Selects the shader built below: 1 is radial, 2 is sweep, and anything
                        // else, including the default 0, is linear.
                        val type = Logger.getIntAttribute(t, parser, "type", 2, 0)
                        val startColor =
                            0 + (if (Logger.hasAttribute(parser, "startColor")) t.getColor(0, 0) else 0)
                        // Kept because, when there are no item children, it decides between a
                        // three-colour and a two-colour gradient.
                        val hasCenterColor = Logger.hasAttribute(parser, "centerColor")
                        val centerColor =
                            0 + (if (Logger.hasAttribute(parser, "centerColor")) t.getColor(
                                7, 0
                            ) else 0)
                        val endColor =
                            0 + (if (Logger.hasAttribute(parser, "endColor")) t.getColor(
                                1, 0
                            ) else 0)
                        val tileMode = Logger.getIntAttribute(
                            t, parser, "tileMode", 6, 0
                        )
                        val gradientRadius = Logger.getFloatAttribute(t, parser, "gradientRadius", 5, 0f)
                        // Recycled before the children are read, since each item obtains its own
                        // typed array.
                        t.recycle()
                        // Items must be direct children, one level deeper than gradient. Reading
                        // stops at the end of the document or at an end tag above that level,
                        // which is the gradient's own end tag; deeper tags are walked past.
                        val itemDepth: Int = parser.depth + 1
                        val offsets = ArrayList<Float>(20)
                        val colors = ArrayList<Int>(20)
                        while (true) {
                            val next = parser.next()
                            if (next == XmlPullParser.END_DOCUMENT) {
                                break
                            }
                            val curDepth: Int = parser.depth
                            if (curDepth < itemDepth && next == XmlPullParser.END_TAG) {
                                break
                            }
                            if (next == XmlPullParser.START_TAG
                                && curDepth <= itemDepth
                                && parser.name == "item"
                            ) {
                                val a: TypedArray =
                                    Logger.obtainAttributes(
                                        r, theme, attrs,
                                        StyleableAttrs.ITEM
                                    )
                                val hasColor: Boolean = a.hasValue(0)
                                val hasOffset: Boolean = a.hasValue(1)
                                // Each item needs both attributes; if either is missing, the whole
                                // inflate fails, and the message includes the parser's position.
                                if (!hasColor || !hasOffset) {
                                    throw XmlPullParserException(
                                        ("${parser.positionDescription}: <item> tag requires a 'color' attribute and a 'offset' attribute!")
                                    )
                                }
                                val color = a.getColor(0, 0)
                                val offset = a.getFloat(1, 0f)
                                a.recycle()
                                colors.add(color)
                                offsets.add(offset)
                            }
                        }
                        // Explicit items take priority over start, center and end colours. For
                        // example, two items at offsets 0 and 1 give a two-stop gradient whatever
                        // startColor says. With no items and no centerColor, only the start and
                        // end colours are used.
                        val colorStops: k3_2 = if (colors.size > 0) {
                            k3_2(colors, offsets)
                        } else if (hasCenterColor) {
                            k3_2(
                                startColor, centerColor, endColor
                            )
                        } else {
                            k3_2(
                                startColor, endColor
                            )
                        }
                        gradientColor = when (type) {
                            2 -> SweepGradient(
                                centerX, centerY,
                                colorStops.b as IntArray, colorStops.c as FloatArray?
                            )

                            1 -> {
                                // The radius defaults to 0, so a radial gradient without a
                                // positive gradientRadius fails here.
                                if (gradientRadius <= 0f) {
                                    throw XmlPullParserException("<gradient> tag requires 'gradientRadius' " + "attribute with radial type")
                                }
                                RadialGradient(
                                    centerX, centerY, gradientRadius,
                                    colorStops.b as IntArray, colorStops.c as FloatArray?, tileMode.asTileMode()
                                )
                            }

                            else -> LinearGradient(
                                startX, startY, endX, endY,
                                colorStops.b as IntArray, colorStops.c as FloatArray?, tileMode.asTileMode()
                            )
                        }
                    } else {
                        throw XmlPullParserException(
                            parser.positionDescription + ": invalid gradient color tag " + name
                        )
                    }
                    // The shader goes in data, with no colour-state list, position 0 and kind 1.
                    return ApiResponse(gradientColor, null, 0, 1)
                }

                "selector" -> {
                    val colorStateList: ColorStateList =
                        ColorStateParser.parse(
                            r, parser,
                            attrs, theme
                        )
                    // For a selector the list goes in extra, and its default colour is stored as
                    // position.
                    return ApiResponse(null, colorStateList, colorStateList.defaultColor, 1)
                }

                else -> throw XmlPullParserException(
                    (parser.positionDescription
                            + ": unsupported complex color tag " + tagName)
                )
            }
        }

        /**
         * Maps a tileMode attribute value to a [Shader.TileMode].
         */
        private fun Int.asTileMode(): Shader.TileMode {
            // A tileMode of 1 repeats and 2 mirrors; 0 and any other value clamp the edge colour.
            return when (this) {
                1 -> Shader.TileMode.REPEAT
                2 -> Shader.TileMode.MIRROR
                else -> Shader.TileMode.CLAMP
            }
        }
    }
}
