/*
 * Holds a kind and three untyped references, target, payload and extra, and runs one of several
 * unrelated routines selected by kind. execute handles kinds 0, 1, 2, 3, 4 and 6 and does nothing
 * for the others. buildCertificateList handles kind 8 and treats every other kind as its second
 * form. The first constructor stores its arguments as given, while the second fixes kind 4 and
 * stores its metrics as target, its JSON as payload and its buffer as extra. Each branch casts the
 * references to the types it needs, so a kind paired with the wrong references fails at the first
 * cast.
 */
package app.util

import actions.ChildActions
import analytics.AnalyticsMetrics
import analytics.MetricRecord
import android.util.Log
import android.view.View
import attach.AttachListener
import clicks.ClickAction
import com.drake.statelayout.StateLayout
import constants.SharedConstants
import container.PoolingListener
import lambda.ArityLambda
import layout.LayoutDelegate
import layout.LookaheadPass
import layout.MainPass
import layout.MeasuredLayer
import layout.TreeNode
import layout.UsageState
import org.json.JSONArray
import org.json.JSONObject
import state.LayoutStatus
import state.ThrottleClickListener
import tls.CertPinner
import tls.HandshakeInfo
import tls.RouteAddress
import web.CommonUtils
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

/**
 * The library kinds of [SwitchedTask], split out of SwitchedTask.kt unchanged so its app kinds (5, 7) build; left out
 * of the build: 0-3 Compose runtime and ui internals (movable content, layout-node lookahead and placement, the
 * pooling-container disposer), 4 an analytics SDK's metric aggregation, 6 StateLayout's status switch (its private
 * members; StateLayout is a stand-in), 8 and up OkHttp CertificatePinner's chain cleaning. Their classes exist nowhere.
 */
private class SwitchedTaskLibraryCopies : ArityLambda {

    /**
     * Read by both execute and buildCertificateList, and never changed after construction.
     */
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

    /**
     * The order is swapped: the measured value goes to extra and the JSON properties to payload,
     * which is how kind 4 reads them.
     */
    constructor(fn: AnalyticsMetrics, buffer: Any?, json: JSONObject?) : super(0) {
        this.kind = 4
        this.target = fn
        this.extra = buffer
        this.payload = json
    }

    fun execute() {
        when (kind) {
            0 -> {
                // A null target means the content must come from extra; a non-null target is run
                // at once inside a new movable group.
                var content = target as ((CompositionHost, Int) -> Unit)?
                val composer = payload as CompositionHost
                if (content != null) {
                    composer.startGroup(200, GroupKeys.MOVABLE_CONTENT)
                } else {
                    val parameter = extra
                    // extra is used as content only while the composer is reusing and extra is a
                    // real value, neither null nor SharedConstants.EMPTY; otherwise the current
                    // group is skipped.
                    if (!composer.reusing || parameter == null || parameter == SharedConstants.EMPTY) {
                        if (composer.invalidations.isEmpty()) {
                            val index = composer.nodeIndex
                            // The value skipGroup returns is added to nodeIndex, so with index 3
                            // and a return of 2 the next node index is 5.
                            composer.nodeIndex = composer.reader.skipGroup() + index
                            return
                        }
                        // Nothing to insert here: record the current group as skipped and move past it
                        val reader = composer.reader
                        val group = reader.currentGroup
                        val end = reader.currentEnd
                        // groups keeps five ints per group with the key first, so group 4's key is
                        // at index 20; when group is not below end, key 0 and a null object key
                        // are used.
                        val key = if (group < end) reader.groups[group * 5] else 0
                        val groups = reader.groups
                        val objectKey = if (group < end) reader.objectKey(group, groups) else null
                        val aux = reader.groupAux()
                        // Start, skip record, flush, reader skip and end run in this order with
                        // the same key, object key and aux at both ends, so the recorded group
                        // matches the one the reader moved past.
                        composer.startReaderGroup(key, objectKey, aux)
                        composer.recordSkip(null, CommonUtils.nodeCount(reader.currentGroup, groups))
                        composer.flushPending()
                        reader.skipToGroupEnd()
                        composer.endReaderGroup(key, objectKey, aux)
                        return
                    }
                    composer.startGroup(200, GroupKeys.MOVABLE_CONTENT)
                    content = parameter as (CompositionHost, Int) -> Unit
                }
                // 1 is passed as the changed value, and endMovableGroup then closes the group
                // opened on either path.
                content.invoke(composer, 1)
                composer.endMovableGroup(false)
            }
            1 -> {
                val pass = target as LookaheadPass
                val children = pass.delegate.node.children()
                val childCount = children.size
                if (childCount > 0) {
                    val items = children.content
                    var i = 0
                    do {
                        // Each child's placed flag is saved and cleared before placement, so a
                        // child still unplaced afterwards was not placed in this pass; the !!
                        // requires every child to have a lookahead pass.
                        val child = (items[i] as TreeNode).layoutDelegate.lookaheadPass!!
                        child.previousPlaced = child.placed
                        child.placed = false
                    } while (++i < childCount)
                }
                val nodes = (payload as LayoutDelegate).node.children()
                val nodeCount = nodes.size
                if (nodeCount > 0) {
                    val items = nodes.content
                    var i = 0
                    do {
                        val node = items[i] as TreeNode
                        // Usage marked InLayoutBlock is reset to NotUsed on the payload delegate's
                        // node children before placement.
                        if (node.lookaheadUsage == UsageState.InLayoutBlock) {
                            node.lookaheadUsage = UsageState.NotUsed
                        }
                    } while (++i < nodeCount)
                }
                // The before hooks, placeChildren and the after hooks must run in this order
                // around the extra layer's layout result.
                pass.forEachChildDelegate(ChildActions.BEFORE_LAYOUT)
                (extra as MeasuredLayer).layoutResult().placeChildren()
                pass.forEachChildDelegate(ChildActions.AFTER_LAYOUT)
                val laidOut = pass.delegate.node.children()
                val laidOutCount = laidOut.size
                if (laidOutCount > 0) {
                    val items = laidOut.content
                    var i = 0
                    do {
                        val child = (items[i] as TreeNode).layoutDelegate.lookaheadPass!!
                        // Only children that placeChildren left unplaced get markUnplaced: with
                        // three children of which one was skipped, one call is made.
                        if (!child.placed) {
                            child.markUnplaced()
                        }
                    } while (++i < laidOutCount)
                }
            }
            2 -> {
                val delegate = target as LayoutDelegate
                val node = delegate.node
                // Place orders for this pass count up from 0.
                node.nextPlaceOrder = 0
                val children = node.children()
                val childCount = children.size
                if (childCount > 0) {
                    val items = children.content
                    var i = 0
                    do {
                        val child = items[i] as TreeNode
                        child.previousPlaceOrder = child.placeOrder
                        // Int.MAX_VALUE marks a child not placed in this pass; the old order is
                        // saved first so the loop after placement can compare.
                        child.placeOrder = Int.MAX_VALUE
                        if (child.usage == UsageState.InLayoutBlock) {
                            child.usage = UsageState.NotUsed
                        }
                    } while (++i < childCount)
                }
                val pass = payload as MainPass
                pass.forEachChildDelegate(ChildActions.BEFORE_PLACE)
                (extra as TreeNode).innerCoordinator().layoutResult().placeChildren()
                val parent = delegate.node
                val placed = parent.children()
                val placedCount = placed.size
                if (placedCount > 0) {
                    val items = placed.content
                    var i = 0
                    do {
                        val child = items[i] as TreeNode
                        // A changed order invalidates the parent's ordering and layer. A child
                        // moving from order 1 to 0 only invalidates, while one going from 2 to
                        // Int.MAX_VALUE was not placed this time and also gets onUnplaced.
                        if (child.previousPlaceOrder != child.placeOrder) {
                            parent.invalidateOrdering()
                            parent.invalidateLayer()
                            if (child.placeOrder == Int.MAX_VALUE) {
                                child.onUnplaced()
                            }
                        }
                    } while (++i < placedCount)
                }
                pass.forEachChildDelegate(ChildActions.AFTER_PLACE)
            }
            3 -> {
                val view = target as androidx.compose.ui.platform.a_2
                // Removes the attach listener from the view and the pooling listener from its
                // pooling container's listener list.
                view.removeOnAttachStateChangeListener(payload as AttachListener)
                val listener = extra as PoolingListener
                CommonUtils.poolingContainer(view).listeners.remove(listener)
            }
            4 -> {
                val metrics = target as AnalyticsMetrics
                val ranges = metrics.ranges
                val flags = metrics.flags
                val value = extra
                // A range label is built only when flag 0x10 is set, ranges is non-empty and the
                // value is a Number; otherwise range stays null and the key carries the text null.
                val range: String?
                if ((flags and 0x10) > 0 && ranges != null && !ranges.isEmpty() && value is Number) {
                    // Bucket the value between the last bound it reaches and the first bound above it
                    val amount = value.toDouble()
                    // Bounds are read in iteration order: with bounds 10, 50 and 100, a value of
                    // 60 gives "(50,100)", 5 gives "(,10)" and 200 gives "(100,+)"; an amount
                    // equal to a bound counts as reaching it.
                    var lower = ""
                    var upper = "+"
                    val iterator = ranges.iterator()
                    while (iterator.hasNext()) {
                        val bound = (iterator.next() as Number).toDouble()
                        if (!(amount < bound)) {
                            lower = String.format("%.0f", bound)
                            continue
                        }
                        upper = String.format("%.0f", bound)
                        break
                    }
                    range = "($lower,$upper)"
                } else {
                    range = null
                }
                // Each name in metrics.keys is looked up in the payload JSON and the values are
                // joined with "-", so keys a and b over {a:1,b:"x"} give "1-x". With name read and
                // flags 16 the key becomes "read|16|(50,100)|1-x".
                val keyValues = metrics.keys?.map { (payload as JSONObject?)?.opt(it) }?.joinToString("-")
                val key = metrics.name + "|" + flags + "|" + range + "|" + keyValues
                val store = metrics.store
                var record = store.find(key)
                val isNew = record == null
                if (record == null) {
                    val name = metrics.name
                    val recordFlags = metrics.flags
                    val now = System.currentTimeMillis()
                    // A new record gets a copy of the payload's top-level fields, so later
                    // top-level changes to payload do not reach it; nested objects are shared, and
                    // a failure midway keeps the fields copied so far.
                    val source = payload as JSONObject?
                    var copy: JSONObject? = null
                    if (source != null) {
                        copy = JSONObject()
                        try {
                            val names = source.keys()
                            while (names.hasNext()) {
                                val field = names.next()
                                copy.put(field, source.opt(field))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                    record = MetricRecord(name, key, recordFlags, now, copy, range)
                }
                // The count goes up for new and existing records alike.
                record.count++
                val recordFlags = record.flags
                // Flags come from the stored record, which for a new record are metrics.flags: bit
                // 2 adds a numeric value to sum, and bit 8 appends any value to values, creating
                // the array on first use.
                if ((recordFlags and 2) > 0 && value is Number) {
                    val sum = record.sum
                    record.sum = value.toDouble() + sum
                }
                if ((recordFlags and 8) > 0) {
                    if (record.values == null) {
                        record.values = JSONArray()
                    }
                    record.values?.put(value)
                }
                record.updatedAt = System.currentTimeMillis()
                // isNew was fixed before the record was built, so a found record is updated and a
                // new one inserted, both after the timestamp is refreshed.
                if (isNew) {
                    store.insert(key, record)
                } else {
                    store.update(key, record)
                }
            }
            6 -> {
                // Any exception in this branch is logged under StateLayout's simple class name and
                // not rethrown.
                try {
                    val stateLayout = target as StateLayout
                    val content = payload as LayoutStatus
                    val view = StateLayout.f(stateLayout, content, extra)
                    // Among the other entries, only the one whose key equals getStatus() is handed
                    // to onRemove, and onAdd follows for the new view.
                    stateLayout.a.filter { it.key != content }.forEach {
                        if (it.key == stateLayout.getStatus()) {
                            stateLayout.getStateChangedHandler()
                                .onRemove(stateLayout, it.value.view, it.key, it.value.tag)
                        }
                    }
                    stateLayout.getStateChangedHandler().onAdd(stateLayout, view, content, extra)
                    // Only EMPTY and ERROR views get click listeners, one per id found in the new
                    // view, each throttled by getClickThrottle() in milliseconds; ids not present
                    // in the view are skipped.
                    if (content == LayoutStatus.EMPTY || content == LayoutStatus.ERROR) {
                        StateLayout.e(stateLayout)?.forEach { id ->
                            val clickView = view.findViewById<View>(id)
                            if (clickView != null) {
                                clickView.setOnClickListener(
                                    ThrottleClickListener(
                                        stateLayout.getClickThrottle(),
                                        TimeUnit.MILLISECONDS,
                                        ClickAction(24, stateLayout)
                                    )
                                )
                            }
                        }
                    }
                    // Ordinals 0 to 3 pick a callback, which, if non-null, is invoked with the new
                    // view and extra; any higher ordinal invokes nothing.
                    when (content.ordinal) {
                        0 -> StateLayout.d(stateLayout)
                        1 -> StateLayout.b(stateLayout)
                        2 -> StateLayout.c(stateLayout)
                        3 -> StateLayout.a(stateLayout)
                        else -> null
                    }?.invoke(view, extra)
                    // The assignment comes last, so an exception earlier leaves the previous value
                    // in place.
                    stateLayout.c = content
                } catch (ex: Exception) {
                    Log.e((target as StateLayout).javaClass.simpleName, "", ex)
                }
            }
        }
    }

    /**
     * Kind 8 passes the payload list to chainCleaner's c with extra only when chainCleaner exists,
     * and otherwise uses the list as given. It then casts each element to X509Certificate, failing
     * with ClassCastException on any other type.
     */
    fun buildCertificateList(): List<Certificate> {
        return when (kind) {
            8 -> {
                val certificates =
                    (target as CertPinner).chainCleaner?.c(extra as String, payload as List<Certificate>)
                        ?: payload as List<Certificate>
                certificates.map { it as X509Certificate }
            }
            else -> {
                // The !! fails with NullPointerException when chainCleaner is null, unlike kind 8,
                // which then falls back to the payload list.
                val cleaner = (target as CertPinner).chainCleaner!!
                val chain = (payload as HandshakeInfo).peerCertificates()
                cleaner.c((extra as RouteAddress).url.host, chain)
            }
        }
    }
}
