/*
 * Runs one of several unrelated jobs chosen by a, casting b and c to the types that kind expects.
 * A cast that does not match throws ClassCastException at the start of that branch. Kinds 1 and 2
 * hand a deferred value to a provider or a set under a lock. Kinds 11 and 12 queue work into an
 * EventStore and drain it once the store is ready, and kind 13 restarts a pending session. Other
 * kinds complete a task with a call's result or error, release a latch after a forced upload, or
 * build and launch a sign-in intent. Any a not listed, including 3, goes to the banner.
 */
package com.google.android.exoplayer2.video.spherical


import android.content.Intent
import android.database.SQLException
import android.graphics.SurfaceTexture
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import app.bridge.MultiTypeHandler
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.m_2
import com.google.firebase.messaging.r_2
import com.zhpan.bannerview.BannerViewPager
import component.Provider
import component.ValueSet
import container.Container
import deferred.Value
import event.EventConfig
import event.EventStore
import executor.FutureValue
import executor.ThreadTask
import futures.SettableFutureBase
import holders.Holder
import install.Installable
import install.Installer
import items.Item
import logging.LogTags
import priority.SendPriority
import runtime.DefaultTransport
import runtime.TransportRegistry
import sdk.SessionContext
import sender.BlockingSender
import session.Phase
import session.Record
import session.SessionTracker
import session.State
import signin.SignInClient
import signinutil.SignInIntents
import task.BaseTask
import task.Task
import tasks.CompletableTask
import time.TimeUtils
import toast.ToastManager
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * The library kinds of [b_2] (0-16 and the banner's else: ExoPlayer, Dagger, Firebase, GMS, datatransport,
 * Google sign-in internals), split out of b_2.kt unchanged so its app kinds build; left out of the build.
 */
private class b_2LibraryCopies(val a: Int, val b: Any?, val c: Any?) : Runnable {

    override fun run() {
        when(a) {
            0 -> {
                SphericalGLSurfaceView.a(b as SphericalGLSurfaceView, c as SurfaceTexture)
            }
            1 -> {
                b as Provider<Any>
                c as Value<Any>
                // A value may be provided only once. A second call finds delegate no longer UNSET,
                // and check throws IllegalStateException with this message.
                check(b.delegate === Provider.UNSET) { "provide() can be called only once."}
                // The handler is taken and cleared and the delegate set in one locked step. The
                // handler is then called outside the lock. If no handler was stored, the !! throws
                // NullPointerException after the delegate has already been set.
                val handler = synchronized(b){
                    val handler = b.handler
                    b.handler = null
                    b.delegate = c
                    handler
                }
                handler!!.onProvided(c)
            }
            2 -> {
                b as ValueSet<Any>
                c as Value<Any>
                synchronized(b){
                    // While values is null, the deferred value waits in pending. After that, its
                    // get() result is added directly, under the same lock.
                    if (b.values == null) {
                        b.pending.add(c)
                    } else {
                        with(b.values!!){
                            add(c.get())
                        }
                    }
                }

            }
            4 -> {
                b as ThreadTask
                c as Runnable
                // The priority and StrictMode policy are set on the current thread before c runs.
                // They are not reset afterwards.
                Process.setThreadPriority(b.priority)
                val threadPolicy = b.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                c.run()
            }
            5 -> {
                b as Callable<*>
                c as MultiTypeHandler
                try {
                    // A null result is stored as NULL_VALUE so it stays distinct from the unset
                    // state. casValue succeeds only if no value is set yet, so a later completion
                    // is dropped. An Exception from call goes to c.setException.
                    val result: Any? = b.call()
                    val future = c.target as FutureValue<Any>
                    val value = result ?: SettableFutureBase.NULL_VALUE
                    if (SettableFutureBase.atomicHelper.casValue(future, null, value)) {
                        SettableFutureBase.complete(future)
                    }
                } catch (e : Exception) {
                    c.setException(e)
                }
            }
            6 -> {
                b as BlockingSender
                c as CountDownLatch
                try {
                    val transport = b.transport
                    val priority = SendPriority.HIGHEST
                    // Only a DefaultTransport is uploaded, at highest priority. Any other
                    // transport just logs a warning when that tag is loggable.
                    if (transport is DefaultTransport) {
                        val sendContext = transport.context.withPriority(priority)
                        TransportRegistry.getInstance().uploader.upload(sendContext, 1)
                    } else {
                        val tag = LogTags.tag("ForcedSender")
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: SQLException) {
                    // A storage failure is ignored; the latch is released either way.
                }
                c.countDown()
            }
            7 -> {
                // This kind uses only c. b is ignored.
                ToastManager.show(c as Intent?)
            }
            8 -> {
                b as FirebaseMessaging
                c as CompletableTask<String>
                // The call's value or any Exception it throws completes the task. A Throwable that
                // is not an Exception propagates and leaves the task incomplete.
                try {
                    c.setResult(b.a())
                } catch (e: java.lang.Exception) {
                    c.setException(e)
                }
            }
            9 -> {
                b as m_2
                c as CompletableTask<String>
                try {
                    // Same completion rule as kind 8: a value or an Exception completes the task.
                    c.setResult(b.c())
                } catch (e: java.lang.Exception) {
                    c.setException(e)
                }
            }
            10 -> {
                b as List<Item>
                // Each element is cast to Holder, so an element of any other type throws
                // ClassCastException.
                val it = b.iterator()
                while (it.hasNext()) {
                    // Only waits until each holder's lock is free.
                    synchronized(it.next() as Holder<*, *>) {}
                }
            }
            11 -> {
                b as EventStore
                c as Record
                // addTask always happens. Binding to the sink and the notify and drain below
                // happen only once ready is true. Otherwise run returns inside the lock, which
                // releases it.
                synchronized(b.lock) {
                    b.addTask(c)
                    if (!b.ready) {
                        return
                    }
                    (c as SessionTracker).bind(b.sink)
                }
                // Listeners are notified and the queue is drained after the lock is released.
                b.notifyListeners()
                b.drain()
            }
            12 -> {
                b as EventStore
                c as Task
                synchronized(b.lock) {
                    // The task's key is registered before the task is queued. As in kind 11, it is
                    // attached to the sink only when the store is ready.
                    val key = (c as BaseTask).key
                    b.register(key)
                    b.pendingTasks.add(c)
                    if (!b.ready) {
                        return
                    }
                    c.attach(b.sink)
                }
                b.notifyListeners()
                b.drain()
            }
            13 -> {
                b as SessionTracker
                c as SessionContext
                // Only a session found in Pending is restarted. The first locked step clears the
                // start time, both jobs (cancelling them) and lastResult. The second stamps the
                // current time and marks the session Running.
                if (SessionTracker.LOCK.let { synchronized(it){b.state === State.Pending} }) {
                    synchronized(SessionTracker.LOCK){
                        b.startTimeMillis=0L
                        b.state= State.Pending
                        b.startJob?.cancel()
                        b.startJob=null
                        b.pendingJob?.cancel()
                        b.pendingJob=null
                        b.lastResult=null
                    }
                    synchronized(SessionTracker.LOCK){
                        b.startTimeMillis=System.currentTimeMillis()
                        b.state= State.Running
                    }

                    b.logger.debug("Started at ${b.elapsedSeconds()} seconds since SDK start and ${TimeUtils.secondsSince(b.createdAt)} seconds since created")
                    // Logging and beginWork run outside the lock, with the session's config cast
                    // to EventConfig.
                    b.beginWork(c.config as EventConfig)
                    synchronized(SessionTracker.LOCK){
                        // The start job is scheduled last, so beginWork has already run when the
                        // job is created.
                        b.startJob=b.schedule(c,Phase.Start)
                    }

                }
            }
            14 -> {
                b as r_2
                c as Runnable
                try {
                    c.run()
                } catch (th: Throwable) {
                    // Any Throwable from c, errors included, is passed to b.x with the current
                    // thread instead of propagating.
                    b.x(Thread.currentThread(), th)
                }
            }
            15 -> {
                b as Holder<Any,Any?>
                c as Installable<Any?>
                val actualContainer=b.container as Container
                if(!actualContainer.isReleased()){
                    val install=c as Installer
                    install.setUp(b.host.context,b.options)
                    // released is checked again after setUp, so an installer is not queued if the
                    // container was released during setUp.
                    if(!actualContainer.isReleased()){
                        actualContainer.installQueue().add(install)
                    }
                }
            }
            16 -> {
                b as SignInClient
                c as ActivityResultLauncher<Intent>
                // A mode of 0 throws NullPointerException. Otherwise index = mode − 1 picks the
                // intent: mode 3 (index 2) sets the APPAUTH_SIGN_IN action, mode 4 (index 3)
                // leaves the intent as created, and any other mode sets the NO_IMPL action.
                val mode = b.implementationMode()
                val index = mode - 1
                if (mode == 0) {
                    throw NullPointerException()
                }
                val googleSignInOptions = b.apiOptions as GoogleSignInOptions
                val context = b.context
                val ret: Intent
                if (index != 2) {
                    if (index != 3) {
                        SignInIntents.logger.debug("getNoImplementationSignInIntent()")
                        ret = SignInIntents.createSignInIntent(context, googleSignInOptions)
                        ret.action = "com.google.android.gms.auth.NO_IMPL"
                    } else {
                        ret = SignInIntents.createSignInIntent(context, googleSignInOptions)
                    }
                } else {
                    SignInIntents.logger.debug("getFallbackSignInIntent()")
                    ret = SignInIntents.createSignInIntent(context, googleSignInOptions)
                    ret.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                }

                // The launcher starts the intent, and the result goes to the callback the launcher
                // was registered with.
                c.launch(ret)
            }
            else -> {
                // Hands b and c to BannerViewPager.a.
                BannerViewPager.a(b as BannerViewPager<out Any>,c as List<out Any?>)
            }
        }

    }
}
