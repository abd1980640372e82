/*
 * Immutable pair of optional user id and optional name strings.
 */
package payment

data class User(
    val id: String?,
    val name: String?
)
