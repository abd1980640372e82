/*
 * Orders values of several unrelated types, with the `kind` field choosing the rule. The default
 * kind 5 sorts files by modification time. Each branch casts both arguments to its own type, so
 * comparing values of a mismatched type throws ClassCastException. Any kind outside 0 to 7 falls
 * through to PageEntry ordering by `pg`.
 */
package app.util

import android.view.View
import androidx.viewpager.widget.d_2
import com.google.android.gms.common.api.Scope
import node.TreeNode
import order.NullableCompare
import paging.PageEntry
import ranking.RankedItem
import views.ViewDepth
import java.io.File
import java.util.Comparator

class SortComparator(@JvmField var kind: Int = 5) : Comparator<Any?> {
    override fun compare(first: Any?, last: Any?): Int {
        when(kind){
            0 -> {
                val s1 = (first as IndexedEntry).index
                val s2 = (last as IndexedEntry).index
                return NullableCompare.compareValues(s1, s2)
            }
            1 -> {
                val s1 = (first as TreeNode)
                val s2 = (last as TreeNode)
                val diff = s1.code.compareTo(s2.code)
                return if (diff == 0) {
                    // Nodes with equal codes are ordered by hash code, so distinct nodes rarely
                    // compare as equal. Two nodes with the same code and the same hash still
                    // return 0.
                    s1.hashCode().compareTo(s2.hashCode())
                } else diff
            }
            2 -> {
                val s1 = (first as RankedItem).rank
                val s2 = (last as RankedItem).rank
                return NullableCompare.compareValues(s1, s2)
            }
            3 -> {
                // Higher z first
                val v1 = (first as View)
                val v2 = (last as View)
                val e1 = ViewDepth.getZ(v1)
                val e2 = ViewDepth.getZ(v2)
                if (e1 > e2) {
                    return -1
                } else if (e1 < e2) {
                    return 1
                }
                return 0
            }
            4 -> {
                val s1 = (first as d_2).a
                val s2 = (last as d_2).a
                return s1 - s2
            }
            5 -> {
                val s1 = (first as File)
                val s2 = (last as File)
                val l1 = s1.lastModified()
                val l2 = s2.lastModified()
                // The order is ascending, so older files come first. For example, timestamps 1000
                // and 2000 give -1.
                if (l1 < l2){
                    return -1
                } else if (l1 == l2){
                    return 0;
                }
                return 1;
            }
            6 -> {
                val s1 = (first as Scope)
                val s2 = (last as Scope)
                return s1.b.compareTo(s2.b)
            }
            7 -> {
                // Compares the characters from index 4 on, then the lengths
                val s1 = (first as String)
                val s2 = (last as String)
                val min = Math.min(s1.length, s2.length)
                // Characters 0 to 3 are never compared, so "aaaa1" and "zzzz1" give 0. For
                // "abcdXY" against "abcdXZ" the loop reaches index 5 and returns -1. Strings of
                // length 4 or less skip the loop entirely.
                for (index in 4 until min) {
                    val c1 = s1[index]
                    val c2 = s2[index]

                    if (c1 != c2) {
                        if (c1 < c2){
                            return -1
                        } else {
                            return 1
                        }
                    }
                }

                // When all compared characters match, the shorter string sorts first; for example,
                // "abcdX" comes before "abcdXY".
                if (s1.length == s2.length) {
                    return 0
                } else {
                    if (s1.length < s2.length){
                        return -1;
                    } else {
                        return 1;
                    }
                }
            }
            else -> {
                val s1 = (first as PageEntry)
                val s2 = (last as PageEntry)
                return NullableCompare.compareValues(s1.pg, s2.pg)
            }
        }
    }

}
