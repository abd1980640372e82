package util.identity

/**
 * Map from objects, compared by identity, to int values.
 *
 * Keys are kept sorted by their identity hash code.
 */
class IdentityIntMap {
    var keys = arrayOfNulls<Any>(4)

    var values = IntArray(4)

    var size = 0

    /**
     * Stores [value] for [key], replacing any previous value for the same key.
     *
     * @return the previous value for [key], or -1 if the key was not present.
     */
    fun put(value: Int, key: Any): Int {
        // binary search by identity hash code.
        var low = 0
        var high = size - 1
        val keyId = System.identityHashCode(key)
        var i = -1
        while (low <= high) {
            val mid = low + high ushr 1
            val midId = System.identityHashCode(keys[mid])
            when {
                midId < keyId -> low = mid + 1
                midId > keyId -> high = mid - 1
                else -> {
                    // hash value found.
                    if (key !== keys[mid]) {
                        // not identity equal. check the neighbours with the same hash value.
                        var j = mid - 1
                        while (j > -1) {
                            val keyAtJ = keys[j]
                            if (keyAtJ === key) {
                                i = j
                                break
                            }
                            if (System.identityHashCode(keyAtJ) != keyId) break
                            j--
                        }
                        if (i < 0) {
                            var k = mid + 1
                            while (k < (size)) {
                                val keyAtK = keys[k]
                                if (keyAtK === key) {
                                    i = k
                                    break
                                }
                                if (System.identityHashCode(keyAtK) != keyId) break
                                k++
                            }
                            if (i < 0) {
                                // not present: insert after the run of equal hash values.
                                i = -(k + 1)
                            }
                        }
                        break
                    } else {
                        // same object, the searching is finished.
                        i = mid
                        break
                    }
                }
            }
        }
        if (low > high) {
            // not present: insert at the end of the binary search.
            i = -(low + 1)
        }
        if (i < 0) {
            // not found.
            // get the insert index.
            i = -(i + 1)
            // sized up.
            if ((size) == keys.size) {
                val newKeys = arrayOfNulls<Any>(keys.size shl 1)
                val newValues = IntArray(values.size shl 1)
                // move the items from index i one place further.
                keys.copyInto(newKeys, i + 1, i, size)
                values.copyInto(newValues, i + 1, i, size)
                // copy the items before index i.
                keys.copyInto(newKeys, 0, 0, i)
                values.copyInto(newValues, 0, 0, i)
                keys = newKeys
                values = newValues
            } else {
                // copy previous array index > i to next index, so we have a empty space for the insert.
                keys.copyInto(keys, i + 1, i, size)
                values.copyInto(values, i + 1, i, size)
            }
            keys[i] = key
            values[i] = value
            size++
            return -1
        }
        val buff = values[i]
        values[i] = value
        return buff
    }

}
