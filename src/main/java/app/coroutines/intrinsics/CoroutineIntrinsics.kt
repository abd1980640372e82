/*
 * Creates and intercepts continuations for suspend lambdas that take a receiver, built on the
 * Kotlin runtime's internal continuation classes, which the file-level suppression allows it to
 * reach. If the lambda is itself a BaseContinuationImpl, its own create builds the coroutine.
 * Otherwise a small two-state continuation wraps it. The first resume calls the lambda, and the
 * second passes its result on to completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Returns the continuation wrapped by the context's interceptor; continuations that
 * cannot be intercepted are returned as they are.
 */
internal fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this

/**
 * Creates a continuation that runs this suspend function with [receiver] when it is resumed.
 */
internal fun <R, T> (suspend (R) -> T).createCoroutineUnintercepted(receiver: R, completion: Continuation<T>): Continuation<Unit> =
    if (this is BaseContinuationImpl) {
        // create returns a fresh instance bound to receiver and completion, so the lambda object
        // itself is not run.
        create(receiver, completion)
    } else {
        val context = completion.context
        // RestrictedContinuationImpl is only chosen for the empty context; any other context goes
        // to ContinuationImpl, which keeps the context so intercepted can find its interceptor.
        if (context === EmptyCoroutineContext) {
            object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        // State 0 rethrows a failed start result before running anything, then
                        // calls the lambda with this continuation; if the lambda suspends, the
                        // later resume arrives in state 1.
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, this)
                        }
                        1 -> {
                            // State 1 hands back the lambda's final value or throws its failure;
                            // label 2 makes any further resume an error.
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        } else {
            object : ContinuationImpl(completion as Continuation<Any?>, context) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, this)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        }
    }
