/*
 * Holds one untyped state object and one boolean flag, and the constructor used decides what each
 * means. Built from a Context, it asks TransportHub for a proto-encoded transport that logEvent
 * casts state back to, and the flag records that this setup threw. Built from a WebAgent,
 * initializeClient fills the agent's missing defaults and wires download, chrome and view clients
 * onto its WebView, then raises the flag so later calls return at once. When state holds a
 * BottomSheetBehavior, applyWindowInsets pads the view from the insets and updates the behavior.
 */
package app.util

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import constants.SharedConstants
import destinations.CctDestinations
import events.Encoding
import events.Event
import events.Priority
import insets.ViewCompatHelper
import insets.ViewCompatState
import insets.WindowInsetsState
import listeners.InsetsListener
import middleware.ViewClientLink
import padding.RelativePadding
import progress.ProgressController
import scheduling.ScheduleCallback
import transport.Transport
import transport.TransportHub
import web.ChromeClientChain
import web.DefaultChromeClient
import web.DefaultPermissionHandler
import web.DefaultViewClient
import web.DefaultWebSetup
import web.DownloadHandler
import web.JsInterfaceHolder
import web.ViewClientOptions
import web.WebAgent
import web.WebConfig
import web.WebViewClientChain
import java.util.Objects

class ClientHolder : InsetsListener {
    /**
     * Each method casts this to the one type it expects, so a mismatched constructor makes that
     * method throw ClassCastException, which only logEvent catches.
     */
    @JvmField
    var state: Any? = null

    /**
     * For logging it marks failed setup, and for initializeClient it marks work already done. In
     * applyWindowInsets it makes the gesture bottom inset be copied into l and L() be called.
     */
    @JvmField
    var failed: Boolean = false

    /**
     * Whatever kind is passed, both fields end as null and false, their property defaults.
     */
    constructor(kind: Int) {
        if (kind != 6) {
            state = null
            failed = false
        }
    }

    /**
     * Any Throwable from initialization or transport lookup only sets failed and leaves state
     * null, so logEvent later skips instead of crashing.
     */
    constructor(context: Context) {
        try {
            TransportHub.initialize(context)
            state = TransportHub.instance()
                .newFactory(CctDestinations.LEGACY)
                .getTransport("PLAY_BILLING_LIBRARY", Encoding("proto"), SharedConstants.TO_BYTES)
        } catch (e: Throwable) {
            failed = true
        }
    }

    constructor(cause: Exception, local: Boolean) {
        failed = local
        state = cause
    }

    constructor(value: Any?, flag: Boolean) {
        state = value
        failed = flag
    }

    constructor(agent: WebAgent) {
        failed = false
        state = agent
    }

    /**
     * Returns at once when failed is true, and the last line sets it, so the wiring runs at most
     * once per holder.
     */
    fun initializeClient() {
        if (failed) {
            return
        }
        val agent = state as WebAgent
        agent.activity.applicationContext
        WebConfig.TAG
        // The class-level lock makes the check-and-set of the global initialized flag happen once
        // across threads.
        synchronized(WebConfig::class.java) {
            if (!WebConfig.initialized) {
                WebConfig.initialized = true
            }
        }
        // A missing default setup is created and stored. It also becomes the active setup when
        // none is set, before it configures the WebView.
        var defaultSetup = agent.defaultSetup
        if (defaultSetup == null) {
            defaultSetup = DefaultWebSetup()
            agent.defaultSetup = defaultSetup
        }
        defaultSetup.agent = agent
        if (agent.setup == null) {
            agent.setup = defaultSetup
        }
        defaultSetup.applyTo(agent.holder.webView)
        if (agent.jsInterface == null) {
            agent.jsInterface = JsInterfaceHolder(agent.holder, agent.securityType)
        }
        val javaObjects = agent.javaObjects
        javaObjects.entryCount
        // Java objects are registered on the JS interface only when the map has entries.
        if (!javaObjects.isEmpty()) {
            agent.jsInterface.addJavaObjects(agent.javaObjects)
        }
        val setup = agent.setup
        if (setup != null) {
            val webView = agent.holder.webView
            // The cast requires the active setup to be a DefaultWebSetup, and its agent's activity
            // hosts the download handler.
            val activity = (setup as DefaultWebSetup).agent.activity
            webView.setDownloadListener(DownloadHandler(activity, webView))

            val holder = agent.holder
            val chromeView = holder.webView
            // An agent-supplied progress controller or permission handler is kept, otherwise a
            // default is built. Both are written back to the agent.
            var progress = agent.progressController
            if (progress == null) {
                progress = ProgressController(21)
                progress.indicator = holder.indicator
            }
            val host = agent.activity
            agent.progressController = progress
            var permissions = agent.permissionHandler
            if (permissions == null) {
                permissions = DefaultPermissionHandler(host, holder.webView)
            }
            agent.permissionHandler = permissions
            var chromeClient: ChromeClientChain = DefaultChromeClient(host, progress, permissions, holder.webView)
            val chromeChain = agent.chromeChain
            Objects.toString(chromeChain)
            // The supplied chain's delegate and next are cleared first. Because next is then null,
            // the walk stops at the head, which takes the default client as its delegate and is
            // installed.
            if (chromeChain != null) {
                chromeChain.delegate = null
                chromeChain.next = null
                // Attach the default client behind the last link of the chain
                var last: ChromeClientChain = chromeChain
                while (true) {
                    last = last.next ?: break
                }
                WebConfig.TAG
                last.delegate = chromeClient
                chromeClient = chromeChain
            }
            chromeView.setWebChromeClient(chromeClient)

            val clientView = agent.holder.webView
            DefaultViewClient.enabled
            val options = ViewClientOptions()
            options.activity = agent.activity
            options.callback = agent.clientCallback
            options.webView = clientView
            options.redirectPolicy = agent.redirectPolicy
            options.pageOpenPolicy = agent.pageOpenPolicy
            // The view-client chain follows the same pattern: a supplied head has its links
            // cleared, wraps DefaultViewClient and is installed; with no chain, the default is
            // installed directly.
            var viewClient: WebViewClientChain = DefaultViewClient(options)
            var link: ViewClientLink? = null
            val viewChain = agent.viewClientChain
            if (viewChain != null) {
                viewChain.delegate = null
                viewChain.next = null
                link = viewChain
            }
            if (link != null) {
                var last: WebViewClientChain = link
                while (true) {
                    last = last.next ?: break
                }
                WebConfig.TAG
                last.delegate = viewClient
                viewClient = link
            }
            clientView.setWebViewClient(viewClient)
        }
        failed = true
    }

    /**
     * The event is scheduled only when setup succeeded. A throw while casting or scheduling falls
     * through to the "logging failed." message, and failed setup logs the skip message instead.
     */
    fun logEvent(event: com.google.android.gms.internal.play_billing.i2_2) {
        val message: String
        if (!failed) {
            message = "logging failed."
            try {
                val transport = state as Transport
                val wrapped = Event(event, Priority.DEFAULT)
                transport.schedule(wrapped, ScheduleCallback(26))
                return
            } catch (t: Throwable) {
                // Swallow - at this point, best effort is OK.
            }
        } else {
            message = "Skipping logging since initialization failed."
        }
        com.google.android.gms.internal.play_billing.q_2.e("BillingLogger", message)
    }

    /**
     * Returns windowInsets unchanged, because all the work is side effects on the behavior and on
     * the view's padding. Top padding is never altered.
     */
    override fun applyWindowInsets(
        view: View,
        windowInsets: WindowInsetsState,
        padding: RelativePadding,
    ): WindowInsetsState {
        (state as BottomSheetBehavior<*>).s = windowInsets.topInset()
        ViewCompatState.tags
        val rtl = ViewCompatHelper.layoutDirection(view) == 1
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val behavior = state as BottomSheetBehavior<*>
        if (behavior.n) {
            behavior.r = windowInsets.bottomInset()
            // The bottom padding is the relative bottom plus the stored bottom inset, e.g. 8 + 48
            // = 56.
            paddingBottom = padding.bottom + (state as BottomSheetBehavior<*>).r
        }
        if ((state as BottomSheetBehavior<*>).o) {
            // Layout direction 1 is RTL. In LTR the left side uses padding.start, e.g. start 16
            // plus a left inset of 24 gives 40, and in RTL it uses padding.end.
            paddingLeft = (if (rtl) padding.end else padding.start) + windowInsets.leftInset()
        }
        if ((state as BottomSheetBehavior<*>).p) {
            val side = if (rtl) padding.start else padding.end
            paddingRight = windowInsets.rightInset() + side
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        if (failed) {
            (state as BottomSheetBehavior<*>).l = windowInsets.impl.gestureInsets().bottom
        }
        val sheet = state as BottomSheetBehavior<*>
        // L() runs when n or failed is set, after the padding and the stored values are updated.
        if (sheet.n || failed) {
            sheet.L()
        }
        return windowInsets
    }
}
