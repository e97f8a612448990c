/*
 * Sorts FileEntry items by size, largest first: sizes 10 and 40 give 30, so 40 comes first.
 */
package app.picker2

import models.FileEntry
import java.util.Comparator

object SizeComparator : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        val file1 = (first as FileEntry)
        val file2 = (second as FileEntry)
        return file2.size - file1.size
    }
}
