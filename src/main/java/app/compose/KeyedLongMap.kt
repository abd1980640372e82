/*
 * Holds sorted long keys with parallel values, where null values mark unused slots. binarySearch
 * finds a key among the first size entries, and insertEntry returns a new compacted map with one
 * more entry instead of changing this one.
 */
package app.compose

internal class KeyedLongMap(
    val size: Int,
    val keys: LongArray,
    val values: Array<Any?>,
) {

    /**
     * Returns the index of key, or -(insertion point + 1) when it is absent. Example: for keys
     * [10, 20, 30] and key 25, middle 1 moves low to 2, then middle 2 moves high to 1, so the
     * result is -3, which is insertion point 2.
     */
    fun binarySearch(key: Long): Int {
        val lastIndex = size - 1
        val keys = keys
        var low = 0
        if (lastIndex == -1) return -1
        if (lastIndex == 0) {
            val value = keys[0]
            return when {
                value == key -> 0
                value > key -> -1
                else -> -2
            }
        }
        var high = lastIndex
        while (low <= high) {
            val middle = (low + high) ushr 1
            val difference = keys[middle] - key
            when {
                difference < 0 -> low = middle + 1
                difference > 0 -> high = middle - 1
                else -> return middle
            }
        }
        return -(low + 1)
    }

    // Builds a compacted copy without null values and with the new entry placed in key order.
    fun insertEntry(key: Long, newValue: Any?): KeyedLongMap {
        // Counts non-null values across the whole values array, then adds one for the new entry.
        val newEntries = values.count { it != null } + 1
        val newKeys = LongArray(newEntries)
        val newVals = arrayOfNulls<Any>(newEntries)

        var destination = 0
        if (newEntries <= 1) {
            newKeys[0] = key
            newVals[0] = newValue
            return KeyedLongMap(newEntries, newKeys, newVals)
        }

        var source = 0
        insertAt@ while (source < size && destination < newEntries) {
            val currentKey = keys[source]
            val currentValue = values[source]

            // Only a strictly greater key stops the copy, so an existing equal key stays and the
            // new entry follows it. Example: keys [10, 20, 30] with values [a, null, c], inserting
            // 25, gives keys [10, 25, 30].
            if (currentKey > key) {
                newKeys[destination++] = key
                newVals[destination - 1] = newValue
                break@insertAt
            }

            if (currentValue != null) {
                newKeys[destination++] = currentKey
                newVals[destination - 1] = currentValue
            }
            source++
        }

        // No greater key was found, so the new entry goes in the last slot.
        if (source == size) {
            newKeys[newEntries - 1] = key
            newVals[newEntries - 1] = newValue
        } else {
            while (destination < newEntries) {
                val currentKey = keys[source]
                val currentValue = values[source]
                if (currentValue != null) {
                    newKeys[destination++] = currentKey
                    newVals[destination - 1] = currentValue
                }
                source++
            }
        }

        return KeyedLongMap(newEntries, newKeys, newVals)
    }
}
