package app.explore

/** A host of the chats list that can open Explore (the list's explore button calls it). */
interface ExploreSelectedInterface {
    fun openExplore()
}
