/*
 * Gathers unrelated routines: a static move of a run of groups and their anchors between two
 * tables, a wait step on a chain of timed nodes, a builder that packs byte-string options into an
 * int trie, and three overrides for a size check, a throttled file-count check and a flag read.
 * Only buildOptions calls another of them, the recursive buildTrie. The file-count check keeps its
 * counter, time stamp and answer in t4.g_2 under a lock on t4.g_2.a.
 */
package pay

import android.os.SystemClock

import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.internal.measurement.i7_2

import java.util.concurrent.TimeUnit

/**
 * Library internals that were merged into [Billing]: Compose SlotWriter.moveGroup, Okio
 * AsyncTimeout.awaitTimeout and Options.of/buildTrie, Coil's HardwareBitmapService with its file
 * descriptor counter, and a gms-measurement flag. They read private state of those libraries, so
 * they cannot compile against the real ones; split out of Billing.kt unchanged and left out of the
 * build.
 */
class BillingLibraryCopies : o1.d_2, g9.e2_2, t4.h_2 {
    companion object {
        /**
         * Moves the rangeLength groups from startIndex into targetBuffer at its index r, each
         * group being five entries of b plus its data slice of c. Anchors inside the run move with
         * it and are returned; when none fall inside, the result is an empty list. With expandEnd,
         * the target's r and h end past the inserted run.
         */
        @JvmStatic
        fun moveRange(
            source: c0.h2_2,
            startIndex: Int,
            targetBuffer: c0.h2_2,
            updateIndices: Boolean,
            expandEnd: Boolean
        ): List<c0.c_2> {
            val rangeLength = source.o(startIndex)
            val endIndex = startIndex + rangeLength
            val startByteIndex = source.g(source.n(startIndex), source.b)
            val endByteIndex = source.g(source.n(endIndex), source.b)
            val byteCount = endByteIndex - startByteIndex
            // These bits of the first group's second entry are read before anything changes
            // source, and they decide the closing call to targetBuffer.L.
            val startsInDeadSpace = startIndex >= 0 &&
                (source.b[source.n(startIndex) * 5 + 1] and 0x0c000000) != 0

            targetBuffer.q(rangeLength)
            targetBuffer.r(byteCount, targetBuffer.r)

            if (source.e < endIndex) source.v(endIndex)
            if (source.j < endByteIndex) source.w(endByteIndex, endIndex)

            val byteArr = targetBuffer.b
            val currentIndex = targetBuffer.r
            val groupOffset = currentIndex * 5
            // Each group takes five entries, so for startIndex 2 and endIndex 5 the source entries
            // 10 until 25 land from groupOffset on.
            source.b.copyInto(byteArr, groupOffset, startIndex * 5, endIndex * 5)
            val buffer = targetBuffer.c
            val currentByteIndex = targetBuffer.h
            source.c.copyInto(buffer, currentByteIndex, startByteIndex, endByteIndex)

            val parent = targetBuffer.s
            byteArr[groupOffset + 2] = parent

            // indexDelta rebases moved indices: a run taken from 10 and placed at 3 gets -7, so a
            // stored 12 becomes 5. The first group's third entry gets the target's parent instead,
            // which is why the loop skips currentIndex.
            val indexDelta = currentIndex - startIndex
            val targetEnd = currentIndex + rangeLength
            // This is the distance from the data start that the first copied group still records
            // to where its slice actually landed. Adding it rebases each group's start.
            val byteDelta = currentByteIndex - targetBuffer.g(currentIndex, byteArr)
            var firstUnprocessed = targetBuffer.l
            val firstValidAfterGap = targetBuffer.k
            val bufferSize = buffer.size

            // If firstUnprocessed lies inside the run, the loop carries it to targetEnd. If it
            // lies before or after the run, the loop never meets it and it stays as it was.
            for (i in currentIndex until targetEnd) {
                if (i != currentIndex) {
                    byteArr[i * 5 + 2] += indexDelta
                }
                var startOfs = targetBuffer.g(i, byteArr) + byteDelta
                val endOfs =
                    if (firstUnprocessed < i) 0 else targetBuffer.j
                // A start past endOfs is stored counted back from the buffer end and negated:
                // buffer size 100, firstValidAfterGap 60 and start 30 give -(100 - 60 - 30 + 1) =
                // -11. Past firstUnprocessed the limit is 0, so every positive start there takes
                // this form.
                if (startOfs > endOfs) {
                    startOfs = -(bufferSize - firstValidAfterGap - startOfs + 1)
                }
                byteArr[i * 5 + 4] = startOfs
                if (i == firstUnprocessed) firstUnprocessed++
            }

            targetBuffer.l = firstUnprocessed

            val anchors: List<c0.c_2>
            val firstAnchorPos = qc.e_2.h(source.d, startIndex, source.m())
            val lastAnchorPos = qc.e_2.h(source.d, endIndex, source.m())
            if (firstAnchorPos < lastAnchorPos) {
                val sourceAnchors = source.d
                val moved = ArrayList<c0.c_2>(lastAnchorPos - firstAnchorPos)
                for (anchorIndex in firstAnchorPos until lastAnchorPos) {
                    val anchor = sourceAnchors[anchorIndex]
                    anchor.a += indexDelta
                    moved.add(anchor)
                }
                val insertPos =
                    qc.e_2.h(targetBuffer.d, targetBuffer.r, targetBuffer.m())
                targetBuffer.d.addAll(insertPos, moved)
                sourceAnchors.subList(firstAnchorPos, lastAnchorPos).clear()
                anchors = moved
            } else {
                anchors = emptyList()
            }

            val trackGaps = source.y(startIndex)
            val anchorsRemoved: Boolean

            if (updateIndices) {
                val updatePreviousGap = trackGaps >= 0
                if (updatePreviousGap) {
                    source.H()
                    source.a(trackGaps - source.r)
                    source.H()
                }
                source.a(startIndex - source.r)
                anchorsRemoved = source.B()
                if (updatePreviousGap) {
                    source.F()
                    source.i()
                    source.F()
                    source.i()
                }
            } else {
                anchorsRemoved =
                    source.C(startIndex, rangeLength)
                source.D(startByteIndex, byteCount, startIndex - 1)
            }

            if (anchorsRemoved) c0.a0_2.b("Unexpectedly removed anchors")

            targetBuffer.n += if (qc.e_2.g(currentIndex, byteArr)) 1 else qc.e_2.i(currentIndex, byteArr)

            // For example, currentIndex 3, rangeLength 4, byteCount 10 and h at 20 leave r at 7
            // and h at 30.
            if (expandEnd) {
                targetBuffer.r = targetEnd
                targetBuffer.h = currentByteIndex + byteCount
            }
            if (startsInDeadSpace) {
                targetBuffer.L(parent)
            }
            return anchors
        }

        /**
         * Once the first node after the head is due, this detaches and returns it. If it is not
         * yet due, the call waits the remaining nanoseconds and returns null with the node left in
         * place. With nothing after the head, it returns the head only after a full idle wait, and
         * null otherwise.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeoutNode(): fl.c_2? {
            val head = fl.c_2.l!!
            val node = head.f
            val startNanos = System.nanoTime()
            if (node == null) {
                fl.c_2.i.await(fl.c_2.j, TimeUnit.MILLISECONDS)
                val head2 = fl.c_2.l!!
                // The head is returned only when the queue stayed empty for the whole idle period.
                return if (head2.f == null && System.nanoTime() - startNanos >= fl.c_2.k) {
                    fl.c_2.l
                } else {
                    null
                }
            }

            // node.g is compared as a System.nanoTime value: with startNanos 1000, g 1500 waits up
            // to 500 ns and returns null, while g 900 detaches the node.
            val waitTime = node.g - startNanos
            if (waitTime > 0) {
                fl.c_2.i.await(waitTime, TimeUnit.NANOSECONDS)
                return null
            }
            fl.c_2.l!!.f = node.f
            node.f = null
            return node
        }

        /**
         * Writes the node for the options fromIndex until toIndex, which agree on every byte
         * before byteOffset, and then its children. trieOffset is where trieData will start in the
         * final array, so child references are absolute positions, written negated. A prefix slot
         * of -1 means no option ends here.
         */
        @JvmStatic
        fun buildTrie(
            trieOffset: Long,
            trieData: fl.f_2,
            byteOffset: Int,
            byteStrings: List<fl.i_2>,
            fromIndex: Int,
            toIndex: Int,
            priorityIndices: List<Int>,
        ) {
            require(fromIndex < toIndex)

            for (i in fromIndex until toIndex) {
                val byteString = byteStrings[i]
                require(byteString.d() >= byteOffset)
            }

            var first = byteStrings[fromIndex]
            val last = byteStrings[toIndex - 1]
            var prefixIndex = -1
            var start = fromIndex
            // An option exactly byteOffset long sorts first because it is a prefix of the rest.
            // Its caller index fills the prefix slot, and the children are built from the options
            // after it.
            if (byteOffset == first.d()) {
                prefixIndex = priorityIndices[start]
                start++
                first = byteStrings[start]
            }

            val childBytes: fl.f_2
            if (first.i(byteOffset) != last.i(byteOffset)) {
                // Count the distinct bytes at this offset; each one becomes a choice of the select node.
                var selectChoiceCount = 1
                var i = start + 1
                while (i < toIndex) {
                    if (byteStrings[i - 1].i(byteOffset) != byteStrings[i].i(byteOffset)) {
                        selectChoiceCount++
                    }
                    i++
                }

                // Offset at which the child nodes will start.
                val footprint = trieOffset + (trieData.b / 4) + 2 + selectChoiceCount * 2

                // Select node: choice count, prefix index, then the choice bytes.
                trieData.p0(selectChoiceCount)
                // Children follow the two header values, the choice bytes and one slot per choice:
                // trieOffset 0, an empty trieData and 3 choices give footprint 0 + 0 + 2 + 6 = 8.
                trieData.p0(prefixIndex)

                i = start
                while (i < toIndex) {
                    val rangeByte = byteStrings[i].i(byteOffset)
                    if (i == start || rangeByte != byteStrings[i - 1].i(byteOffset)) {
                        trieData.p0(rangeByte.toInt() and 0xff)
                    }
                    i++
                }

                // For each choice write either a result index or the negated offset of its child node.
                childBytes = fl.f_2()

                var rangeStart = start
                while (rangeStart < toIndex) {
                    val rangeByte = byteStrings[rangeStart].i(byteOffset)
                    val childStart = rangeStart
                    val childEnd: Int
                    var j = rangeStart + 1
                    while (true) {
                        if (j >= toIndex) {
                            childEnd = toIndex
                            break
                        }
                        if (rangeByte == byteStrings[j].i(byteOffset)) {
                            j++
                        } else {
                            childEnd = j
                            break
                        }
                    }

                    // A single option that ends right after this byte needs no child: for "ab" and
                    // "ac" at byteOffset 1, each choice gets its caller index.
                    if (childStart + 1 == childEnd && byteOffset + 1 == byteStrings[childStart].d()) {
                        // The choice ends a single option; write its index directly.
                        trieData.p0(priorityIndices[childStart])
                    } else {
                        // Each child starts at footprint plus whatever earlier children wrote:
                        // footprint 8 and a first child of 5 values make the second child's
                        // reference -13.
                        trieData.p0(((childBytes.b / 4) + footprint).toInt() * -1)
                        buildTrie(footprint, childBytes, byteOffset + 1, byteStrings, childStart, childEnd, priorityIndices)
                    }
                    rangeStart = childEnd
                }
            } else {
                // Length of the prefix shared by all options in range.
                var affixLength = 0
                val minIndex = minOf(first.d(), last.d())
                var i = byteOffset
                while (i < minIndex) {
                    if (first.i(i) != last.i(i)) break
                    affixLength++
                    i++
                }

                // Offset at which the child node will start.
                val footprint = trieOffset + (trieData.b / 4) + 2 + affixLength + 1L

                // Scan node: negated prefix length, prefix index, then the shared bytes.
                trieData.p0(-affixLength)
                // The negative length written above marks a scan node, since a select node starts
                // with a positive count. The child follows 2 header values, affixLength bytes and
                // one slot: affixLength 2 from an empty trieData at offset 0 gives 5.
                trieData.p0(prefixIndex)
                val endIndex = byteOffset + affixLength
                i = byteOffset
                while (i < endIndex) {
                    trieData.p0(first.i(i).toInt() and 0xff)
                    i++
                }
                // A lone remaining option must end where the shared run ends. Its caller index
                // fills the slot, and the return skips appending children because this path
                // creates none.
                if (start + 1 == toIndex) {
                    check(endIndex == byteStrings[start].d())
                    trieData.p0(priorityIndices[start])
                    return
                }
                childBytes = fl.f_2()
                trieData.p0((childBytes.b / 4 + footprint).toInt() * -1)
                buildTrie(footprint, childBytes, endIndex, byteStrings, start, toIndex, priorityIndices)
            }
            trieData.l0(childBytes)
        }

        /**
         * Returns the caller's strings together with the trie. No options give the trie [0, -1], a
         * select node with no choices and no prefix match.
         */
        @JvmStatic
        fun buildOptions(vararg byteStrings: fl.i_2): fl.u_2 {
            if (byteStrings.isEmpty()) {
                val emptyArray: Array<fl.i_2> = arrayOf()
                return fl.u_2(emptyArray, intArrayOf(0, -1))
            }

            // Sort the byte strings and remember each one's original position.
            val toSort = byteStrings.toMutableList()
            toSort.sort()
            // Maps each sorted position to its caller position: inputs "b", "a" sort to "a", "b"
            // and give [1, 0].
            val priorityIndices: MutableList<Int> = mutableListOf(*Array(byteStrings.size) { -1 })
            byteStrings.forEachIndexed { callerIndex, byteString ->
                priorityIndices[toSort.binarySearch(byteString)] = callerIndex
            }

            require(toSort[0].d() > 0) { "the empty byte string is not a supported option" }

            // Drop options that can never match because an earlier option is a prefix of them.
            var i = 0
            while (i < toSort.size) {
                val prefix = toSort[i]
                var j = i + 1
                while (j < toSort.size) {
                    val byteString = toSort[j]
                    if (!byteString.m(0, prefix, prefix.d())) break // Not a prefix.
                    require(byteString.d() != prefix.d()) { "duplicate option: $byteString" }
                    // The longer option is dropped only if the caller listed it later: for "ab",
                    // "abc" it goes, while for "abc", "ab" both stay.
                    if (priorityIndices[j] > priorityIndices[i]) {
                        toSort.removeAt(j)
                        priorityIndices.removeAt(j)
                    } else {
                        j++
                    }
                }
                i++
            }

            val trieBytes = fl.f_2()
            buildTrie(0L, trieBytes, 0, toSort, 0, toSort.size, priorityIndices)

            val trie = IntArray((trieBytes.b / 4).toInt())
            var index = 0
            while (!trieBytes.C()) {
                trie[index++] = trieBytes.readInt()
            }

            // Trie indices point into the caller's order, so the caller's array is kept, pruned
            // options included.
            val byteStringsCopy = arrayOf<fl.i_2>(*byteStrings)
            return fl.u_2(byteStringsCopy, trie)
        }
    }

    /**
     * True only when both dimensions exceed 100. A dimension not held as p4.a_2 counts as
     * Int.MAX_VALUE, so 200 by 50 gives false.
     */
    override fun d(size: p4.f_2): Boolean {
        val num1 = (size.a as? p4.a_2)?.a ?: Int.MAX_VALUE
        if (num1 > 100) {
            val num2 = (size.b as? p4.a_2)?.a ?: Int.MAX_VALUE
            if (num2 > 100) return true
        }
        return false
    }

    /**
     * After a reset, calls see counts 0 to 29 and the 31st checks again, unless 30 seconds pass
     * first. A null listing counts as no entries, which gives true.
     */
    override fun c(): Boolean {
        synchronized(t4.g_2.a) {
            val count = t4.g_2.c++
            // Re-check the number of open file descriptors at most every 30 calls or 30 seconds.
            if (count >= 30 || SystemClock.uptimeMillis() > t4.g_2.d + 30000) {
                t4.g_2.c = 0
                t4.g_2.d = SystemClock.uptimeMillis()

                val list = t4.g_2.b.list() ?: arrayOf<String>()
                t4.g_2.e = list.size < 800
            }
            return t4.g_2.e
        }
    }

    override fun b(): Any {
        g7_2.b.b() as i7_2
        return i7_2.J.b() as Long
    }
}
