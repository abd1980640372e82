/*
 * Holds four float margins, all zero by default, with a short t/l/b/r toString.
 */
package app.layout

data class FxBorderMargin(
    val top: Float = 0f,
    val left: Float = 0f,
    val bottom: Float = 0f,
    val right: Float = 0f
) {
    override fun toString(): String = "FxBorderMargin(t=$top, l=$left, b=$bottom, r=$right)"
}
