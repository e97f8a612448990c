package app.postdetails

/** The details screen's sync of a post that needs one (PostSubscribeAction) has finished. */
object PostSyncCompleteAction : io.reactivex.functions.Action {
    override fun run() {
        x00.a_2.a.a("Successfully synced post")
    }
}
