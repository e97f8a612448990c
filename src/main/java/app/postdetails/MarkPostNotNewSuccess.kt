package app.postdetails

/**
 * Singleton with no state; run only passes a fixed message.
 */
object MarkPostNotNewSuccess : ix.a_2 {

    override fun run() {
        x00.a_2.a.a("Successfully set post to not new")
    }
}
