/*
 * Ignores both arguments and returns the value it was built with, whatever the kind.
 */
package rank

class ConstantIntLambda(
    private val value: Int,
    private val kind: Int
) : Function2<Any, Int, Int> {

    private fun getValue(receiver: Any): Int = when (kind) {
        else -> value
    }

    override fun invoke(p0: Any, p1: Int) = when (kind) {
        else -> getValue(p0)
    }
}
