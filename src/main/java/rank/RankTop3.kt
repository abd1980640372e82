/*
 * Holds up to the first three ranking entries as one adapter model.
 */
package rank

data class RankTop3(val list: List<Any?>)
