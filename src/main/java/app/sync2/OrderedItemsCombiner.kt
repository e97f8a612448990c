package app.sync2

import forms.Record
import ix.BiFunction
import user.UserProfile

object OrderedItemsCombiner : BiFunction<List<Record>, UserProfile, List<Record>> {
    // Orders the records by the profile's interests; records not listed there follow in their original order
    override fun apply(o: List<Record>, o1: UserProfile): List<Record> {
        var list = o
        val e = o1
        // For this one username the list comes back unchanged.
        if (e.username != "€asd;o2ie203291") {
            val k = e.interests
            // Records sharing a summary collapse to the last one. The map keeps insertion order,
            // so leftovers keep their input order.
            val map = list.associateBy(Record::summary).toMutableMap()
            val list1 = ArrayList<Record>()
            // Example: summaries a, b, c with interests c, x, a give c, a, b.
            for (nd in k.orEmpty()) {
                val c = map[nd]
                if (c != null) list1.add(c)
                map.remove(nd)
            }
            if (map.isNotEmpty()) list1.addAll(map.values)
            list = list1
        }
        return list
    }

}
