/*
 * Returns the same stored value for every item and position.
 */
package app.home

class ConstantIntProvider(private val value: Int, private val kind: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int) = value
}
