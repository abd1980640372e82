/*
 * Restart block that calls a three-argument ComposableLambdaImpl again with the stored arguments
 * and the stored flags with the lowest bit set. It ignores the changed value it is called with.
 */
package app.compose

import app.util.Composer

internal class RecomposeUpdater(
    private val owner: ComposableLambdaImpl,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        owner.invoke(
            arg1,
            arg2,
            arg3,
            composer,
            flags or 1,
        )
    }
}
