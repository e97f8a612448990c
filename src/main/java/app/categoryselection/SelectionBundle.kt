/*
 * Carries a set of selected ids and a list of TagSet groups through a Parcel. writeToParcel writes
 * the id count, each id, the group count and then each group. SelectionBundleCreator reads the
 * same fields back in that order, so the two must change together.
 */
package app.categoryselection

import android.os.Parcel
import android.os.Parcelable
import app.cards.draft.TagSet

data class SelectionBundle(val selectedIds: Set<String>, val groups: List<TagSet>) : Parcelable {
    /**
     * Adds the id count to the tag count of every group. For ids {"a","b"} and groups of sizes 3
     * and 1, this gives 2 + 4 = 6. A group with a null tagSet throws.
     */
    fun totalCount(): Int = selectedIds.size + groups.sumOf { it.tagSet!!.size }

    override fun describeContents(): Int = 0

    override fun toString(): String = "\u2588\u2588"

    override fun writeToParcel(p: Parcel, flags: Int) {
        val ids = selectedIds

        p.writeInt(ids.size)

        for (id in ids) {
            p.writeString(id)
        }

        val groupList = groups

        p.writeInt(groupList.size)

        for (group in groupList) {
            group.writeToParcel(p, 0)
        }
    }

    class SelectionBundleCreator : Parcelable.Creator<SelectionBundle> {
        override fun createFromParcel(p: Parcel): SelectionBundle {
            val count = p.readInt()
            // LinkedHashSet keeps the ids in the order they were written.
            val ids = LinkedHashSet<String>(count)

            for (i in 0 until count) {
                ids.add(p.readString()!!)
            }

            val groupsCount = p.readInt()
            val groupList = ArrayList<TagSet>(groupsCount)

            for (i in 0 until groupsCount) {
                groupList.add(TagSet.CREATOR.createFromParcel(p))
            }

            return SelectionBundle(ids, groupList)
        }

        override fun newArray(size: Int): Array<SelectionBundle?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectionBundle> = SelectionBundleCreator()
    }
}
