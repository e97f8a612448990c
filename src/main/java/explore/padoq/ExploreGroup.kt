package explore.padoq

/**
 * One section of the explore list: its header (a tag of the selected category, or the padoqs'
 * footer label; null for the untagged ones) and the padoqs listed under it.
 */
class ExploreGroup(val title: String?, val groups: MutableList<ExploreItemData>)
