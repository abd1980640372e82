/*
 * Wraps a composable body so it can be called with zero to three arguments inside its own composer
 * group and run again later. Each invoke overload opens a group under key, records the current
 * recompose scope, merges change bits into the caller's value, calls the block and closes the
 * group. When endGroup returns a scope, that scope gets a way to call this lambda again with the
 * same arguments. updateBlock swaps the body and, when tracked, invalidates the scopes recorded so
 * far.
 */
package app.compose

import a0.ComposeBlock
import ak.ComposableFunction3
import ak.ComposableFunction4
import ak.ComposableFunction5
import app.comic.bridge.ComposeBlock4
import app.util.ComposerImpl
import app.util.Composer
import app.util.ScopeState
import bk.ArityLambda
import analytics.util.ComposableLambdaFactory

internal class ComposableLambdaImpl(
    private val key: Int,
    private val tracked: Boolean,
) : ComposableLambda {

    /**
     * Set through updateBlock. Each invoke casts it to the function type for its own arity, so the
     * cast throws if no block has been set yet.
     */
    private var block: Any? = null
    private var scope: ScopeState? = null
    private var trackedScopes: ArrayList<ScopeState>? = null

    override fun invoke(composer: Composer, changed: Int): Any? {
        val composerImpl = composer as ComposerImpl
        composerImpl.startGroup(key)
        trackScope(composerImpl)
        // The second bitsForSlot argument equals this overload's argument count (0 here). The
        // first is 2 when the composer reports this instance as changed and 1 otherwise.
        val flags = changed or (
            if (composerImpl.changed(this)) {
                ComposableLambdaFactory.bitsForSlot(2, 0)
            } else {
                ComposableLambdaFactory.bitsForSlot(1, 0)
            }
        )
        val result = (block as Function2<Composer, Int, Any?>).invoke(composerImpl, flags)
        // Called after the block so the body's groups nest inside this one; a non-null scope can
        // be recomposed on its own.
        val updateScope = composerImpl.endGroup()
        if (updateScope != null) {
            updateScope.block = this as Function2<Composer, Int, Unit>
        }
        return result
    }

    override fun invoke(t1: Any?, t2: Any?, composer: Composer, changed: Int): Any? {
        val composerImpl = composer as ComposerImpl
        composerImpl.startGroup(key)
        trackScope(composerImpl)
        val flags = changed or (
            if (composerImpl.changed(this)) {
                ComposableLambdaFactory.bitsForSlot(2, 2)
            } else {
                ComposableLambdaFactory.bitsForSlot(1, 2)
            }
        )
        val result = (block as ComposableFunction4<Any?, Any?, Composer, Int, Any?>).invoke(t1, t2, composerImpl, flags)
        val updateScope = composerImpl.endGroup()
        if (updateScope != null) {
            // The restart wrapper stores the caller's original changed value, not the merged
            // flags.
            updateScope.block = ComposeBlock4(this, t1, t2, changed, 1)
        }
        return result
    }

    override fun invoke(t1: Any?, composer: Composer, changed: Int): Any? {
        val composerImpl = composer as ComposerImpl
        composerImpl.startGroup(key)
        trackScope(composerImpl)
        val flags = changed or (
            if (composerImpl.changed(this)) {
                ComposableLambdaFactory.bitsForSlot(2, 1)
            } else {
                ComposableLambdaFactory.bitsForSlot(1, 1)
            }
        )
        val result = (block as ComposableFunction3<Any?, Composer, Int, Any?>).invoke(t1, composerImpl, flags)
        val updateScope = composerImpl.endGroup()
        if (updateScope != null) {
            updateScope.block = ComposeBlock(this, t1, changed, 3)
        }
        return result
    }

    override fun invoke(t1: Any?, t2: Any?, t3: Any?, composer: Composer, changed: Int): Any? {
        val composerImpl = composer as ComposerImpl
        composerImpl.startGroup(key)
        trackScope(composerImpl)
        val flags = changed or (
            if (composerImpl.changed(this)) {
                ComposableLambdaFactory.bitsForSlot(2, 3)
            } else {
                ComposableLambdaFactory.bitsForSlot(1, 3)
            }
        )
        val result = (block as ComposableFunction5<Any?, Any?, Any?, Composer, Int, Any?>).invoke(t1, t2, t3, composerImpl, flags)
        val updateScope = composerImpl.endGroup()
        if (updateScope != null) {
            updateScope.block = RecomposeUpdater(this, t1, t2, t3, changed)
        }
        return result
    }

    fun updateBlock(newBlock: ArityLambda<*>) {
        // Installing the first block (block was null) invalidates nothing, since no scope has yet
        // run an older body.
        if (block != newBlock) {
            val wasNull = block == null
            block = newBlock
            if (!wasNull && tracked) {
                scope?.let { existing ->
                    existing.owner?.invalidate(existing, null)
                    scope = null
                }
                trackedScopes?.forEach { tracked ->
                    tracked.owner?.invalidate(tracked, null)
                }
                trackedScopes?.clear()
            }
        }
    }

    private fun trackScope(composer: ComposerImpl) {
        if (!tracked) return
        val current = composer.currentRecomposeScope() ?: return
        current.flags = current.flags or 1
        // The current scope takes the primary slot if canReplace allows it. Otherwise it takes the
        // first list slot canReplace accepts, and it is appended only when none does.
        if (ComposableLambdaFactory.canReplace(scope, current)) {
            scope = current
        } else {
            val tracked = trackedScopes ?: ArrayList<ScopeState>().also {
                trackedScopes = it
            }
            for (index in tracked.indices) {
                if (ComposableLambdaFactory.canReplace(tracked[index], current)) {
                    tracked[index] = current
                    return
                }
            }
            tracked.add(current)
        }
    }
}
