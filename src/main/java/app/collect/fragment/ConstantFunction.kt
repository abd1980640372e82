package app.collect.fragment

// Returns the same value (a layout id) for every model and position
class ConstantFunction(
    private val value: Int,
    private val mode: Int
) : Function2<Any?, Any?, Int> {
    override fun invoke(model: Any?, index: Any?): Int {
        (index as Number).toInt()
        return this.value
    }
}
