/*
 * Turns a list of records into named category groups and records the grouping on the view model.
 * In category-filter mode with a sourceId, drafts are collected under that single guest name.
 * Otherwise each draft goes under its guest or member names. When settings carry tags, each draft
 * goes instead to one of two placeholder groups, depending on whether it matches any tag.
 * groupedPadoqs holds the unfiltered groups, while the returned list applies filterItems to each
 * group.
 */
package selection

import app.cards.draft.CardDraft
import app.drawer.mapDetail
import forms.Record

/**
 * Maps records to category groups and, as side effects, sets padoqsByName, groupNames and
 * groupedPadoqs on the view model.
 */
class CydadorGroupMapper<T, R>(private val viewModel: CydadorSelectionViewModel,
                         private val groupByGuests: Boolean) :
    ix.h_2<T, R> {
    override fun apply(t: T): R = (t as List<Record?>).map { mapDetail(it!!) }.let { cydadorItems ->
        viewModel.padoqsByName = LinkedHashMap(cydadorItems.associateBy { it.author })
        // This branch yields at most one key, the sourceId, and its drafts keep record order
        // without sorting.
        val grouped = if (viewModel.isCategoryFilter() && viewModel.sourceId != null) {
            val map = HashMap<String, ArrayList<CardDraft>>()

            viewModel.groupNames = ArrayList()
            cydadorItems.forEach { cydadorItem ->
                cydadorItem.guests.forEach {
                    // A draft that lists the sourceId guest twice is added to the group twice.
                    if (it.name == viewModel.sourceId) {
                        if (map[it.name] == null) {
                            viewModel.groupNames.add(it.name)
                            map[it.name] = arrayListOf(cydadorItem)
                        } else {
                            map[it.name]?.add(cydadorItem)
                        }
                    }
                }
            }

            viewModel.groupNames = ArrayList(viewModel.groupNames.sortedWith(
                    compareBy(String.CASE_INSENSITIVE_ORDER) { it }))

            map
        } else {
            val map = LinkedHashMap<String, MutableList<CardDraft>>()

            viewModel.groupNames = ArrayList()

            // settings.value must be set here or the !! throws NullPointerException.
            val tags = viewModel.settings.value!!.chatSettings.tags
            val grouper = CydadorGrouper(viewModel, map)
            cydadorItems.forEach { cydadorItem ->

                if (tags.isNullOrEmpty()) {
                    // With no tags, grouper is called once for each non-null guest or member name,
                    // so one draft can be passed under several names; entries without a name are
                    // skipped.
                    if (groupByGuests) {
                        cydadorItem.guests.forEach { guest ->
                            guest.name?.let { grouper(cydadorItem, it) }
                        }
                    } else {
                        cydadorItem.members.forEach { member ->
                            member.name?.let { grouper(cydadorItem, it) }
                        }
                    }
                } else {
                    // Only the tags verified, sponsored and official test a flag, and any other
                    // tag never matches. For example, tags ["official"] send an official draft to
                    // grouping.matches and every other draft to grouping.all.
                    val isTagged = tags?.any {
                        when (it) {
                            "verified" -> cydadorItem.draft
                            "sponsored" -> cydadorItem.published
                            "official" -> cydadorItem.official
                            else -> false
                        }
                    } ?: false
                    if (isTagged)
                        grouper(cydadorItem, "grouping.matches")
                    else
                        grouper(cydadorItem, "grouping.all")
                }
            }

            // Each group's drafts are sorted by title, while the map keeps its insertion order;
            // only groupNames is sorted case-insensitively.
            val content = LinkedHashMap(map.mapValues {
                ArrayList(it.value.sortedBy { cydador ->
                    cydador.title
                })
            })

            viewModel.groupNames = ArrayList(viewModel.groupNames.sortedWith(
                compareBy(String.CASE_INSENSITIVE_ORDER) { it }))

            content
        }.also {
            viewModel.groupedPadoqs = it
        }

        // Groups that filterItems leaves empty are still returned as CategoryGroups.
        viewModel.groupedPadoqs.map {
            CategoryGroup(it.key, viewModel.filterItems(it.value).toMutableList())
        }
    } as R
}
