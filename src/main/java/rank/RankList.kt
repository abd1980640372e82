/*
 * Holds the ranking entries past the top three as one adapter model.
 */
package rank

data class RankList(val list: List<Any?>)
