/*
 * Iterates a byte, short, int, long or object array, an EventStore, or a CountedList's items
 * through one Iterator<Any?>, with kind choosing how hasNext and next read source. The array kinds
 * step index through the array, and primitive values come back as unsigned wrappers. Kind 0 reads
 * EventStore.values up to its size. For a CountedList, source is the items iterator and index
 * starts at count, the number of leading items dropped lazily on the first call.
 */
package util.identity

import collect.CountedList

class ArrayIterator private constructor(
    val kind: Int,
    val source: Any,
    var index: Int
) : Iterator<Any?> {

    constructor(it: ByteArray) : this(1, it, 0)

    constructor(it: ShortArray) : this(4, it, 0)

    constructor(it: IntArray) : this(2, it, 0)

    constructor(it: LongArray) : this(3, it, 0)

    constructor(it: Array<Any?>) : this(5, it, 0)

    /**
     * Here index holds a skip count, not a position: with count 2 over [a, b, c], only c is
     * returned.
     */
    constructor(it: CountedList<*>) : this(6, it.items.iterator(), it.count)

    constructor(store: EventStore) : this(0, store, 0)

    override fun hasNext() : Boolean {
        when (kind) {
            0 -> {
                return index < (source as EventStore).size
            }

            1 -> {
                return index < (source as ByteArray).size
            }

            4 -> {
                return index < (source as ShortArray).size
            }

            2 -> {
                return index < (source as IntArray).size
            }

            3 -> {
                return index < (source as LongArray).size
            }

            5 -> {
                return index < (source as Array<*>).size
            }
            else -> {
                // The skip loop also runs in next, so whichever is called first drops the leading
                // items; once index reaches 0, later calls just delegate to the wrapped iterator.
                while (index > 0 && (source as Iterator<*>).hasNext()) {
                    (source as Iterator<*>).next()
                    index--
                }
                return (source as Iterator<*>).hasNext()
            }
        }
    }

    override fun next(): Any? {
        when (kind) {
            0 -> {
                return (source as EventStore).values[index++] as Any
            }
            1 -> {
                if (index >= (source as ByteArray).size) throw NoSuchElementException("" + index)
                // toUByte maps a signed byte into 0..255, so -1 comes back as 255.
                return (source)[index++].toUByte()
            }
            4 -> {
                val index1 = index
                if (index1 >= (source as ShortArray).size) throw NoSuchElementException("" + index)
                index = index1 + 1
                return (source)[index1].toUShort()
            }
            2 -> {
                val index1 = index
                if (index1 >= (source as IntArray).size) throw NoSuchElementException("" + index)
                index = index1 + 1
                return (source)[index1].toUInt()
            }
            3 -> {
                if (index >= (source as LongArray).size) throw NoSuchElementException("" + index)
                return (source)[index++].toULong()
            }
            5 -> {
                val index1 = index
                index = index1 + 1
                // index advances before the read and steps back on ArrayIndexOutOfBoundsException,
                // so a failed next leaves the position unchanged and reports
                // NoSuchElementException.
                return try {
                    (source as Array<*>)[index1]
                } catch (e2: ArrayIndexOutOfBoundsException) {
                    index--
                    throw NoSuchElementException(e2.message)
                }
            }
            else -> {
                while (index > 0 && (source as Iterator<*>).hasNext()) {
                    (source as Iterator<*>).next()
                    index--
                }
                return (source as Iterator<*>).next()
            }
        }
    }

}
