/*
 * Runs one of four composition routines picked by arity, using first and second as that routine's
 * inputs. invoke(p1, p2) treats p1 as the GroupComposer and p2 as a number of change bits. Arities
 * 0, 2 and 3 go through renderContent, which may skip the group. Arity 1 builds and returns a
 * locals map from an array of provided values, and any other arity fails with
 * IllegalStateException.
 */
package app.util

import content.ContentRenderer
import locals.LocalsMap
import node.NodeChecks
import persistent.PersistentLocalsBuilder
import screens.ScreenContent
import widgets.ItemScope
import widgets.StateBox
import widgets.StateBoxImpl

/**
 * Kinds 0-3 of [ActionLambda] (Compose runtime internals: GroupComposer, LocalsMap,
 * PersistentLocalsBuilder, ScreenContent, StateBox ...). Nothing calls those kinds and they cannot
 * compile against the real libraries; split out of ActionLambda.kt unchanged and left out of the build.
 */
private class ActionLambdaComposeCopies(
    @JvmField val arity: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) {

    /**
     * Arities 0 and 2 have their own branches and the else branch serves arity 3; each branch
     * first tries to skip the whole group.
     */
    fun renderContent(composer: GroupComposer, changed: Int) {
        when(arity){
            0 -> {
                // Skipping is allowed only when changed masked with 0xb is 2 and the composer is
                // skipping: changed 2 or 6 gives 2, while changed 3 gives 3 and always renders.
                if ((changed and 0xb) == 2) {
                    val impl = composer as GroupComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                NodeChecks.verify(first)
                throw NullPointerException()
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as GroupComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // For arity 2, first must be a ContentRenderer and second an ItemScope; a mismatch
                // fails with ClassCastException.
                val renderer = first as ContentRenderer
                val scope = second as ItemScope
                renderer.render(scope.params.primary, scope.params.secondary, composer, 0)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as GroupComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // For arity 3, first is the StateBox and second the map it is rendered with.
                ScreenContent.renderMap((first as StateBox) as StateBoxImpl, second as Map<*, *>, composer, 64, 0)
                return
            }
        }
    }

    fun invoke(p1: Any?, p2: Any?): Any? {
        when(arity){
            0 -> {
                renderContent(p1 as GroupComposer, (p2 as Number).toInt())
                return Unit
            }
            1 -> {
                // Collects the provided values; a value that may not override keeps the parent's entry
                val composer = p1 as GroupComposer
                (p2 as Number).toInt()
                val impl = composer as GroupComposerImpl
                // Three groups open here and in the loop, and each has a matching endGroup, the
                // loop's once per value, so the group nesting stays balanced even for an empty
                // values array.
                impl.startGroup(935231726)
                @Suppress("UNCHECKED_CAST")
                val values = first as Array<LocalValue>
                val parentLocals: Map<*, *> = second as LocalsMap
                impl.startGroup(721128344)
                val emptyLocals = ScreenContent.emptyLocals()
                // The builder is seeded from emptyLocals rather than parentLocals, so the result
                // holds only the entries put below; parentLocals is consulted by key only.
                val builder = PersistentLocalsBuilder(emptyLocals)
                for (value in values) {
                    impl.startGroup(680853375)
                    val canOverride = value.canOverride
                    val local = value.local
                    if (!canOverride) {
                        if (!parentLocals.containsKey(local)) {
                            builder.put(local, local.provided(value.value, impl))
                        }
                    } else {
                        builder.put(local, local.provided(value.value, impl))
                    }
                    impl.endGroup(false)
                }
                // Built before the two outer groups close; with an empty values array the result
                // is the empty builder's output.
                val result = builder.build()
                impl.endGroup(false)
                impl.endGroup(false)
                return result
            }
            2 -> {
                renderContent(p1 as GroupComposer, (p2 as Number).toInt())
                return Unit
            }
            3 -> {
                renderContent(p1 as GroupComposer, (p2 as Number).toInt())
                return Unit
            }
            else -> error("not a Compose kind")
        }
    }
}
